package com.jalbevik.attendancekeeper;

// Saturday's page: Sunday's page, whose adapter lists the subjects of the fragment's dayName
public class SaturdayFragment extends SundayFragment {

    public SaturdayFragment() {
        dayName = "Saturday";
    }
}
