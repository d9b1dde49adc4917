/*
 * Measures the handle with the parent's spec and the content at most as tall as the parent. It
 * then takes the sum of the two as its height and the spec's size as its width, so a short content
 * gives a short drawer.
 */
package net.fensatro.designer.util.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SlidingDrawer;

/**
 * A vertical SlidingDrawer as tall as its handle and content, not as its parent.
 */
public class WrappingSlidingDrawer extends SlidingDrawer {
    public WrappingSlidingDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View handle = getHandle();
        View content = getContent();
        measureChild(handle, widthMeasureSpec, heightMeasureSpec);
        // AT_MOST lets content smaller than the available space measure to its own height.
        measureChild(content, widthMeasureSpec, MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.AT_MOST));
        int height = handle.getMeasuredHeight() + content.getMeasuredHeight();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }
}
