/*
 * Drives the contextual action bar for selected timetable rows of FridayFragment. Discard deletes
 * each selected subject from the database and from the adapter, then clears the selection,
 * refreshes the list and shows a toast. Save closes the mode and clears the selection.
 */
package com.jalbevik.attendancekeeper;

import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;
import android.support.v7.view.ActionMode;

import com.blanyal.attendancejournal.R;
import com.bignerdranch.android.multiselector.ModalMultiSelectorCallback;
import com.bignerdranch.android.multiselector.MultiSelector;

class TimetableActionModeCallback extends ModalMultiSelectorCallback
{
    final FridayFragment fragment;

    TimetableActionModeCallback(FridayFragment fragment, MultiSelector selectionTracker) {
        super(selectionTracker);
        this.fragment = fragment;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        fragment.getActivity().getMenuInflater().inflate(R.menu.menu_timetable_context, menu);
        super.onCreateActionMode(mode, menu);
        // Returning true lets the action mode start.
        return true;
    }

    @Override
    public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        switch (itemId)
        {
            case R.id.discard_subject:
                actionMode.finish();
                // Walking positions from high to low means that removing a row cannot shift the
                // positions still to be visited, since they are all lower.
                for (int  i = fragment.positionIds.size(); i >= 0; --i) {
                    final boolean selected = fragment.selection.isSelected(i, 0);
                    if (selected) {
                        int id = 0;
                        // positionIds turns the adapter position into the subject id used for the
                        // database lookup and the delete.
                        id = (int) fragment.positionIds.get(i);
                        String s = "XXXXXXX      " + Integer.toString(id) + "    XXXXXXXX";
                        Subject subject = fragment.subjectsDatabase.getSubject(id);
                        fragment.subjectsDatabase.deleteSubject(subject);
                        fragment.adapter.removeItem(i);
                    }
                }
                fragment.selection.clearSelections();
                // The list is rebuilt from the database with the fragment's item limit, after the
                // selection has been cleared.
                fragment.adapter.refreshItems(fragment.getMaxItems());
                Toast.makeText(fragment.getActivity(), "Deleted", Toast.LENGTH_SHORT).show();
                return true;
            case R.id.save_subject :
                actionMode.finish();
                fragment.selection.clearSelections();
                return true;
            default:
                // Returning false leaves every other item to other handlers.
                return false;
        }
    }
}
