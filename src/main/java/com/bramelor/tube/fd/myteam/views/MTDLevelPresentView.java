/*
 * Colored dot view. Once setPresentColor supplies a color, each draw pass fills a circle centered
 * in the view with a radius of half its width; before that, only normal view drawing happens.
 */
package com.bramelor.tube.fd.myteam.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class MTDLevelPresentView extends View {

    private Paint paint = null;

    public MTDLevelPresentView(Context context) {
        super(context);
    }

    public MTDLevelPresentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MTDLevelPresentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (paint == null) {
            return;
        }
        int w = getWidth();
        int h = getHeight();

        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);

        // Integer division: a view 101 pixels wide gives center x 50 and radius 50. The radius
        // ignores height, so a view shorter than it is wide clips the circle.
        canvas.drawCircle(w / 2, h / 2, w / 2, paint);
    }


    public void setPresentColor(String presentColor) {
        paint = new Paint();
        // parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException on a
        // string it cannot parse; the new paint is used from the next draw pass.
        paint.setColor(Color.parseColor(presentColor));

    }
}
