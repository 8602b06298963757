package com.jalbevik.attendancekeeper;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.View;

class DrawerToggle extends ActionBarDrawerToggle
{
    final DrawerActivity activity;

    DrawerToggle(DrawerActivity owner, Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
        this.activity = owner;
    }

    /**
     * Shows the original title and keeps the toggle icon at rest.
     */
    @Override
    public void onDrawerClosed(View view)
    {
        super.onDrawerSlide(view, 0);
        activity.toolbar.setTitle(activity.originalTitle);
        activity.invalidateOptionsMenu(); // Creates call to onPrepareOptionsMenu()
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset){ super.onDrawerSlide(drawerView, 0); } // this disables the arrow @ completed state

    /**
     * Shows the current title.
     */
    @Override
    public void onDrawerOpened(View drawerView)
    {
        activity.toolbar.setTitle(activity.currentTitle);
        activity.invalidateOptionsMenu(); // Creates call to onPrepareOptionsMenu()
    }
}
