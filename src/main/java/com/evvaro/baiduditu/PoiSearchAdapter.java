/*
 * Adapts a list of Baidu keyword-search results to rows showing each place's name, address and
 * straight-line distance from a fixed point given at construction. Rows are recycled through a
 * holder stored as the view's tag, and the distance is worked out again on each bind.
 */
package com.evvaro.baiduditu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.utils.DistanceUtil;
import com.evvaro.R;

import java.util.List;

public class PoiSearchAdapter extends BaseAdapter {
    private Context context;
    private List<PoiInfo> poiList;
    /**
     * The distance origin is fixed for this adapter's life; a new search builds a new adapter with
     * the latest position.
     */
    private final LatLng centerLatLng;

    public PoiSearchAdapter(Context context, List<PoiInfo> poiList, LatLng latLng) {
        this.context = context;
        this.poiList = poiList;
        this.centerLatLng = latLng;
    }
    @Override
    public int getCount() {
        // The list must be non-null, since its size is read directly.
        return poiList.size();
    }
    @Override
    public Object getItem(int position) {
        return poiList.get(position);
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PoiSearchViewHolder poiSearchViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.poisearch_item, null);
            poiSearchViewHolder = new PoiSearchViewHolder(convertView);
            convertView.setTag(poiSearchViewHolder);
        }else {
            poiSearchViewHolder = (PoiSearchViewHolder) convertView.getTag();
        }
        PoiInfo poiInfo = poiList.get(position);
        poiSearchViewHolder.nameText.setText(poiInfo.name);
        poiSearchViewHolder.addressText.setText(poiInfo.address);
        // DistanceUtil returns metres as a double and the cast truncates, so 152.8 shows as
        // "152米".
        int distance = (int) DistanceUtil.getDistance(this.centerLatLng, poiInfo.location);
        poiSearchViewHolder.distanceText.setText(distance+"米");
        return convertView;
    }
    /**
     * Caches the three text views so findViewById runs once per inflated row.
     */
    class  PoiSearchViewHolder{
        TextView nameText;
        TextView addressText;
        TextView distanceText;
        public  PoiSearchViewHolder(View view) {
            nameText = (TextView) view.findViewById(R.id.poisearch_name);
            addressText = (TextView) view.findViewById(R.id.poisearch_address);
            distanceText = (TextView) view.findViewById(R.id.poisearch_distance);
        }
    }
}
