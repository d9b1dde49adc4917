// Stand-in for MPAndroidChart 3.1's PieChart (not served by any registry reached here): a View
// that draws the slices it is given, each with its value written on it; with percent values a
// slice's value is its share of the total.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

/**
 * This stub extends View, whereas the library's PieChart is a ViewGroup through Chart. It also
 * never draws the legend or description it hands out, which the library draws.
 */
public class PieChart extends View {
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PieData data;
    private boolean usePercentValues;
    private boolean drawHole = true;
    private boolean rotationEnabled = true;
    private float phase = 1;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    /**
     * The flag is stored and never read, so the slices never turn; in the library, this setting
     * lets a drag spin the chart.
     */
    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public PieData getData() {
        return data;
    }

    /** The value written on the entry's slice. */
    public String getValueText(PieEntry entry) {
        float value = entry.getValue();
        if (usePercentValues) {
            float total = 0;
            for (PieEntry each : data.getDataSet().getEntries()) {
                total += each.getValue();
            }
            value = total == 0 ? 0 : value / total * 100;
        }
        return data.getValueFormatter().getFormattedValue(value);
    }

    public void animateY(int durationMillis, final Easing.EasingFunction easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phase = easing.getInterpolation(animation.getAnimatedFraction());
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Without data the stub draws nothing, whereas the library writes its no-data text, "No
        // chart data available." by default.
        if (data == null) {
            return;
        }
        PieDataSet set = data.getDataSet();
        float total = 0;
        for (PieEntry entry : set.getEntries()) {
            total += entry.getValue();
        }
        if (total <= 0) {
            return;
        }
        float size = Math.min(getWidth(), getHeight()) * 0.9f;
        RectF box = new RectF((getWidth() - size) / 2, (getHeight() - size) / 2, (getWidth() + size) / 2, (getHeight() + size) / 2);
        float start = -90;
        int i = 0;
        for (PieEntry entry : set.getEntries()) {
            float sweep = entry.getValue() / total * 360 * phase;
            paint.setColor(set.colors[i++ % set.colors.length]);
            canvas.drawArc(box, start, Math.max(0, sweep - set.sliceSpace), true, paint);
            if (data.isDrawValues()) {
                double middle = Math.toRadians(start + sweep / 2);
                paint.setColor(set.valueTextColor);
                paint.setTextSize(set.valueTextSize * getResources().getDisplayMetrics().density);
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(getValueText(entry), box.centerX() + (float) Math.cos(middle) * size / 3,
                        box.centerY() + (float) Math.sin(middle) * size / 3, paint);
            }
            start += sweep;
        }
        if (drawHole) {
            paint.setColor(0xFFFFFFFF);
            canvas.drawCircle(box.centerX(), box.centerY(), size / 4, paint);
        }
    }
}
