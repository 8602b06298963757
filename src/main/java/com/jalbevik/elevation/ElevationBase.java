package com.jalbevik.elevation;

import android.support.v7.widget.RecyclerView;
import android.view.View;

// A list row whose view ElevationHelper raises and tints; its position is the holder's
public abstract class ElevationBase extends RecyclerView.ViewHolder
{
    protected final View view;

    public ElevationBase(View view, ElevationCallback callback)
    {
        super(view);
        this.view = view;
    }
}
