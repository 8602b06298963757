/*
 * Drives the contextual action bar that appears after a long press in the Wednesday list. On
 * creation it inflates the timetable context menu and then runs the multi-selector base callback.
 * Save ends the mode and clears the selection. Discard deletes each selected subject from the
 * fragment's repository and adapter, then reloads the list. It reads the fragment's selector,
 * position-to-id map, store and adapter directly, so all of them must exist before the mode
 * starts.
 */
package com.jalbevik.attendancekeeper;

import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;
import android.support.v7.view.ActionMode;

import com.blanyal.attendancejournal.R;
import com.bignerdranch.android.multiselector.ModalMultiSelectorCallback;
import com.bignerdranch.android.multiselector.MultiSelector;

class WednesdayActionModeCallback extends ModalMultiSelectorCallback {
    final WednesdayFragment fragment;
    WednesdayActionModeCallback(WednesdayFragment fragment, MultiSelector selection) {
        super(selection);
        this.fragment = fragment;
    }

    // Creates the action mode menu
    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        fragment.getActivity().getMenuInflater().inflate(R.menu.menu_timetable_context,menu);
        super.onCreateActionMode(mode, menu);
        return true;
    }

    // Handles a click on an action mode item
    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        boolean wasProcessed = false;

        switch (item.getItemId()) {
            case R.id.save_subject: {
                // The mode is finished before the selection is cleared, and both run for save as
                // well as discard.
                mode.finish();
                fragment.selection.clearSelections();
                wasProcessed = true;
                break;
            }
            case R.id.discard_subject:
                mode.finish();
                // Walks positions from the highest down, so removing a row does not shift the
                // positions of selected rows still to be checked.
                for (int i = fragment.idByPosition.size(); i >= 0; i--) {
                    if (fragment.selection.isSelected(i, 0)) {
                        int idInt = (int) fragment.idByPosition.get(i);
                        String ids=  "XXXXXXX      " +Integer.toString(idInt) + "    XXXXXXXX";
                        // The subject is loaded first because the repository deletes by Subject
                        // object rather than by id.
                        Subject deletedSubject = fragment.store.getSubject(idInt);
                        fragment.store.deleteSubject(deletedSubject);

                        fragment.adapter.removeItem(i);
                    }
                }
                // After all deletions, the selection is cleared and up to getMaxRows() rows are
                // reloaded, so positions and ids in the map line up again.
                fragment.selection.clearSelections();
                fragment.adapter.loadItems(fragment.getMaxRows());
                Toast.makeText(fragment.getActivity(), "Deleted", Toast.LENGTH_SHORT).show();
                wasProcessed = true;
                break;
            default:
                break;
        }

        // False for any other item id reports the click as unhandled.
        return wasProcessed;
    }

}
