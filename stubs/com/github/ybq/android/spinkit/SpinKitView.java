// Stand-in for Android-SpinKit's SpinKitView (not served by any registry reached here):
// a ProgressBar whose indeterminate drawable is a turning shape, in the colour it is given.
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ProgressBar;

import com.github.ybq.android.spinkit.sprite.Sprite;
import com.github.ybq.android.spinkit.style.FadingCircle;

public class SpinKitView extends ProgressBar {

    private int color = 0xFFFFFFFF;

    public SpinKitView(Context context) {
        super(context);
        setIndeterminate(true);
        setIndeterminateDrawable(new FadingCircle());
    }

    public void setColor(int color) {
        this.color = color;
        Drawable drawable = getIndeterminateDrawable();
        if (drawable instanceof Sprite) {
            ((Sprite) drawable).setColor(color);
        }
    }

    @Override
    public void setIndeterminateDrawable(Drawable drawable) {
        if (drawable instanceof Sprite) {
            ((Sprite) drawable).setColor(color);
        }
        super.setIndeterminateDrawable(drawable);
    }
}
