/*
 * Builds and binds the Thursday list. buildDayItems sorts all stored subjects by start time and
 * keeps the Thursday ones as ThursdayItems. It also writes the fragment's positionIds so that row
 * n maps to the id of the subject it shows.
 */
package com.jalbevik.attendancekeeper;

import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blanyal.attendancejournal.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public class ThursdayAdapter extends RecyclerView.Adapter {

    final ThursdayFragment fragment;
    private ArrayList items = new ArrayList();
    private SparseBooleanArray selectedItems = new SparseBooleanArray();

    public ThursdayAdapter(ThursdayFragment thursdayFragment) {
        this.fragment = thursdayFragment;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return inflateViewHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, int i) {
        bindItem((ThursdayViewHolder) vh, i);
    }

    public void bindItem(ThursdayViewHolder holder, int position) {
        ThursdayItem item = (ThursdayItem) items.get(position);
        holder.setTime(item.timeRange);
        holder.setTitle(item.subject);
        // The item's room field holds the subject's star value, so it goes to setStar.
        holder.setStar(item.room);
    }

    public ThursdayViewHolder inflateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.days_recycle_item, viewGroup, false);
        // Passed twice, as owner and as the parent the holder refreshes when a tap clears the last
        // selection.
        return new ThursdayViewHolder(this, view, this);
    }

    public void refreshItems(int day) {
        items.clear(); // clear all items

        items.addAll(buildDayItems(day));
        notifyDataSetChanged(); // and notify adapter about data set changes

    }

    /**
     * Same rebuild as refreshItems but with no notify call, so the RecyclerView is not told of the
     * change.
     */
    public void loadItems(int day) {
        items.clear(); // clear all items
        items.addAll(buildDayItems(day));

    }

    public void removeItem(int position) {
        // An empty list is left alone; otherwise position must be in 0..size-1, or remove throws
        // IndexOutOfBoundsException.
        if (!items.isEmpty()) {
            items.remove(position); // remove the item
            notifyItemRemoved(position); // notify the adapter about the removal
        }
    }

    public List buildDayItems(int day) {
        ArrayList itemList = new ArrayList();
        List subjects = fragment.store.getSubjects();

        List subs = new ArrayList();
        List st = new ArrayList();
        List et = new ArrayList();
        List rm = new ArrayList();
        List dy = new ArrayList();
        List idx = new ArrayList();
        List aa = new ArrayList();

        LinkedHashMap nest2 = new LinkedHashMap();
        List sid = new ArrayList();
        // Copies each subject's fields into parallel lists, so index c in subs, st, et, rm, dy and
        // sid always describes one subject.
        for (Iterator iterator = subjects.iterator(); iterator.hasNext(); ) {
            Subject item = (Subject) iterator.next();
            subs.add(item.getTitle());
            st.add(item.getStart());
            et.add(item.getEnd());
            rm.add(item.getStar());
            dy.add(item.getDays());
            sid.add( item.getId());
        }

        int ws = subs.size();

        List table = new ArrayList();

        int a = 0;
        for (int j = 0; j < ws; j++) {
            idx.add(Integer.toString(a));


            nest2.put(st.get(j), Integer.toString(a));

            String k = Integer.toString(a) + "*******" + (String) st.get(j);
            // A TimeSlot pairs a subject's list index with its start time, so sorting the slots
            // reorders subjects while the parallel lists stay put.
            table.add(new TimeSlot(a, (String) st.get(j)));

            a += 1;
        }


        for (Iterator iterator = table.iterator(); iterator.hasNext(); ) {
            TimeSlot item = (TimeSlot) iterator.next();


            String k =  item.getIndex() +   "!!!!!!!!" + item.getTime();

        }


        // Collections.sort is stable, so equal start times keep store order. For example, starts
        // 10:00, 08:00 and 09:00 at indexes 0, 1 and 2 come out as indexes 1, 2, 0.
        Collections.sort(table, new ThursdayTimeComparator(this));


        for (Iterator iterator = table.iterator(); iterator.hasNext(); ) {
            TimeSlot item = (TimeSlot) iterator.next();

            String k =  item.getIndex() +   "^^^^^^^^" + item.getTime();

        }



        int bb = 0;
        for (Iterator iterator = table.iterator(); iterator.hasNext(); ) {
            TimeSlot item = (TimeSlot) iterator.next();

            int c = item.getIndex();


       String k =  Integer.toString(c) + " || " + subs.get(c) + " || " + st.get(c) + " || " + et.get(c) + " || " + sid.get(c);


            // Only a day value exactly equal to "Thursday" makes a row, and bb numbers the kept
            // rows from 0 in sorted order. In the example, if index 1 is Monday and indexes 2 and
            // 0 hold ids 5 and 7, row 0 maps to id 5 and row 1 to id 7.
            if (dy.get(c).equals("Thursday")) {

                itemList.add(new ThursdayItem(this, (String) subs.get(c), st.get(c) + " to " + et.get(c),
                        (String) rm.get(c)));
             fragment.positionIds.put(bb, sid.get(c));
                 bb+=1;
            }

        }

        return itemList;
    }

}
