/*
 * Plays a short side-to-side wobble on a view by animating its rotation, and ignores new start
 * requests while its own animation is running. The running flag is set and cleared only by the
 * listener callbacks, so one helper instance tracks just the animations it started.
 */
package com.bramelor.tube.utils;

import android.view.View;
import android.view.animation.CycleInterpolator;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListener;

/**
 * 左右震動的動畫
 */
public class ShockAnimatorHelper {

    /**
     * Rotation amplitude in degrees.
     */
    private static final float INPUT_HINT_ANIMATION_ANGLE = -2.5f;
    private static final int INPUT_HINT_ANIMATION_REPEAT_COUNT = 2;
    private static final long INPUT_HINT_ANIMATION_DURATION_IN_MILLISECONDS = 200l;

    private boolean mAnimatorRunning;

    /**
     * 開始左右震動
     */
    public void start(View view) {

        if (mAnimatorRunning) return;

        ViewPropertyAnimatorCompat animatorCompat = ViewCompat.animate(view);
        // CycleInterpolator(2) maps the fraction t to sin(4πt), so from an upright view the
        // rotation swings between -2.5 and +2.5 degrees twice and ends back at its starting angle.
        animatorCompat.setInterpolator(new CycleInterpolator(INPUT_HINT_ANIMATION_REPEAT_COUNT));
        animatorCompat.rotation(INPUT_HINT_ANIMATION_ANGLE);
        // 200 ms × 2 cycles gives a 400 ms animation, i.e. 200 ms per swing.
        animatorCompat.setDuration(INPUT_HINT_ANIMATION_DURATION_IN_MILLISECONDS * INPUT_HINT_ANIMATION_REPEAT_COUNT);

        //設定監聽器
        animatorCompat.setListener(new ViewPropertyAnimatorListener() {
            @Override
            public void onAnimationStart(View view) {
                // 開始動畫
                mAnimatorRunning = true;
            }

            @Override
            public void onAnimationEnd(View view) {
                // 結束動畫
                mAnimatorRunning = false;
            }

            // A cancelled animation clears the flag as well, so a later start() is not blocked.
            @Override
            public void onAnimationCancel(View view) {
                // 如果有繼續一個動畫，可能會取消
                // 此時，由這個動畫取代
                mAnimatorRunning = false;
            }
        });

        animatorCompat.start();
    }

}
