/*
 * Darkens the whole view except a centred square hole with rounded corners. The hole's path is
 * rebuilt on each size change and clipped out before the fill.
 */
package com.bramelor.baselibrary.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class QRCodeMaskView extends View {

	private RectF rectF;
	private float cornerRadius = 20f;
	private Path path = new Path();

	public QRCodeMaskView(Context context) {
		super(context);
	}

	public QRCodeMaskView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public QRCodeMaskView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public QRCodeMaskView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		int radius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, cornerRadius, (this.getResources().getDisplayMetrics()));
		// The hole is 290 dp square with 20 dp corners. At density 2 in a 1080 by 1920 view it is
		// 580 px, so x = 540 - 290 = 250 and y = 960 - 290 = 670.
		int aqureSise = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 290, (this.getResources().getDisplayMetrics()));
		int y = h / 2 - aqureSise / 2;
		int x = w / 2 - aqureSise / 2;
		rectF = new RectF(x, y, x + aqureSise, y + aqureSise);
		path.reset();
		path.addRoundRect(rectF, radius, radius, Path.Direction.CW);
		path.close();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);


		// DIFFERENCE removes the hole from the clip, so the semi-transparent black fill covers
		// only the area around it.
		canvas.clipPath(path, Region.Op.DIFFERENCE);

		canvas.drawColor(Color.parseColor("#8a000000"));
	}
}
