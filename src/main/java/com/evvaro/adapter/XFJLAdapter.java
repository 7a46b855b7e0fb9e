/*
 * Shows consumption records as rows with a number, an amount, a date and the content. setItems
 * copies the given list into the adapter's own list and redraws. Each row's holder gets its views
 * through ButterKnife binding when the row is first inflated, and is kept in the row's tag for
 * reuse.
 */
package com.evvaro.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvaro.R;
import com.evvaro.bean.XFJLBean;

import java.util.ArrayList;
import java.util.List;

public class XFJLAdapter extends BaseAdapter {
    private Context context;
    private List<XFJLBean.XfjlBean> items;
    public XFJLAdapter(Context context){
        this.context = context;
        this.items = new ArrayList<>();
    }
    @Override
    public int getCount() {
        Log.e("TAG", "getCount()"+items.size() );
        return items == null ? 0:items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Log.e("TAG", "getView");
        XFJLHolder holder;
        if(view == null){
            view = View.inflate(context, R.layout.xfjl_item_layout,null);
            holder = new XFJLHolder(view);
            view.setTag(holder);
        }else{
            holder = (XFJLHolder) view.getTag();
        }
        // Each line fills a formatted string resource with the record's value, and the date keeps
        // only the part before its first space.
        holder.tv_xf_num.setText(context.getString(R.string.xfjl_xfbh,items.get(i).getId()));
        holder.tv_xf_money.setText(context.getString(R.string.xfjl_xfje,items.get(i).getMoney()));
        holder.tv_xf_time.setText(context.getString(R.string.xfjl_xfsj,items.get(i).getXfrq().split(" ")[0]));
        holder.tv_xf_content.setText(items.get(i).getContent());
        return view;
    }
    /**
     * Clears and refills the owned list, so the caller's list itself is not kept.
     */
    public void setItems(List<XFJLBean.XfjlBean> xfjlBeens){
        items.clear();
        items.addAll(xfjlBeens);
        this.notifyDataSetChanged();
    }
    static class XFJLHolder{
        @BindView(R.id.tv_xf_num)
        TextView tv_xf_num;
        @BindView(R.id.tv_xf_money)
        TextView tv_xf_money;
        @BindView(R.id.tv_xf_time)
        TextView tv_xf_time;
        @BindView(R.id.tv_xf_content)
        TextView tv_xf_content;
        /**
         * Binding finds the four annotated views in the item once per inflated row.
         */
        public XFJLHolder(View item){
            ButterKnife.bind(this,item);
        }
    }
}
