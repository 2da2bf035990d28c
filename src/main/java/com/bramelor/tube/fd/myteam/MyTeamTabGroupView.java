/*
 * Hosts a tab strip bound to a ViewPager whose pages are fragments held in tabModels, with the
 * wrapping SwipeRefreshLayout switched off. Callers must call initFragmentManager before addTab.
 * initFragmentManager builds a FragmentPagerAdapter that reads titles, pages and count live from
 * tabModels. Each addTab then appends a model, notifies that adapter and reselects the stored
 * index. select and getSelectedIndex both work through the pager's current item.
 */
package com.bramelor.tube.fd.myteam;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.bramelor.tube.R;

import java.util.ArrayList;

public class MyTeamTabGroupView extends FrameLayout {

    /**
     * Backing list for the adapter: pager position n shows tabModels.get(n).
     */
    private ArrayList<MyTeamTabModel> tabModels;
    /**
     * Stays -1 until the first tab is added and is 0 from then on. addTab reselects this index
     * after every change.
     */
    private int selectedIndex = -1;
    private SwipeRefreshLayout swipeLayout;
    private FragmentPagerAdapter pagerAdapter;
    private FragmentManager fragmentManager;
    private ViewPager pagerContent;
    private TabLayout tabGroup;

    /**
     * Reads the pager rather than selectedIndex, so swipes and tab taps are reflected.
     */
    public int getSelectedIndex() {
        return pagerContent.getCurrentItem();
    }

    public MyTeamTabGroupView(@NonNull Context context) {
        super(context);
        this.tabModels = new ArrayList<>();
        init();
    }

    public MyTeamTabGroupView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.tabModels = new ArrayList<>();
        init();
    }

    public MyTeamTabGroupView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.tabModels = new ArrayList<>();
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_myteam_tab_group_view, this);
        tabGroup = findViewById(R.id.tabGroup);
        pagerContent = findViewById(R.id.pagerContent);
        swipeLayout = findViewById(R.id.swipeLayout);
        // Pull-to-refresh is turned off here, and nothing in this class turns it back on.
        swipeLayout.setEnabled(false);
        // Linking the strip to the pager lets tab labels come from the adapter's getPageTitle.
        tabGroup.setupWithViewPager(pagerContent);
    }

    public void initFragmentManager(FragmentManager childFragmentManager) {
        this.fragmentManager = childFragmentManager;
        pagerAdapter = new FragmentPagerAdapter(childFragmentManager) {
            @Override
            public CharSequence getPageTitle(int position) {
                return tabModels.get(position).getName();
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                return tabModels.get(position).getFragment();
            }

            @Override
            public int getCount() {
                return tabModels.size();
            }
        };
        pagerContent.setAdapter(pagerAdapter);
    }

    public void addTab(Fragment f, String title) {
        // Without the adapter created in initFragmentManager there would be nothing to notify, so
        // the call is refused.
        if(fragmentManager == null){
            throw  new IllegalArgumentException("use initFragmentManager before");
        }
        MyTeamTabModel model = new MyTeamTabModel(title, f);
        // A model that equals one already in the list is ignored, and the tabs stay as they are.
        if(tabModels.contains(model)){
            return;
        }
        tabModels.add(model);
        tabGroup.addTab(tabGroup.newTab());
        if(selectedIndex == -1){
            selectedIndex = 0;
        }
        // The adapter is notified only after the model is in the list, so getCount and getItem
        // already see the new page.
        pagerAdapter.notifyDataSetChanged();
        select(selectedIndex);
    }

    public void select(int index){
        // Indexes at or past the tab count are ignored. Only this upper bound is checked here.
        if(index >= tabModels.size()){
            return;
        }
        pagerContent.setCurrentItem(index);
    }
}
