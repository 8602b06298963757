/*
 * Runs the contextual action bar for multi-selected subject rows of a MondayFragment, reading the
 * fragment's selection, positionIdMap, repository and adapter directly. Discard deletes each
 * selected subject from the repository and the adapter, then clears the selection and reloads the
 * list; save only ends the mode and clears the selection.
 */
package com.jalbevik.attendancekeeper;

import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;
import android.support.v7.view.ActionMode;

import com.bignerdranch.android.multiselector.ModalMultiSelectorCallback;
import com.bignerdranch.android.multiselector.MultiSelector;
import com.blanyal.attendancejournal.R;

class SubjectActionModeCallback extends ModalMultiSelectorCallback {
    final MondayFragment fragment;

    SubjectActionModeCallback(MondayFragment mondayFragment, MultiSelector selection) {
        super(selection);
        this.fragment = mondayFragment;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // The menu is inflated before the superclass call so the action mode starts with its items
        // already present.
        fragment.getActivity().getMenuInflater().inflate(R.menu.menu_timetable_context, menu);
        super.onCreateActionMode(mode, menu);
        return true;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.discard_subject:
                mode.finish();
                // Positions are visited from high to low, so removing a later row never shifts the
                // index of an earlier selected row still to be checked.
                for (int i = fragment.positionIdMap.size(); i >= 0; i--) {
                    if (fragment.selection.isSelected(i, 0L)) {
                        // Looks up the subject id recorded for this list position.
                        int i2 = (Integer) fragment.positionIdMap.get(i);
                        String message = "XXXXXXX      " + Integer.toString(i2) + "    XXXXXXXX";
                        Subject aSubject = fragment.subjectDb.getSubject(i2);
                        fragment.subjectDb.deleteSubject(aSubject);
                        fragment.adapter.removeItem(i);
                    }
                }
                // Cleared only after the loop, because the loop relies on the selection state to
                // decide which rows to delete.
                fragment.selection.clearSelections();
                // Rebuilds the adapter's rows for the same period count after the individual
                // removals.
                fragment.adapter.loadItems(fragment.getPeriodCount());
                Toast.makeText(fragment.getActivity(), "Deleted", Toast.LENGTH_SHORT).show();
                return true;
            case R.id.save_subject:
                mode.finish();
                // Saving changes no data; it just closes the action bar and forgets the selection.
                fragment.selection.clearSelections();
                return true;
            default:
                // Returning false leaves any other menu item unhandled by this callback.
                return false;
        }
    }
}
