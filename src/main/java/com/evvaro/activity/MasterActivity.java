/*
 * Hosts a two-page pager with a matching tab row and keeps the selected tab in step with tab
 * clicks. initView marks the first tab, builds the fragments in page order, sets the pager adapter
 * and registers this activity with ListenerRegistry. A tab click updates both the selection state
 * and the pager position. onStart registers the push alias from MyApplication.id.
 */
package com.evvaro.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.evvaro.R;
import com.evvaro.adapter.PageAdapter;
import com.evvaro.application.MyApplication;
import com.evvaro.fragment.MasterMainFragment;
import com.evvaro.fragment.MasterMeFragment;
import com.evvaro.listeners.ListenerRegistry;
import com.evvaro.util.LogUtils;
import com.evvaro.view.SimpleViewPager;

import java.util.ArrayList;
import java.util.List;

public class MasterActivity extends BaseActivity implements ListenerRegistry.Listener<String>{
    @BindView(R.id.vp)
    SimpleViewPager vp;
    @BindView(R.id.main)
    LinearLayout main;
    @BindView(R.id.me)
    LinearLayout me;

    /**
     * Index order matters: 0 is the main fragment and 1 the me fragment, matching the
     * setCurrentItem calls in onClick.
     */
    private List<Fragment> fragments;

    @Override
    public void initExtras(Bundle extras) {

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_master;
    }

    @Override
    public void initView(View view) {
        // Only the bound tab views are used, so this can safely run before the fragments exist.
        updateTabs(true, false);
        fragments = new ArrayList<>();
        fragments.add(new MasterMainFragment());//维修主页
        fragments.add(new MasterMeFragment());//个人中心
        vp.setAdapter(new PageAdapter(getSupportFragmentManager(), fragments));
        // From this point the registry holds this activity as a listener.
        ListenerRegistry.getInstance().addListener(this);//注册监听
    }



    @Override
    public void initListeners() {

    }

    @Override
    public void initData(Context context) {

    }
    /**
     * this.me is needed because the parameter me shadows the field.
     */
    private void updateTabs(boolean m, boolean me) {
        main.setSelected(m);
        this.me.setSelected(me);
    }
    /**
     * Each tab sets its own selection and moves the pager to the index that matches the fragment
     * list.
     */
    @OnClick({R.id.main, R.id.me})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.main:
                updateTabs(true, false);
                vp.setCurrentItem(0);
                break;
            case R.id.me:
                updateTabs(false, true);
                vp.setCurrentItem(1);
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the push alias tracks the current MyApplication.id.
        JPushInterface.setAlias(getApplicationContext(), "" + MyApplication.id,null);
        // Logs the id used for the alias, at error level under the tag MAIN.
        LogUtils.error("MAIN", " MyApplication.id: " + MyApplication.id);
    }
}
