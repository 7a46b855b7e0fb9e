/*
 * Shows a message passed in the launching intent under the key "info" and closes when the picture
 * view is tapped.
 */
package com.evvaro.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvaro.R;

public class YYSucceedActivity extends BaseActivity {

    @BindView(R.id.iv_yysucceed_pic)
    TextView ivYysucceedPic;
    @BindView(R.id.tv_yysucceed_info)
    TextView tvYysucceedInfo;

    @Override
    public void initExtras(Bundle extras) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_yysucceed;
    }

    @Override
    public void initView(View view) {
        // getStringExtra returns null if the key is missing, and setText(null) leaves the text
        // view empty.
        String info = getIntent().getStringExtra("info");
        tvYysucceedInfo.setText(info);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData(Context ct) {

    }

    @OnClick({R.id.iv_yysucceed_pic, R.id.tv_yysucceed_info})
    public void onClick(View v) {
        // Taps on the info text reach this method too but match no case, so only the picture
        // closes the screen.
        switch (v.getId()){
            case R.id.iv_yysucceed_pic:
                finish();
                break;
        }
    }

}
