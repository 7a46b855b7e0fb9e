/*
 * Shows one activity passed in through InformationActivity's extras, lets the user pay for it with
 * WeChat Pay, and then reports the purchase to the server. initView copies the extras into fields.
 * A tap on btn_pay creates a unified order, the prepay reply is turned into a PayReq and sent
 * through the application's WeChat API, and the payment result comes back to onNewIntent as
 * "wx_err_code". Only code 0 triggers reportPaySuccess, which posts the stored title, price, image
 * path and activity id and closes the screen when the server accepts it. The fields set in
 * initView are shared state that all of these steps read.
 */
package com.evvaro.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.evvaro.R;
import com.evvaro.application.MyApplication;
import com.evvaro.bean.BaseBean;
import com.evvaro.http.HttpUtil;
import com.evvaro.util.ApiUrls;
import com.evvaro.util.ImageLoader;
import com.evvaro.util.WxPayHelper;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

public class InformationDetailsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_left_titlebar)
    ImageView ivLeftTitlebar;
    @BindView(R.id.tv_center_titlebar)
    TextView tvCenterTitlebar;
    @BindView(R.id.btn_pay)
    Button btn_pay;
    @BindView(R.id.vip_list_icon)
    ImageView vipListIcon;
    @BindView(R.id.vip_list_buyCar)
    TextView vipListBuyCar;
    @BindView(R.id.vip_list_date)
    TextView vipListDate;
    @BindView(R.id.vip_list_text)
    TextView vipListText;
    /**
     * title, time and imagePath come from the extras; title names the order and is reported as
     * byx3, and imagePath is reported as byx5.
     */
    private String title, time,imagePath;
    /**
     * Price in the currency's main unit, parsed from the "cxprice" string; it is converted to
     * cents for the order and sent unchanged in the report.
     */
    private double price;

    /**
     * Read with a default of -1 when the extra is absent; sent as both "id" and "hdid".
     */
    private int activityId;

    @Override
    public void initExtras(Bundle extras) {

    }

    @Override
    public ImageView getBackView() {
        tvCenterTitlebar.setText("行业资讯");
        return ivLeftTitlebar;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_information_details;
    }


    @Override
    public void initView(View view) {
        Intent intent = getIntent();
        // cxtp and imagePath read the same extra, which is already the full image address built by
        // the list screen.
        String cxtp = intent.getStringExtra("cxtp");
        title = intent.getStringExtra("hdmc");
        activityId = intent.getIntExtra("id",-1);
        String hdnr = intent.getStringExtra("hdnr");
        time = intent.getStringExtra("time");
        // The extra arrives as a string; for example "12.5" gives 12.5.
        price = Double.parseDouble(intent.getStringExtra("cxprice"));
        imagePath = intent.getStringExtra("cxtp");
        vipListBuyCar.setText(title);
        vipListText.setText(hdnr);
        vipListDate.setText(time);

        btn_pay.setOnClickListener(this);
        tvCenterTitlebar.setText(title);
        // The date and text are filled above but then hidden, so only the icon and title show.
        vipListDate.setVisibility(View.GONE);
        vipListText.setVisibility(View.GONE);
        Log.e("TAG", "cxtp+++++++++"+cxtp);
        Log.e("TAG", "imagePath+++++++++"+imagePath);
        ImageLoader.loadImage(this, cxtp, vipListIcon);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData(Context mContext) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //支付
            case R.id.btn_pay:
                payByWechat();
                break;
        }
    }


    private void payByWechat() {
        // The amount is price*100 cast to int, which truncates toward zero: a price of 12.5
        // becomes 1250. The order body comes from WxPayHelper and is sent as text; a failure is
        // only logged.
        HttpUtil.postText(ApiUrls.WX_UNIFIED_ORDER_URL, WxPayHelper.createUnifiedOrder(title, (int)(price*100), "http://www.weixin.qq.com/wxpay/pay.php"), new HttpUtil.ResultCallback() {
            @Override
            public void onFailure(Request request, IOException e) {
                Log.e("TAG", "请求失败"+request.body().contentType());
                Log.e("TAG", "异常的信息为："+e.getMessage());
            }

            @Override
            public void onSuccess(String str) {
                Log.e("TAG", "请求成功，返回的数据为："+str);
                launchWxPay(str);
            }
        });


    }

    /**
     * A null PayReq means the reply could not be used, so the raw reply is toasted; otherwise
     * appChannel is set to this screen's name before sendReq.
     */
    private void launchWxPay(String str) {
        PayReq request = WxPayHelper.parsePrepayResponse(str);
        if (request == null) {
            showToast("微信支付错误" + str);
        } else {
            Log.e("TAG", "开启支付+++++++++++++++");
            MyApplication.appChannel ="InformationDetailsActivity";
            MyApplication.getInstance().getWxApi().sendReq(request);
        }
    }

    /**
     * The result of sendReq arrives here as a new intent; super runs first and a null intent is
     * ignored.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        Log.e("TAG", "InformationDetailsActivity+++onNewIntent++++");
        super.onNewIntent(intent);
        if (intent == null) {
            Log.e("TAG", "InformationDetailsActivity+++return++++");
            return;
        }
        // A missing extra defaults to -3, which matches no case, so nothing is shown; 0 reports
        // the purchase and toasts, while -1 and -2 only toast.
        int errCode = intent.getIntExtra("wx_err_code", -3);
        Log.e("TAG", "InformationDetailsActivity+++errCode++++"+errCode);
        switch (errCode) {
            case 0:
                Log.e("TAG", "InformationDetailsActivity+++支付成功++++");
                reportPaySuccess();
                showToast("支付成功");
                break;
            case -1:
                showToast( "支付失败");
                break;
            case -2:
                showToast( "取消支付");
                break;
        }
    }

    /**
     * An accepted report toasts and finishes the screen. A rejected report toasts the server
     * message, and a null parse result (as Gson returns for an empty body) gives the generic
     * failure toast. A network failure is only logged.
     */
    private void reportPaySuccess() {
        HttpUtil.post(ApiUrls.ACTIVITY_PAY_URL, buildParams(),
                new HttpUtil.ResultCallback() {
                    @Override
                    public void onFailure(Request request, IOException e) {
                        Log.e("TAG", "InformationDetailsActivity+++请求失败++++");
                    }
                    @Override
                    public void onSuccess(String str) {
                        Log.e("TAG", "InformationDetailsActivity+++result++++"+str);
                        Gson gson =new Gson();
                        BaseBean response = gson.fromJson(str,BaseBean.class);
                        if(response!=null){

                            if(response.isSuccess()){
                                Toast.makeText(InformationDetailsActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                                finish();
                            }else {
                                Toast.makeText(InformationDetailsActivity.this, "支付失败，请联系管理员。"+response.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }else {
                            Toast.makeText(InformationDetailsActivity.this, "支付失败,请联系管理员。", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Builds the purchase report. The price is sent as its double text, so 12.5 becomes "12.5".
     * byx1 is a fixed "2", byx2 is the trade number read from WxPayHelper at this moment, and gmrq
     * is the current time.
     */
    private Map<String, String> buildParams() {
        HashMap<String, String> params = new HashMap<>();
        Log.e("tag","hdid+++++++" + activityId);
        Log.e("tag","MyApplication.userid+++++++"+ MyApplication.userId);
        Log.e("tag","MyApplication.name+++++++"+ MyApplication.name);
        Log.e("tag","cxprice+++++++" + price);
        Log.e("tag","getTodayTime()+++++++"+getTodayTime());
        Log.e("tag","WxPayUtil.getOrder_id()+++++++"+ WxPayHelper.getOutTradeNo());
        Log.e("tag","cxprice+++++++"  +price);
        params.put("id", ""+ activityId);
        params.put("userid", "" + MyApplication.userId);
        params.put("username", MyApplication.name);
        params.put("byx3", "" + title);
        params.put("byx4", "" + price);//price
        params.put("gmrq", getTodayTime());
        params.put("byx1", "" + "2");
        params.put("byx2", WxPayHelper.getOutTradeNo());
        params.put("hdid", ""+activityId);
        params.put("byx5", imagePath);

        return params;
    }
    /**
     * Formats the current moment as "yyyy-MM-dd HH:mm:ss" in the device's default time zone; the
     * Calendar round trip returns the same instant as new Date().
     */
    @TargetApi(Build.VERSION_CODES.N)
    private String getTodayTime(){
        Date date = new Date();

        Calendar ca = new GregorianCalendar();

        ca.setTime(date);
        Date datetime=ca.getTime();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // format转换为输出格式
        String now = formatter.format(datetime);
        return now;
    }
    }
