/*
 * Binds one timetable row: the title with a letter avatar, the time text and a star icon. It sits
 * inside a SwappingHolder so that the fragment's MultiSelector can mark it as selected. A plain
 * tap opens the subject editor through the owning fragment, and a long press starts the contextual
 * action mode and selects this row. Taps made during selection mode go to the selector.
 */
package com.jalbevik.attendancekeeper;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.support.v7.app.AppCompatActivity;

import com.a.a.a_2;
import com.blanyal.attendancejournal.R;
import com.bignerdranch.android.multiselector.SwappingHolder;

public class SubjectViewHolder extends SwappingHolder implements View.OnClickListener, View.OnLongClickListener {

    /**
     * Used through owner.fragment to reach the selector, the position-to-id map, the recycler view
     * and the action-mode callback.
     */
    final DayAdapter owner;
    private TextView titleView;
    private TextView timeView;
    private ImageView starView;
    private ImageView thumbnailView;
    private a_2 avatarDrawable;
    private DayAdapter adapter;
    private com.a.a.a.a colorGenerator = com.a.a.a.a.a;

    public SubjectViewHolder(DayAdapter owner, View itemView, DayAdapter adapter) {
        // Registers this holder with the fragment's MultiSelector, which must already exist; the
        // fragment constructor creates it.
        super(itemView, owner.fragment.selection);
        this.owner = owner;
        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
        itemView.setLongClickable(true);
        this.adapter = adapter;

        titleView = (TextView) itemView.findViewById(R.id.recycle_fragment_subject_title);
        timeView = (TextView)itemView.findViewById(R.id.recycle_fragment_subject_time);
        starView = (ImageView)itemView.findViewById(R.id.image_star);
        thumbnailView =(ImageView)itemView.findViewById(R.id.thumbnail_image);
    }

    public void setTime(CharSequence text) {
        timeView.setText(text);
    }

    public void setTitle(String text) {
        // Get first LETTER
        titleView.setText(text);
        // The avatar letter is the title's first character, or "A" when the title is null or
        // empty.
        String letter = "A";
        if (text != null && !text.isEmpty()) {
            letter = text.substring(0, 1);
        }
        int color = colorGenerator.a();
        avatarDrawable = a_2.a().a(letter, color);
        thumbnailView.setImageDrawable(avatarDrawable);
    }

    public void setStar(CharSequence text) {
        // Only "Yes" and "No" change the icon. Any other value keeps whatever image the recycled
        // view last showed.
        if (text.equals("Yes")) {
            starView.setImageResource(R.drawable.ic_toggle_star);
        } else if (text.equals("No")) {
            starView.setImageResource(R.drawable.ic_star_outline_grey600_24dp);
        }
    }

    @Override
    public void onClick(View view) {
        long id = 0;
        // When the selector does not consume the tap, the row's adapter position goes through
        // positionIds to a subject id for the editor.
        if (!owner.fragment.selection.tapSelection(this)) {
            owner.fragment.selectedPosition = owner.fragment.recyclerView.getChildAdapterPosition(view);
            id = (int) owner.fragment.positionIds.get(owner.fragment.selectedPosition);
            owner.fragment.openSubjectEditor((int) id);
        } else {
            // In selection mode, deselecting the last selected row reloads the list; while rows
            // are still selected, nothing else happens.
            if (owner.fragment.selection.getSelectedPositions().isEmpty()) {
                adapter.loadItems(owner.fragment.getMaxItems());
            } else {
                return;
            }
        }
    }

    @Override
    public boolean onLongClick(View view) {
        ((AppCompatActivity) owner.fragment.getActivity()).startSupportActionMode(
                owner.fragment.actionModeCallback);
        // The row that was long-pressed becomes the first selection.
        owner.fragment.selection.setSelected(this, true);
        // Returning true consumes the long press, so no click is delivered after it.
        return true;
    }

}
