package com.jalbevik.attendancekeeper;

import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.blanyal.attendancejournal.R;

class TimetableActionModeCallback extends com.b.a.a.a
{
    final FridayFragment fragment;

    TimetableActionModeCallback(FridayFragment fragment, com.b.a.a.b selectionTracker) {
        super(selectionTracker);
        this.fragment = fragment;
    }

    @Override
    public boolean a(android.support.v7.b.a mode, Menu menu) {
        fragment.i().getMenuInflater().inflate(R.menu.menu_timetable_context, menu);
        return true;
    }

    @Override
    public boolean a(android.support.v7.b.a actionMode, MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        switch (itemId)
        {
            case R.id.discard_subject:
                actionMode.c();
                for (int  i = fragment.positionIds.size(); i >= 0; --i) {
                    final boolean selected = fragment.selection.a(i, 0);
                    if (selected) {
                        int id = 0;
                        id = (int) fragment.positionIds.get(i);
                        String s = "XXXXXXX      " + Integer.toString(id) + "    XXXXXXXX";
                        Subject subject = fragment.subjectsDatabase.getSubject(id);
                        fragment.subjectsDatabase.deleteSubject(subject);
                        fragment.adapter.removeItem(i);
                    }
                }
                fragment.selection.a();
                fragment.adapter.refreshItems(fragment.getMaxItems());
                Toast.makeText(fragment.i(), "Deleted", Toast.LENGTH_SHORT).show();
                return true;
            case R.id.save_subject :
                actionMode.c();
                fragment.selection.a();
                return true;
            default:
                return false;
        }
    }
}
