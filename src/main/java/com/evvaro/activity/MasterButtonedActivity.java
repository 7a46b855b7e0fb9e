/*
 * Shows one repair order, lets the user pick parts and an extra fee, and submits the repair total.
 * initView fills the text fields from the order passed in. It splits the order's comma-separated
 * picture names into URLs, fills three photo slots in reverse order and adds every picture to
 * llContainer. A parts result from the cart sets the parts list, the total and the selection.
 * validateForm requires that result and computes bxze. submitRepair then posts buildParams and, on
 * success, returns result 1 and finishes. Tapping a photo slot opens a full-screen preview of the
 * URL at photoIndex.
 */
package com.evvaro.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.evvaro.R;
import com.evvaro.application.MyApplication;
import com.evvaro.bean.BaseBean;
import com.evvaro.bean.XFJDBean;
import com.evvaro.http.HttpUtil;
import com.evvaro.shopping.CartData;
import com.evvaro.shopping.ShoppingCartActivity;
import com.evvaro.util.ApiUrls;
import com.evvaro.util.CheckUtils;
import com.evvaro.util.DialogUtils;
import com.evvaro.util.ImageLoader;
import com.evvaro.util.LogUtils;
import com.evvaro.view.imagespicker.ImagePickerUtils;
import com.evvaro.view.imagespicker.ImageSelector;
import com.google.gson.Gson;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class MasterButtonedActivity extends BaseActivity {
    @BindView(R.id.iv_left_titlebar)
    ImageView ivLeftTitlebar;
    @BindView(R.id.tv_center_titlebar)
    TextView tvCenterTitlebar;
    @BindView(R.id.spinner)
    Spinner spinner;
    @BindView(R.id.tv_check_pay_number)
    TextView tvCheckPayNumber;
    @BindView(R.id.tv_check_pay_car_type)
    TextView tvCheckPayCarType;
    @BindView(R.id.tv_check_pay_time)
    TextView tvCheckPayTime;
    @BindView(R.id.tv_check_pay_breakdown)
    TextView tvCheckPayBreakdown;
    @BindView(R.id.iv_check_pay_pic)
    ImageView ivCheckPayPic;
    @BindView(R.id.bt_check_pay_parts)
    Button btCheckPayParts;
    @BindView(R.id.bt_check_pay_submit)
    Button btCheckPaySubmit;
    @BindView(R.id.tv_check_pay_ass)
    TextView tvCheckPayAss;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.et_check_pay)
    TextView etCheckPay;
    @BindView(R.id.tv_bxqx)
    TextView tv_bxqx;
    @BindView(R.id.tv_yuan)
    TextView tv_yuan;
    @BindView(R.id.et_sgf_price)
    EditText tv_sgfprice;
    @BindView(R.id.photo1)
    ImageView photo1;
    @BindView(R.id.photo2)
    ImageView photo2;
    @BindView(R.id.photo3)
    ImageView photo3;
    /**
     * The order read from the launching Intent's "li" extra. initView uses it without a null
     * check, so that extra is required.
     */
    private XFJDBean.LiBean liBean;
    /**
     * Created on the first parts tap and reused afterwards. It launches the cart and is later
     * passed to setResult after a successful submit, so extras put on it earlier stay on it.
     */
    private Intent intent;
    /**
     * The parts list string from the cart result's "sb" extra. It is sent unchanged as the "wxqd"
     * parameter.
     */
    private String wxqd;
    private List<String> selectedImagePaths;
    @BindView(R.id.rl_choice_bxqx)
    RelativeLayout rl_choice_bxqx;
    /**
     * The last cart selection. It is sent back to the cart on the next parts tap.
     */
    private CartData partsBean;
    /**
     * wxze is the parts total text returned by the cart. bxze is the amount computed by
     * validateForm and sent by buildParams.
     */
    private String wxze,bxze;
    private ArrayList<String> imageList = new ArrayList<>();
    /**
     * Starts at -1 and becomes 1 after a cart result; validateForm blocks submission until then.
     */
    private int partsState = -1;//配件清单是否选择   标记 -1未选择
    private int payType = 0;//付款方式标记，默认0
    /**
     * Full picture URLs in the order they appear in the order's list; the preview indexes into it.
     */
    private List<String> photoUrls = new ArrayList<>(10);
    /**
     * Set from the tapped slot: 0 for photo3, 1 for photo2 and 2 for photo1, matching the order in
     * which initView fills the slots.
     */
    private int photoIndex;
    @Override
    public void initExtras(Bundle extras) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_master_buttoned;
    }

    @Override
    public ImageView getBackView() {
        return ivLeftTitlebar;
    }

    @Override
    public void initView(View view) {
        // Throws if the launching Intent has no extras, and liBean.toString on the next line
        // throws if "li" is absent.
        liBean = (XFJDBean.LiBean) getIntent().getExtras().getSerializable("li");
        logLifecycle("----------------liBean" + liBean.toString());
        tvCheckPayNumber.setText(liBean.getBxdh());
        tvCheckPayAss.setText(liBean.getBxdz());
        tvCheckPayBreakdown.setText(liBean.getBxgz());
        tvCheckPayCarType.setText(liBean.getJsr());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // getBxrq is passed to Date(long) as epoch milliseconds and formatted in the device's
        // default time zone.
        tvCheckPayTime.setText(format.format(new Date(liBean.getBxrq())));
        // 显示图片
        photoUrls.clear();
        // The URL list and the container are emptied first, so running this again does not
        // duplicate pictures.
        llContainer.removeAllViews();
        // One params object is shared by every thumbnail. Weight 1 splits the row's spare width
        // evenly, and each picture gets a 1 px left margin.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.weight = 1;
        params.leftMargin = 1;
        String gzup = liBean.getGzup();
        if (gzup != null) {
            // Example: "a.jpg,b.jpg" gives imageBaseUrl + "a.jpg" at index 0 and imageBaseUrl +
            // "b.jpg" at index 1. photo3 then shows the first picture, photo2 the second, and
            // photo1 stays empty.
            String[] photos = gzup.split(",");
            for (int i = 0; i < photos.length; i++) {
                Log.e("TAG", "图片的链接为：" + ApiUrls.imageBaseUrl + photos[i]);
                photoUrls.add(ApiUrls.imageBaseUrl + photos[i]);
                if(i<3){
                    if(i == 0){
                        Glide.with(this)
                                .load(photoUrls.get(i))
                                .centerCrop()
                                .into(photo3);
                    }else if(i == 1){
                        Glide.with(this)
                                .load(photoUrls.get(i))
                                .centerCrop()
                                .into(photo2);
                    }else if(i == 2){
                        Glide.with(this)
                                .load(photoUrls.get(i))
                                .centerCrop()
                                .into(photo1);
                    }
                }
                // 新建一个显示图片的ImageView
                ImageView imageView = new ImageView(this);
                // Every picture, including the first three, also gets a thumbnail appended to
                // llContainer.
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setLayoutParams(params);
                ImageLoader.loadImage(this, photoUrls.get(i), imageView);
                llContainer.addView(imageView);
            }
        }
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The first entry maps to payType 0; every other position maps to 1.
                if (0 == position) {
                    payType = 0;
                } else {
                    payType = 1;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }


    @Override
    public void initListeners() {

    }

    @Override
    public void initData(Context context) {

    }

    @OnClick({R.id.iv_check_pay_pic, R.id.bt_check_pay_parts, R.id.rl_choice_bxqx, R.id.bt_check_pay_submit,R.id.photo1,R.id.photo2,R.id.photo3})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.photo1:
                photoIndex = 2;
                showPhotoPreview();
                break;
            case R.id.photo2:
                photoIndex = 1;
                showPhotoPreview();
                break;
            case R.id.photo3:
                photoIndex = 0;
                showPhotoPreview();
                break;
            case R.id.iv_check_pay_pic:
                // Picked images come back to onActivityResult under
                // ImageSelector.IMAGE_REQUEST_CODE.
                ImagePickerUtils.set3Config(MasterButtonedActivity.this, imageList,llContainer);
                break;
            case R.id.bt_check_pay_parts:
                if (intent == null) {
                    intent = new Intent();
                }
                intent.setClass(MasterButtonedActivity.this, ShoppingCartActivity.class);
                if (partsBean != null) {
                    // Passes the previous selection back to the cart. Without one, the reused
                    // intent keeps whatever extra it had before.
                    intent.putExtra("intent_master_parts", partsBean);
                }
                // Request code 0. onActivityResult acts on it only when the result code is 1.
                startActivityForResult(intent, 0);
                break;
            case R.id.rl_choice_bxqx:
                String[] temp = new String[]{"三个月","六个月","一年"};
                // DialogUtils shows the three fixed options and writes the chosen text into
                // tv_bxqx.
                DialogUtils.showTextSelectDialog(MasterButtonedActivity.this,temp,tv_bxqx);
                break;
            case R.id.bt_check_pay_submit:
                // Validation also computes bxze, so buildParams must not be called before
                // validateForm.
                if (validateForm()){
                    submitRepair();
                }
                break;
        }
    }

    /**
     * 提交维修数据
     */
    private void submitRepair() {
        // No loading indicator is shown. On failure the form stays open and the error is logged
        // and shown.
        HttpUtil.post(ApiUrls.submitRepairUrl, buildParams(), new HttpUtil.ResultCallback() {
            @Override
            public void onFailure(Request request, IOException e) {
                LogUtils.error("fff", request.toString());
                showToast("网络连接失败");
            }

            @Override
            public void onSuccess(String response) {
                LogUtils.error("fff", "成功" + response);
                Gson gson = new Gson();
                BaseBean bean = gson.fromJson(response, BaseBean.class);
                // The response's success flag is not checked. Any body that parses shows its
                // message and closes the screen with result 1.
                showToast(bean.getMsg());
                // intent is non-null here, because validateForm needs a parts result, which only
                // arrives after the parts tap has created it.
                intent.putExtra("result_ok", "result_ok");
                // Result code 1 with non-null data is the same condition MasteTtrackingActivity
                // checks before reloading its list.
                setResult(1,intent);
                finish();
            }
        });
    }

    /**
     * Sends the computed bxze, the parts list and the order's id fields. Concatenating with ""
     * turns id values into text.
     */
    public HashMap<String, String> buildParams() {
        Map<String, String> params = new HashMap<>();
        params.put("bxze", bxze);//维修总额
        params.put("bxdh", liBean.getBxdh()+"");
        params.put("wxqd", wxqd);//维修清单
        params.put("id", liBean.getId()+"");
        params.put("userid", MyApplication.userId+"");//用户id
        return (HashMap<String, String>) params;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && resultCode == 1) {
            partsState = 1;//选择配件成功 -1-》1
            // This path reads data without a null check, so the cart must return "sb", "wxze" and
            // "intent_master_parts".
            wxqd = data.getStringExtra("sb");
            wxze = data.getStringExtra("wxze");
            partsBean = (CartData) data.getSerializableExtra("intent_master_parts");
            DecimalFormat format = new DecimalFormat("0.00");
            // Double.valueOf throws if wxze is null or not numeric. Example: "12.5" is shown as
            // "12.50" in etCheckPay.
            etCheckPay.setText(format.format(Double.valueOf(wxze)));
            tv_yuan.setText("元");
            LogUtils.error("ff回调", wxqd);
        }
        if (requestCode == ImageSelector.IMAGE_REQUEST_CODE && resultCode== RESULT_OK && data != null){
            // The selected paths are stored and logged only.
            selectedImagePaths = data.getStringArrayListExtra("select_result");
            //返回的图片链接集合
            for (String path:selectedImagePaths){
                LogUtils.error("ImagePath",path);
            }
        }
    }

    /**
     * 表单验证
     *
     * @return
     */
    private boolean validateForm() {
        boolean flag = true;
        // Without a parts pick, submission is blocked before the totals are parsed.
        if (partsState != 1) {
            // Returning early keeps the parse below from running on an etCheckPay that holds no
            // parts total.
            showToast("请选择配件");
            return false;
        }
        // With a fee, the parts total and the fee are added by preciseSum; for example, "12.50"
        // and "30" add 12.5 and 30, and the sum is turned into text. With an empty fee, the
        // displayed total is used as it stands.
        if (!"".equals(tv_sgfprice.getText().toString().trim())){
            // After a parts pick et_result holds the parts total; the fee field takes numbers only.
            bxze = CheckUtils.preciseSum(Double.valueOf(etCheckPay.getText().toString().trim()),Double.valueOf(tv_sgfprice.getText().toString().trim()))+"";
        }else {
            bxze = etCheckPay.getText().toString().trim();
        }
        logLifecycle("-----------------trim-->"+bxze.toString());
        if (CheckUtils.isBlank(bxze)) {
            showToast("维修结果不能为空");
            flag = false;
        }
        return flag;
    }

    /**
     * 创建一个View，并设置好图片和图片来自的URL
     *
     * @param url
     * @return
     */
    private ImageView createPhotoView(String url) {
        // The MATCH_PARENT params set here are replaced by the screen-sized params that
        // showPhotoPreview passes to setContentView.
        ImageView imageView = new ImageView(this);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(params);
        ImageLoader.loadImage(this, url, imageView);
        return imageView;
    }

    /**
     * 全屏显示图片
     */
    private void showPhotoPreview() {
        // An empty slot (fewer photos than slots) has nothing to show.
        if (photoIndex >= photoUrls.size()) {
            return;
        }
        // MyDialogStyle sets the dialog's look; the dialog holds only the picture view.
        final Dialog dialog = new Dialog(MasterButtonedActivity.this, R.style.MyDialogStyle);
        ImageView iv = createPhotoView(photoUrls.get(photoIndex));
        // 获取当前屏幕的大小
        Display display = getWindowManager().getDefaultDisplay();
        // The default display's size in pixels, so the picture fills the screen.
        int width = display.getWidth();
        int height = display.getHeight();
        // 设置图片的大小充满整个屏幕
        dialog.setContentView(iv, new ViewGroup.LayoutParams(width, height));
        dialog.show();
        // A tap on the picture frees Glide's memory cache and closes the dialog. This runs on the
        // main thread, as clearMemory needs.
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Glide.get(MasterButtonedActivity.this).clearMemory();
                dialog.dismiss();
            }
        });
    }
}
