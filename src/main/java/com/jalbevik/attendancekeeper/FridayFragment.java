/*
 * Shows Friday's timetable in a vertical RecyclerView and lets the user open a subject for editing
 * or select several rows for the contextual action mode. The constructor sets up the selection
 * tracker and the action-mode callback. onCreate opens the subject database, and onCreateView
 * builds the list and its DayAdapter. onResume and onActivityResult reload the items so that
 * changes made in the editor appear. When the page becomes visible, it reports its day name to the
 * host activity through NavigationItemListener.
 */
package com.jalbevik.attendancekeeper;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.view.ActionMode;

import com.blanyal.attendancejournal.R;
import com.bignerdranch.android.multiselector.MultiSelector;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class FridayFragment extends Fragment
{
    MultiSelector selection;
    ActionMode.Callback actionModeCallback;
    /**
     * Adapter position of the last tapped row, set by SubjectViewHolder.onClick.
     */
    int selectedPosition;
    /**
     * Looked up by adapter position to get a subject id, both when a row is tapped and when
     * selected rows are deleted.
     */
    LinkedHashMap positionIds;
    String dayName = "Friday";
    DayAdapter adapter;
    RecyclerView recyclerView;
    SubjectRepository subjectsDatabase;
    NavigationItemListener listener;

    private List items = new ArrayList();

    public FridayFragment() {
        positionIds = new LinkedHashMap<Integer, Integer>();
        selection = new MultiSelector();
        actionModeCallback = new TimetableActionModeCallback(this, selection);
    }
    /**
     * Open the subject editor for a subject
     * @param position the id of the subject to edit
     */
    void openSubjectEditor(int position) {

        // The subject id travels as a string extra. Request code 1 is not checked on return,
        // because onActivityResult reloads for any result.
        String id = Integer.toString(position); Intent Intent = new Intent(getActivity(), SubjectEditActivity.class);
        Intent.putExtra("com.jalbevik.attendancekeeper.id", id);
        if (Build.VERSION.SDK_INT >= 21) {
            startActivityForResult(Intent, 1);
        } else {
            startActivityForResult(Intent, 1);
        }
    }

    protected RecyclerView.LayoutManager createLayoutManager(){
        return new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_friday, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.friday_list);
        RecyclerView.LayoutManager layoutManager = createLayoutManager();
        recyclerView.setLayoutManager(layoutManager);
        adapter = new DayAdapter(this);
        adapter.loadItems(getMaxItems());
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        // Reloads whatever the request or result code is, so a cancelled edit also causes a
        // reload.
        adapter.loadItems(getMaxItems());
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        // The host activity must implement NavigationItemListener, or this cast throws
        // ClassCastException.
        listener = (NavigationItemListener) activity;

    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        subjectsDatabase = new SubjectRepository(getActivity());
        setHasOptionsMenu(true);
    }

    protected int getMaxItems() {
        // A fixed limit of 100, passed to every load and refresh of the adapter.
        return 100;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        // The null check covers the case where the visibility hint arrives before onAttach has set
        // the listener.
        if (isVisibleToUser && listener != null) {
            listener.onDaySelected(dayName);
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo)
    {
        getActivity().getMenuInflater().inflate(R.menu.menu_timetable_context, menu);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // adapter exists here because onCreateView runs before onResume.
        adapter.loadItems(getMaxItems());
    }
}
