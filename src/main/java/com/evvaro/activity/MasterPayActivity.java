/*
 * Shows payment details for one order. initExtras takes the order object from the launching
 * intent. When the order is present, initView writes its order number, time and fault text into
 * three labels through formatted string resources.
 */
package com.evvaro.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.evvaro.R;
import com.evvaro.bean.XFJDBean;

/**
 * 支付
 */

public class MasterPayActivity extends BaseActivity {
    @BindView(R.id.tv_master_bxdh)
    TextView tv_master_bxdh;
    @BindView(R.id.tv_master_yysj)
    TextView tv_master_yysj;
    @BindView(R.id.tv_master_bxgz)
    TextView tv_master_bxgz;
    @BindView(R.id.tv_master_bxcx)
    TextView tv_master_bxcx;
    @BindView(R.id.tv_master_dj)
    TextView tv_master_dj;
    @BindView(R.id.tv_master_wxnr)
    TextView tv_master_wxnr;

    @BindView(R.id.btn_choice_pj)
    Button btn_choice_pj;//配件信息按钮
    @BindView(R.id.btn_master_submit)
    Button btn_master_submit;//维修提交按钮

    private XFJDBean.LiBean orderBean;
    private Intent intent;

    /**
     * The Bundle parameter is ignored. The order is read from getIntent() under the key
     * intent_master_libean and must be a XFJDBean.LiBean, or the cast throws.
     */
    @Override
    public void initExtras(Bundle intent) {
        this.intent = getIntent();
        orderBean = (XFJDBean.LiBean) this.intent.getSerializableExtra("intent_master_libean");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_master_pay;
    }

    /**
     * Depends on initExtras having set orderBean; if it is null, all labels keep their layout
     * text.
     */
    @Override
    public void initView(View view) {
        if(orderBean!=null) {
            // getString fills the resource's format placeholders with the given value.
            tv_master_bxdh.setText(getString(R.string.bxdh,orderBean.getBxdh()));
            tv_master_yysj.setText(getString(R.string.yysj,orderBean.getJsrq()));
            tv_master_bxgz.setText(getString(R.string.bxgz,orderBean.getBxgz()));
        }
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData(Context mContext) {

    }
}
