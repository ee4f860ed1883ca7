package com.allalin.astrovakkiam;

import android.app.Activity;

public class MarriageInput extends Activity {
}
