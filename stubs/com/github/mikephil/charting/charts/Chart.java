// Stand-in for the MPAndroidChart library (not on Maven Central): the base of the chart views. It
// keeps the grid, touch and zoom settings it is given and draws data sets as plain lines and dots
// scaled to the view, with a grid when asked; nothing more.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

import java.util.List;

public abstract class Chart extends View {
    final int gridLines = 5;
    final float margin = 12;

    boolean drawGridLines;
    boolean touchEnabled;
    boolean scaleEnabled;

    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    float minX, maxX, minY, maxY;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
        invalidate();
    }

    /**
     * Touch and scale flags are only stored here; MPAndroidChart uses them to turn its touch and
     * pinch-zoom gestures on or off.
     */
    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    /**
     * The data sets held, all of which set the scale; empty while no data is set.
     */
    abstract List<DataSet> getDataSets();

    /**
     * Draws the data sets once onDraw has found the scale.
     */
    abstract void drawData(Canvas canvas);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The scale runs from the smallest to the largest x and y of all points.
        minX = minY = Float.MAX_VALUE;
        maxX = maxY = -Float.MAX_VALUE;
        for (DataSet set : getDataSets()) {
            for (Entry e : set.getEntries()) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        // With no points nothing is drawn, where MPAndroidChart shows its no-data text instead.
        if (minX > maxX) {
            return;     //no points
        }
        // A single value would divide by zero, so it gets a span of one.
        if (maxX == minX) maxX = minX + 1;
        if (maxY == minY) maxY = minY + 1;

        if (drawGridLines) {
            paint.setColor(Color.LTGRAY);
            paint.setStrokeWidth(1);
            float w = getWidth() - 2 * margin;
            float h = getHeight() - 2 * margin;
            for (int i = 0; i <= gridLines; i++) {
                canvas.drawLine(margin + w * i / gridLines, margin, margin + w * i / gridLines, margin + h, paint);
                canvas.drawLine(margin, margin + h * i / gridLines, margin + w, margin + h * i / gridLines, paint);
            }
        }
        drawData(canvas);
    }

    float toViewX(float x) {
        return margin + (x - minX) / (maxX - minX) * (getWidth() - 2 * margin);
    }

    float toViewY(float y) {
        return getHeight() - margin - (y - minY) / (maxY - minY) * (getHeight() - 2 * margin);
    }

    /**
     * Joins the points of the set in order.
     */
    void drawLine(Canvas canvas, DataSet set) {
        paint.setColor(set.getColor());
        paint.setStrokeWidth(3);
        List<Entry> entries = set.getEntries();
        for (int i = 1; i < entries.size(); i++) {
            Entry a = entries.get(i - 1);
            Entry b = entries.get(i);
            canvas.drawLine(toViewX(a.getX()), toViewY(a.getY()), toViewX(b.getX()), toViewY(b.getY()), paint);
        }
    }

    /**
     * Draws each point of the set as a dot.
     */
    void drawPoints(Canvas canvas, DataSet set) {
        paint.setColor(set.getColor());
        for (Entry e : set.getEntries()) {
            canvas.drawCircle(toViewX(e.getX()), toViewY(e.getY()), 6, paint);
        }
    }
}
