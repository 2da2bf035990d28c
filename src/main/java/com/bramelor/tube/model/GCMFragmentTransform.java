/*
 * Pairs a BaseNews item with a Fragment. It holds both through getters and setters and has no
 * other logic.
 */
package com.bramelor.tube.model;

import androidx.fragment.app.Fragment;

public class GCMFragmentTransform {

    private BaseNews mBaseNews;
    private Fragment mFragment;

    public Fragment getFragment() {
        return mFragment;
    }

    public void setFragment(Fragment fragment) {
        mFragment = fragment;
    }

    public BaseNews getBaseNews() {
        return mBaseNews;
    }

    public void setBaseNews(BaseNews baseNews) {
        mBaseNews = baseNews;
    }
}
