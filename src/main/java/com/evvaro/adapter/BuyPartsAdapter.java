/*
 * Shows purchased parts as list rows, each with an image, a name, a price and an "x"-prefixed
 * quantity. The caller's list is kept by reference, so getCount and getView read it directly and
 * any change to it shows on the next redraw. Views are found once per inflated row and kept in a
 * holder stored in the row's tag.
 */
package com.evvaro.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvaro.R;
import com.evvaro.bean.BuyPartsItem;
import com.evvaro.util.ApiUrls;
import com.evvaro.util.ImageLoader;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class BuyPartsAdapter extends BaseAdapter{
    /**
     * The caller's own list rather than a copy; it must not be null, since getCount reads its
     * size.
     */
    private List<BuyPartsItem> parts;
    private Context context;
    public BuyPartsAdapter(Context context,List<BuyPartsItem> partsItems){
        this.context = context;
        this.parts = partsItems;
    }
    @Override
    public int getCount() {
        return parts.size();
    }

    @Override
    public Object getItem(int i) {
        return parts.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        BuyPartsHolder holder;
        if(view == null){
            holder = new BuyPartsHolder();
            view = LayoutInflater.from(context).inflate(R.layout.buy_parts_item_goods,null,false);
            holder.imageView = (ImageView) view.findViewById(R.id.img);
            holder.nameView = (TextView) view.findViewById(R.id.tvName);
            holder.priceView = (TextView) view.findViewById(R.id.tvPrice);
            holder.countView = (TextView) view.findViewById(R.id.count);
            holder.addView = (TextView) view.findViewById(R.id.tvAdd);
            view.setTag(holder);
            AutoUtils.autoSize(view);
        }else{
            holder = (BuyPartsHolder) view.getTag();
        }
        // On every bind the add control is hidden and the count shown, whatever state the reused
        // row had before.
        holder.addView.setVisibility(View.GONE);
        holder.countView.setVisibility(View.VISIBLE);
        // The image path from getByx2 is appended to the base image URL before it is loaded into
        // the row's image view.
        ImageLoader.loadImage(context, ApiUrls.IMAGE_BASE_URL+parts.get(i).getByx2(),holder.imageView);
        // An empty name clears the text, so a recycled row shows no prior name.
        if(!TextUtils.isEmpty(parts.get(i).getByx1())){
            holder.nameView.setText(parts.get(i).getByx1());
        }else{
            holder.nameView.setText("");
        }
        holder.priceView.setText(parts.get(i).getPrice());
        // A quantity of 2 reads as "x2".
        holder.countView.setText("x"+parts.get(i).getPjnum());

        return view;
    }
   class BuyPartsHolder{
        ImageView imageView;
        TextView nameView;
        TextView priceView;
        TextView countView;
        TextView addView;
    }
}
