/*
 * One page of the day-by-day timetable, showing Wednesday's subjects in a vertical list.
 * onCreateView builds the adapter, which is refreshed again on every resume and whenever the edit
 * screen returns. Tapping a row opens that subject's editor, and a long press starts the
 * multi-select action bar. The selector, position-to-id map, store and adapter are package-visible
 * because the view holders and the action callback read them directly. The host activity must
 * implement SelectionListener, and it is told the day name each time the page becomes visible.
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

public class WednesdayFragment extends Fragment {

    RecyclerView recyclerView;
    WednesdayAdapter adapter;
    /**
     * Adapter position of the last tapped row, set by the view holder just before the editor
     * opens.
     */
    int selectedPosition;

    SelectionListener listener;
    String dayName = "Wednesday";
    private List items = new ArrayList();
    /**
     * Maps a row's adapter position to its subject id, and is read when a row is tapped or
     * deleted.
     */
    LinkedHashMap idByPosition = new LinkedHashMap();
    /**
     * One selector is shared by the holders and the action callback, so all of them see the same
     * selection state.
     */
    MultiSelector selection = new MultiSelector();
    /**
     * Field initialisers run in order, so the selector above already exists when this callback is
     * built with it.
     */
    ActionMode.Callback actionModeCallback = new WednesdayActionModeCallback(this, selection);



    /**
     * Created in onCreate, so it is null until then.
     */
    SubjectRepository store;
    void openSubjectEditor(int id) {
        String idString =  Integer.toString(id);
        Intent intent = new Intent(this.getActivity(), SubjectEditActivity.class);
        // The id is passed as a string, not an int, under this key.
        intent.putExtra("com.jalbevik.attendancekeeper.id", idString);
        if (Build.VERSION.SDK_INT >= 21) {
            // Request code 1 is the only code used, and onActivityResult does not check it.
            this.startActivityForResult(intent, 1);

        } else {
            this.startActivityForResult(intent, 1);
        }
    }



    protected RecyclerView.LayoutManager createLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getActivity(), LinearLayoutManager.VERTICAL, false);
        return layoutManager;
    }

    // Inflates the day's list and attaches the adapter
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.fragment_wednesday, container, false);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.wednesday_list);
        recyclerView.setLayoutManager(createLayoutManager());
        adapter = new WednesdayAdapter(this);
        adapter.refreshItems(getMaxRows());
        recyclerView.setAdapter(adapter);

        return rootView;

    }
    // Refreshes the list when the editor returns
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Refreshes whatever the request or result code is, so a cancelled edit also reloads the
        // list.
        adapter.refreshItems(getMaxRows());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host activity does not implement SelectionListener.
        listener = (SelectionListener) activity;
    }
    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        store = new SubjectRepository(getActivity());
        setHasOptionsMenu(true);
    }
    /**
     * Upper bound on the rows each refresh or reload asks the adapter for.
     */
    protected int getMaxRows(){
        return 100;
    }
    // Reports the day to the activity once this page becomes visible
    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        // The null check skips visibility calls made before onAttach has set the listener.
        if (visible && listener != null) {
            listener.onDaySelected(dayName);
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
                                    ContextMenu.ContextMenuInfo menuInfo) {
        MenuInflater inflater = getActivity().getMenuInflater();
        inflater.inflate(R.menu.menu_timetable_context, menu);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Reloads on each resume, so edits made on other screens show when the page returns.
        adapter.refreshItems(getMaxRows());

    }


}
