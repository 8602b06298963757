/*
 * Shows activity_licenses under a toolbar that acts as the action bar; its up arrow is handled by
 * LicensesBackClickListener.
 */
package com.jalbevik.attendancekeeper;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.blanyal.attendancejournal.R;

// The libraries and fonts the app uses, with their licences
public class Licenses extends android.support.v7.app.AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_licenses);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar's bar only after setSupportActionBar, so these
        // calls must keep this order.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new LicensesBackClickListener(this));
    }
}
