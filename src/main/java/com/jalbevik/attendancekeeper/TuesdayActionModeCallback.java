package com.jalbevik.attendancekeeper;

import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.blanyal.attendancejournal.R;

class TuesdayActionModeCallback extends com.b.a.a.a {
    final TuesdayFragment fragment;
    TuesdayActionModeCallback(TuesdayFragment fragment, com.b.a.a.b selection) {
        super(selection);
        this.fragment = fragment;
    }

    // Creates the action mode menu
    @Override
    public boolean a(android.support.v7.b.a mode, Menu menu) {
        fragment.i().getMenuInflater().inflate(R.menu.menu_timetable_context,menu);
        return true;
    }

    // Handles a click on an action mode item
    @Override
    public boolean a(android.support.v7.b.a mode, MenuItem item) {
        boolean wasProcessed = false;

        switch (item.getItemId()) {
            case R.id.save_subject: {
                mode.c();
                fragment.selection.a();
                wasProcessed = true;
                break;
            }
            case R.id.discard_subject:
                mode.c();
                for (int i = fragment.idByPosition.size(); i >= 0; i--) {
                    if (fragment.selection.a(i, 0)) {
                        int idInt = (int) fragment.idByPosition.get(i);
                        String ids=  "XXXXXXX      " +Integer.toString(idInt) + "    XXXXXXXX";
                        Subject deletedSubject = fragment.store.getSubject(idInt);
                        fragment.store.deleteSubject(deletedSubject);

                        fragment.adapter.f(i);
                    }
                }
                fragment.selection.a();
                fragment.adapter.e(fragment.getMaxRows());
                Toast.makeText(fragment.i(), "Deleted", Toast.LENGTH_SHORT).show();
                wasProcessed = true;
                break;
            default:
                break;
        }

        return wasProcessed;
    }

}
