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
    public void a(View view)
    {
        super.a(view, 0);
        activity.toolbar.setTitle(activity.originalTitle);
        activity.invalidateOptionsMenu(); // Creates call to onPrepareOptionsMenu()
    }

    @Override
    public void a(View drawerView, float slideOffset){ super.a(drawerView, 0); } // this disables the arrow @ completed state

    /**
     * Shows the current title.
     */
    @Override
    public void b(View drawerView)
    {
        activity.toolbar.setTitle(activity.currentTitle);
        activity.invalidateOptionsMenu(); // Creates call to onPrepareOptionsMenu()
    }
}
