/*
 * Click listener that passes a view click to the Licenses activity's back handling, as if back
 * were pressed.
 */
package com.jalbevik.attendancekeeper;

import android.view.View;

class LicensesBackClickListener implements View.OnClickListener
{
    final Licenses activity;

    LicensesBackClickListener(Licenses activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
