/*
 * Builds the rows for fragment.dayName from fragment.store, sorted by a SundayTimeComparator, and
 * binds them to SundayViewHolder over days_recycle_item. loadItems rebuilds the SundayItem list
 * and fragment.positionIds in step, so a row's index also finds its subject id; refreshItems adds
 * a full redraw.
 */
package com.jalbevik.attendancekeeper;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blanyal.attendancejournal.R;

import java.util.ArrayList;
import java.util.List;

// The rows of the fragment's dayName (Sunday, or Saturday for SaturdayFragment): refreshItems reloads and redraws, loadItems reloads, removeItem removes a row
public class SundayAdapter extends RecyclerView.Adapter {

    final SundayFragment fragment;
    private ArrayList items = new ArrayList();

    public SundayAdapter(SundayFragment sundayFragment) {
        this.fragment = sundayFragment;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.days_recycle_item, viewGroup, false);
        return new SundayViewHolder(this, view, this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int i) {
        SundayViewHolder holder = (SundayViewHolder) vh;
        SundayItem item = (SundayItem) items.get(i);
        holder.setTitle(item.subject);
        holder.setTime(item.timeRange);
        // setStar receives item.room, so that field has to carry the star text.
        holder.setStar(item.room);
    }

    public void refreshItems(int day) {
        loadItems(day);
        notifyDataSetChanged();
    }

    public void loadItems(int day) {
        items.clear();
        List subjects = fragment.store.getSubjects(fragment.dayName, new SundayTimeComparator(this));
        for (int i = 0; i < subjects.size(); i++) {
            Subject subject = (Subject) subjects.get(i);
            // For example, "10:00" and "11:00" give the time text "10:00 to 11:00"; the star is
            // passed last.
            items.add(new SundayItem(this, subject.getTitle(), subject.getStart() + " to " + subject.getEnd(), subject.getStar()));
            // Row index i maps to the subject's id and stays aligned with items, because both
            // follow the sorted list.
            fragment.positionIds.put(i, subject.getId());
        }
    }

    /**
     * On a non-empty list, a position out of range throws IndexOutOfBoundsException.
     */
    public void removeItem(int position) {
        if (!items.isEmpty()) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }
}
