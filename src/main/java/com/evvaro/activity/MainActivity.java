/*
 * Hosts a three-page pager with a matching tab row and keeps the selected tab in step with the
 * page. initView builds the fragments in a fixed order and marks the first tab. A tab click sets
 * both the selection state and the pager position. Any change of page to index 1 asks the info
 * fragment to load its messages. Pager indices, tab handling and the cast in onPageSelected all
 * depend on the order of the fragment list.
 */
package com.evvaro.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.evvaro.R;
import com.evvaro.adapter.PageAdapter;
import com.evvaro.application.MyApplication;
import com.evvaro.fragment.InfoFragment;
import com.evvaro.fragment.MainFragment;
import com.evvaro.fragment.MeFragment;
import com.evvaro.util.LogUtils;
import com.evvaro.view.SimpleViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：首页
 */

public class MainActivity extends BaseActivity implements ViewPager.OnPageChangeListener{

    @BindView(R.id.vp)
    SimpleViewPager vp;
    @BindView(R.id.main)
    LinearLayout main;
    @BindView(R.id.main_info)
    LinearLayout mainInfo;
    @BindView(R.id.me)
    LinearLayout me;

    /**
     * Index order is fixed by initView: 0 main, 1 info, 2 me. onPageSelected casts the element at
     * index 1 to InfoFragment, so reordering this list breaks that cast.
     */
    private List<Fragment> fragments;

    @Override
    public void initExtras(Bundle extras) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * The first tab is marked directly here, not through a page-change callback. The listener is
     * only attached in initListeners, so the initial page gets no onPageSelected call from this
     * class's wiring.
     */
    @Override
    public void initView(View view) {
        fragments = new ArrayList<>();
        fragments.add(new MainFragment());
        fragments.add(new InfoFragment());
        fragments.add(new MeFragment());
        vp.setAdapter(new PageAdapter(getSupportFragmentManager(), fragments));
        updateTabs(true, false, false);
    }

    /**
     * Each call in this class sets exactly one flag to true. setSelected lets the layout's
     * state-based styling show which tab is active.
     */
    private void updateTabs(boolean m, boolean info, boolean me) {
        main.setSelected(m);
        mainInfo.setSelected(info);
        // this.me is needed because the boolean parameter me shadows the field.
        this.me.setSelected(me);
    }

    @Override
    public void initListeners() {
        vp.addOnPageChangeListener(this);
    }



    @Override
    public void initData(Context context) {

    }

    @OnClick({R.id.main, R.id.main_info, R.id.me})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.main:
                updateTabs(true, false, false);
                vp.setCurrentItem(0);
                break;
            case R.id.main_info:
                updateTabs(false, true, false);
                // If the pager was not already on page 1, moving it here also triggers
                // onPageSelected(1), which loads the messages.
                vp.setCurrentItem(1);
                break;
            case R.id.me:
                updateTabs(false, false, true);
                vp.setCurrentItem(2);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Runs after both swipes and setCurrentItem. Only index 1 has extra work, and messages reload
     * each time that page becomes current.
     */
    @Override
    public void onPageSelected(int position) {
        switch (position){
            case 1:
                ((InfoFragment)fragments.get(position)).loadMessages();
                // Other positions fall through with no action.
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs on every start, so the push alias follows the current MyApplication.id
        // even if it changed while stopped.
        JPushInterface.setAlias(getApplicationContext(), "" + MyApplication.id,null);
        LogUtils.error("MAIN", " MyApplication.id: " + MyApplication.id);
    }
}
