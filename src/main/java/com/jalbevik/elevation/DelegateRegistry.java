/*
 * Keeps ElevatedView objects keyed by integer position through weak references, so the registry
 * does not keep views alive. Lookups prune entries whose view has been collected or now reports a
 * different position.
 */
package com.jalbevik.elevation;

import android.util.SparseArray;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

class DelegateRegistry
{
    /**
     * Maps a position to a WeakReference to an ElevatedView.
     */
    private SparseArray delegates;

    public DelegateRegistry()
    {
        delegates = new SparseArray();
    }

    // Entries whose view was collected or now sits at another position are dropped.
    public ElevatedView getDelegate(int i)
    {
        ElevatedView delegate = null;

		WeakReference weakreference = (WeakReference)delegates.get(i);
        if(weakreference == null)
            return null;
        delegate = (ElevatedView)weakreference.get();
        if(delegate == null || delegate.getPosition() != i)
        {
            delegates.remove(i);
            delegate = null;
        }
        return delegate;
    }

    public List getDelegates()
    {
        ArrayList arraylist = new ArrayList();
        // getDelegate can remove the entry at index i, which shifts later keys down, so i is
        // stepped back to visit that index again.
        for(int i = 0; i < delegates.size(); i++)
        {
            ElevatedView delegate = getDelegate(delegates.keyAt(i));
            if(delegate != null)
                arraylist.add(delegate);
            else
                i--;
        }

        return arraylist;
    }

    /**
     * Any existing entry at the same position is replaced.
     */
    public void addDelegate(ElevatedView delegate, int i)
    {
        delegates.put(i, new WeakReference(delegate));
    }
}
