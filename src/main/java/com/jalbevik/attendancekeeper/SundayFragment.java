/*
 * Shows the Sunday subjects in a vertical RecyclerView and links that list to multi-selection, a
 * contextual action bar and the subject editor. onCreate opens the SubjectRepository and
 * onCreateView builds the list and its adapter. onResume and onActivityResult refresh the list so
 * that changes made in SubjectEditActivity show up. The fields are package-visible because
 * SundayViewHolder and SundayActionCallback read and change them directly.
 */
package com.jalbevik.attendancekeeper;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.view.ActionMode;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blanyal.attendancejournal.R;
import com.bignerdranch.android.multiselector.MultiSelector;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class SundayFragment extends Fragment {

    SubjectRepository store;

    RecyclerView recyclerView;
    SundayAdapter adapter;

    private List subjects = new ArrayList();
    int selectedPosition;
    /**
     * Maps a row position to the id of the subject shown there; it is read on row taps and when
     * selected rows are deleted.
     */
    LinkedHashMap positionIds = new LinkedHashMap();
    TabSelectListener listener;
    String dayName = "Sunday";
    MultiSelector selection = new MultiSelector();
    /**
     * Built with the same MultiSelector the rows register with, so the action bar acts on their
     * selections.
     */
    ActionMode.Callback actionModeCallback = new SundayActionCallback(this, selection);

    void openSubjectEdit(int id) {

        String nid = Integer.toString(id);

        Intent i = new Intent(getActivity(), SubjectEditActivity.class);
        // The id goes as a String extra, and request code 1 sends the editor's result back to
        // onActivityResult.
        i.putExtra("com.jalbevik.attendancekeeper.id", nid);

        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.LOLLIPOP) {
            startActivityForResult(i, 1);

        } else {
            startActivityForResult(i, 1);
        }
    }

    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_sunday, container, false);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.sunday_list);
        recyclerView.setLayoutManager(createLayoutManager());

        adapter = new SundayAdapter(this);
        adapter.refreshItems(getRefreshCode());
        recyclerView.setAdapter(adapter);

        return rootView;
    }

    protected int getRefreshCode() {
        return 100;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Any result, including a cancelled edit, reloads the list.
        adapter.refreshItems(getRefreshCode());

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement TabSelectListener, or this cast throws
        // ClassCastException.
        listener = (TabSelectListener) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        store = new SubjectRepository(getActivity());
        setHasOptionsMenu(true);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The pager can call this before onAttach has set listener, so the null check skips the
        // notice then.
        if (isVisibleToUser && listener != null) {

            listener.onDaySelected(dayName);
        }
    }


    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        MenuInflater inflater = getActivity().getMenuInflater();
        inflater.inflate(R.menu.menu_timetable_context, menu);
    }


    @Override
    public void onResume() {
        super.onResume();
        // adapter exists here because onCreateView runs before onResume.
        adapter.refreshItems(getRefreshCode());
    }
}
