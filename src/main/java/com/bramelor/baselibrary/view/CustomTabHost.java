/*
 * Couples a TabHost, whose tab row sits in a horizontal scroll view, with a ViewPager, so that
 * picking a tab switches the page and swiping a page selects the tab. mList holds one TabInfo per
 * tab and backs the FragmentPagerAdapter. The add methods append to the TabHost and to mList
 * together, so a tab index is also a page index. setup with a FragmentManager must run before
 * addTab, because the adapter is only created there. Page drag states and selections go to an
 * optional OnPageEventListener.
 */
package com.bramelor.baselibrary.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bramelor.baselibrary.R;

import java.util.ArrayList;
import java.util.List;

public class CustomTabHost extends LinearLayout implements ViewPager.OnPageChangeListener, TabHost.OnTabChangeListener {

	protected HorizontalScrollView mHorizontalScrollView;
	private TabHost mTabHost;
	private ViewPager mViewPager;
	private OnPageEventListener mOnPageEventListener;
	private final List<TabInfo> mList = new ArrayList<CustomTabHost.TabInfo>();
	private int mPreviousState;
	private TabAdapter mTabAdapter;
	private final Context mContext;

	public interface OnFragmentSelected {
		void onSelected();
	}

	/**
	 * Wraps a TabSpec whose content is the framework tabcontent view, while the page itself comes
	 * from the ViewPager. The fragment is either supplied directly or created later from a class
	 * and arguments.
	 */
	public class TabInfo {

		private TabHost.TabSpec mTabSpec;
		private Class<?> mClass;
		private Bundle mBundle;
		private Fragment mFragment;

		public TabInfo(TabHost tabHost, String tag) {
			mTabSpec = tabHost.newTabSpec(tag).setContent(android.R.id.tabcontent);
		}

		public TabInfo(TabHost tabHost, String tag, View indicatorView, Fragment fragment) {
			this(tabHost, tag);
			setIndicator(indicatorView);
			mFragment = fragment;
		}

		public TabInfo setIndicator(CharSequence label) {
			mTabSpec.setIndicator(label);
			return this;
		}

		public TabInfo setIndicator(View view) {
			mTabSpec.setIndicator(view);
			return this;
		}

		/**
		 * Creates the fragment on first request from the class and bundle set by addTab, then
		 * returns the cached one. An info with neither a fragment nor a class throws
		 * NullPointerException here.
		 */
		public Fragment getFragment() {
			if (mFragment == null) {
				mFragment = Fragment.instantiate(mContext, mClass.getName(), mBundle);
			}
			return mFragment;
		}

	}

	class TabAdapter extends FragmentPagerAdapter {

		public TabAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			return mList.get(position).getFragment();
		}

		@Override
		public int getCount() {
			return mList.size();
		}
	}

	public CustomTabHost(Context context) {
		this(context, null);
	}

	public CustomTabHost(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		// Inflates the tab host layout into this view. The child lookups below depend on it, and
		// TabHost.setup must run before any tab is added.
		LayoutInflater.from(context).inflate(R.layout.custom_fragment_tab_host, this);
		setOrientation(LinearLayout.VERTICAL);

		mHorizontalScrollView = findViewById(R.id.horizontalScrollView);
		mTabHost = findViewById(android.R.id.tabhost);
		mViewPager = findViewById(R.id.viewpager);

		mTabHost.setup();
		mTabHost.setOnTabChangedListener(this);

		mViewPager.addOnPageChangeListener(this);

	}

	public void setup(FragmentManager fm) {
		mTabHost.setup();
		mTabAdapter = new TabAdapter(fm);
		mViewPager.setAdapter(mTabAdapter);
	}

	public TabInfo newTabSpec(String tag) {
		return new TabInfo(mTabHost, tag);
	}

	public TabInfo newTabSpec(String tag, View indicatorView, Fragment fragment) {
		return new TabInfo(mTabHost, tag, indicatorView, fragment);
	}

	public <T extends Fragment> void addTab(TabInfo tabInfo, Class<T> fragmentClass, Bundle args) {
		// contains compares TabInfo by identity, since equals is not overridden, so only the same
		// object is rejected.
		if (mList.contains(tabInfo)) {
			throw new RuntimeException("TabInfo Is Presence.");
		}
		// This variant builds the fragment from fragmentClass, so an info that already carries a
		// fragment is refused.
		if (tabInfo.mFragment != null) {
			throw new RuntimeException("TabInfo Is Add To Other View.");
		}
		tabInfo.mClass = fragmentClass;
		tabInfo.mBundle = args;
		mTabHost.addTab(tabInfo.mTabSpec);
		mList.add(tabInfo);
		mTabAdapter.notifyDataSetChanged();
	}

	public <T extends Fragment> void addTab(TabInfo tabInfo) {
		if (mList.contains(tabInfo)) {
			throw new RuntimeException("TabInfo Is Presence.");
		}
		if (tabInfo.mFragment == null) {
			return;
		}
		mTabHost.addTab(tabInfo.mTabSpec);
		mList.add(tabInfo);
		mTabAdapter.notifyDataSetChanged();
	}

	/**
	 * Adds the tab and the list entry without notifying the adapter, so the pager sees the entry
	 * only at its next data change.
	 */
	public <T extends Fragment> void addTabOnlyDisplay(TabInfo tabInfo) {
		if (mList.contains(tabInfo)) {
			throw new RuntimeException("TabInfo Is Presence.");
		}
		mTabHost.addTab(tabInfo.mTabSpec);
		mList.add(tabInfo);
	}

	public TabWidget getTabWidget() {
		return mTabHost.getTabWidget();
	}

	public void removeTab() {
		// Removes only the list entry at index 1 and refreshes the pager; the TabHost keeps its
		// tab. Fewer than two entries throws IndexOutOfBoundsException.
		mList.remove(1);
		mTabAdapter.notifyDataSetChanged();
	}

	public void updateTabHostBoundary(Context context, int tabSize) {
		updateTabHostBoundary(context, tabSize, false);
	}

	public void updateTabHostBoundary(Context context, int tabSize, boolean isWrapContentForHeight) {

		int ownerTabWidth = 0;

		ownerTabWidth = getTabGroupWidth(context);

		// Each tab gets an equal share of the width, but more than two tabs are sized as if there
		// were three, so the rest scroll. A 1080 px width gives 540 px each for two tabs and 360
		// px each for five. A tabSize of zero throws ArithmeticException, and tabSize must not
		// exceed the widget's child count.
		int maxWidth = ownerTabWidth / tabSize;

		// 允許 3 個 Tab 寬度超出.
		if (tabSize > 2) {
			maxWidth = ownerTabWidth / 3;
		}

		for (int index = 0; index < tabSize; index++) {

			TabWidget tabWidget = getTabWidget();
			ViewGroup.LayoutParams lp = tabWidget.getChildAt(index).getLayoutParams();
			lp.width = maxWidth;
		}

		if (isWrapContentForHeight) {

			ViewGroup.LayoutParams tabLp = getTabWidget().getLayoutParams();
			tabLp.height = LayoutParams.WRAP_CONTENT;
		}
	}

	protected int getTabGroupWidth(Context context) {

		Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

		return display.getWidth();
	}

	public int getCurrentTab() {
		return mTabHost.getCurrentTab();
	}

	public String getCurrentTabTag() {
		return mTabHost.getCurrentTabTag();
	}

	public void setCurrentTab(int index) {
		mTabHost.setCurrentTab(index);
	}

	public void setCurrentTabByTag(String tabTag) {
		mTabHost.setCurrentTabByTag(tabTag);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (mOnPageEventListener == null) {
			return;
		}
		// Start fires on idle to dragging. End fires on leaving a non-idle state for settling or
		// idle, so a drag that settles reports end twice; mPreviousState only advances while a
		// listener is set.
		if (mPreviousState == ViewPager.SCROLL_STATE_IDLE) {
			if (state == ViewPager.SCROLL_STATE_DRAGGING) {
				mOnPageEventListener.onPageSwipeStart();
			}
		} else if (state == ViewPager.SCROLL_STATE_IDLE || state == ViewPager.SCROLL_STATE_SETTLING) {
			mOnPageEventListener.onPageSwipeEnd();
		}
		mPreviousState = state;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		mTabHost.setCurrentTab(position);

		// Pages after the third scroll the tab row fully right, and the first three scroll it
		// fully left.
		if (position > 2) {
			mHorizontalScrollView.fullScroll(View.FOCUS_RIGHT);
		} else {
			mHorizontalScrollView.fullScroll(View.FOCUS_LEFT);
		}

		if (mOnPageEventListener != null) {
			mOnPageEventListener.onPageSelected(position);
		}
	}

	@Override
	public void onTabChanged(String tabId) {
		mViewPager.setCurrentItem(mTabHost.getCurrentTab(), false);
		if (mList.size() > 0) {
			int position = mTabHost.getCurrentTab();
			// Reads mFragment directly, so a class-based tab whose fragment the adapter has not
			// yet created gets no onSelected call.
			if (mList.get(position).mFragment instanceof OnFragmentSelected) {
				((OnFragmentSelected) mList.get(position).mFragment).onSelected();
			}
		}
	}

	public void setOnPageEventListener(OnPageEventListener listener) {
		mOnPageEventListener = listener;
		// Reports page 0 immediately, whatever the current page is. A null listener throws
		// NullPointerException.
		listener.onPageSelected(0);
	}

	public interface OnPageEventListener {

		void onPageSwipeStart();

		void onPageSwipeEnd();

		void onPageSelected(int currentItem);
	}

	public void showViewPager() {
		mViewPager.setVisibility(View.VISIBLE);
	}

	public void hideViewPager() {
		mViewPager.setVisibility(View.INVISIBLE);
	}
}
