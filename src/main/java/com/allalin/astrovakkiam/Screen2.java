/*
 * An activity that runs only the framework's onCreate and sets no content view.
 */
package com.allalin.astrovakkiam;

import android.app.Activity;
import android.os.Bundle;

public class Screen2 extends Activity {
	@Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
    }
}
