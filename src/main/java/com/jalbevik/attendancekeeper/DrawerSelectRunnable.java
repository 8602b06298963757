/*
 * A deferred task that, when the handler runs it, passes the stored position to selectItem on the
 * listener's activity.
 */
package com.jalbevik.attendancekeeper;

class DrawerSelectRunnable implements Runnable
{
    final int position;
    final DrawerItemClickListener listener;

    DrawerSelectRunnable(DrawerItemClickListener listener, int pos) {
        this.listener = listener;
        this.position = pos;
    }

    @Override
    public void run() {
        listener.activity.selectItem(position);
    }
}
