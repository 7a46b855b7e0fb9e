/*
 * Lists repair or maintenance requests from RepairsInfoBean.BxdBean items, showing number, plate,
 * report date, user description and a coloured status label. setData replaces the contents of the
 * single list made in the constructor and triggers a redraw, and getView then binds each position.
 * The view button, the pay button and the row area all open CheckPayActivity. The view button
 * starts it plainly, while the other two start it for a result with request code 0, which needs
 * the context to be an Activity.
 */
package com.evvaro.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvaro.R;
import com.evvaro.activity.CheckPayActivity;
import com.evvaro.bean.RepairsInfoBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 *   维修/保养 申报列表
  */
public class RepairsAdapter2 extends BaseAdapter {
    private Context context;
    /**
     * Created once in the constructor and only refilled by setData, so getCount always has a list
     * to measure.
     */
    private List<RepairsInfoBean.BxdBean> beans;
    /**
     * Shared by every row; the pattern gives year-month-day, then hours and minutes on a 24-hour
     * clock.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    public RepairsAdapter2(Context context) {
        this.context = context;
        beans = new ArrayList<RepairsInfoBean.BxdBean>();
    }

    @Override
    public int getCount() {
        return beans.size();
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

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        RepairsHolder holder;
        if (convertView == null) {
            // The holder's constructor ignores its argument, so building it before inflation has
            // no effect on its fields; getView fills them below.
            holder = new RepairsHolder(convertView);
            convertView = LayoutInflater.from(context).inflate(R.layout.item_repairs, null, false);
            convertView.setTag(holder);
            AutoUtils.autoSize(convertView);
        } else {
            holder = (RepairsHolder) convertView.getTag();
        }
        // The view lookups repeat on each call so that new and recycled rows both get their holder
        // fields set before binding.
        holder.bxdNo = (TextView) convertView.findViewById(R.id.tv_bxd);
        holder.viewButton = (TextView) convertView.findViewById(R.id.tv_bxd_select);
        holder.payButton = (TextView) convertView.findViewById(R.id.tv_bxd_select2);
        holder.bxdPlate = (TextView) convertView.findViewById(R.id.tv_bdnum);
        holder.bxdTime = (TextView) convertView.findViewById(R.id.tv_time);
        holder.bxdFault = (TextView) convertView.findViewById(R.id.tv_gz);
        holder.bxdState = (TextView) convertView.findViewById(R.id.tv_state);
        holder.clickLayout = (LinearLayout) convertView.findViewById(R.id.ll_click);
        //  报修单编号
        holder.bxdNo.setText(beans.get(position).getBxdh());
        // The button labels are fixed and do not depend on the request's state.
        holder.viewButton.setText("查看");
        holder.payButton.setText("确认支付");
        //  维修车牌
        holder.bxdPlate.setText(beans.get(position).getBxcp());
        //  报修日期
        if (beans.get(position).getBxrq() != null) {
            // getBxrq is parsed by Date(String), as in "2024/05/20 09:00:00". Without it the
            // date is cleared, so a recycled row shows no other bean's date.
            holder.bxdTime.setText(dateFormat.format(new Date(beans.get(position).getBxrq())));
        } else {
            holder.bxdTime.setText("");
        }
        //  用户描述
        holder.bxdFault.setText(beans.get(position).getBxdz());
        //  申报状态
        switch (beans.get(position).getState()) {
            case 0:
                holder.bxdState.setText(context.getString(R.string.wjd));
                holder.bxdState.setTextColor(Color.parseColor("#FF4081"));
                break;
            case 1:
                holder.bxdState.setText(context.getString(R.string.yjd));
                holder.bxdState.setTextColor(Color.parseColor("#20B3FF"));
                break;
            case 2:
                holder.bxdState.setText(context.getString(R.string.ypd));
                holder.bxdState.setTextColor(Color.parseColor("#20B3FF"));
                break;
            case 3:
                holder.bxdState.setText(context.getString(R.string.wxjd));
                holder.bxdState.setTextColor(Color.parseColor("#20B3FF"));
                break;
            case 4:
                holder.bxdState.setText(context.getString(R.string.wxz));
                holder.bxdState.setTextColor(Color.parseColor("#20B3FF"));
                break;
            case 5:
                holder.bxdState.setText(context.getString(R.string.wxwc));
                holder.bxdState.setTextColor(Color.parseColor("#33c65a"));
                break;
            case 6:
                holder.bxdState.setText(context.getString(R.string.yszf));
                holder.bxdState.setTextColor(Color.parseColor("#33c65a"));
                break;
            case 7:
                holder.bxdState.setText(context.getString(R.string.yjs));
                holder.bxdState.setTextColor(Color.parseColor("#33c65a"));
                break;
            case 8:
                holder.bxdState.setText(context.getString(R.string.ywc));
                holder.bxdState.setTextColor(Color.parseColor("#00C853"));
                break;
        }
        // All three click targets open CheckPayActivity with the bean under the key
        // intent_bxd_bean.
        holder.viewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CheckPayActivity.class);
                // position is captured when the row is bound, so the bean is read from the list at
                // click time.
                intent.putExtra("intent_bxd_bean", beans.get(position));
                context.startActivity(intent);

            }
        });
        holder.payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast needs context to be an Activity; the result returns to that Activity
                // with request code 0.
                Intent intent = new Intent(context, CheckPayActivity.class);
                intent.putExtra("intent_bxd_bean", beans.get(position));
                ((Activity)context).startActivityForResult(intent, 0);
            }
        });
        // The whole row area behaves like the pay button: it starts CheckPayActivity for a result
        // with code 0.
        holder.clickLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CheckPayActivity.class);
                intent.putExtra("intent_bxd_bean", beans.get(position));
                ((Activity)context).startActivityForResult(intent, 0);

            }
        });
        return convertView;
    }

    /**
     * The argument's elements are copied into the existing list. A null argument throws at addAll
     * after the old rows are cleared.
     */
    public void setData(List<RepairsInfoBean.BxdBean> list) {
        beans.clear();
        beans.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * The fields are assigned by getView on each bind, not by this constructor.
     */
    static class RepairsHolder {
        LinearLayout clickLayout;
        //  维修/保养单编号
        TextView bxdNo;
        //  查看
        TextView viewButton;
        //  确认支付
        TextView payButton;
        //  维修车牌号
        TextView bxdPlate;
        //  报修日期
        TextView bxdTime;
        //  报修故障（用户描述）
        TextView bxdFault;
        //  申报状态
        TextView bxdState;

        RepairsHolder(View view) {}
    }
}
