/*
 * Handles taps on drawer entries. It closes the drawer, drops any selection still pending on the
 * activity's handler, and posts the new position to run 250 ms later, so only the last of several
 * quick taps takes effect.
 */
package com.jalbevik.attendancekeeper;

import android.view.View;
import android.widget.AdapterView;

class DrawerItemClickListener implements AdapterView.OnItemClickListener
{
    final DrawerActivity activity;

    DrawerItemClickListener(DrawerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id)
    {
        activity.drawerLayout.closeDrawer(activity.drawerContainer);
        activity.handler.removeCallbacksAndMessages(null);
        activity.handler.postDelayed(new DrawerSelectRunnable(this, position), 250);
    }
}
