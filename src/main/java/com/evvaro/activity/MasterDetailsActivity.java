/*
 * Shows one repair order passed in by the starting activity. initView reads the serialized order
 * under the extra key "li" and sets the title, then showDetails copies the order's fields into the
 * bound text views. The numeric state code picks one label for repair progress and one for order
 * progress. The amount is shown with two decimals, and two stored times are formatted as
 * year-month-day and hours:minutes. The back arrow in the title bar is the only click handled, and
 * it closes the screen.
 */
package com.evvaro.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvaro.R;
import com.evvaro.bean.XFJDBean;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 维修信息
 */

public class MasterDetailsActivity extends BaseActivity {
    @BindView(R.id.tv_center_titlebar)
    TextView tv_center_titlebar;
    @BindView(R.id.tv_bxdnum)
    TextView tv_bxdnum;
    @BindView(R.id.tv_bxd_time)
    TextView tv_bxd_time;
    /**
     * Bound to the view with id tv_bx_je; showDetails puts the formatted amount here.
     */
    @BindView(R.id.tv_bx_je)
    TextView tv_wx_je;
    @BindView(R.id.tv_bxd_gz)
    TextView tv_bxd_gz;
    @BindView(R.id.tv_bxd_adds)
    TextView tv_bxd_adds;
    @BindView(R.id.tv_bxd_selectYes)
    TextView tv_bxd_selectYes;
    @BindView(R.id.tv_wx_time)
    TextView tv_wx_time;
    @BindView(R.id.tv_wx_state)
    TextView tv_wx_state;
    @BindView(R.id.tv_dd_state)
    TextView tv_dd_state;
    @BindView(R.id.tv_bxphone)
    TextView tv_bxphone;


    /**
     * The order being shown. If the extra is absent it stays null, and showDetails then leaves
     * every view as the layout set it.
     */
    private XFJDBean.LiBean liBean;

    @Override
    public void initExtras(Bundle intent) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_master_details;
    }

    @Override
    public void initView(View view) {
        // getExtras returns null when the intent carries no extras, which would throw here. The
        // value under "li" must be a XFJDBean.LiBean, or the cast throws.
        Bundle b = getIntent().getExtras();
        liBean = (XFJDBean.LiBean) b.getSerializable("li");
        tv_center_titlebar.setText("报修信息");
        showDetails();
    }

    private void showDetails() {
        if (liBean != null) {
            Log.e("TAG", "+++++++++222222222++++++++" + liBean.getBxdh());
            tv_bxdnum.setText(liBean.getBxdh());
            // The pattern has no seconds and uses a 24-hour clock.
            @SuppressLint("SimpleDateFormat")
            SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            tv_bxd_time.setText(ft.format(new Date(liBean.getBxrq())));
            tv_bxd_adds.setText(liBean.getBxdz());
            tv_bxd_gz.setText(liBean.getBxgz());
            tv_bxphone.setText(liBean.getPhone());
            Log.e("TAG", "+++++++++++++++++" + liBean.getState());

            // The state string must parse as an integer, or parseInt throws NumberFormatException.
            // For example, "4" gives 正在维修 and 维修中. Codes outside 0 to 8 fall through and leave
            // both labels untouched.
            switch (Integer.parseInt(liBean.getState())) {

                case 0:
                    tv_wx_state.setText("待维修");
                    tv_dd_state.setText("未接单");
                    break;
                case 1:
                    tv_wx_state.setText("待维修");
                    tv_dd_state.setText("已接单");
                    break;
                case 2:
                    tv_wx_state.setText("待维修");
                    tv_dd_state.setText("已派单");
                    break;
                case 3:
                    tv_wx_state.setText("待维修");
                    tv_dd_state.setText("维修接单");
                    break;
                case 4:
                    tv_wx_state.setText("正在维修");
                    tv_dd_state.setText("维修中");
                    break;
                case 5:
                    tv_wx_state.setText("维修完成");
                    tv_dd_state.setText("维修完成");
                    break;
                case 6:
                    tv_wx_state.setText("维修完成");
                    tv_dd_state.setText("确认支付");
                    break;
                case 7:
                    tv_wx_state.setText("维修完成");
                    tv_dd_state.setText("已完成");
                    break;
                case 8:
                    tv_wx_state.setText("维修完成");
                    tv_dd_state.setText("已完成");
                    break;
            }
            // The pattern 0.00 always prints two decimal places, so 3 shows as 3.00 and 12.5 as
            // 12.50.
            DecimalFormat df = new DecimalFormat("0.00");
            tv_wx_je.setText(df.format(liBean.getByx6()));
            @SuppressLint("SimpleDateFormat")
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // The repair time shown here comes from getJsrq, not from the report time used above.
            tv_wx_time.setText(format.format(new Date(liBean.getJsrq())));
        }
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData(Context mContext) {

    }

    /**
     * Wired by the generated binding class; only the back arrow id is handled.
     */
    @OnClick({ R.id.iv_left_titlebar })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left_titlebar:
                finish();
                break;
        }
    }
}
