/*
 * Tracks a finger over a grid of nine dots and draws the path. onTouchEvent maps touch points to
 * dot indices 0 to 8 with hitDot, and addDot records each new index in pattern and selected and
 * starts its size and line animations. onDraw reads pattern, dotStates and displayMode to paint
 * lines and circles. On lift the indices become the callback string, and the drawing stays until
 * the next touch down or clearPattern, so the caller can switch to DisplayMode.Wrong to colour it.
 */
package tw.com.zenlatec.authsdk.authenticator.pattern;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import app.patternlock.AnimatorClearListener;
import app.patternlock.DisplayMode;
import app.patternlock.DotPositionUpdater;
import app.patternlock.DotState;
import app.patternlock.EndActionListener;
import app.patternlock.PatternCallback;
import app.patternlock.ValueUpdateListener;

import tw.com.zenlatec.authsdk.R;

/**
 * The 3 x 3 pattern grid. A drawn pattern is handed to the PatternCallback as the numbers of its
 * dots in drawing order, 1 to 9 row by row, e.g. "14789" for an L; each dot is used at most once.
 * Colours come from the DOT_COLOR, DOT_WRONG_COLOR, LINE_COLOR and LINE_WRONG_COLOR attributes.
 */
public class MaterialLockView extends View {
    private static final int SIZE = 3;

    public float dotSize;
    public float activatedDotSize;
    public Interpolator interpolator = new DecelerateInterpolator();

    /**
     * Per-dot animation state indexed row * 3 + column. progress is the drawn diameter, and onDraw
     * reads x and y as the end of the line to that dot while its animator is set.
     */
    private final DotState[] dotStates = new DotState[SIZE * SIZE];
    /**
     * Mirrors pattern so membership is a constant-time check, and a dot already in the pattern is
     * never added again.
     */
    private final boolean[] selected = new boolean[SIZE * SIZE];
    private final ArrayList<Integer> pattern = new ArrayList<>();
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int dotColor;
    private int dotWrongColor;
    private int lineColor;
    private int lineWrongColor;
    private DisplayMode displayMode = DisplayMode.Correct;
    private PatternCallback listener;
    private boolean inProgress;
    /**
     * -1 means no finger position has been recorded yet; onDraw only draws the trailing line once
     * the value is 0 or more.
     */
    private float inProgressX = -1;
    private float inProgressY = -1;

    public MaterialLockView(Context context) {
        this(context, null);
    }

    public MaterialLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Sizes are converted from dp to pixels. On a density of 2.0 a resting dot is 24 px wide,
        // an active one 48 px, and lines are 12 px thick.
        dotSize = 12 * density;
        activatedDotSize = 24 * density;

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaterialLockView);
        dotColor = a.getColor(R.styleable.MaterialLockView_DOT_COLOR,
                ContextCompat.getColor(context, R.color.zenlatec_fido_pattern_auth_pattern_dots));
        dotWrongColor = a.getColor(R.styleable.MaterialLockView_DOT_WRONG_COLOR,
                ContextCompat.getColor(context, R.color.zenlatec_fido_pattern_auth_pattern_dots_invalid));
        lineColor = a.getColor(R.styleable.MaterialLockView_LINE_COLOR,
                ContextCompat.getColor(context, R.color.zenlatec_fido_pattern_auth_pattern_line));
        lineWrongColor = a.getColor(R.styleable.MaterialLockView_LINE_WRONG_COLOR,
                ContextCompat.getColor(context, R.color.zenlatec_fido_pattern_auth_pattern_line_invalid));
        a.recycle();

        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeWidth(dotSize / 2);
        for (int i = 0; i < dotStates.length; i++) {
            dotStates[i] = new DotState();
            // Every dot starts at its resting diameter, and clearPattern restores this value.
            dotStates[i].progress = dotSize;
        }
    }

    public void setOnPatternListener(PatternCallback listener) {
        this.listener = listener;
    }

    public void setDisplayMode(DisplayMode displayMode) {
        this.displayMode = displayMode;
        invalidate();
    }

    /**
     * Removes the drawn dots and returns to the normal colours.
     */
    public void clearPattern() {
        pattern.clear();
        for (int i = 0; i < selected.length; i++) {
            selected[i] = false;
            // The only animator cancelled is the one stored in the DotState, which is the line
            // animation from addDot, before the size is reset to dotSize.
            if (dotStates[i].animator != null) {
                dotStates[i].animator.cancel();
            }
            dotStates[i].progress = dotSize;
        }
        displayMode = DisplayMode.Correct;
        invalidate();
    }

    /**
     * Animates a dot's drawn size from start to end, then runs endAction when it is given.
     */
    public static void startSizeAnimation(MaterialLockView view, float start, float end, Interpolator interpolator,
                                          DotState state, PatternViewRunnable endAction) {
        ValueAnimator animator = ValueAnimator.ofFloat(start, end);
        animator.addUpdateListener(new ValueUpdateListener(view, state));
        animator.addListener(new EndActionListener(endAction));
        animator.setInterpolator(interpolator);
        // Each size change lasts 100 ms, the same as the line animation in addDot.
        animator.setDuration(100);
        animator.start();
    }

    public static void startSizeAnimation(MaterialLockView view, float start, float end, Interpolator interpolator,
                                          DotState state) {
        startSizeAnimation(view, start, end, interpolator, state, null);
    }

    private float centerX(int column) {
        // Cells split the padded area into thirds. A width of 300 with no padding gives cells of
        // 100 and column centres at 50, 150 and 250.
        float cell = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) SIZE;
        return getPaddingLeft() + cell * column + cell / 2;
    }

    private float centerY(int row) {
        float cell = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) SIZE;
        return getPaddingTop() + cell * row + cell / 2;
    }

    /**
     * The dot whose touch area (a third of the cell around its centre) holds the point, or -1.
     */
    private int hitDot(float x, float y) {
        float cellW = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) SIZE;
        float cellH = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) SIZE;
        for (int row = 0; row < SIZE; row++) {
            for (int column = 0; column < SIZE; column++) {
                // A dot is hit within a third of a cell from its centre on each axis. With
                // 100-pixel cells, x 80 hits the first column's dot at 50 and x 84 misses.
                if (Math.abs(x - centerX(column)) <= cellW / 3 && Math.abs(y - centerY(row)) <= cellH / 3) {
                    // Row-major index: row 2, column 1 is 7, which the callback sees as 8.
                    return row * SIZE + column;
                }
            }
        }
        return -1;
    }

    private void addDot(int index) {
        // The first dot gets no line animation. Each later dot animates a line end from the
        // previous dot's centre to its own, stored in state.animator so onDraw follows it; index %
        // SIZE is the column and index / SIZE the row.
        if (!pattern.isEmpty()) {
            int last = pattern.get(pattern.size() - 1);
            DotState state = dotStates[index];
            ValueAnimator lineAnimator = ValueAnimator.ofFloat(0, 1);
            lineAnimator.addUpdateListener(new DotPositionUpdater(this, state,
                    centerX(last % SIZE), centerX(index % SIZE), centerY(last / SIZE), centerY(index / SIZE)));
            lineAnimator.addListener(new AnimatorClearListener(state));
            lineAnimator.setInterpolator(interpolator);
            lineAnimator.setDuration(100);
            state.animator = lineAnimator;
            lineAnimator.start();
        }
        // selected and pattern are updated together before the size animation starts, so a
        // repeated hit within the same event is rejected at once.
        selected[index] = true;
        pattern.add(index);
        startSizeAnimation(this, dotSize, activatedDotSize, interpolator, dotStates[index],
                new PatternViewRunnable(this, dotStates[index]));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled view returns false, leaving the events unconsumed.
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch always throws away the previous pattern and any wrong-state
                // colouring, and asks the callback to clear its feedback.
                clearPattern();
                if (listener != null) {
                    listener.clearFeedback();
                }
                inProgress = true;
                // fall through: the first touch may already be on a dot
            case MotionEvent.ACTION_MOVE:
                // MOVE events that arrive without a preceding DOWN, or after UP or CANCEL, are
                // consumed but ignored.
                if (!inProgress) {
                    return true;
                }
                // Historical points batched into this event are checked first and in order, so a
                // fast stroke still picks up dots it crossed between two deliveries and keeps them
                // in crossing order.
                for (int i = 0; i < event.getHistorySize(); i++) {
                    int hit = hitDot(event.getHistoricalX(i), event.getHistoricalY(i));
                    if (hit >= 0 && !selected[hit]) {
                        addDot(hit);
                    }
                }
                int hit = hitDot(x, y);
                if (hit >= 0 && !selected[hit]) {
                    addDot(hit);
                }
                // The finger's position feeds the trailing line drawn from the last dot.
                inProgressX = x;
                inProgressY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (!inProgress) {
                    return true;
                }
                inProgress = false;
                invalidate();
                // A touch that crossed no dot ends without a callback. Indices are shifted up by
                // one, so pattern 4, 0, 8 is sent as "519".
                if (!pattern.isEmpty() && listener != null) {
                    StringBuilder sb = new StringBuilder();
                    for (int index : pattern) {
                        sb.append(index + 1);
                    }
                    listener.verifyPattern(sb.toString());
                }
                return true;
            // A cancelled gesture is wiped without calling verifyPattern.
            case MotionEvent.ACTION_CANCEL:
                inProgress = false;
                clearPattern();
                return true;
            // getAction is compared unmasked, so other actions, including those of a second
            // pointer, land here and return false.
            default:
                return false;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Wrong mode recolours the lines and only the selected dots; unselected dots keep
        // dotColor.
        boolean wrong = displayMode == DisplayMode.Wrong;
        linePaint.setColor(wrong ? lineWrongColor : lineColor);
        for (int i = 1; i < pattern.size(); i++) {
            int from = pattern.get(i - 1);
            int to = pattern.get(i);
            DotState state = dotStates[to];
            // While the line grows towards a new dot it ends at the animated point.
            float endX = state.animator != null ? state.x : centerX(to % SIZE);
            float endY = state.animator != null ? state.y : centerY(to / SIZE);
            canvas.drawLine(centerX(from % SIZE), centerY(from / SIZE), endX, endY, linePaint);
        }
        // The rubber-band line from the last dot to the finger is drawn only while the finger is
        // down.
        if (inProgress && !pattern.isEmpty() && inProgressX >= 0) {
            int last = pattern.get(pattern.size() - 1);
            canvas.drawLine(centerX(last % SIZE), centerY(last / SIZE), inProgressX, inProgressY, linePaint);
        }
        for (int i = 0; i < dotStates.length; i++) {
            dotPaint.setColor(wrong && selected[i] ? dotWrongColor : dotColor);
            // progress is a diameter, so it is halved to get the radius.
            canvas.drawCircle(centerX(i % SIZE), centerY(i / SIZE), dotStates[i].progress / 2, dotPaint);
        }
    }
}
