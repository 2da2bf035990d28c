/*
 * Slides a sticky header view up and down in step with vertical scrolling of a RecyclerView. The
 * host calls bindTo with the list and the header, then forwards each touch event to onTouchEvent,
 * which feeds a GestureDetectorCompat whose onScroll animates the header's translationY. Moving
 * toward the top of the list brings the header back to zero once 100 px have built up. Moving the
 * other way shifts the header by the list's estimated scroll offset, capped at the header's full
 * height.
 */
package com.bramelor.tube.fd.myteam.fragments;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class MyTeamSearchGestureDetector {
    private GestureDetectorCompat detectorCompat;
    private RecyclerView recyclerView;
    private View stickyTopView;

    public MyTeamSearchGestureDetector(Context context) {
        // Both counters live in the listener and persist across scroll callbacks for the life of
        // the detector.
        detectorCompat = new GestureDetectorCompat(context, new GestureDetector.SimpleOnGestureListener() {

            // Builds up negative scroll distance; it is reset to 0 whenever a downward scroll
            // arrives, so only an unbroken upward run counts.
            private int upCount = 0;
            private int downCount = 0;
            // Pixels of upward scrolling needed before the header is shown again.
            private int gestureThrottle = 100;

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

                int sum = 0;

                // distanceY is the previous y minus the current y, so it is negative while the
                // finger moves down and content above comes into view. For example, three steps of
                // -40 bring upCount to -120, which passes -100 and animates the header to 0.
                if (distanceY < 0) {
                    // Scroll up.
                    upCount = (int) (upCount + distanceY);
                    downCount = 0;

                    if (upCount <= -gestureThrottle) {
                        // Show.
                        sum = 0;

                        ObjectAnimator animator = ObjectAnimator
                                .ofFloat(stickyTopView, "translationY", sum);
                        animator.start();
                    }
                } else {
                    // Scroll down.
                    downCount = (int) (downCount + distanceY);
                    upCount = 0;

                    try {
                        // Assumes the list uses a LinearLayoutManager; any other manager fails the
                        // cast and lands in the catch below.
                        LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        int firstVisiblePosition = mLayoutManager.findFirstVisibleItemPosition();
                        View c = mLayoutManager.findViewByPosition(firstVisiblePosition);
                        // Estimates the offset as if every row had the first visible row's height.
                        // For example, position 3 with height 100 and top -20 gives -(300) - 20 =
                        // -320.
                        int scrolledY = -(firstVisiblePosition * c.getHeight()) + c.getTop();

                        sum = scrolledY;

                        // A sum of 0 means the list sits at its very top, which always shows the
                        // header. Otherwise, with a 150 px header, -320 is clamped to -150 (fully
                        // hidden), while -40 moves the header 40 px up with the content.
                        if (sum != 0 && sum <= -stickyTopView.getHeight()) {
                            sum = -stickyTopView.getHeight();

                            // Hidden.
                            ObjectAnimator animator = ObjectAnimator
                                    .ofFloat(stickyTopView, "translationY", sum);
                            animator.start();

                        } else {
                            // Show.
                            ObjectAnimator animator = ObjectAnimator
                                    .ofFloat(stickyTopView, "translationY", sum);
                            animator.start();
                        }
                    } catch (Exception e) {
                        // No visible item to measure yet; leave the header where it is.
                    }
                }

                // The superclass returns false, so the event is never reported as consumed.
                return super.onScroll(e1, e2, distanceX, distanceY);
            }
        });
    }

    /**
     * Must be called before touch events arrive, since onScroll reads both fields.
     */
    public void bindTo(final RecyclerView recyclerView, View stickyTopView) {
        this.recyclerView = recyclerView;
        this.stickyTopView = stickyTopView;
    }

    /**
     * The host has to forward every touch event, including down and up, for the detector to
     * recognise scrolls.
     */
    public void onTouchEvent(MotionEvent ev) {
        detectorCompat.onTouchEvent(ev);
    }
}
