// Stand-in for Android-SpinKit's Sprite (not served by any registry reached here):
// a drawable that draws a shape in its colour, turned a step further on each frame.
package com.github.ybq.android.spinkit.sprite;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

public abstract class Sprite extends Drawable implements Animatable {

    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean running;

    public void setColor(int color) {
        paint.setColor(color);
        invalidateSelf();
    }

    /** Draws the shape in bounds, turned by the given angle in degrees. */
    protected abstract void drawShape(Canvas canvas, Rect bounds, float angle);

    @Override
    public void draw(Canvas canvas) {
        float angle = running ? (SystemClock.uptimeMillis() % 1200) * 360f / 1200 : 0;
        drawShape(canvas, getBounds(), angle);
        if (running) {
            invalidateSelf();
        }
    }

    @Override
    public void start() {
        running = true;
        invalidateSelf();
    }

    @Override
    public void stop() {
        running = false;
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicWidth() {
        return 96;
    }

    @Override
    public int getIntrinsicHeight() {
        return 96;
    }
}
