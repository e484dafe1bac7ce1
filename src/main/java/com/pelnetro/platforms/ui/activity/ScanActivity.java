/*
 * A ZXing CaptureActivity subclass; its onCreate only delegates to the superclass.
 */
package com.pelnetro.platforms.ui.activity;

import android.os.Bundle;

import com.journeyapps.barcodescanner.CaptureActivity;

public class ScanActivity extends CaptureActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
