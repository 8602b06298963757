/*
 * Binds one subject row in the Tuesday list and routes its clicks. It is a SwappingHolder tied to
 * the fragment's multi-selector. In selection mode a tap toggles the row; otherwise a tap opens
 * the subject editor for the row's id. A long press starts the action bar and selects the row. The
 * bind methods fill the title, time, star icon and a letter thumbnail. It reaches the fragment's
 * selector, recycler view and id map through the adapter, so adapter.fragment must be set before
 * any holder is built.
 */
package com.jalbevik.attendancekeeper;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.support.v7.app.AppCompatActivity;

import com.a.a.a_2;
import com.blanyal.attendancejournal.R;
import com.bignerdranch.android.multiselector.SwappingHolder;

public class TuesdayViewHolder extends SwappingHolder implements View.OnClickListener,
        View.OnLongClickListener{

    private TextView titleView;
    private TextView timeView;
    private ImageView starView;
    final TuesdayAdapter adapter;
    private TuesdayAdapter refresher;
    private com.a.a.a.a colorPicker = com.a.a.a.a.a;
    private a_2 drawable;
    private ImageView thumbnailView;

    public TuesdayViewHolder(TuesdayAdapter adapter, View v2, TuesdayAdapter refresher) {
        // The base class takes the fragment's selector here, so adapter.fragment must already be
        // non-null.
        super(v2, adapter.fragment.selection);

        this.adapter = adapter;
        v2.setOnClickListener(this);
        v2.setOnLongClickListener(this);
        v2.setLongClickable(true);

        this.refresher = refresher;

        titleView = (TextView) v2.findViewById(R.id.recycle_fragment_subject_title);
        timeView = (TextView) v2.findViewById(R.id.recycle_fragment_subject_time);
        starView = (ImageView) v2.findViewById(R.id.image_star);
        thumbnailView = (ImageView) v2.findViewById(R.id.thumbnail_image);
    }

    public void setTimeText(CharSequence text) {
        this.timeView.setText(text);
    }

    public void bindTitle(String title) {
        this.titleView.setText(title);
        // Falls back to "A" for a null or empty title; otherwise the first character is used, so
        // "Maths" gives "M".
        String letter = "A";
        if (title != null && !title.isEmpty()) {
            letter = title.substring(0, 1);
        }
        int color1 = colorPicker.a();
        this.drawable = a_2.a().a(letter, color1);
        this.thumbnailView.setImageDrawable(drawable);
    }

    public void setStarred(CharSequence star) {
        // Only the exact strings "Yes" and "No" change the icon; any other value leaves the icon
        // the recycled view last showed.
        if(star.equals("Yes")){
            this.starView.setImageResource(R.drawable.ic_toggle_star);
        }
        else if(star.equals("No")){
            this.starView.setImageResource(R.drawable.ic_star_outline_grey600_24dp);

        }
    }

    @Override
    public void onClick(View v) {
        // tapSelection returns false when selection mode is off, and that case is treated as a
        // normal tap that opens the editor.
        if (!adapter.fragment.selection.tapSelection(this)) {
            // The position comes from the recycler view for the tapped view and is stored on the
            // fragment before its id is looked up.
            adapter.fragment.selectedPosition = adapter.fragment.recyclerView.getChildAdapterPosition(v);
            int idInt = (int) adapter.fragment.idByPosition.get(adapter.fragment.selectedPosition);
            adapter.fragment.openSubjectEditor(idInt);
        }
        else if (adapter.fragment.selection.getSelectedPositions().isEmpty()) {
            // Once the last selected row is toggled off, the list is reloaded through the second
            // adapter reference.
            refresher.refreshItems(adapter.fragment.getMaxRows());
        }

}

    @Override
    public boolean onLongClick(View view) {
        ((AppCompatActivity) adapter.fragment.getActivity())
                .startSupportActionMode(adapter.fragment.actionModeCallback);
        // The action mode is started first, and this row is then marked selected, so the bar opens
        // with one item chosen.
        adapter.fragment.selection.setSelected(this, true);
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
