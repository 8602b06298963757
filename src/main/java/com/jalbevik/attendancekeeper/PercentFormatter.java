/*
 * Formats chart values as whole numbers with thousands grouping, dropping any fraction, so 1234.6f
 * becomes "1,235".
 */
package com.jalbevik.attendancekeeper;

import com.github.mikephil.charting.utils.ValueFormatter;

import java.text.DecimalFormat;

public class PercentFormatter implements ValueFormatter {
    private DecimalFormat numberFormat = new DecimalFormat("###,###,###,##0");

    @Override
    public String getFormattedValue(float f) {
        return this.numberFormat.format(f);
    }
}
