/*
 * Shows the activity_ypxz layout and closes itself when the view with id iv_yysucceed_pic is
 * tapped; the lifecycle hooks from BaseActivity are left empty.
 */
package com.evvaro.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvaro.R;

public class YPXZActivity extends BaseActivity {

    /**
     * Typed as TextView, so the layout must declare this id as a TextView or the binding fails.
     */
    @BindView(R.id.iv_yysucceed_pic)
    TextView ivYysucceedPic;


    @Override
    public void initExtras(Bundle extras) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ypxz;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData(Context ct) {

    }

    @OnClick(R.id.iv_yysucceed_pic)
    public void onClick() {
        finish();
    }
}
