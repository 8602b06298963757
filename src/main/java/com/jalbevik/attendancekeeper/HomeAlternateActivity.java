package com.jalbevik.attendancekeeper;

import android.os.Bundle;

import com.blanyal.attendancejournal.R;

// The home while the timetable is empty: DrawerActivity's own layout, without figures
public class HomeAlternateActivity extends DrawerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupDrawer(getResources().getStringArray(R.array.drawer_strings), getResources().obtainTypedArray(R.array.drawer_icons0));
    }
}
