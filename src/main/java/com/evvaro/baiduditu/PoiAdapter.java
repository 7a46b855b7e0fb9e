/*
 * Adapts a list of Baidu places to rows that show name and address. The first row is highlighted
 * with a pin icon put in front of its contents and an orange name, and other rows remove that icon
 * and restore the normal text color. Recycled row views keep their state in a view holder set as
 * the view's tag, so the highlight must be added or removed on each bind.
 */
package com.evvaro.baiduditu;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.evvaro.R;

import java.util.List;

public class PoiAdapter extends BaseAdapter {
    private Context context;
    private List<PoiInfo> poiList;
    /**
     * Points at the layout of the row being bound, set on every bind.
     */
    private LinearLayout listLayout;

    /**
     * Keeps the caller's list reference; the list must be non-null, since getCount reads its size.
     */
    PoiAdapter(Context context, List<PoiInfo> poiList) {
        this.context = context;
        this.poiList = poiList;
    }
    @Override
    public int getCount() {
        return poiList.size();
    }
    @Override
    public Object getItem(int position) {
        return poiList.get(position);
    }
    @Override
    public long getItemId(int position) {
        // The position is the id, so ids are stable only while the list is unchanged.
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PoiAdapterViewHolder viewHolder;
        // A new row is inflated only when there is no recycled view; otherwise the holder stored
        // in the tag is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.locationpois_item, null);
            viewHolder = new PoiAdapterViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (PoiAdapterViewHolder) convertView.getTag();
        }
        listLayout = (LinearLayout) convertView.findViewById(R.id.locationpois_linearlayout);
        // The icon raises the child count. Once the layout has two children, the icon is not added
        // again when row 0 is rebound; a row 0 view reused for another row loses the icon and color.
        if (position == 0 && listLayout.getChildCount() < 2) {
            ImageView imageView = new ImageView(context);
            // 32 by 32 is in raw pixels, so the icon's on-screen size depends on the device
            // density.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(32,32);
            imageView.setLayoutParams(params);
            imageView.setBackgroundColor(Color.TRANSPARENT);
            imageView.setImageResource(R.mipmap.baidumap_ico_poi_on);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            listLayout.addView(imageView,0, params);
            viewHolder.nameText.setTextColor(Color.parseColor("#FF5722"));
        } else if (position != 0 && listLayout.getChildCount() == 2) {
            listLayout.removeViewAt(0);
            viewHolder.nameText.setTextColor(context.getResources().getColor(R.color.text_main));
        }
        // Name and address are set on every bind, after the highlight step.
        PoiInfo poiInfo = poiList.get(position);
        viewHolder.nameText.setText(poiInfo.name);
        viewHolder.addressText.setText(poiInfo.address);
        return convertView;
    }
    /**
     * Caches the two text views so findViewById runs once per inflated row.
     */
    class PoiAdapterViewHolder{
        TextView nameText;
        TextView addressText;
        PoiAdapterViewHolder(View view) {
            nameText = (TextView) view.findViewById(R.id.locationpois_name);
            addressText = (TextView) view.findViewById(R.id.locationpois_address);
        }
    }
}
