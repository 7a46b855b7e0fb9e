/*
 * Shows repair-centre orders from XFJDBean.LiBean, with a state label and an operate button whose
 * text depends on the String state "3" to "7". Tapping the row area branches on that same state.
 * For "3" it posts the order id to ApiUrls.ORDER_REPAIR under a loading dialog, and on a
 * successful BaseBean reply moves the item and its row to "4". For "4" it opens
 * MasterButtonedActivity, and any other state opens MasterDetailsActivity, both for a result with
 * request code 1. The items come either from the two-argument constructor or from setData.
 */
package com.evvaro.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvaro.R;
import com.evvaro.activity.MasterButtonedActivity;
import com.evvaro.activity.MasterDetailsActivity;
import com.evvaro.bean.BaseBean;
import com.evvaro.bean.XFJDBean;
import com.evvaro.http.HttpUtil;
import com.evvaro.util.ApiUrls;
import com.evvaro.util.DialogUtils;
import com.evvaro.view.IOSLoadingDialog;
import com.google.gson.Gson;
import com.zhy.autolayout.utils.AutoUtils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;

/**
 *  维修中心界面
 *
  */
public class TrackingAdapter extends BaseAdapter {
    private Context context;
    private int stateIndex = -1;
    /**
     * With the one-argument constructor this stays null until setData. The two-argument
     * constructor keeps the caller's list object itself, so a later setData clears and refills
     * that same list.
     */
    private List<XFJDBean.LiBean> items;

    /**
     * Holds only the dialog from the latest showLoading, which is the one dismissLoading closes.
     */
    private IOSLoadingDialog loadingDialog;

    public TrackingAdapter(Context context) {
        this.context = context;
    }

    public TrackingAdapter(Context context, List<XFJDBean.LiBean> list) {
        this.context = context;
        this.items = list;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports the same id, 0.
        return 0;
    }

    /**
     * Shared by every row; the pattern gives year-month-day, then hours and minutes on a 24-hour
     * clock.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final TrackingHolder holder;
        if (convertView == null) {
            // The lookups run only for a freshly inflated view; recycled views take the same
            // holder back from their tag.
            convertView = LayoutInflater.from(context).inflate(R.layout.list_trecking_item, null);
            holder = new TrackingHolder();
            holder.repairList = (TextView) convertView.findViewById(R.id.repair_list);//维修/保养单编号
            holder.repairNo = (TextView) convertView.findViewById(R.id.repair_no);//维修车牌号
            holder.repairQuestion = (TextView) convertView.findViewById(R.id.repair_question);//故障描述（报修故障）
            holder.repairDate = (TextView) convertView.findViewById(R.id.repair_date);//报修日期
            holder.breakoverText = (TextView) convertView.findViewById(R.id.repair_breakover);//申报故障网点
            holder.operateButton = (TextView) convertView.findViewById(R.id.tv_operate);//操作按钮
            holder.repairState = (TextView) convertView.findViewById(R.id.repair_state);//申报状态
            holder.clickLayout = (RelativeLayout) convertView.findViewById(R.id.rl_click);
            convertView.setTag(holder);
            AutoUtils.autoSize(convertView);//注：必须放在获取view方法之后执行
        } else {
            holder = (TrackingHolder) convertView.getTag();
        }
        holder.repairList.setText(items.get(position).getBxdh());
        holder.repairNo.setText(items.get(position).getBxcp());
        holder.repairQuestion.setText(items.get(position).getBxgz());
        holder.breakoverText.setText(items.get(position).getBxdz());
        // The button colour is reset to blue on every bind, whatever the state.
        holder.operateButton.setTextColor(Color.BLUE);
        holder.repairDate.setText(dateFormat.format(new Date(items.get(position).getBxrq())));
        // A state other than "3" to "7" matches no branch, so the label and button keep the text
        // last shown on this recycled view.
        if (items.get(position).getState().equals("3")) {
            holder.repairState.setText("维修接单");
            holder.repairState.setTextColor(Color.parseColor("#20B3FF"));
            holder.operateButton.setText("处理");
            stateIndex = 1;
        } else if (items.get(position).getState().equals("4")) {
            holder.repairState.setText("维修中");
            holder.repairState.setTextColor(Color.parseColor("#20B3FF"));
            holder.operateButton.setText("查看");
            stateIndex = 2;
        } else if (items.get(position).getState().equals("5")) {
            holder.repairState.setText("维修完成");
            holder.repairState.setTextColor(Color.parseColor("#33c65a"));
            holder.operateButton.setText("查看");
            stateIndex = 3;
        } else if (items.get(position).getState().equals("6")) {
            holder.repairState.setText("支付中");
            holder.repairState.setTextColor(Color.parseColor("#33c65a"));
            holder.operateButton.setText("查看");
            stateIndex = 4;
        } else if (items.get(position).getState().equals("7")) {
            holder.repairState.setText("已结算");
            holder.repairState.setTextColor(Color.parseColor("#33c65a"));
            holder.operateButton.setText("查看");
            stateIndex = 5;
        }
        //给Item绑定监听器
        bindClickListener(holder, position);
        return convertView;
    }

    //给Item绑定监听器
    private void bindClickListener(final TrackingHolder holder, final int position) {
        holder.clickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The state is read at click time. After a successful orderRepair sets it to "4",
                // a second tap opens MasterButtonedActivity instead of posting again.
                switch (items.get(position).getState()) {
                    case "3":
                        orderRepair(position, holder);
                        break;
                    case "4":
                        openDetail(MasterButtonedActivity.class, items.get(position));
                        break;
                    default:
                        openDetail(MasterDetailsActivity.class, items.get(position));
                        break;
                }
            }
        });

        //操作按钮点击事件不写,跟随父item
    }

    /**
     * The bean travels as a Serializable under the key "li". The cast requires the context to be
     * an Activity, which receives the result with request code 1.
     */
    public void openDetail(Class<?> clz, XFJDBean.LiBean bean) {
        Intent intent = new Intent(context, clz);
        Bundle b = new Bundle();
        b.putSerializable("li", bean);
        intent.putExtras(b);
        ((Activity) context).startActivityForResult(intent, 1);
    }

    /**
     * On failure only the dialog is closed and the state stays "3", so a later tap retries. On
     * success the row's texts are set directly without notifyDataSetChanged. The next rebind then
     * shows the state "4" wording, so the button changes from 结单 to 查看.
     */
    private void orderRepair(final int position, final TrackingHolder holder) {//维修接单
        showLoading();
        HttpUtil.post(ApiUrls.ORDER_REPAIR, buildIdParams(items.get(position).getId()), new HttpUtil.ResultCallback() {
            @Override
            public void onFailure(Request request, IOException e) {
                dismissLoading();
            }

            @Override
            public void onSuccess(String json) {
                dismissLoading();
                // Gson returns null for empty input, which the null check covers; an unsuccessful
                // reply also leaves the row and the item unchanged.
                Gson gson = new Gson();
                BaseBean base = gson.fromJson(json, BaseBean.class);
                if (base != null && base.isSuccess()) {
                    holder.operateButton.setText("结单");
                    holder.repairState.setText("维修中");
                    items.get(position).setState("4");
                }
            }
        });
    }

    /**
     * The int id is turned into text, so an id of 42 is sent as the single parameter id=42.
     */
    public HashMap<String, String> buildIdParams(int bxdid) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", bxdid + "");
        return params;
    }

    class TrackingHolder {
        //维修/保养单注释单号
        TextView repairList;
        //维修车牌号
        TextView repairNo;
        //处理状态
        TextView repairState;
        //描述（报修故障
        TextView repairQuestion;
        //报修日期
        TextView repairDate;
        //申报故障网点
        TextView breakoverText;
        //操作按钮
        TextView operateButton;
        //父layout
        RelativeLayout clickLayout;
    }

    public void setData(ArrayList<XFJDBean.LiBean> arrayList) {
        // A null list returns early and keeps the current rows; an empty one clears them.
        if (arrayList == null) {
            return;
        }
        // If items came from the two-argument constructor, the caller's list is the one cleared
        // and refilled here.
        if (items == null) {
            items = new ArrayList<>();
        } else {
            items.clear();
        }
        items.addAll(arrayList);
        notifyDataSetChanged();
    }

    /**
     * Each call replaces the stored reference, so an earlier dialog that is still open can no
     * longer be closed through dismissLoading.
     */
    public IOSLoadingDialog showLoading() {
        loadingDialog = DialogUtils.showLoadingDialog(context);
        return loadingDialog;
    }

    /**
     * Before any showLoading call there is no dialog, and this does nothing.
     */
    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
