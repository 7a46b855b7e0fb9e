/*
 * Shows accident-claim records as list rows. setItems copies the given beans into the adapter's
 * own list and triggers a redraw. getView fills five text fields from the bean at each position
 * and maps its status code to a Chinese label. The row view is inflated once and reused through
 * its tag, while its text views are looked up again on every bind.
 */
package com.evvaro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evvaro.R;
import com.evvaro.bean.AccidentStatusBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class AccidentStatusAdapter extends BaseAdapter {
    private Context context;
    /**
     * Created empty in the constructor and only refilled by setItems, so getCount sees an empty
     * list rather than null before the first setItems call.
     */
    private List<AccidentStatusBean.GjBean> items;

    public AccidentStatusAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return items==null?0:items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AccidentStatusHolder holder;
        // The row is inflated and tagged only when the list offers no recycled view; a recycled
        // view already carries its holder in the tag.
        if (convertView == null) {
            holder = new AccidentStatusHolder(convertView);
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.list_accident_status_item, null, false);
            convertView.setTag(holder);
            AutoUtils.autoSize(convertView);
        } else {
            holder = (AccidentStatusHolder) convertView.getTag();
        }

        holder.carNumView = (TextView) convertView
                .findViewById(R.id.list_Status_item_carNum);
        holder.nameView = (TextView) convertView
                .findViewById(R.id.list_Status_item_name);
        holder.numberView = (TextView) convertView
                .findViewById(R.id.list_Status_item_number);
        holder.dateView = (TextView) convertView
                .findViewById(R.id.list_Status_item_date);
        holder.statusView = (TextView) convertView
                .findViewById(R.id.list_Status_item_status);
        holder.nameView.setText(items.get(position).getUsername());
        holder.carNumView.setText(items.get(position).getByx2() );
        holder.numberView.setText(items.get(position).getByx3()
		);
        // Keeps only the text before the first space of the date, dropping any time part.
        holder.dateView.setText(items.get(position).getCxrq().split(" ")[0] );
        String state="";
        // The state string is parsed as an integer: 1 shows not passed, 2 shows passed, and any
        // other number, such as 0 or 3, shows under review.
        switch (Integer.valueOf(items.get(position).getState())){
            case 1:
                state="未通过";
                break;
            case 2:
                state="通过";
                break;
            default:
                state="审核中";
                break;
        }
        holder.statusView.setText(state);
        return convertView;
    }
    /**
     * Clears and refills the same owned list instead of keeping the caller's, so later edits to
     * the caller's list only reach the rows through another setItems call.
     */
    public void setItems(List<AccidentStatusBean.GjBean> items){
        this.items.clear();
        this.items.addAll(items);
        this.notifyDataSetChanged();
    }
    static class AccidentStatusHolder {
        TextView carNumView;
        TextView dateView;
        TextView nameView;
        TextView numberView;
        TextView statusView;

        AccidentStatusHolder(View view) {}
    }
}
