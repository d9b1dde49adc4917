// Stand-in for Android-SpinKit's FadingCircle (not served by any registry reached here):
// twelve dots on a circle, fading from the leading one, turning with the sprite.
package com.github.ybq.android.spinkit.style;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.github.ybq.android.spinkit.sprite.Sprite;

public class FadingCircle extends Sprite {

    @Override
    protected void drawShape(Canvas canvas, Rect bounds, float angle) {
        float radius = Math.min(bounds.width(), bounds.height()) / 2f;
        float dot = radius / 6f;
        int alpha = paint.getAlpha();
        canvas.save();
        canvas.rotate(angle, bounds.exactCenterX(), bounds.exactCenterY());
        for (int i = 0; i < 12; i++) {
            paint.setAlpha(alpha * (i + 1) / 12);
            canvas.drawCircle(bounds.exactCenterX(), bounds.top + dot, dot, paint);
            canvas.rotate(30, bounds.exactCenterX(), bounds.exactCenterY());
        }
        canvas.restore();
        paint.setAlpha(alpha);
    }
}
