/*
 * Lists promotion activities in one of two modes, chosen by the constructor used: HdlbBean
 * promotions or GmhdBean purchased activities. Each constructor stores its own list and sets the
 * other to null. getCount and getView then pick the mode by which list is non-null. Rows reuse one
 * layout whose views are found once and held in a holder stored in the tag, and each mode fills a
 * different subset of those views.
 */
package com.evvaro.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvaro.R;
import com.evvaro.activity.FavorableActivity;
import com.evvaro.bean.ReqstBean;
import com.evvaro.bean.YhhdBean;
import com.evvaro.util.ApiUrls;
import com.evvaro.util.ImageLoader;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class FavorableAdapter extends BaseAdapter {

	private Context context;
	private List<YhhdBean.GmhdBean> gmhdList = new ArrayList<>();
	private List<ReqstBean.HdlbBean> hdlbList = new ArrayList<>();

	/**
	 * Promotion mode: gmhdList is set to null so that getCount and getView read hdlbList.
	 */
	public FavorableAdapter(Context context, List<ReqstBean.HdlbBean> hdlbList) {
		super();
		this.context = context;
		this.hdlbList = hdlbList;
		this.gmhdList = null;
	}

	/**
	 * Purchase mode takes a FavorableActivity as its context and sets hdlbList to null, so only
	 * gmhdList is read.
	 */
	public FavorableAdapter(FavorableActivity context,
			List<YhhdBean.GmhdBean> gmhdList) {
		super();
		this.context = context;
		this.gmhdList = gmhdList;
		this.hdlbList = null;
	}

	@Override
	public int getCount() {
		// A null gmhdList means promotion mode, so hdlbList must then be non-null.
		return gmhdList == null ? hdlbList.size() : gmhdList.size();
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
		FavorableHolder favorableHolder;
		if (convertView == null) {
			favorableHolder = new FavorableHolder(convertView);
			convertView = LayoutInflater.from(context).inflate(R.layout.information_item, null,
					false);
			convertView.setTag(favorableHolder);
			AutoUtils.autoSize(convertView);
			favorableHolder.iconView = (ImageView) convertView
					.findViewById(R.id.vip_list_icon);
			favorableHolder.detailsView = (TextView) convertView
					.findViewById(R.id.vip_item_details);
			favorableHolder.dateView = (TextView) convertView
					.findViewById(R.id.vip_list_date);
			favorableHolder.buyCarView = (TextView) convertView
					.findViewById(R.id.vip_list_buyCar);
			favorableHolder.priceView = (TextView) convertView
					.findViewById(R.id.vip_list_price);
			favorableHolder.vipPriceView = (TextView) convertView
					.findViewById(R.id.vip_price);
		} else {
			favorableHolder = (FavorableHolder) convertView.getTag();
		}
		// Promotion mode sets the image, the date range, the price label, the price with a yuan
		// suffix, the name and the details.
		if (hdlbList != null) {
			Log.e("TAG", "hdlb.get(i).getCxtp()++++++" + hdlbList.get(position).getCxtp());
			ImageLoader.loadImage(context,ApiUrls.IMAGE_BASE_URL + hdlbList.get(position).getCxtp(),favorableHolder.iconView);
			// Start and end each keep only the text before their first space and are joined by a
			// hyphen.
			favorableHolder.dateView.setText("活动时间: "
					+ hdlbList.get(position).getStarttime().split(" ")[0] + "-"
					+ hdlbList.get(position).getEndtime().split(" ")[0]);
			favorableHolder.priceView.setText("促销价格： ");
			favorableHolder.vipPriceView.setText(hdlbList.get(position).getCxprice()+"元");
			favorableHolder.buyCarView.setText(hdlbList.get(position).getHdmc());
			favorableHolder.detailsView.setText(hdlbList.get(position).getHdnr());
		} else if (gmhdList != null) {
			String sStartStringReg = gmhdList.get(position).getStarttime().split(" ")[0];
			String sEndStringReg = gmhdList.get(position).getEndtime().split(" ")[0];
			favorableHolder.priceView.setText("购买时间： "
					+ gmhdList.get(position).getGmrq());
			ImageLoader.loadImage(context, ApiUrls.IMAGE_BASE_URL + gmhdList.get(position).getByx5(),favorableHolder.iconView);
			favorableHolder.dateView.setText("活动时间： " + gmhdList.get(position).getStarttime().split(" ")[0] + "-"
							+ gmhdList.get(position).getEndtime().split(" ")[0]
			);
			favorableHolder.buyCarView.setText(gmhdList.get(position).getHdmc());
			// In purchase mode the date and details views are hidden after being filled, and the
			// purchase date goes into the price view instead.
			favorableHolder.dateView.setVisibility(View.GONE);
			favorableHolder.detailsView.setVisibility(View.GONE);
		}
		return convertView;
	}

	static class FavorableHolder {
		ImageView iconView;
		TextView detailsView;
		TextView buyCarView;
		TextView dateView;
		TextView priceView;
		TextView vipPriceView;

		FavorableHolder(View view) {}
	}
}
