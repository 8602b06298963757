/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves:
 * one value of a chart, at an index of its x labels.
 */
package com.github.mikephil.charting.data;

public class Entry {
    private final float val;
    private final int xIndex;

    public Entry(float val, int xIndex) {
        this.val = val;
        this.xIndex = xIndex;
    }

    public float getVal() {
        return val;
    }

    public int getXIndex() {
        return xIndex;
    }
}
