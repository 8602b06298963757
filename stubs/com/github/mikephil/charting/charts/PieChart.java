/*
 * Stand-in for MPAndroidChart's PieChart (com.github.mikephil.charting), which no registry here serves:
 * a plain view that keeps the data it is given and draws its slices with their formatted values,
 * the hole with the centre text, and the legend below. It does not animate.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

public class PieChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Legend legend = new Legend();
    private PieData data;
    private String description = "";
    private String centerText = "";
    private float centerTextSize = 12;
    private Typeface centerTextTypeface;
    private float holeRadius = 50;
    private float transparentCircleRadius = 55;
    private boolean usePercentValues;
    private boolean drawSliceText = true;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only stores the data; MPAndroidChart also recalculates the chart from the data on setData.
     */
    public void setData(PieData data) {
        this.data = data;
    }

    public PieData getData() {
        return data;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setCenterText(String text) {
        centerText = text;
    }

    public void setCenterTextSize(float size) {
        centerTextSize = size;
    }

    public void setCenterTextTypeface(Typeface typeface) {
        centerTextTypeface = typeface;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public void setUsePercentValues(boolean use) {
        usePercentValues = use;
    }

    public void setDrawSliceText(boolean draw) {
        drawSliceText = draw;
    }

    /**
     * Only invalidates here, while MPAndroidChart's animateXY animates the slices over the given
     * durations.
     */
    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no data this stub draws nothing, whereas MPAndroidChart draws its no-data text.
        if (data == null)
            return;
        float dp = getResources().getDisplayMetrics().density;
        PieDataSet set = data.getDataSet();
        float legendHeight = legend.getTextSize() * dp * 2;
        float cx = getWidth() / 2f;
        float cy = (getHeight() - legendHeight) / 2f;
        float radius = Math.min(cx, cy) * 0.95f;
        RectF box = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        float sum = set.getYValueSum();

        float angle = 270;
        for (int i = 0; i < set.getYVals().size() && sum > 0; i++) {
            Entry entry = set.getYVals().get(i);
            float sweep = entry.getVal() / sum * 360f;
            if (sweep == 0)
                continue;
            paint.setColor(set.getColor(i));
            canvas.drawArc(box, angle + set.getSliceSpace() / 2, Math.max(0, sweep - set.getSliceSpace()), true, paint);
            float value = usePercentValues ? entry.getVal() / sum * 100f : entry.getVal();
            String text = set.getValueFormatter() != null ? set.getValueFormatter().getFormattedValue(value) : String.valueOf(value);
            if (drawSliceText)
                text = data.getXVals().get(entry.getXIndex()) + " " + text;
            double middle = Math.toRadians(angle + sweep / 2);
            float textRadius = radius * (1 + holeRadius / 100f) / 2;
            paint.setColor(set.getValueTextColor());
            paint.setTextSize(set.getValueTextSize() * dp);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTypeface(null);
            canvas.drawText(text, cx + (float) Math.cos(middle) * textRadius, cy + (float) Math.sin(middle) * textRadius, paint);
            angle += sweep;
        }

        paint.setColor(Color.argb(100, 255, 255, 255));
        canvas.drawCircle(cx, cy, radius * transparentCircleRadius / 100f, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, cy, radius * holeRadius / 100f, paint);
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(centerTextSize * dp);
        paint.setTypeface(centerTextTypeface);
        canvas.drawText(centerText, cx, cy - (paint.descent() + paint.ascent()) / 2, paint);

        // one coloured square and x label a slice, in a row below the chart
        paint.setTypeface(null);
        paint.setTextSize(legend.getTextSize() * dp);
        paint.setTextAlign(Paint.Align.LEFT);
        float x = dp * 8;
        float y = getHeight() - legendHeight / 2;
        for (int i = 0; i < set.getYVals().size(); i++) {
            String label = data.getXVals().get(set.getYVals().get(i).getXIndex());
            paint.setColor(set.getColor(i));
            canvas.drawRect(x, y - paint.getTextSize() / 2, x + paint.getTextSize(), y + paint.getTextSize() / 2, paint);
            x += paint.getTextSize() * 1.5f;
            paint.setColor(legend.getTextColor());
            canvas.drawText(label, x, y - (paint.descent() + paint.ascent()) / 2, paint);
            x += paint.measureText(label) + dp * 12;
        }
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(description, getWidth() - dp * 4, getHeight() - dp * 4, paint);
    }
}
