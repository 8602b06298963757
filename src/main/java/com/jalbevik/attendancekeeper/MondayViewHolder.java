/*
 * Binds one Monday row and turns taps either into opening the subject editor or into changes to
 * the fragment's multi-selection. SubjectAdapter's onBindViewHolder feeds bindSubject, setTimeText
 * and setStarred. The click handlers work on state held by outerAdapter.fragment: selection,
 * selectedKey, recyclerView, positionIdMap and actionModeCallback. A long press enters action mode
 * and selects the row; later taps go to the selection until it empties, and then the list is
 * reloaded.
 */
package com.jalbevik.attendancekeeper;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.support.v7.app.AppCompatActivity;

import com.a.a.a_2;
import com.blanyal.attendancejournal.R;
import com.bignerdranch.android.multiselector.SwappingHolder;

public class MondayViewHolder extends SwappingHolder implements View.OnClickListener, View.OnLongClickListener {
    private com.a.a.a.a colorGenerator = com.a.a.a.a.a;
    private SubjectAdapter adapter;
    private TextView titleView;
    private TextView timeView;
    private ImageView starView;
    private a_2 avatarDrawable;
    private ImageView thumbnailView;
    final SubjectAdapter outerAdapter;

    public MondayViewHolder(SubjectAdapter outerAdapter, View view, SubjectAdapter subjectAdapter) {
        // Registers the holder with the fragment's selection, so that tapSelection and setSelected
        // can act on it.
        super(view, outerAdapter.fragment.selection);
        this.outerAdapter = outerAdapter;
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        view.setLongClickable(true);
        this.adapter = subjectAdapter;
        this.titleView = (TextView) view.findViewById(R.id.recycle_fragment_subject_title);
        this.timeView = (TextView) view.findViewById(R.id.recycle_fragment_subject_time);
        this.starView = (ImageView) view.findViewById(R.id.image_star);
        this.thumbnailView = (ImageView) view.findViewById(R.id.thumbnail_image);
    }

    public void setTimeText(CharSequence charSequence) {
        this.timeView.setText(charSequence);
    }

    public void bindSubject(String str) {
        this.titleView.setText(str);
        String str2;
        // A null or empty title falls back to "A"; otherwise its first character is used, e.g.
        // "Physics" gives "P".
        if (str == null || str.isEmpty()) {
            str2 = "A";
        } else {
            str2 = str.substring(0, 1);
        }
        int color = colorGenerator.a();
        this.avatarDrawable = a_2.a().a(str2, color);
        this.thumbnailView.setImageDrawable(this.avatarDrawable);
    }

    public void setStarred(CharSequence charSequence) {
        // Any text other than "Yes" or "No" leaves whatever icon a recycled holder last showed.
        if (charSequence.equals("Yes")) {
            this.starView.setImageResource(R.drawable.ic_toggle_star);
        } else if (charSequence.equals("No")) {
            this.starView.setImageResource(R.drawable.ic_star_outline_grey600_24dp);
        }
    }

    @Override
    public void onClick(View view) {
        if (!outerAdapter.fragment.selection.tapSelection(this)) {
            // The tapped position is the key into positionIdMap, which SubjectAdapter.loadItems
            // filled with subject ids by row. A missing entry fails when it is unboxed to int.
            outerAdapter.fragment.selectedKey = outerAdapter.fragment.recyclerView.getChildAdapterPosition(view);
            int intValue = (Integer) outerAdapter.fragment.positionIdMap.get(outerAdapter.fragment.selectedKey);
            outerAdapter.fragment.openSubjectEditor(intValue);
        } else if (outerAdapter.fragment.selection.getSelectedPositions().isEmpty()) {
            this.adapter.refreshItems(outerAdapter.fragment.getPeriodCount());
        }
    }

    @Override
    public boolean onLongClick(View view) {
        ((AppCompatActivity) outerAdapter.fragment.getActivity()).startSupportActionMode(outerAdapter.fragment.actionModeCallback);
        outerAdapter.fragment.selection.setSelected(this, true);
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
