/*
 * Builds Wednesday's rows from fragment.store, sorted by a WednesdayTimeComparator, and binds them
 * to WednesdayViewHolder over days_recycle_item. loadItems rebuilds the WednesdayItem list and
 * fragment.idByPosition in the same pass, so a row's index also finds its subject id; refreshItems
 * adds a full redraw.
 */
package com.jalbevik.attendancekeeper;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blanyal.attendancejournal.R;

import java.util.ArrayList;
import java.util.List;

// Wednesday's rows: refreshItems reloads and redraws, loadItems reloads, removeItem removes a row
public class WednesdayAdapter extends RecyclerView.Adapter {

    final WednesdayFragment fragment;
    private ArrayList items = new ArrayList();

    public WednesdayAdapter(WednesdayFragment wednesdayFragment) {
        this.fragment = wednesdayFragment;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.days_recycle_item, viewGroup, false);
        return new WednesdayViewHolder(this, view, this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int i) {
        WednesdayViewHolder holder = (WednesdayViewHolder) vh;
        WednesdayItem item = (WednesdayItem) items.get(i);
        holder.bindTitle(item.title);
        holder.setTimeText(item.time);
        // setStarred receives item.room, so that field has to carry the star text.
        holder.setStarred(item.room);
    }

    public void refreshItems(int day) {
        loadItems(day);
        notifyDataSetChanged();
    }

    public void loadItems(int day) {
        items.clear();
        List subjects = fragment.store.getSubjects(fragment.dayName, new WednesdayTimeComparator(this));
        for (int i = 0; i < subjects.size(); i++) {
            Subject subject = (Subject) subjects.get(i);
            // For example, "11:00" and "12:00" give the time text "11:00 to 12:00"; the star is
            // passed last.
            items.add(new WednesdayItem(this, subject.getTitle(), subject.getStart() + " to " + subject.getEnd(), subject.getStar()));
            // Row index i maps to the subject's id and stays aligned with items, because both
            // follow the sorted list.
            fragment.idByPosition.put(i, subject.getId());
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
