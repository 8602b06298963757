/*
 * Turns the subjects stored for the fragment's dayName into Friday rows for a RecyclerView, each
 * bound to a SubjectViewHolder over days_recycle_item. refreshItems queries
 * fragment.subjectsDatabase with a FridayTimeComparator, rebuilds the item list and writes each
 * row's subject id into fragment.positionIds in the same pass. loadItems does the same and then
 * redraws everything, so a caller that needs the screen updated calls loadItems.
 */
package com.jalbevik.attendancekeeper;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blanyal.attendancejournal.R;

import java.util.ArrayList;
import java.util.List;

// Friday's rows, each a FridayItem of title, "start to end" and star: loadItems reloads and redraws,
// refreshItems reloads, removeItem removes a row
public class DayAdapter extends RecyclerView.Adapter {

    final FridayFragment fragment;
    private ArrayList items = new ArrayList();

    public DayAdapter(FridayFragment fridayFragment) {
        this.fragment = fridayFragment;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.days_recycle_item, viewGroup, false);
        return new SubjectViewHolder(this, view, this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int i) {
        SubjectViewHolder holder = (SubjectViewHolder) vh;
        FridayItem item = (FridayItem) items.get(i);
        holder.setTitle(item.title);
        holder.setTime(item.time);
        holder.setStar(item.star);
    }

    public void loadItems(int day) {
        refreshItems(day);
        notifyDataSetChanged();
    }

    public void refreshItems(int day) {
        items.clear();
        List subjects = fragment.subjectsDatabase.getSubjects(fragment.dayName, new FridayTimeComparator(this));
        for (int i = 0; i < subjects.size(); i++) {
            Subject subject = (Subject) subjects.get(i);
            // The time text joins both ends, e.g. start "09:00" and end "10:30" give "09:00 to
            // 10:30".
            items.add(new FridayItem(this, subject.getTitle(), subject.getStart() + " to " + subject.getEnd(), subject.getStar()));
            // Row i and its subject id share an index, so positionIds turns a tapped position back
            // into a subject.
            fragment.positionIds.put(i, subject.getId());
        }
    }

    /**
     * Only an empty list is guarded: on a non-empty list, a position outside 0..size-1 throws
     * IndexOutOfBoundsException.
     */
    public void removeItem(int position) {
        if (!items.isEmpty()) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }
}
