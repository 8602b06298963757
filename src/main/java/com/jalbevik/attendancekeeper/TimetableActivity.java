package com.jalbevik.attendancekeeper;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.blanyal.attendancejournal.R;

// The week's timetable, a page a day; each day fragment reports its day through onDaySelected
public class TimetableActivity extends DrawerActivity implements StarListener, ScrollListener, SelectionListener,
        TitleChangeListener, NavigationItemListener, TabSelectListener {

    private ViewPager pager;
    private TimetablePagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timetable);
        setupDrawer(getResources().getStringArray(R.array.drawer_strings), getResources().obtainTypedArray(R.array.drawer_icons0));
        pagerAdapter = new TimetablePagerAdapter(this, getSupportFragmentManager());
        pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(pagerAdapter);
        // the first page is made visible before it is attached, so it cannot report its day itself
        setTitle(pagerAdapter.getPageTitle(pager.getCurrentItem()));
    }

    @Override
    public void onDaySelected(String day) {
        setTitle(day);
    }

    // Opens the editor for a new subject on the visible page's day
    public void addSubject(View view) {
        Intent intent = new Intent(this, SubjectEditActivity.class);
        intent.putExtra("com.jalbevik.attendancekeeper.day", pagerAdapter.getPageTitle(pager.getCurrentItem()).toString());
        startActivity(intent);
    }
}
