/*
 * Lists replacement parts for the record identified by the wxid intent extra. initView reads that
 * id and sets the title, and initListeners makes the title-bar image close the screen. initData
 * posts the id to BUY_PARTS_URL; the JSON reply is parsed with Gson and its list fills the
 * ListView, or a toast says there is no data. BaseActivity's fixed hook order guarantees wxId is
 * set before the request parameters are built.
 */
package com.evvaro.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.Gson;
import com.evvaro.R;
import com.evvaro.adapter.BuyPartsAdapter;
import com.evvaro.bean.BuyPartsBean;
import com.evvaro.bean.BuyPartsItem;
import com.evvaro.http.HttpUtil;
import com.evvaro.util.ApiUrls;
import com.evvaro.util.LogUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;

public class BuyPartsActivity extends BaseActivity {
    @BindView(R.id.iv_left_titlebar)
    ImageView ivLeftTitlebar;
    @BindView(R.id.tv_center_titlebar)
    TextView tvCenterTitlebar;
    @BindView(R.id.listView)
    ListView listView;
    private int wxId;
    private List<BuyPartsItem> items = new ArrayList<>();
    @Override
    public void initExtras(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_buy_parts;
    }

    @Override
    public void initView(View rootView) {
        // A missing extra yields 0, which is then sent as wxid=0.
        wxId = getIntent().getIntExtra("wxid",0);
        tvCenterTitlebar.setText("更换配件");

    }

    @Override
    public void initListeners() {
        ivLeftTitlebar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void initData(Context context) {
      requestParts();
    }
   /**
    * Sends the id as a string form field; for example, wxId 7 gives {wxid=7}.
    */
   public HashMap<String, String> buildParams() {
       HashMap<String, String> map = new HashMap<>();
        map.put("wxid", wxId + "");
        return map;
    }
    private void requestParts(){
        showLoading();
        HttpUtil.post(ApiUrls.BUY_PARTS_URL, buildParams(), new HttpUtil.ResultCallback(){

            // HttpUtil delivers this on the main thread, so updating views here is allowed.
            @Override
            public void onSuccess(String backStr) {
                // The dialog is dismissed before parsing, so it closes even if parsing throws.
                // HttpUtil's notifySuccess catches and prints any such exception.
                hideLoading();
                LogUtils.error(tag,backStr);
                 Gson gson = new Gson();
                BuyPartsBean bean = gson.fromJson(backStr, BuyPartsBean.class);
                if(bean != null){
                    // A reply with success false leaves the list unchanged and shows nothing.
                    if (bean.isSuccess()){
                        // Clearing first keeps repeated replies from duplicating rows. A fresh
                        // adapter is set over the shared items list each time.
                        items.clear();
                        if (bean.getList().size()>0){
                            items.addAll(bean.getList());
                            listView.setAdapter( new BuyPartsAdapter(BuyPartsActivity.this, items ));
                        }else {
                            Toast.makeText(BuyPartsActivity.this,"暂无数据",Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Request res, IOException e) {
                hideLoading();
                // Only the Request is logged; the exception itself is not.
                LogUtils.error(tag,res.toString());
            }
        });


    }
}
