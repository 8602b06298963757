/*
 * One row of the Sunday list, showing a subject's title, time and star. It joins the fragment's
 * MultiSelector through SwappingHolder. A long click starts the fragment's action mode and selects
 * this row. Each tap goes first to tapSelection and opens the subject editor only when that
 * returns false.
 */
package com.jalbevik.attendancekeeper;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.support.v7.app.AppCompatActivity;

import com.a.a.a_2;
import com.blanyal.attendancejournal.R;
import com.bignerdranch.android.multiselector.SwappingHolder;

public class SundayViewHolder extends SwappingHolder implements View.OnClickListener, View.OnLongClickListener {

    private TextView titleView;
    private TextView timeView;
    private ImageView starView;
    private ImageView thumbnailView;

    final SundayAdapter adapter;

    private SundayAdapter parentAdapter;

    private a_2 avatar;
    private com.a.a.a.a colorGenerator = com.a.a.a.a.a;

    public SundayViewHolder(SundayAdapter adapter, View itemView, SundayAdapter parent) {

        super(itemView,adapter.fragment.selection);
        this.adapter = adapter;

        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
        itemView.setLongClickable(true);

        parentAdapter = parent;

        titleView = (TextView) itemView.findViewById(R.id.recycle_fragment_subject_title);
        timeView = (TextView) itemView.findViewById(R.id.recycle_fragment_subject_time);
        starView = (ImageView) itemView.findViewById(R.id.image_star);
        thumbnailView = (ImageView) itemView.findViewById(R.id.thumbnail_image);
    }

    public void setTime(CharSequence time) {
        timeView.setText(time);
    }

    public void setTitle(String title) {
        titleView.setText(title);

        String k = "A";
        // k is the title's first character, so "Physics" gives "P"; a null or empty title keeps
        // "A".
        if (title != null && !title.isEmpty()) {
            k = title.substring(0, 1);
        }
        int color = colorGenerator.a();

        avatar = a_2.a().a(k,color);
        thumbnailView.setImageDrawable(avatar);
    }

    public void setStar(CharSequence star) {

        // Only "Yes" and "No" change the icon; any other value leaves starView unchanged, and a
        // null star throws NullPointerException.
        if (star.equals("Yes")) {
            starView.setImageResource(R.drawable.ic_toggle_star);
        } else if (star.equals("No")) {
            starView.setImageResource(R.drawable.ic_star_outline_grey600_24dp);
        }
    }

    @Override
    public void onClick(View view) {
        boolean s = adapter.fragment.selection.tapSelection(this);
        // false means the tap was not taken as a selection toggle, so it opens the editor for this
        // row's subject; a position missing from positionIds unboxes null and throws
        // NullPointerException.
        if (!s) {
            adapter.fragment.selectedPosition = adapter.fragment.recyclerView.getChildAdapterPosition(view);
            int nid = (int) adapter.fragment.positionIds.get(adapter.fragment.selectedPosition);

            adapter.fragment.openSubjectEdit(nid);

        } else if (adapter.fragment.selection.getSelectedPositions().isEmpty()) {
            // Reached when the tap toggled selection and left nothing selected; the list is then
            // reloaded through the parent adapter.
            parentAdapter.refreshItems(adapter.fragment.getRefreshCode());
        }
    }


    @Override
    public boolean onLongClick(View view) {
        AppCompatActivity activity = (AppCompatActivity) adapter.fragment.getActivity();
        activity.startSupportActionMode(adapter.fragment.actionModeCallback);
        adapter.fragment.selection.setSelected(this, true);
        // Returning true consumes the long click, so no plain click follows it.
        return true;
    }
}
