/*
 * Builds Monday's rows from fragment.subjectDb, sorted by a MondayTimeComparator, and binds them
 * to MondayViewHolder over days_recycle_item. loadItems rebuilds the SubjectData list and
 * fragment.positionIdMap together, and MondayViewHolder.onClick reads that map to turn a tapped
 * row into a subject id. refreshItems also redraws, and the holder calls it when a selection
 * empties.
 */
package com.jalbevik.attendancekeeper;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blanyal.attendancejournal.R;

import java.util.ArrayList;
import java.util.List;

// Monday's rows: refreshItems reloads and redraws, loadItems reloads, removeItem removes a row
public class SubjectAdapter extends RecyclerView.Adapter {

    final MondayFragment fragment;
    private ArrayList items = new ArrayList();

    public SubjectAdapter(MondayFragment mondayFragment) {
        this.fragment = mondayFragment;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.days_recycle_item, viewGroup, false);
        return new MondayViewHolder(this, view, this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int i) {
        MondayViewHolder holder = (MondayViewHolder) vh;
        SubjectData item = (SubjectData) items.get(i);
        holder.bindSubject(item.title);
        holder.setTimeText(item.time);
        // setStarred reacts only to "Yes" or "No", so subtitle has to carry the star text.
        holder.setStarred(item.subtitle);
    }

    public void refreshItems(int day) {
        loadItems(day);
        notifyDataSetChanged();
    }

    public void loadItems(int day) {
        items.clear();
        List subjects = fragment.subjectDb.getSubjects(fragment.dayName, new MondayTimeComparator(this));
        for (int i = 0; i < subjects.size(); i++) {
            Subject subject = (Subject) subjects.get(i);
            // The time text joins both ends, e.g. "08:00" and "09:00" give "08:00 to 09:00".
            items.add(new SubjectData(this, subject.getTitle(), subject.getStar(), subject.getStart() + " to " + subject.getEnd()));
            fragment.positionIdMap.put(i, subject.getId());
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
