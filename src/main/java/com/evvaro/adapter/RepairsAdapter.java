/*
 * Lists repair orders and lets the user accept one from its row. getView fills the row from the
 * order and wires the operate text to post the user id and order id to the accept-order endpoint,
 * with a loading dialog shown during the request. On a successful reply the order's state becomes
 * 3 and the list redraws, which switches that row's text to the accepted label. The caller's list
 * is kept by reference and changed in place.
 */
package com.evvaro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evvaro.R;
import com.evvaro.application.MyApplication;
import com.evvaro.bean.BaseBean;
import com.evvaro.bean.XFJDBean;
import com.evvaro.http.HttpUtil;
import com.evvaro.util.ApiUrls;
import com.evvaro.util.DialogUtils;
import com.evvaro.util.LogUtils;
import com.evvaro.view.IOSLoadingDialog;
import com.google.gson.Gson;
import com.zhy.autolayout.utils.AutoUtils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;

public class RepairsAdapter extends BaseAdapter {


    private Context context;
    private List<XFJDBean.LiBean> repairs;
    /**
     * One formatter for every row's repair time, showing year-month-day followed by hours:minutes.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Holds the dialog from the latest showLoading call, so dismissLoading closes only that one.
     */
    private IOSLoadingDialog loadingDialog;

    public RepairsAdapter(Context context, List<XFJDBean.LiBean> repairs) {
        super();
        this.context = context;
        this.repairs = repairs;
    }
    @Override
    public int getCount() {
        return repairs.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    private int position;
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        RepairsHolder rHolder;
        this.position = position;
        if (convertView == null) {
            rHolder = new RepairsHolder(convertView);
            convertView = LayoutInflater.from(context).inflate(R.layout.list_repairs_item, null,
                    false);
            convertView.setTag(rHolder);
            AutoUtils.autoSize(convertView);
            rHolder.listView = (TextView) convertView
                    .findViewById(R.id.repair_list);
            rHolder.numberView = (TextView) convertView
                    .findViewById(R.id.repair_no);
            rHolder.questionView = (TextView) convertView
                    .findViewById(R.id.repair_question);
            rHolder.dateView = (TextView) convertView
                    .findViewById(R.id.repair_date);
            rHolder.breakoverView = (TextView) convertView
                    .findViewById(R.id.repair_breakover);
            rHolder.operateView = (TextView) convertView.findViewById(R.id.tv_operate);
        } else {
            rHolder = (RepairsHolder) convertView.getTag();
        }
        rHolder.listView.setText(repairs.get(position).getBxdh());
        rHolder.numberView.setText(repairs.get(position).getBxcp());
        rHolder.questionView.setText(repairs.get(position).getBxgz());
        rHolder.dateView.setText(dateFormat
                .format(new Date(repairs.get(position).getBxrq())));
        rHolder.breakoverView.setText(repairs.get(position).getBxdz());
        // Set from the item's state on every bind, so a recycled row shows its own order's text.
        rHolder.operateView.setText("3".equals(repairs.get(position).getState()) ? "已接单" : "接单");
        // A new listener is made on each bind and captures this call's position, so the request
        // and the state change apply to the order shown when the row was last bound.
        rHolder.operateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoading();
                // buildParams runs at click time, so it reads the order's id as it is then.
                HttpUtil.post(ApiUrls.ACCEPT_ORDER_URL, buildParams(position), new HttpUtil.ResultCallback() {
                    @Override
                    public void onFailure(Request request, IOException e) {
                        // On failure only the dialog is closed; the order's state and its text
                        // stay unchanged.
                        dismissLoading();
                    }

                    @Override
                    public void onSuccess(String response) {
                        dismissLoading();
                        // Only an accepted order is marked taken (state 3); the rows are then
                        // rebound, so the text goes to whichever row shows this order.
                        BaseBean base = new Gson().fromJson(response, BaseBean.class);
                        if (base != null && base.isSuccess()) {
                            repairs.get(position).setState("3");
                            notifyDataSetChanged();
                        }
                    }
                });
            }
        });
        return convertView;
    }
    /**
     * Sends MyApplication.userId as userid and the row's id, both converted to strings.
     */
    public HashMap<String, String> buildParams(int position) {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("userid", MyApplication.userId + "");
        paramsMap.put("id", repairs.get(position).getId() + "");
        LogUtils.debug("-------ee", repairs.get(position).getId() + "");
        return paramsMap;
    }
    static class RepairsHolder {
        TextView listView;
        TextView numberView;
        TextView questionView;
        TextView dateView;
        TextView breakoverView;
        public TextView operateView;

        RepairsHolder(View view) {}
    }
    /**
     * Shows a loading dialog and keeps it so that dismissLoading can close it later.
     */
    public IOSLoadingDialog showLoading(){
        loadingDialog = DialogUtils.showLoadingDialog(context);
        return loadingDialog;
    }
    /**
     * Does nothing when no dialog has been shown yet.
     */
    public void dismissLoading(){
        if(loadingDialog!=null){
            loadingDialog.dismiss();
        }
    }
}
