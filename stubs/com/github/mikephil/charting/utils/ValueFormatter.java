/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves:
 * turns a slice's value into the text drawn on it.
 */
package com.github.mikephil.charting.utils;

public interface ValueFormatter {
    String getFormattedValue(float value);
}
