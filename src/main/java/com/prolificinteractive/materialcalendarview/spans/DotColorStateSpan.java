/*
 * Line background span that draws one dot centred under each line it covers, coloured from a
 * ColorStateList. The constructors either resolve a colour resource or take the list directly.
 * When not given, the radius is 3 and the bottom margin equals the radius.
 */
package com.prolificinteractive.materialcalendarview.spans;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.LineBackgroundSpan;

@Deprecated
public class DotColorStateSpan implements LineBackgroundSpan {

    public static final float DEFAULT_RADIUS = 3f;
    private final float radius;
    private final float bottomMargin;
    private final ColorStateList mColor;

    public DotColorStateSpan(Context context, int color, float radius) {
        this(context.getResources().getColorStateList(color), radius);
    }

    public DotColorStateSpan(Context context, int color, float radius, float bottomMargin) {
        this(context.getResources().getColorStateList(color), radius, bottomMargin);
    }

    public DotColorStateSpan(ColorStateList color, float radius) {
        mColor = color;
        this.radius = radius;
        // Without an explicit margin, the dot's centre sits one radius below the line bottom, so
        // its top edge touches that line.
        bottomMargin = radius;
    }

    public DotColorStateSpan(ColorStateList color, float radius, float bottomMargin) {
        mColor = color;
        this.radius = radius;
        this.bottomMargin = bottomMargin;
    }

    public DotColorStateSpan(Context context, int color) {
        this(context.getResources().getColorStateList(color));
    }

    public DotColorStateSpan(ColorStateList color) {
        this(color, DEFAULT_RADIUS);
    }


    @Override
    public void drawBackground(
            Canvas canvas, Paint paint,
            int left, int right, int top, int baseline, int bottom,
            CharSequence charSequence,
            int start, int end, int lineNum
    ) {
        // The colour is saved so the paint leaves this method with the colour it came in with.
        int oldColor = paint.getColor();

        paint.setColor(mColor.getDefaultColor());
        // Only a TextPaint carries drawableState; for it the colour for that state replaces the
        // default, and the default is used when no state matches.
        if (paint instanceof TextPaint) {
            int color = mColor.getColorForState(((TextPaint)paint).drawableState, mColor.getDefaultColor());
            paint.setColor(color);
        }

        // Integer division centres the dot: left 0 and right 101 give x 50, and with bottom 40 and
        // margin 3 the centre is at y 43.
        canvas.drawCircle(
                (left + right) / 2,
                bottom + bottomMargin,
                radius,
                paint);

        paint.setColor(oldColor);
    }

}
