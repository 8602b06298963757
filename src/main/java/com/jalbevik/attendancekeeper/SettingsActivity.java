package com.jalbevik.attendancekeeper;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.blanyal.attendancejournal.R;

// The preferences HomeActivity reads, and the way to the licences
public class SettingsActivity extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
    }
}
