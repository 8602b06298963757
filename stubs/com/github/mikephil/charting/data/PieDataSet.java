/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves:
 * the slices of a pie with the way they are drawn.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.utils.ValueFormatter;

import java.util.List;

/**
 * Holds a pie's slice values, label and drawing settings; setters store values as given.
 */
public class PieDataSet {
    private final List<Entry> yVals;
    private final String label;
    private int[] colors = {0xFF888888};
    private float sliceSpace;
    private ValueFormatter valueFormatter;
    private float valueTextSize = 13;
    private int valueTextColor = 0xFF000000;

    public PieDataSet(List<Entry> yVals, String label) {
        this.yVals = yVals;
        this.label = label;
    }

    public List<Entry> getYVals() {
        return yVals;
    }

    public float getYValueSum() {
        float sum = 0;
        for (Entry entry : yVals)
            sum += entry.getVal();
        return sum;
    }

    public void setColors(int[] colors) {
        this.colors = colors;
    }

    public int getColor(int index) {
        return colors[index % colors.length];
    }

    /**
     * Any angle is kept unchanged, unlike MPAndroidChart, which clamps slice space.
     */
    public void setSliceSpace(float degrees) {
        sliceSpace = degrees;
    }

    public float getSliceSpace() {
        return sliceSpace;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }
}
