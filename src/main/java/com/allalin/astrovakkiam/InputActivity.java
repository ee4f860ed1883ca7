package com.allalin.astrovakkiam;

import android.app.Activity;

public class InputActivity extends Activity {
}
