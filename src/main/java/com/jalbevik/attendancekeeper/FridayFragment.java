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

import com.blanyal.attendancejournal.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class FridayFragment extends Fragment
{
    com.b.a.a.b selection;
    android.support.v7.b.b actionModeCallback;
    int selectedPosition;
    LinkedHashMap positionIds;
    String dayName = "Friday";
    DayAdapter adapter;
    RecyclerView recyclerView;
    SubjectRepository subjectsDatabase;
    NavigationItemListener listener;

    private List items = new ArrayList();

    public FridayFragment() {
        positionIds = new LinkedHashMap<Integer, Integer>();
        selection = new com.b.a.a.b();
        actionModeCallback = new TimetableActionModeCallback(this, selection);
    }
    /**
     * Open the subject editor for a subject
     * @param position the id of the subject to edit
     */
    void openSubjectEditor(int position) {

        String id = Integer.toString(position); Intent Intent = new Intent(i(), SubjectEditActivity.class);
        Intent.putExtra("com.jalbevik.attendancekeeper.id", id);
        if (Build.VERSION.SDK_INT >= 21) {
            a(Intent, 1);
        } else {
            a(Intent, 1);
        }
    }

    protected RecyclerView.LayoutManager createLayoutManager(){
        return new LinearLayoutManager(i(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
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
    public void a(int requestCode, int resultCode, Intent intent)
    {
        adapter.loadItems(getMaxItems());
    }

    @Override
    public void a(Activity activity)
    {
        super.a(activity);
        listener = (NavigationItemListener) activity;

    }

    @Override
    public void a(Bundle savedInstanceState)
    {
        super.a(savedInstanceState);
        subjectsDatabase = new SubjectRepository(i());
        c(true);
    }

    protected int getMaxItems() {
        return 100;
    }

    @Override
    public void e(boolean isVisibleToUser)
    {
        super.e(isVisibleToUser);
        if (isVisibleToUser) {
            listener.onDaySelected(dayName);
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo)
    {
        i().getMenuInflater().inflate(R.menu.menu_timetable_context, menu);
    }

    @Override
    public void q()
    {
        super.q();
        adapter.loadItems(getMaxItems());
    }
}
