/*
 * Shows the app's main menu as a numbered list, and each tap's position picks an action: start the
 * input, marriage-input or muhurtha screens, or open a dialog. The text-size and chart-style
 * dialogs save their choices through StorageHelper, and the menu reads those values back to
 * preselect the current option. For activation, a device key is built from the telephony device
 * ID, the Wi‑Fi MAC, or the serial or Android ID. A fixed string is encrypted with that key
 * through AesHelper and compared with the activation key the dialog saved in the "pass3" file.
 */
package com.allalin.astrovakkiam;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

public class MainMenu extends Activity implements AdapterView.OnItemClickListener {

	/**
	 * Set in onCreate. Its row clicks come back to onItemClick because this activity registers
	 * itself as the listener.
	 */
	ListView listView;

	/**
	 * If Wi‑Fi is off, it is switched on only long enough to read the address and then switched
	 * off again, so the Wi‑Fi state ends as it began.
	 */
	private String getWifiMacId() {
		WifiManager wifiMan = (WifiManager) this.getSystemService(WIFI_SERVICE);
		String mac = "";

		if (wifiMan.isWifiEnabled()) {
			WifiInfo wifiInf = wifiMan.getConnectionInfo();
			mac = wifiInf.getMacAddress();
		} else {
			wifiMan.setWifiEnabled(true);
			WifiInfo wifiInf = wifiMan.getConnectionInfo();
			mac = wifiInf.getMacAddress();
			wifiMan.setWifiEnabled(false);
		}

		// Example: "aa:bb:cc:dd:ee:ff" loses its colons to become "aabbccddeeff", substring(4)
		// leaves "ccddeeff", and upper-casing gives "CCDDEEFF". The seven-character prefix is what
		// callers strip with substring(7).
		String macUrl = "7654321" + mac.replaceAll(":", "").substring(4).toUpperCase();

		return macUrl;
	}

	/**
	 * Both callers drop the first seven characters of the result. The null branch and the Wi‑Fi
	 * branch each add exactly seven leading characters for that reason, while GSM and CDMA return
	 * the raw device ID, so its own first seven characters are dropped.
	 */
	String getDeviceKey(TelephonyManager telephonyManager) {
		String deviceKey = telephonyManager.getDeviceId();

		// No device ID: build one from the serial number or the Android ID
		if (deviceKey == null) {

			// Seven spaces, so that the callers' substring(7) leaves only the eight serial
			// characters.
			deviceKey = "       ";
			String serial = (Build.SERIAL != Build.UNKNOWN) ? Build.SERIAL : Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
			// The trimmed serial or Android ID must have at least eight characters, otherwise
			// substring throws StringIndexOutOfBoundsException.
			deviceKey += serial.trim().substring(0, 8);

		} else {
			// With no phone radio, the Wi‑Fi MAC key replaces the device ID. Any unlisted phone
			// type gets a prefix, so after the callers' substring(7) the shown ID begins with ":
			// ID=".
			switch (telephonyManager.getPhoneType()) {
				case TelephonyManager.PHONE_TYPE_NONE:
					deviceKey = getWifiMacId();
					break;
				case TelephonyManager.PHONE_TYPE_GSM:
					break;
				case TelephonyManager.PHONE_TYPE_CDMA:
					break;
				default:
					deviceKey = "UNKNOWN: ID=" + deviceKey;
			}
		}

		return deviceKey;
	}

	public void showAboutDialog() {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("About us");
		builder.setIcon(R.drawable.info);
		builder.setMessage("Tamil Astrology Software by \n\nSample Labs, \nMain Street, \nSample Town.000000.TN-INDIA.\nMobile:(+91) 0000000000. \neMail:contact@samplelabs.example \n\nwww.samplelabs.example");
		// The empty listener only lets the button dismiss the dialog.
		builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		});
		builder.create().show();
	}

	/**
	 * defaultItem is an index from 0 to 4, or -1 for no checked item. Each tap saves at once as 12
	 * + 2 × index, so index 3 stores 18, and OK only closes the dialog.
	 */
	public void showTextSizeDialog(int defaultItem) {

		final String[] displayString = { "Small", "Medium", "Normal", "Large", "Extra Large" };

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Select Text Size");
		builder.setIcon(R.drawable.font);
		builder.setSingleChoiceItems(displayString, defaultItem, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				StorageHelper sh = new StorageHelper();
				switch (which) {
					case 0:
						sh.setFontSize(getApplicationContext(), 12);
						break;
					case 1:
						sh.setFontSize(getApplicationContext(), 14);
						break;
					case 2:
						sh.setFontSize(getApplicationContext(), 16);
						break;
					case 3:
						sh.setFontSize(getApplicationContext(), 18);
						break;
					case 4:
						sh.setFontSize(getApplicationContext(), 20);
						break;
					default:
						break;
				}
			}
		});
		builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				;
			}
		});
		builder.create().show();
	}

	/**
	 * Shows the mobile ID without its seven-character prefix, plus six string resources joined by
	 * blank lines and rendered as HTML, above a field for the activation key.
	 */
	public void showActivationDialog() {

		LayoutInflater factory = LayoutInflater.from(this);
		final View dialogview = factory.inflate(R.layout.regdlg, null);

		TextView txtmsg = (TextView) dialogview.findViewById(R.id.message);
		TextView txtMid = (TextView) dialogview.findViewById(R.id.MobileID);
		final EditText txtActKey = (EditText) dialogview.findViewById(R.id.EditText_ID);
		TelephonyManager telephonyManager;
		telephonyManager = (TelephonyManager) this.getSystemService(TELEPHONY_SERVICE);
		String mobileId;
		mobileId = getDeviceKey(telephonyManager);
		txtMid.setText("Mobile ID: " + mobileId.substring(7));

		final String Str1 = getResources().getString(R.string.my_str1);
		final String Str2 = getResources().getString(R.string.my_str2);
		final String Str3 = getResources().getString(R.string.my_str3);
		final String Str4 = getResources().getString(R.string.my_str4);
		final String Str5 = getResources().getString(R.string.my_str5);
		final String Str6 = getResources().getString(R.string.my_str6);
		// to make clickable url
		txtmsg.setClickable(true);
		txtmsg.setLinkTextColor(Color.BLUE);
		txtmsg.setMovementMethod(LinkMovementMethod.getInstance());

		txtmsg.setText(Html.fromHtml(Str1 + "<br><br>" + Str2 + "<br><br>" + Str3 + "<br><br>" + Str4 + "<br><br>" + Str5 + "<br><br>" + Str6));
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Activation");
		builder.setIcon(R.drawable.ic_launcher);
		builder.setView(dialogview);
		builder.setCancelable(true);
		builder.setInverseBackgroundForced(false);
		builder.setPositiveButton("Activate", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				String writeStr = txtActKey.getText().toString();
				StorageHelper sh = new StorageHelper();
				// The entered text is stored as typed. Whether it matches is decided only later,
				// in onItemClick position 3.
				sh.writeFile("pass3", getApplicationContext(), writeStr);
				return;
			}
		});
		builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				;
			}
		});
		builder.create().show();
	}

	/**
	 * List index 0 is stored as 1 under "chart", and index 1 as 2. onItemClick maps these back to
	 * list indexes.
	 */
	public void showChartStyleDialog(int defaultItem) {

		final String[] displayString = { "South Indian", "North Indian" };
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Select Chart Style");
		builder.setIcon(R.drawable.rasi2);
		builder.setSingleChoiceItems(displayString, defaultItem, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				StorageHelper sh = new StorageHelper();

				switch (which) {
					case 0:
						sh.setIntPref(getApplicationContext(), "chart", 1);
						break;
					case 1:
						sh.setIntPref(getApplicationContext(), "chart", 2);
						break;
				}
			}
		});
		builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				;
			}
		});
		builder.create().show();
	}

	/**
	 * This is the same ID the activation dialog shows, and onItemClick uses it as the AES key for
	 * the activation comparison.
	 */
	public String getMobileId() {
		String mobileId;
		TelephonyManager telephonyManager;
		telephonyManager = (TelephonyManager) this.getSystemService(TELEPHONY_SERVICE);
		mobileId = getDeviceKey(telephonyManager);
		return mobileId.substring(7);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mainmenu);

		// This must run before AstroMenu.items.size() is read, because the list is sized from it.
		AstroMenu.populateItems();

		listView = (ListView) findViewById(R.id.listView);
		// The rows are only the strings "1" to "n". InfoListAdapter decides what each row
		// displays.
		String[] items = new String[AstroMenu.items.size()];
		for (int i = 0; i < items.length; i++)
			items[i] = Integer.toString(i + 1);
		InfoListAdapter itemsAdapter = new InfoListAdapter(this, R.layout.mainmenurow, items);
		listView.setAdapter(itemsAdapter);

		listView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

		Intent intent;
		int selectedItem = 0;
		StorageHelper sh = new StorageHelper();
		String activateVal = "";
		String mobileId = "";

		// arg2 is the tapped row's position. Only positions 0 to 6 do anything.
		switch (arg2) {
			case 0:
				intent = new Intent(this, InputActivity.class);
				startActivity(intent);
				break;
			case 1:
				intent = new Intent(this, MarriageInput.class);
				startActivity(intent);
				break;
			case 2:
				// This reverses the mapping in showTextSizeDialog. Any stored size other than 12,
				// 14, 16, 18 or 20 gives -1, so no option starts checked.
				switch (sh.getFontSize(getApplicationContext())) {
					case 12:
						selectedItem = 0;
						break;
					case 14:
						selectedItem = 1;
						break;
					case 16:
						selectedItem = 2;
						break;
					case 18:
						selectedItem = 3;
						break;
					case 20:
						selectedItem = 4;
						break;
					default:
						selectedItem = -1;
						break;
				}
				showTextSizeDialog(selectedItem);
				break;
			case 3:
				// Compare the stored activation key with the one derived from this device's ID
				activateVal = sh.readFile("pass3", getApplicationContext());
				mobileId = getMobileId();
				// If encryption throws, Flg stays false, so the activation dialog is shown again.
				Boolean Flg = false;
				try {
					String Tstr = "v";
					// The expected key is "v" encrypted with the mobile ID, in hex. It is compared
					// with the stored file text after both are trimmed.
					Tstr = AesHelper.encryptToHex(Tstr, mobileId);
					if (activateVal.trim().equals(Tstr.trim())) {
						Flg = true;
					} else {
						Flg = false;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (!Flg) {
					showActivationDialog();
				} else {
					Toast.makeText(this, "Already Activated.. ", Toast.LENGTH_SHORT).show();
				}
				break;
			case 4:
				intent = new Intent(this, MuhurthaList.class);
				startActivity(intent);
				break;
			case 5:
				// Stored 1 maps to 0 and 2 maps to 1. Any other value leaves selectedItem at its
				// initial 0, so the first style is preselected.
				switch (sh.getIntPref(getApplicationContext(), "chart")) {
					case 1:
						selectedItem = 0;
						break;
					case 2:
						selectedItem = 1;
						break;
				}
				showChartStyleDialog(selectedItem);
				break;
			case 6:
				showAboutDialog();
				break;
		}
	}

}
