/*
 * Shows one repair order, passed in through the launch intent, and lets the user pay for it by
 * membership card or WeChat Pay. initExtras reads the order bean. initView fills the views, picks
 * the state label, and shows the pay button only for state 5. A tap on submit is routed by
 * MyApplication.appState: 1 opens a choice dialog, anything else goes straight to WeChat. The card
 * path fetches VIP info, checks its expiry, then posts the payment with the star rating. The
 * WeChat path posts a unified order, turns the reply into a PayReq and sends it. The outcome
 * arrives in onNewIntent, and on success a confirmation is posted to the server. Either successful
 * path sets a result and closes the screen.
 */
package com.evvaro.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.evvaro.R;
import com.evvaro.application.MyApplication;
import com.evvaro.bean.BaseBean;
import com.evvaro.bean.RepairsInfoBean;
import com.evvaro.bean.VIPBean;
import com.evvaro.http.HttpUtil;
import com.evvaro.http.HttpUtil.ResultCallback;
import com.evvaro.util.ApiUrls;
import com.evvaro.util.DialogUtils;
import com.evvaro.util.WxPayHelper;
import com.evvaro.view.StarBarView;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

import org.xutils.common.util.LogUtil;

public class CheckPayActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_left_titlebar)
    ImageView ivLeftTitlebar;
    @BindView(R.id.tv_center_titlebar)
    TextView tvCenterTitlebar;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.tv_bxdnum)
    TextView tvBxdnum;
    @BindView(R.id.tv_bxd_time)
    TextView tvBxdTime;
    @BindView(R.id.tv_bxd_gz)
    TextView tvBxdGz;
    @BindView(R.id.tv_bxd_adds)
    TextView tvBxdAdds;
    @BindView(R.id.tv_wx_gz)
    TextView tvWxGz;
    @BindView(R.id.tv_wx_time)
    TextView tvWxTime;
    @BindView(R.id.tv_wx_state)
    TextView tvWxState;
    @BindView(R.id.tv_bxd_selectNo)
    TextView tvBxdSelectNo;
    @BindView(R.id.tv_bxd_selectYes)
    TextView tvBxdSelectYes;
    @BindView(R.id.bt_submit)
    Button btSubmit;
    @BindView(R.id.starbar)
    StarBarView starBar;
    @BindView(R.id.top_star_view)
    View top_star_view;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_wx_money)
    TextView tv_wx_money;

    private Context context;
    /**
     * Set by the yes/no taps in onClick.
     */
    private boolean agreed;
    /**
     * The order from the "intent_bxd_bean" extra. initView and every request builder dereference
     * it without a null check, so the extra must be present.
     */
    private RepairsInfoBean.BxdBean repairBean;
    /**
     * The launch intent, kept so it can be handed back through setResult after payment.
     */
    private Intent intent;
    /**
     * The order id, copied in initView and passed to BuyPartsActivity as "wxid".
     */
    private int wxId;


    @Override
    public void initExtras(Bundle extras) {
        // The extras bundle is ignored, and the bean is read straight from getIntent().
        intent = getIntent();
        // 把传过来的bean对象给repairBean
        repairBean = (RepairsInfoBean.BxdBean) intent.getSerializableExtra("intent_bxd_bean");
        context = this;

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_pay;
    }

    @Override
    public void initView(View contentView) {
        tvCenterTitlebar.setText("查看信息");

        tvBxdnum.setText(repairBean.getBxdh());
        // getBxrq() is treated as epoch milliseconds and formatted to the minute in the device's
        // time zone.
        tvBxdTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm")
                .format(new Date(repairBean.getBxrq())));
        tvBxdGz.setText(repairBean.getBxgz());
        tvBxdAdds.setText(repairBean.getBxdz());
        tvWxGz.setText(repairBean.getBxgz());
        // getJsrq() goes through the same millisecond-to-minute formatting as the report time.
        tvWxTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm")
                .format(new Date(repairBean.getJsrq())));
        wxId = repairBean.getId();


        DecimalFormat decimalFormat = new DecimalFormat("0.00");//格式化小数
        // getBxze() is a string. When it is null, the amount view keeps its layout text. "12.5"
        // shows as "12.50元", and a non-numeric value makes Double.valueOf throw.
        if (repairBean.getBxze()!= null) {
            tv_wx_money.setText(decimalFormat.format(Double.valueOf(repairBean.getBxze())) +"元");
        }

        int state = repairBean.getState();
        // Maps states 0–8 to string resources. Any other value leaves the view's text unchanged.
        switch (repairBean.getState()) {
            case 0:
                tvWxState.setText(context.getString(R.string.wjd));
                break;
            case 1:
                tvWxState.setText(context.getString(R.string.yjd));
                break;

            case 2:
                tvWxState.setText(context.getString(R.string.ypd));
                break;

            case 3:
                tvWxState.setText(context.getString(R.string.wxjd));
                break;

            case 4:
                tvWxState.setText(context.getString(R.string.wxz));
                break;

            case 5:
                tvWxState.setText(context.getString(R.string.wxwc));
                break;

            case 6:
                tvWxState.setText(context.getString(R.string.yszf));
                break;

            case 7:
                tvWxState.setText(context.getString(R.string.yjs));
                break;

            case 8:
                tvWxState.setText(context.getString(R.string.ywc));
                break;

        }

        // Runs after the first switch and overwrites states 5–8 with "已维修". For those states the
        // resource strings set above are replaced at once.
        switch (state){
            case 5:
                tvWxState.setText("已维修");
                break;
            case 6:
                tvWxState.setText("已维修");
                break;
            case 7:
                tvWxState.setText("已维修");
                break;
            case 8:
                tvWxState.setText("已维修");
                break;
            default:
                break;
        }

        // With appState 1 the button reads "支付", because startPayment then offers a choice.
        // Otherwise it names WeChat directly.
        if (MyApplication.appState == 1) {
            btSubmit.setText("支付");
        } else {
            btSubmit.setText("微信支付");
        }
        // Payment is offered only for state 5. Every other state hides the button.
        if (repairBean.getState() == 5){
            btSubmit.setVisibility(View.VISIBLE);
        }else {
            btSubmit.setVisibility(View.GONE);
        }

        // The bar starts at the stored rating. Whatever it holds at pay time is what
        // buildPayParams sends.
        starBar.setStarRating(repairBean.getPlxx());



        top_star_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the touch. Touches on this view are therefore swallowed
                // in every state except 5.
                return repairBean.getState() != 5;
            }
        });


    }


    @Override
    public void initListeners() {

        starBar.setOnClickListener(CheckPayActivity.this);
        starBar.setEnabled(false);
        starBar.setClickable(false);

    }

    @Override
    public void initData(Context context) {
    }

    /**
     * The binding class wires these five ids to onClick through debounced listeners.
     */
    @OnClick({R.id.tv_right,R.id.iv_left_titlebar, R.id.tv_bxd_selectNo, R.id.tv_bxd_selectYes, R.id.bt_submit})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left_titlebar:
                finish();
                break;

            case R.id.tv_right:
                // This local intent shadows the field, so the saved launch intent is untouched.
                Intent intent=new Intent();
                intent.putExtra("wxid",wxId);
                intent.setClass(this,BuyPartsActivity.class);
                startActivity(intent);
                break;

            // Each tap records the choice and leaves exactly one of the two options selected.
            case R.id.tv_bxd_selectNo:
                agreed = false;
                switchSelection(tvBxdSelectNo, tvBxdSelectYes);
                break;
            case R.id.tv_bxd_selectYes:
                agreed = true;
                switchSelection(tvBxdSelectYes, tvBxdSelectNo);
                break;
            case R.id.bt_submit:
                startPayment();
                break;
        }
    }


    private void switchSelection(TextView textView1, TextView textView2) {
        // Clearing comes before setting, so passing the same view twice still leaves it selected.
        textView2.setSelected(false);
        textView1.setSelected(true);
    }

    private void startPayment() {
        //如果是会员卡用户，弹出选择框
        if(MyApplication.appState == 1) {
            // Dialog index 0 takes the card path and 1 takes WeChat. Any other index does nothing.
            DialogUtils.showSelectDialog(this, new String[]{"会员卡支付", "微信支付"}, new DialogUtils.OnSelectListener() {
                @Override
                public void onSelect(int which) {
                    switch (which) {
                        case 0:
                            LogUtil.d("会员卡支付+++++++");
                            payByMember();
                            break;
                        case 1:
                            LogUtil.d("微信支付+++++++");
                            payByWechat();
                            break;
                    }
                }
            });
        } else {
            payByWechat();
        }
    }

    /**
     * Two chained requests. The payment is posted only after VIP info arrives and the card's end
     * time has not passed.
     */
    private void payByMember(){
        HttpUtil.post(ApiUrls.VIP_INFO_URL, buildMemberParams(), new ResultCallback() {
            @Override
            public void onSuccess(String json) throws ParseException {
                Log.e("TAG","result+++++result+++++++"+json);

                // Declared final so the nested payment callback can reuse the same parser.
                final Gson parser = new Gson();
                VIPBean vipBean = parser.fromJson(json, VIPBean.class);
                if (vipBean != null && vipBean.isSuccess()) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                    // The end time must match "yyyy/MM/dd HH:mm:ss". A mismatch throws
                    // ParseException out of onSuccess, which declares it, instead of reaching a
                    // toast.
                    Date endtime = sdf.parse(vipBean.getHygl().getEndtime());
                    // The check is strictly earlier than now, so an end time equal to the current
                    // millisecond still counts as valid.
                    if (endtime.getTime() < System.currentTimeMillis()) {
                        Toast.makeText(CheckPayActivity.this, "会员卡已过期，支付失败", Toast.LENGTH_SHORT).show();
                    } else {
                        HttpUtil.post(ApiUrls.VIP_PAY_URL, buildPayParams(vipBean), new ResultCallback() {
                            @Override
                            public void onSuccess(String json) {
                                BaseBean baseBean = parser.fromJson(json, BaseBean.class);
                                if (baseBean != null) {
                                    if (baseBean.isSuccess()) {
                                        Toast.makeText(CheckPayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                                        setResult(RESULT_CANCELED, intent);
                                        finish();
                                    }else {
                                        Toast.makeText(CheckPayActivity.this, "支付失败," + baseBean.getMsg(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                                else
                                    Toast.makeText(CheckPayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onFailure(Request request, IOException exception) {
                                Toast.makeText(CheckPayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }else {
                    Log.e("TAG", "requestSuccess+++++支付失败+++++++");
                    Toast.makeText(CheckPayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Request request, IOException exception) {
                Log.e("TAG","requestFailure+++++支付失败+++++++");
                Toast.makeText(CheckPayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Only the user id is needed to look up the card.
     */
    private Map<String, String> buildMemberParams(){
        HashMap<String, String> map = new HashMap<String, String>();
        Log.e("TAG"," MyApplication.userid+++++++++"+MyApplication.userId);

        map.put("userid", ""+MyApplication.userId);

        return map;
    }

    /**
     * Requires vipBean.getHygl() to be non-null. money is the raw getBxze() string. plxx is the
     * rating cut to an int, so 3.5 stars is sent as "3".
     */
    private Map<String, String> buildPayParams(VIPBean vipBean){
        HashMap<String, String> map = new HashMap<String, String>();

        Log.e("Tag","mBean.getId() +++++++"+ repairBean.getId());
        Log.e("Tag","vipBean.getHygl().getId() +++++++"+ vipBean.getHygl().getId());
        Log.e("Tag","MyApplication.name +++++++"+ MyApplication.name);
        Log.e("Tag","mBean.getBxze() +++++++"+ repairBean.getBxze());
        Log.e("Tag","starBar.getStarRating() +++++++"+ (int) starBar.getStarRating());

        map.put("id", ""+ repairBean.getId());
        map.put("hykid", ""+ vipBean.getHygl().getId());
        map.put("userid", ""+MyApplication.userId);
        map.put("username", MyApplication.name);
        map.put("money", repairBean.getBxze());
        map.put("plxx", ""+(int)starBar.getStarRating());

        return map;
    }

    private void payByWechat() {
        // An order with no amount cannot be charged.
        if (repairBean.getBxze() == null) {
            showToast("支付失败");
            return;
        }
        // 微信支付: the amount in cents, rounded so that 0.29 gives 29
        String value = WxPayHelper.createUnifiedOrder("ceshishangpin", (int) Math.round(Double.parseDouble(repairBean.getBxze())*100),
                "http://www.weixin.qq.com/wxpay/pay.php");
        Log.e("TAG","value的值为："+value);
        // The order body is posted as plain text, and the raw reply is handed to startWechatPay
        // unparsed.
        HttpUtil.postText(ApiUrls.WX_UNIFIED_ORDER_URL, value, new ResultCallback() {
            @Override
            public void onSuccess(String json) {
                Log.e("TAG","请求成功，返回的数据为："+json);
                startWechatPay(json);
            }

            @Override
            public void onFailure(Request request, IOException e) {
                Log.e("TAG","请求失败"+request.body().contentType());
                Log.e("TAG","异常的信息为："+e.getMessage());
                showToast("支付失败");
            }
        });
    }

    /**
     * 启动微信支付
     */
    private void startWechatPay(String responseObj) {
        // A null PayReq means the reply could not be used. The toast then shows that raw reply.
        PayReq payreq = WxPayHelper.parsePrepayResponse(responseObj);
        if (payreq != null) {
            Log.e("TAG","开启支付");
            // Written to shared application state before sendReq, so any code reading appChannel
            // afterwards sees this screen's name.
            MyApplication.appChannel = "CheckPayActivity";
            MyApplication.getInstance().getWxApi().sendReq(payreq);
        }else {
            showToast("微信支付错误"+responseObj);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent == null) {
            return;
        }
        // A missing extra gives -3, which reaches the default branch and does nothing. 0 means
        // success, -2 cancel and -1 failure.
        int errCode = intent.getIntExtra("wx_err_code",-3);
        switch (errCode){
            case 0:
                // The confirmation request is asynchronous, so this toast appears before the
                // server replies.
                confirmPayResult();
                showToast("支付成功");
                break;
            case -2:
                showToast("取消支付");
                break;
            case -1:
                showToast("支付失败");
                break;
            default:
                break;
        }
    }

    /**
     * 确认微信支付结果
     */
    private void confirmPayResult() {
        // Reports the payment to the server. Only a successful reply closes the screen. A null
        // body, a rejection or a network failure each show a toast asking the user to contact the
        // administrator.
        HttpUtil.post(ApiUrls.WX_PAY_CONFIRM_URL, buildConfirmParams(), new ResultCallback() {
            @Override
            public void onSuccess(String json) {
                BaseBean baseBean = new Gson().fromJson(json, BaseBean.class);
                if (baseBean != null) {
                    if (baseBean.isSuccess()) {
                        Toast.makeText(CheckPayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        setResult(RESULT_CANCELED, intent);
                        finish();
                    }else {
                        Toast.makeText(CheckPayActivity.this, "支付失败，请联系管理员。" + baseBean.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(CheckPayActivity.this, "支付失败,请联系管理员。", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Request request, IOException exception) {
                Toast.makeText(CheckPayActivity.this, "支付失败,请联系管理员。", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Same fields as buildPayParams except the card id and rating.
     */
    private Map<String, String> buildConfirmParams(){
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("id", ""+ repairBean.getId());
        map.put("userid", ""+MyApplication.userId);
        map.put("username", MyApplication.name);
        map.put("money", repairBean.getBxze());
        return map;
    }
}
