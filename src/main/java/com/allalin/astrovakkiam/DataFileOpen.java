/*
 * Lists the regular files in the ICS_VAK folder on external storage and shows them through
 * DataFileAdapter. Tapping one reads that file through StorageHelper, returns its text as the
 * "opened" extra with RESULT_OK, and closes the screen.
 */
package com.allalin.astrovakkiam;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;

public class DataFileOpen extends Activity{
		//--Create the File list---------------------------------
	private	ArrayList<InfoItem> loadFileList(){
		ArrayList<InfoItem> fileItems = new ArrayList<InfoItem>();
		// The folder is resolved under the external storage root each time the list is built.
		File targetDir = new File(Environment.getExternalStorageDirectory(), "/ICS_VAK");
		File[] files = targetDir.listFiles();
		// File.listFiles returns null when the path is not a directory or cannot be read, which
		// gives an empty list.
		if (files == null) {
			return fileItems;	// folder missing or unreadable
		}
		for (File file : files){
			// Subdirectories are skipped, so every item is openable by name.
			if (file.isFile()) {
				InfoItem item = new InfoItem();
				// The file name is the only field later read back, as the key passed to
				// readFileAt.
				item.setKey(file.getName());
				item.setImageFile("  ");			
				item.setMainTitle("  ");
				item.setSubtitleRes(2);
				fileItems.add(item);
			}
		}// for
		return fileItems;
	}
	//-------------------------------------------------------------------------
	@Override
	public void onCreate(Bundle savedInstanceState){
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.datafileopen);	//Construct Layout
		//--- create the list ----
		ArrayList<InfoItem> item_list = loadFileList();
	    final ListView listView = (ListView)findViewById(R.id.ListView01);
 	    listView.setAdapter(new DataFileAdapter(this, item_list));
	    listView.setDividerHeight(3);
	    listView.setBackgroundColor(Color.WHITE);
	    listView.setFocusable(false);
	    //-------------------- set up selection events
	    listView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
 	    	@Override
	    	public void onItemClick(AdapterView<?> parent, View view, int position, long id){
	    			//----Retrieve the selection from the adapter 
	    		InfoItem info = (InfoItem) listView.getItemAtPosition(position);
	    			//----pass it back with RESULT_OK
	   	    	Intent intent = new Intent();
	   	    	intent.putExtra("opened",
	   	    	StorageHelper.readFileAt("/ICS_VAK/", info.getKey(), getApplicationContext()).toString());
	  	    	// The result must be set before finish so the calling activity receives it.
	  	    	DataFileOpen.this.setResult(RESULT_OK, intent);
	   	    	DataFileOpen.this.finish();
	    	}
	    });
	}
		
}
