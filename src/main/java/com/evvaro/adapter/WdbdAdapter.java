/*
 * Lists claim applications from a WdbdBean as rows showing a review state, an incident date and a
 * service date. The constructor copies the bean's getLpsq list into the adapter's own list, so
 * later changes to the bean don't reach the rows. Rows are inflated once and reused through a
 * holder kept in the tag.
 */
package com.evvaro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evvaro.R;
import com.evvaro.bean.WdbdBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class WdbdAdapter extends BaseAdapter {
    private Context context;
    private WdbdBean wdbd;
    private List<WdbdBean.LpsqBean> items=new ArrayList<>();

    public WdbdAdapter(Context context, WdbdBean wdbd) {
        this.context = context;
        this.wdbd = wdbd;
        // Needs a non-null bean whose getLpsq list is non-null; that list is read only once, here.
        items.addAll(wdbd.getLpsq());
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WdbdHolder holder;
        if(convertView == null){
            holder = new WdbdHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.bd_item, null);
            holder.stateView = (TextView) convertView.findViewById(R.id.state);
            holder.applyTimeView = (TextView) convertView.findViewById(R.id.sqtime);
            holder.serviceTimeView = (TextView) convertView.findViewById(R.id.bltime);
            convertView.setTag(holder);
            AutoUtils.autoSize(convertView);
        }else{
            holder = (WdbdHolder) convertView.getTag();
        }
        // A null state shows under review. Otherwise the parsed number picks the label: 1 is not
        // passed, 2 is passed and any other number is under review, so "2" shows passed.
        if (items.get(position).getState() != null) {
            switch (Integer.valueOf(items.get(position).getState())) {
                case 1:
                    holder.stateView.setText("未通过");
                    break;
                case 2:
                    holder.stateView.setText("通过");
                    break;
                default:
                    holder.stateView.setText("审核中");
                    break;
            }
        }else{
            holder.stateView.setText("审核中");
        }
        // When a date is null its text is cleared, so a recycled row shows no previous row's date.
        if(items.get(position).getCxrq()!=null){
            // Only the text before the first space of the date follows the label.
            holder.applyTimeView.setText("出险日期 "+items.get(position).getCxrq().split(" ")[0]);
        }else{
            holder.applyTimeView.setText("");
        }
        if(items.get(position).getShrq()!=null){
            holder.serviceTimeView.setText("服务日期 "+items.get(position).getShrq().split(" ")[0]);
        }else{
            holder.serviceTimeView.setText("");
        }
        return convertView;
    }
    class WdbdHolder {
        TextView stateView;
        TextView applyTimeView;
        TextView serviceTimeView;
    }
}
