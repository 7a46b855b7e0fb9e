/*
 * Lists promotional activities fetched from the activity list endpoint and opens
 * InformationDetailsActivity for a tapped row. initView starts the request and installs the item
 * listener at once. The response callback fills items and sets a FavorableAdapter over it, and the
 * listener reads the same items list by position to build the detail intent's extras. Rows exist
 * only once an adapter has been set from a successful response, so taps come only after items is
 * filled.
 */
package com.evvaro.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.evvaro.R;
import com.evvaro.adapter.FavorableAdapter;
import com.evvaro.bean.ReqstBean;
import com.evvaro.http.HttpUtil;
import com.evvaro.util.ApiUrls;
import com.evvaro.util.LogUtils;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;

import okhttp3.Request;

public class InformationActivity extends BaseActivity {

    @BindView(R.id.iv_left_titlebar)
    ImageView ivLeftTitlebar;
    @BindView(R.id.tv_center_titlebar)
    TextView tvCenterTitlebar;
    @BindView(R.id.list_information)
    ListView list;

    @Override
    public ImageView getBackView() {
        tvCenterTitlebar.setText("车辆资讯");
        return ivLeftTitlebar;
    }

    @Override
    public void initExtras(Bundle extras) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_information;
    }

    @Override
    public void initView(View view) {
        // The request starts before the listener is set; that order is harmless because the
        // listener reads items only when a row is tapped.
        loadActivityList();
        list.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(InformationActivity.this, InformationDetailsActivity.class);
                Log.e("TAG", "12121+++++++"+items.get(position).getCxtp());
                // The image extra is the stored relative path prefixed with
                // ApiUrls.IMAGE_BASE_URL, giving the full address the detail screen loads.
                intent.putExtra("cxtp", ApiUrls.IMAGE_BASE_URL+items.get(position).getCxtp());
                intent.putExtra("hdmc", items.get(position).getHdmc());
                intent.putExtra("hdnr", items.get(position).getHdnr());
                // The start and end values are joined with a hyphen into one display string.
                intent.putExtra("time", items.get(position).getStarttime() + "-" + items.get(position).getEndtime());
                // The detail screen reads this extra with getStringExtra and parses it as a
                // double, and reads "id" with getIntExtra, defaulting to -1.
                intent.putExtra("cxprice", items.get(position).getCxprice());
                intent.putExtra("id",items.get(position).getId());
                startActivity(intent);
            }

        });
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData(Context mContext) {

    }

    /**
     * Last parsed list response; items is the list taken from it and backs both the adapter and
     * the click lookup.
     */
    private ReqstBean response;

    private List<ReqstBean.HdlbBean> items;

    private void loadActivityList() {
        showLoading();
        // Posts with no parameters; the loading indicator shown just before is hidden in both
        // callbacks.
        HttpUtil.post(ApiUrls.ACTIVITY_LIST_URL, null, new HttpUtil.ResultCallback() {
            @Override
            public void onFailure(Request request, IOException e) {
                LogUtils.error("ff活动",request.toString());
                hideLoading();
            }

            @Override
            public void onSuccess(String str) {
                hideLoading();
                LogUtils.error("ff活动",str);
                Gson gson = new Gson();
                response=gson.fromJson(str,ReqstBean.class);
                // Only a successful response replaces the adapter; otherwise the server message is
                // toasted and any earlier list stays.
                if(response.isSuccess()){
                    items = response.getHdlb();
                    list.setAdapter(new FavorableAdapter(InformationActivity.this, items));
                }else{
                    showToast(response.getMsg());
                }

            }
        });


    }


}
