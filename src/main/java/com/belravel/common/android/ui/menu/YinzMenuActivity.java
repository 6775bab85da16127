package com.belravel.common.android.ui.menu;

import androidx.appcompat.app.AppCompatActivity;

/** The base of the older app layer's screens, the integrations' launchers among them. */
public class YinzMenuActivity extends AppCompatActivity {
}
