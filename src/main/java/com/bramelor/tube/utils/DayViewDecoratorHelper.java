/*
 * Builds MaterialCalendarView day decorators. In each one, shouldDecorate picks the days and
 * decorate adds spans to them through the DayViewFacade. AbstractDayViewDecorator holds one
 * optional background span. AbstractTextDayViewDecorator adds a replaceable text-colour span and
 * builds four fixed-colour text spans for subclasses to use. The background spans are a stroked
 * ring drawn only on checked days, a filled circle in one fixed colour, and the library's dot span
 * for today.
 */
package com.bramelor.tube.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.LineBackgroundSpan;
import android.text.style.TextAppearanceSpan;
import android.util.TypedValue;

import com.bramelor.tube.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.spans.DotColorStateSpan;

@Deprecated public class DayViewDecoratorHelper {

    /**
     * Draws a black ring around a day, but only while that day's text paint reports the checked
     * state. That lets a decorator match every day and still mark just the selected one.
     */
    public static class SelectedSpan implements LineBackgroundSpan {

        private final float strokeWidth;
        private final float radius;

        public SelectedSpan(float radius, float strokeWidth) {
            this.strokeWidth = strokeWidth;
            this.radius = radius;
        }

        @Override public void drawBackground(
            final Canvas canvas,
            final Paint paint,
            final int left, final int right, final int top, final int baseline, final int bottom,
            final CharSequence charSequence,
            final int start, final int end, final int lineNum
        ) {

            // drawableState only exists on TextPaint, so any other Paint draws nothing.
            if (paint instanceof TextPaint) {
                TextPaint textPaint = ((TextPaint) paint);
                if (!isClicked(textPaint)) return;

                // The paint is shared with the text drawing, so its colour is saved here and put
                // back after the ring is drawn.
                final int currentColor = paint.getColor();
                paint.setColor(Color.BLACK);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(strokeWidth);
                // The centre is found by integer division before it becomes a float, so left 0 and
                // right 101 give an x of 50.
                canvas.drawCircle(
                    (left + right) / 2,
                    (top + bottom) / 2,
                    radius,
                    paint
                );
                paint.setColor(currentColor);
                // The style is reset to FILL, not to the value it had before, so the paint always
                // leaves this method filling.
                paint.setStyle(Paint.Style.FILL);
            }
        }

        /**
         * Scans the paint's drawable state array for android.R.attr.state_checked. Returns false
         * when the entry is absent.
         */
        private boolean isClicked(TextPaint textPaint) {
            int[] state = textPaint.drawableState;
            for (int s : state) {
                if (s == android.R.attr.state_checked) {
                    return true;
                }
            }
            return false;
        }
    }

    private static class CircleBackgroundSpan implements LineBackgroundSpan {

        private final ColorStateList mColor;
        private final float mRadius;

        private CircleBackgroundSpan(final ColorStateList mColor, final float mRadius) {
            this.mColor = mColor;
            this.mRadius = mRadius;
        }

        /**
         * Wraps a single colour in a one-entry ColorStateList whose empty state spec matches every
         * state. getDefaultColor in drawBackground then yields that colour.
         */
        public static CircleBackgroundSpan createSpan(final int color, final float radius) {
            ColorStateList colorStateList = new ColorStateList(
                new int[][] {
                    new int[]
                        { }
            }, new int[]
                    {
                        color
                    });
            return new CircleBackgroundSpan(colorStateList, radius);
        }

        @Override public void drawBackground(
            final Canvas canvas,
            final Paint paint,
            final int left, final int right, final int top, final int baseline, final int bottom,
            final CharSequence charSequence,
            final int start, final int end, final int lineNum
        ) {

            // The circle is drawn with the paint's current style, and only the colour is swapped
            // and restored.
            int currentColor = paint.getColor();
            paint.setColor(mColor.getDefaultColor());
            canvas.drawCircle(
                (left + right) / 2,
                (top + bottom) / 2,
                mRadius,
                paint
            );
            paint.setColor(currentColor);
        }
    }

    public static abstract class AbstractTextDayViewDecorator extends AbstractDayViewDecorator {

        /**
         * DEFAULT is used as the span style, as the text size and, in the string constructor, as a
         * fully transparent colour. Size 0 leaves the text size unchanged.
         */
        protected static final int DEFAULT = 0x00000000;
        protected static final int WHITE_COLOR = 0xFFFFFFFF;
        protected static final int DISABLE_COLOR = 0xFF808080;
        protected static final int BLACK_COLOR = 0xFF000000;

        private TextAppearanceSpan mTextAppearanceSpan;

        protected TextAppearanceSpan normalTextSpan;
        protected TextAppearanceSpan disableTextSpan;
        protected TextAppearanceSpan blackTextSpan;

        /**
         * A null backgroundSpan is allowed, and decorate then adds only the text span.
         */
        public AbstractTextDayViewDecorator(LineBackgroundSpan backgroundSpan) {
            super(backgroundSpan);

            //commonly used textAppearanceSpans
            normalTextSpan = new TextAppearanceSpan(
                null, DEFAULT, DEFAULT,
                new ColorStateList(new int[][] {
                    new int[] { }
                }, new int[] {
                    WHITE_COLOR
                }),
                null
            );
            disableTextSpan = new TextAppearanceSpan(
                null, DEFAULT, DEFAULT,
                new ColorStateList(new int[][] {
                    new int[] { }
                }, new int[] {
                    DISABLE_COLOR
                }),
                null
            );
            blackTextSpan = new TextAppearanceSpan(
                null, DEFAULT, DEFAULT,
                new ColorStateList(new int[][] {
                    new int[] { }
                }, new int[] {
                    BLACK_COLOR
                }),
                null
            );

            // ColorStateList uses the first matching entry. The not-enabled spec gives gray and
            // must come before the empty catch-all, which gives white. Reversed, every day would
            // be white.
            mTextAppearanceSpan = new TextAppearanceSpan(
                null, DEFAULT, DEFAULT,
                new ColorStateList(new int[][] {
                    new int[] { -android.R.attr.state_enabled },
                    new int[] { }
                }, new int[] {
                    DISABLE_COLOR,
                    WHITE_COLOR
                }),
                null
            );
        }

        /**
         * A null colorString gives a transparent circle. Any other string goes to
         * Color.parseColor, which throws IllegalArgumentException if it cannot parse it.
         */
        public AbstractTextDayViewDecorator(String colorString, float radius) {
            super(
                CircleBackgroundSpan.createSpan(
                    colorString == null ? DEFAULT : Color.parseColor(colorString), radius
                )
            );

            //commonly used textAppearanceSpans
            normalTextSpan = new TextAppearanceSpan(
                null, DEFAULT, DEFAULT,
                new ColorStateList(new int[][] {
                    new int[] { }
                }, new int[] {
                    WHITE_COLOR
                }),
                null
            );
            disableTextSpan = new TextAppearanceSpan(
                null, DEFAULT, DEFAULT,
                new ColorStateList(new int[][] {
                    new int[] { }
                }, new int[] {
                    DISABLE_COLOR
                }),
                null
            );
            blackTextSpan = new TextAppearanceSpan(
                null, DEFAULT, DEFAULT,
                new ColorStateList(new int[][] {
                    new int[] { }
                }, new int[] {
                    BLACK_COLOR
                }),
                null
            );

            mTextAppearanceSpan = new TextAppearanceSpan(
                null, DEFAULT, DEFAULT,
                new ColorStateList(new int[][] {
                    new int[] { -android.R.attr.state_enabled },
                    new int[] { }
                }, new int[] {
                    DISABLE_COLOR,
                    WHITE_COLOR
                }),
                null
            );
        }

        /**
         * Replaces the span that decorate adds. A null value makes decorate add no text span.
         */
        protected void setTextAppearanceSpan(TextAppearanceSpan textAppearanceSpan) {
            mTextAppearanceSpan = textAppearanceSpan;
        }

        /**
         * The background span is added first and the text span after it, and each is skipped when
         * null.
         */
        @Override public void decorate(DayViewFacade view) {
            super.decorate(view);
            if (mTextAppearanceSpan != null) view.addSpan(mTextAppearanceSpan);
        }
    }

    public static abstract class AbstractDayViewDecorator implements DayViewDecorator {
        private LineBackgroundSpan mBackgroundSpan;

        /**
         * @param backgroundSpan span added to each decorated day, or null for none
         */
        public AbstractDayViewDecorator(LineBackgroundSpan backgroundSpan) {
            mBackgroundSpan = backgroundSpan;
        }

        protected static LineBackgroundSpan createBackgroundSpan(
            String colorString, float radius
        ) {
            // Unlike the text decorator's constructor, this passes colorString straight to
            // Color.parseColor with no null branch.
            return CircleBackgroundSpan.createSpan(Color.parseColor(colorString), radius);
        }

        protected void setBackgroundSpan(LineBackgroundSpan lineBackgroundSpan) {
            mBackgroundSpan = lineBackgroundSpan;
        }

        @Override public void decorate(DayViewFacade view) {
            // With a null span, decorate adds nothing, yet shouldDecorate still decides which days
            // are matched.
            if (mBackgroundSpan != null) view.addSpan(mBackgroundSpan);
        }
    }

    public static class SelectedDayViewDecorator extends AbstractDayViewDecorator {

        /**
         * The ring radius and stroke width go straight to SelectedSpan.
         */
        public SelectedDayViewDecorator(final float radius, final float strokeWidth) {
            super(new SelectedSpan(radius, strokeWidth));
        }

        @Override public boolean shouldDecorate(final CalendarDay calendarDay) {
            // Matches every day, because SelectedSpan itself skips drawing on days that are not
            // checked.
            return true;
        }
    }

    public static class TodayDayViewDecorator extends AbstractDayViewDecorator {

        private final CalendarDay TODAY;

        /**
         * The library dot span gets the black date colour resource, a value of 3 dp converted to
         * pixels for this display, and the given radius.
         */
        public TodayDayViewDecorator(final Context context, final float radius) {
            super(
                new DotColorStateSpan(
                    context, R.color.mcv_text_date_black,
                    (float) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        3,
                        context.getResources().getDisplayMetrics()
                    ),
                    radius
                )
            );
            // Today is fixed when the decorator is built, and later shouldDecorate calls compare
            // against that day.
            TODAY = CalendarDay.today();
        }

        @Override public boolean shouldDecorate(final CalendarDay calendarDay) {
            return TODAY.equals(calendarDay);
        }
    }

    public static class AlldayDayViewDecorator extends AbstractTextDayViewDecorator {

        private DayViewFacade mDayViewFacade;

        public AlldayDayViewDecorator() {
            // There is no background span, so only the text span is added to a day.
            super(null);
        }

        /**
         * For every day, this swaps in the black text span and calls setAllPeople(true) on the
         * facade stored by decorate. It needs decorate to have run at least once first, since
         * mDayViewFacade is assigned only there.
         */
        @Override public boolean shouldDecorate(final CalendarDay calendarDay) {
            setTextAppearanceSpan(blackTextSpan);
            mDayViewFacade.setAllPeople(true);
            return true;
        }

        @Override public void decorate(final DayViewFacade view) {
            super.decorate(view);
            // The facade is kept after super.decorate has added its spans, so the next
            // shouldDecorate call works on this facade.
            mDayViewFacade = view;
        }
    }
}
