/*
 * Shows a worker's settlement list and total income. initView attaches a TrackingAdapter to the
 * list, and initData starts an HTTP POST that carries the user id. On success the JSON reply is
 * parsed and only orders whose state is 7 are kept. Their amounts are summed into the total label,
 * and the kept orders are handed to the adapter. A loading indicator is shown before the request
 * and hidden in both callbacks, and a failure shows a toast.
 */
package com.evvaro.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.evvaro.R;
import com.evvaro.adapter.TrackingAdapter;
import com.evvaro.application.MyApplication;
import com.evvaro.bean.XFJDBean;
import com.evvaro.http.HttpUtil;
import com.evvaro.util.ApiUrls;
import com.evvaro.util.LogUtils;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

/**
 * 收入管理
 */

public class MasterManageActivity extends BaseActivity {
  @BindView(R.id.iv_left_titlebar)
  ImageView ivLeftTitlebar;
  @BindView(R.id.tv_center_titlebar)
  TextView tvCenterTitlebar;
  @BindView(R.id.tv_manage_day_indent)
  TextView tvManageDayIndent;
  @BindView(R.id.tv_manage_day_income)
  TextView tvManageDayIncome;
  @BindView(R.id.tv_manage_month_indent)
  TextView tvManageMonthIndent;
  @BindView(R.id.tv_manage_month_income)
  TextView tvManageMonthIncome;
  @BindView(R.id.list_manage)
  ListView listManage;
  /**
   * Created in initView, and later given the filtered orders by the network callback.
   */
  private TrackingAdapter incomeAdapter;
  @BindView(R.id.tv_master_income)TextView tv_master_income;
  @BindView(R.id.ll_title)
  LinearLayout ll_title;
  /**
   * Running sum of the kept orders' amounts; it is reset at the start of each successful reply.
   */
  private double totalIncome = 0.00;
  @Override
  public void initExtras(Bundle intent) {

  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_master_manage;
  }

  /**
   * As a side effect, sets the title text and the yellow title bar background, then returns the
   * back arrow view.
   */
  @Override
  public ImageView getBackView() {
    tvCenterTitlebar.setText("结算管理");
    ll_title.setBackgroundResource(R.color.back_yellow);
    return ivLeftTitlebar;
  }

  @Override
  public void initView(View view) {
    incomeAdapter = new TrackingAdapter(this);
    listManage.setAdapter(incomeAdapter);
  }

  @Override
  public void initListeners() {

  }

  @Override
  public void initData(Context mContext) {
    loadIncomeData();
  }
  /**
   * Builds the POST form with a single key, userid.
   */
  public HashMap<String, String> buildParams() {
    Map<String, String> params = new HashMap<>();
    // Concatenating with "" sends userId in its string form, and a null becomes the text "null".
    params.put("userid", "" + MyApplication.userId);

    // The cast succeeds because the map was created as a HashMap.
    return (HashMap<String, String>) params;
  }
  private void loadIncomeData() {
    showLoading();
    HttpUtil.post(ApiUrls.MASTER_ORDER_LIST, buildParams(), new HttpUtil.ResultCallback() {
      @Override
      public void onFailure(Request request, IOException e) {
        hideLoading();
        LogUtils.error(tag, request.toString());
        showToast("暂无信息");
      }

      @Override
      public void onSuccess(String s) {
        LogUtils.error("TAG","MasterManageActivity+++++++"+s);
          hideLoading();
          // Resetting here keeps a second reply from adding onto the first total.
          totalIncome = 0.00;
              LogUtils.error(tag, s);
              XFJDBean bean = new Gson().fromJson(s, XFJDBean.class);
              // A null bean or a false success flag leaves the list and the total label as they
              // were.
              if (bean != null && bean.isSuccess()) {
                List<XFJDBean.LiBean> list = bean.getLi();
                ArrayList<XFJDBean.LiBean> data = new ArrayList<>();
                for (XFJDBean.LiBean bean1 : list) {
                  //已完结
                  int state = Integer.parseInt(bean1.getState());
                  // Each state must parse as an integer, or parseInt throws on that item. Example:
                  // orders in states 7, 5 and 7 with byx6 of 10.5, 8 and 20 keep two rows and
                  // total 30.5, shown as 30.50.
                  if (state == 7) {
                    data.add(bean1);
                    LogUtils.error("TAG","bean.getBxze()+++++++++++++"+bean1.getBxze());
                    totalIncome = totalIncome+bean1.getByx6();
                  }
                }
                DecimalFormat df = new DecimalFormat("0.00");
                tv_master_income.setText(df.format(totalIncome));//合计收入

                // The adapter receives a new list holding only the state-7 orders, in reply order.
                incomeAdapter.setData(data);
              }

      }


    });
  }
}
