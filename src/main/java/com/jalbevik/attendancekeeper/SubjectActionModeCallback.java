package com.jalbevik.attendancekeeper;

import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.jalbevik.elevation.a;
import com.jalbevik.elevation.b;
import com.blanyal.attendancejournal.R;

class SubjectActionModeCallback extends a {
    final MondayFragment fragment;

    SubjectActionModeCallback(MondayFragment mondayFragment, b selection) {
        super(selection);
        this.fragment = mondayFragment;
    }

    @Override
    public boolean a(android.support.v7.b.a mode, Menu menu) {
        fragment.i().getMenuInflater().inflate(R.menu.menu_timetable_context, menu);
        return true;
    }

    @Override
    public boolean a(android.support.v7.b.a mode, MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.discard_subject:
                mode.c();
                for (int i = fragment.positionIdMap.size(); i >= 0; i--) {
                    if (fragment.selection.a(i, 0L)) {
                        int i2 = (Integer) fragment.positionIdMap.get(i);
                        String message = "XXXXXXX      " + Integer.toString(i2) + "    XXXXXXXX";
                        Subject aSubject = fragment.subjectDb.getSubject(i2);
                        fragment.subjectDb.deleteSubject(aSubject);
                        fragment.adapter.f(i);
                    }
                }
                fragment.selection.a();
                fragment.adapter.e(fragment.getPeriodCount());
                Toast.makeText(fragment.i(), "Deleted", Toast.LENGTH_SHORT).show();
                return true;
            case R.id.save_subject:
                mode.c();
                fragment.selection.a();
                return true;
            default:
                return false;
        }
    }
}
