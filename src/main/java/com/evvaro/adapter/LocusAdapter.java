/*
 * Binds a list of ListLocusBean.GuijiBean items to rows, each showing the part trace code from
 * getCph and the part name from getByx2. setData swaps in new contents and calls
 * notifyDataSetChanged, after which the list view asks getCount and getView for each position.
 * getView inflates tab_item only when no recycled view is given, and keeps a LocusHolder in the
 * view's tag for reuse.
 */
package com.evvaro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvaro.R;
import com.evvaro.bean.ListLocusBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

/**
 *  配件追溯码下拉界面
 *
  */
public class LocusAdapter extends BaseAdapter {
    private Context context;
    /**
     * Stays null until the first setData, so getCount returns 0 until then.
     */
    private List<ListLocusBean.GuijiBean> locusList;

    public LocusAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return locusList == null ? 0 : locusList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the row id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        LocusHolder holder;
        if (view == null) {
            view =LayoutInflater.from(context).inflate(R.layout.tab_item,null,false);
            holder = new LocusHolder(view);
            view.setTag(holder);
            AutoUtils.autoSize(view);
        }else {
            holder = (LocusHolder) view.getTag();
        }
        // These lookups run on every call, for new and recycled rows alike, so the holder is
        // filled here rather than in its constructor; codeBar is found but given no content.
        holder.textId=(TextView)view.findViewById(R.id.text_id);
        holder.goodsName=(TextView)view.findViewById(R.id.text_goods_name);
        holder.codeBar=(ImageView)view.findViewById(R.id.iv_codeBar);
        //  配件追溯码
        holder.textId.setText(locusList.get(i).getCph());
        //  配件名称
        holder.goodsName.setText(locusList.get(i).getByx2());
        return view;
    }

    static class LocusHolder {
        //  配件追溯码
        TextView textId;
        //  配件名称
        TextView goodsName;
        ImageView codeBar;

        LocusHolder(View view) {}
    }

    /**
     * After the first call, the same list object is reused: it is cleared and the argument's
     * elements are copied in, so later changes to the caller's list do not reach the rows until
     * setData runs again. A null argument makes addAll throw NullPointerException after the old
     * rows have been cleared.
     */
    public void setData(List<ListLocusBean.GuijiBean> lists) {
        if (locusList == null) {
            locusList = new ArrayList<ListLocusBean.GuijiBean>();
        } else {
            locusList.clear();
        }
        locusList.addAll(lists);
        notifyDataSetChanged();
    }
}
