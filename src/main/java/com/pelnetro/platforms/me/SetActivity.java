/*
 * Activity that only inflates the activity_set layout when created and adds no other behavior.
 */
package com.pelnetro.platforms.me;

import android.app.Activity;
import android.os.Bundle;

import com.pelnetro.platforms.R;

public class SetActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
    }
}
