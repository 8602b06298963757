/*
 * Supplies the seven timetable pages: positions 0 to 6 map to the Monday through Sunday fragments,
 * in the same order as dayNames, which also gives the tab titles and the page count.
 */
package com.jalbevik.attendancekeeper;

import android.support.v4.app.Fragment;

public class TimetablePagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
	final TimetableActivity activity;
	private final String[] dayNames = { "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday" };

	public TimetablePagerAdapter(TimetableActivity timetableActivity, android.support.v4.app.FragmentManager fm) {
		super(fm);
        this.activity = timetableActivity;
	}
	
	@Override
	public Fragment getItem(int position) {

        // FragmentPagerAdapter calls getItem only when no fragment exists yet for a position, so
        // each call builds a new one.
        switch(position){
            case 0:{
                return new MondayFragment();
            }
            case 1:{
                return new TuesdayFragment();
            }
            case 2:{
                return new WednesdayFragment();
            }
            case 3:{
                return new ThursdayFragment();
            }
            case 4:{
                return new FridayFragment();
            }
            case 5:{
                return new SaturdayFragment();
            }
            case 6:{
                return new SundayFragment();
            }
            // Positions outside 0 to 6 get null; getCount keeps the pager within that range.
            default:
                return null;
        }

	}
	
	@Override
	public int getCount() {
		return dayNames.length;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// A position outside 0 to 6 throws ArrayIndexOutOfBoundsException.
		return dayNames[position];
	}

}
