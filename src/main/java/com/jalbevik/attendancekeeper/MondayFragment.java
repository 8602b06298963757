/*
 * Shows one day's subjects in a vertical RecyclerView whose SubjectAdapter is refilled with
 * getPeriodCount() items when the view is created, on every resume and after any editor result.
 * onCreate opens the SubjectRepository before the view is built, and SubjectActionModeCallback
 * also uses it for deletions. onAttach requires the host activity to implement StarListener. The
 * shared selection and positionIdMap let the action mode callback turn selected rows back into
 * subject ids.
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
import android.view.View;
import android.view.ViewGroup;

import com.bignerdranch.android.multiselector.MultiSelector;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class MondayFragment extends Fragment {

    /**
     * Reported to the host through onDaySelected each time this page becomes visible.
     */
    String dayName = "Monday";
    RecyclerView recyclerView;
    SubjectAdapter adapter;
    StarListener listener;
    SubjectRepository subjectDb;
    int selectedKey;
    private List subjectList = new ArrayList();
    // maps list positions to subject ids
    LinkedHashMap positionIdMap = new LinkedHashMap();
    MultiSelector selection = new MultiSelector();
    /**
     * Built during field initialization, so the callback holds this fragment and the very same
     * selection instance the fragment clears later.
     */
    ActionMode.Callback actionModeCallback = new SubjectActionModeCallback(this, this.selection);

    public MondayFragment() {
    }

    /**
     * The subject id goes into the intent as a decimal string under the package-qualified extra
     * key. The result returns through onActivityResult, which reloads the list.
     */
    void openSubjectEditor(int i) {
        String string = Integer.toString(i);
        Intent intent = new Intent(getActivity(), SubjectEditActivity.class);
        intent.putExtra("com.jalbevik.attendancekeeper.id", string);
        if (Build.VERSION.SDK_INT >= 21) {
            startActivityForResult(intent, 1);
        } else {
            startActivityForResult(intent, 1);
        }
    }

    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(com.blanyal.attendancejournal.R.layout.fragment_monday, viewGroup, false);
        this.recyclerView = (RecyclerView) inflate.findViewById(com.blanyal.attendancejournal.R.id.monday_list);
        this.recyclerView.setLayoutManager(createLayoutManager());
        registerForContextMenu(this.recyclerView);
        this.adapter = new SubjectAdapter(this);
        // The initial load happens before the adapter is attached, so the first layout already has
        // rows.
        this.adapter.refreshItems(getPeriodCount());
        this.recyclerView.setAdapter(this.adapter);
        return inflate;
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        // Reloads regardless of request code, result code or data, so a cancelled edit also
        // triggers a refresh.
        this.adapter.refreshItems(getPeriodCount());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host activity does not implement StarListener.
        this.listener = (StarListener) activity;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Created here because getActivity() is only available once the fragment is attached.
        this.subjectDb = new SubjectRepository(getActivity());
        setHasOptionsMenu(true);
    }

    /**
     * Fixed count of 100 handed to the adapter; subclasses can override this protected method.
     */
    protected int getPeriodCount() {
        return 100;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The visibility hint can arrive before onAttach, while listener is still null, so the
        // check avoids a NullPointerException.
        if (isVisibleToUser && this.listener != null) {
            this.listener.onDaySelected(this.dayName);
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu contextMenu, View view, ContextMenu.ContextMenuInfo contextMenuInfo) {
        getActivity().getMenuInflater().inflate(com.blanyal.attendancejournal.R.menu.menu_timetable_context, contextMenu);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every return to the fragment, so the rows reflect any changes saved in the
        // repository meanwhile.
        this.adapter.refreshItems(getPeriodCount());
    }
}
