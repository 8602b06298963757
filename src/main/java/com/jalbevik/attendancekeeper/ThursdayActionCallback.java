package com.jalbevik.attendancekeeper;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Toast;

import com.blanyal.attendancejournal.R;

class ThursdayActionCallback extends com.b.a.a.a {
    final ThursdayFragment fragment;

    ThursdayActionCallback(ThursdayFragment fragment, com.b.a.a.b selection) {
        super(selection);
        this.fragment = fragment;
    }

    @Override
    public boolean a(android.support.v7.b.a mode, Menu menu) {
        MenuInflater inflater =  fragment.i().getMenuInflater();
        inflater.inflate(R.menu.menu_timetable_context, menu);
        return true;
    }

    @Override
    public boolean a(android.support.v7.b.a mode, MenuItem item) {
        switch (item.getItemId()) {
            case R.id.discard_subject:
                mode.c();
                int sz = fragment.positionIds.size();
                for(int i = sz; i >= 0; i--){
                    if (fragment.selection.a(i, 0L)) {
                        int nid =(int)fragment.positionIds.get(i);
                        String a = "XXXXXXX      " + Integer.toString(nid)
                                + "    XXXXXXXX";

                        Subject sub = fragment.store.getSubject(nid);
                        fragment.store.deleteSubject(sub);
                        fragment.adapter.removeItem(i);
                    }
                }

                fragment.selection.a();
                fragment.adapter.loadItems(fragment.getRefreshCode());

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
