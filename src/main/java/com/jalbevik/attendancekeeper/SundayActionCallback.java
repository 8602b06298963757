/*
 * Runs the contextual action bar shown while Sunday rows are multi-selected. The discard item
 * deletes the selected subjects from the store and the list. The save item only closes the bar and
 * clears the selection. All the state it touches belongs to the SundayFragment it is built with.
 */
package com.jalbevik.attendancekeeper;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Toast;
import android.support.v7.view.ActionMode;

import com.blanyal.attendancejournal.R;
import com.bignerdranch.android.multiselector.ModalMultiSelectorCallback;
import com.bignerdranch.android.multiselector.MultiSelector;

class SundayActionCallback extends ModalMultiSelectorCallback {
    final SundayFragment fragment;

    SundayActionCallback(SundayFragment fragment, MultiSelector selection) {
        super(selection);
        this.fragment = fragment;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        MenuInflater inflater =  fragment.getActivity().getMenuInflater();
        // The menu is inflated before super runs, and returning true lets the action mode start.
        inflater.inflate(R.menu.menu_timetable_context, menu);
        super.onCreateActionMode(mode, menu);
        return true;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        switch (item.getItemId()) {
            case R.id.discard_subject:
                mode.finish();
                int sz = fragment.positionIds.size();
                // Positions are visited from high to low so that removing one row does not shift
                // the positions of rows not yet checked.
                for(int i = sz; i >= 0; i--){

                    if (fragment.selection.isSelected(i, 0L)) {
                        // positionIds turns the row position into a subject id, which loads the
                        // Subject that is then deleted from the store.
                        int nid =(int)fragment.positionIds.get(i);

                        String a = "XXXXXXX      " + Integer.toString(nid)
                                + "    XXXXXXXX";

                        Subject sub = fragment.store.getSubject(nid);
                        fragment.store.deleteSubject(sub);
                        fragment.adapter.removeItem(i);

                    }
                }

                fragment.selection.clearSelections();
                fragment.adapter.loadItems(fragment.getRefreshCode());

                Toast.makeText(fragment.getActivity(), "Deleted", Toast.LENGTH_SHORT).show();
                return true;

            case R.id.save_subject:
                mode.finish();
                fragment.selection.clearSelections();
                return true;

            default:
                return false;
        }
    }
}
