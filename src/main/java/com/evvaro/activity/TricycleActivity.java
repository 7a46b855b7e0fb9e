/*
 * Builds a vehicle rental request. On start it fetches the product list, sorts its entries by kind
 * and shows the specs for the vehicle type passed in the starting intent. Choosing a rental
 * period, a payment tab or an option searches the same list for the matching entry, which sets
 * productId and the displayed price. Submit validates the form and posts the contact details,
 * quantity, productId and the shown price, along with the signed-in user's role and id from
 * MyApplication. carType, payType, periodCode and selectedOption are shared state: clicks change
 * them, and findPrice reads all of them.
 */
package com.evvaro.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.evvaro.R;
import com.evvaro.application.MyApplication;
import com.evvaro.bean.BaseBean;
import com.evvaro.bean.TricycleBean;
import com.evvaro.http.HttpUtil;
import com.evvaro.util.ApiUrls;
import com.evvaro.util.CheckUtils;
import com.evvaro.util.LogUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

public class TricycleActivity extends BaseActivity {
    @BindView(R.id.iv_left_titlebar)
    ImageView ivLeftTitlebar;
    @BindView(R.id.tv_center_titlebar)
    TextView tvCenterTitlebar;
    @BindView(R.id.iv_title)
    ImageView ivTitle;
    @BindView(R.id.rb_time)
    RadioButton rbTime;
    @BindView(R.id.rb_2time)
    RadioButton rb2Time;
    @BindView(R.id.rg_time)
    RadioGroup rgTime;
    @BindView(R.id.et_tricycle_context)
    EditText etTricycleContext;
    @BindView(R.id.et_tricycle_context_phone)
    EditText etTricycleContextPhone;
    @BindView(R.id.et_tricycle_unit)
    EditText etTricycleUnit;
    @BindView(R.id.et_tricycle_number)
    EditText etTricycleNumber;
    @BindView(R.id.tv_tricycle_select)
    TextView tvTricycleSelect;
    @BindView(R.id.tv_tricycle_select1)
    RadioButton tv_tricycle_select1;
    @BindView(R.id.tv_tricycle_select2)
    RadioButton tv_tricycle_select2;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.bt_submit)
    Button btSubmit;
    @BindView(R.id.tv_tricycle_tab1)
    TextView tvTricycleTab1;
    @BindView(R.id.tv_tricycle_tab2)
    TextView tvTricycleTab2;
    @BindView(R.id.tv_tricycle_car_type)
    TextView tvTricycleCarType;
    @BindView(R.id.tv_tricycle_size)
    TextView tvTricycleSize;
    @BindView(R.id.tv_tricycle_cell)
    TextView tvTricycleCell;
    @BindView(R.id.tv_tricycle_kilometre)
    TextView tvTricycleKm;
    @BindView(R.id.tv_tricycle_second)
    TextView tv_tricycle_second;
    @BindView(R.id.tv_tricycle_power)
    TextView tvTricyclePower;
    @BindView(R.id.tv_tricycle_tvsize)
    TextView tvTricycleTvSize;
    @BindView(R.id.ll_tricycle_no_select)
    LinearLayout llTricycleNoSelect;
    /**
     * Text of the checked period button, such as "2年". It stays null until a period is picked,
     * which checkInput treats as no period chosen.
     */
    private String rentPeriod;
    private String carType;
    private String contactName;
    private String contactPhone;
    private String quantity;
    private String applyUnit;
    private String totalPrice;
    private String selectedOption;
    private String yearPrice;
    private String monthPrice;
    private Boolean tab1Selected = false;
    private Boolean tab2Selected = false;
    /**
     * Matched against an entry's byx1 in findPrice: tab1 sets "2" and tab2 sets "1".
     */
    private String payType;
    /**
     * byx3 of the entry currently shown; it chooses the labels of the two period buttons.
     */
    private String periodFlag;
    private TricycleBean tricycleBean;
    /**
     * Filled by parseList and still null until the list has loaded; showCarInfo ignores a null
     * entry.
     */
    private TricycleBean.ListBean secondBean;
    private TricycleBean.ListBean thirdBean;
    private TricycleBean.ListBean tab1Bean;
    private TricycleBean.ListBean tab2Bean;
    /**
     * Id of the last entry findPrice matched. It is sent as tcid and stays null if nothing has
     * matched.
     */
    private String productId;
    /**
     * Becomes true once a period is picked. Tab and option clicks recompute the price only after
     * that, because calculatePrice dereferences rentPeriod.
     */
    private boolean priceShown;
    /**
     * Matched against an entry's byx3 in findPrice; set only by the period radio group.
     */
    private String periodCode;
    private String powerType;// 1 双遥控 2 遥控报警

    @Override
    public void initExtras(Bundle bundle) {

    }

    @Override
    public ImageView getBackView() {
        // Sets the title as a side effect of supplying the back view.
        tvCenterTitlebar.setText("租赁");
        return ivLeftTitlebar;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tricycle;
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initView(View view) {
        // The starting intent must carry a "carTepy" string extra; without any extras, getExtras()
        // returns null and this line throws.
        carType = getIntent().getExtras().getString("carTepy");// 用户选择的车辆类型

        // These defaults match what a click on tab1 and on select2 would set, so a price can be
        // found before either is touched.
        payType = "2";
        selectedOption = "1";

        // The list arrives asynchronously; showCarType runs from the callback, not here.
        loadData();
    }
    /**
     * carType "1" shows both payment tabs, highlights tab1 and shows tab1Bean. "3" shows
     * thirdBean, and any other value shows secondBean.
     */
    private void showCarType(){
        if (carType.equals("1")) {
            tvTricycleTab1.setVisibility(View.VISIBLE);
            tvTricycleTab2.setVisibility(View.VISIBLE);
            tvTricycleTab1.setTextColor(getResources().getColor(R.color.text_login_blue));
            showCarInfo(tab1Bean);
            tvTricycleCarType.setText("2轮配送车");
            tvTricycleTvSize.setText("防盗");
        } else if (carType.equals("3")) {
            tvTricycleCarType.setText("厢式冷链车");// 车型
            showCarInfo(thirdBean);
        } else {
            showCarInfo(secondBean);
        }
    }
    private void showCarInfo(TricycleBean.ListBean listBean) {
        // No entry of this kind came from the server (a failed or empty list): nothing to show.
        if (listBean == null) {
            return;
        }
        // For carType "1" the spec line comes from fdlx: "1" gives the double-remote label and
        // anything else the alarm label. Other types show cc as text.
        if (carType.equals("1")) {
            powerType = listBean.getFdlx();
            if (powerType.equals("1")) {
                tvTricycleSize.setText("双遥控防盗");// 车型规格
            }else {
                tvTricycleSize.setText("遥控报警防盗");
            }
        }else {
            tvTricycleSize.setText(String.valueOf(listBean.getCc()));// 车型规格
        }
        tvTricycleCell.setText(listBean.getDc());// 电池
        tvTricyclePower.setText(listBean.getDj());// 电机
        tvTricycleKm.setText(listBean.getXhlc());// 续航里程
        periodFlag = listBean.getByx3();
        // The two period buttons are relabelled from byx3: "1" gives 2 years and 1 year, "2" gives
        // 1 year and 3 months, and anything else 3 months and 1 month.
        if (periodFlag.equals("1")) {
            rbTime.setText("2年");
            rb2Time.setText("1年");
        }else if (periodFlag.equals("2")){
            rbTime.setText("1年");
            rb2Time.setText("3个月");
        }else {
            rbTime.setText("3个月");
            rb2Time.setText("1个月");
        }
    }

    @Override
    public void initData(Context context) {
        rgTime.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                Log.e("TAG", "i的值为：" + i);
                RadioButton rb = (RadioButton) findViewById(radioGroup
                        .getCheckedRadioButtonId());
                // Stores the visible label, not an id, so rentPeriod matches whatever showCarInfo
                // last wrote on the checked button.
                rentPeriod = rb.getText().toString();
                // A checked id equal to R.id.rb_tricycle_2time gives periodCode "1". Any other id
                // gives "2" when carType is "1" and "3" otherwise.
                switch (carType) {
                    case "1":
                        if (i == R.id.rb_tricycle_2time) {
                            periodCode = "1";
                        }else {
                            periodCode = "2";
                        }
                        break;

                    default:
                        if (i == R.id.rb_tricycle_2time) {
                            periodCode = "1";
                        }else {
                            periodCode = "3";
                        }
                        break;
                }
                priceShown = true;
                calculatePrice();
            }
        });
    }
    /**
     * Every branch makes the same findPrice(tricycleBean) call, so the shown price depends only on
     * the fields findPrice reads: carType, payType, periodCode and selectedOption. rentPeriod must
     * be non-null here or the first equals throws.
     */
    private void calculatePrice() {
        if (rentPeriod.equals("2年") && carType.equals("1") && payType
                .equals("2") && selectedOption
                .equals("1")) {
            tvMoney.setText(findPrice(tricycleBean));
        } else if (rentPeriod.equals("2年") && carType.equals("1") && payType
                .equals("2") && selectedOption
                .equals("2")) {
            tvMoney.setText(findPrice(tricycleBean));
        } else if (!rentPeriod.equals("2年")&& carType.equals("1") && payType
                .equals("2") && selectedOption
                .equals("1")) {
            tvMoney.setText(findPrice(tricycleBean));
        } else if (!rentPeriod.equals("2年")&& carType.equals("1") && payType
                .equals("2") && selectedOption
                .equals("2")) {
            tvMoney.setText(findPrice(tricycleBean));
        } else if (rentPeriod.equals("2年") && carType.equals("1") && payType
                .equals("1") && selectedOption
                .equals("1")) {
            tvMoney.setText(findPrice(tricycleBean));
        } else if (rentPeriod.equals("2年") && carType.equals("1")
                && payType.equals("1") && selectedOption
                .equals("2")) {
            tvMoney.setText(findPrice(tricycleBean));
        } else if (!rentPeriod.equals("2年") && carType.equals("1")
                && payType.equals("1") && selectedOption
                .equals("1")) {
            tvMoney.setText(findPrice(tricycleBean));
        } else if (!rentPeriod.equals("2年") && carType.equals("1")
                && payType.equals("1") && selectedOption
                .equals("2")) {
            tvMoney.setText(findPrice(tricycleBean));
        } else if (rentPeriod.equals("2年") && carType.equals("2")
                && selectedOption
                .equals("1")) {
            tvMoney.setText(findPrice(tricycleBean));
        } else if (rentPeriod.equals("2年") && carType.equals("2")
                && selectedOption
                .equals("2")) {
            tvMoney.setText(findPrice(tricycleBean));
        } else if (!rentPeriod.equals("2年") && carType.equals("2")
                && selectedOption
                .equals("1")) {
            tvMoney.setText(findPrice(tricycleBean));
        } else if (!rentPeriod.equals("2年") && carType.equals("2")
                && selectedOption
                .equals("2")) {
            tvMoney.setText(findPrice(tricycleBean));
        } else if (rentPeriod.equals("2年") && carType.equals("3")
                && selectedOption
                .equals("1")) {
            tvMoney.setText(findPrice(tricycleBean));
        } else if (rentPeriod.equals("2年") && carType.equals("3")
                && selectedOption
                .equals("2")) {
            tvMoney.setText(findPrice(tricycleBean));
        } else if (!rentPeriod.equals("2年") && carType.equals("3")
                && selectedOption
                .equals("1")) {
            tvMoney.setText(findPrice(tricycleBean));
        } else if (!rentPeriod.equals("2年") && carType.equals("3")
                && selectedOption
                .equals("2")) {
            tvMoney.setText(findPrice(tricycleBean));
        } else {
            tvMoney.setText(findPrice(tricycleBean));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.bt_submit, R.id.tv_tricycle_tab1, R.id.tv_tricycle_tab2, R.id.tv_tricycle_select1, R.id.tv_tricycle_select2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_submit:// 提交服务器
                if (checkInput()) {
                    submit();
                }
                break;
            case R.id.tv_tricycle_tab1:
                // Switching tabs changes payType and the spec panel; the price follows only once a
                // period has been picked.
                payType = "2";
                tvTricycleTab2.setTextColor(getResources().getColor(R.color.colorBlack));
                tvTricycleTab1.setTextColor(getResources().getColor(R.color.text_login_blue));
                showCarInfo(tab1Bean);
                if (priceShown) {
                    calculatePrice();
                }
                break;
            case R.id.tv_tricycle_tab2:
                payType = "1";
                tvTricycleTab1.setTextColor(getResources().getColor(R.color.colorBlack));
                tvTricycleTab2.setTextColor(getResources().getColor(R.color.text_login_blue));
                showCarInfo(tab2Bean);
                if (priceShown) {
                    calculatePrice();
                }
                break;
            // select1 sets selectedOption "2", which makes findPrice return the lnjg value.
            // select2 sets "1", which returns the ynjg value.
            case R.id.tv_tricycle_select1:
                selectedOption = "2";
                if (priceShown) {
                    tvMoney.setText(findPrice(tricycleBean));
                }
                break;
            case R.id.tv_tricycle_select2:
                selectedOption = "1";
                if (priceShown) {
                    tvMoney.setText(findPrice(tricycleBean));
                }
                break;
        }
    }

    /**
     * The total sent is whatever tvMoney currently shows, so it matches the last findPrice result
     * rather than being computed here.
     */
    private Map<String,String> buildParams(){
        Map<String,String> params=new HashMap<>();
        totalPrice = tvMoney.getText().toString().trim();// 总价
        params.put("yhqf",""+MyApplication.appState);
        // appState and userId come from sign-in. For yhqf 2 the userId is the qyid and for 3 the
        // zdid, so each is sent under its own key; other roles send neither.
        switch (MyApplication.appState ){
            case 2:// 企业
                params.put("qyid",""+MyApplication.userId);
                break;
            case 3:
                params.put("zdid",""+MyApplication.userId);
                break;
        }
        // productId is null if no entry has matched, and the map then carries a null tcid.
        params.put("tcid",productId);
        params.put("zlsl",quantity);
        params.put("sqdw",applyUnit);
        params.put("sqlxr",contactName);
        params.put("qyp",selectedOption);
        params.put("zjzj",totalPrice);
        params.put("lxdh",contactPhone);
        LogUtils.error("ff",productId+" "+selectedOption+" "+totalPrice);
        return params;
    }

    /**
     * Success shows the message and closes the screen. A parsed failure shows the message and
     * keeps the form for another try. A network failure is only logged.
     */
    private void submit() {
        showLoading();
        HttpUtil.post(ApiUrls.RENT_APPLY_URL, buildParams(), new HttpUtil.ResultCallback() {
            @Override
            public void onFailure(Request request, IOException e) {
                hideLoading();
                LogUtils.error("fff",request.toString()+e.toString());
            }

            @Override
            public void onSuccess(String response) {
                hideLoading();
                BaseBean baseBean=new Gson().fromJson(response, BaseBean.class);
                if (baseBean != null && baseBean.isSuccess()) {
                    showToast(baseBean.getMsg());
                    finish();
                }else if (baseBean != null) {
                    showToast(baseBean.getMsg());
                }

                LogUtils.error("fff",response);
            }
        });
    }

    private void loadData() {
        showLoading();
        // The cast selects the Map overload of HttpUtil.post; the list request sends no
        // parameters.
        HttpUtil.post(ApiUrls.TRICYCLE_LIST_URL, (Map<String, String>) null, new HttpUtil.ResultCallback() {
            @Override
            public void onFailure(Request request, IOException e) {
                hideLoading();
                LogUtils.error("fff",request.toString()+e.toString());
                showToast("网络连接失败");
            }

            @Override
            public void onSuccess(String response) {
                hideLoading();
                LogUtils.error("fff",response);
                tricycleBean =new Gson().fromJson(response, TricycleBean.class);
                // parseList must run before showCarType, which reads the beans it fills.
                parseList(tricycleBean);
                showCarType();
            }
        });
    }

    private void parseList(TricycleBean response) {
        // Entries are sorted by cltype. For "1", byx1 "1" goes to tab2Bean and any other byx1 to
        // tab1Bean. "2" goes to secondBean, and every other cltype to thirdBean. With duplicates,
        // the last entry of a kind wins. A successful answer must include a non-null list.
        if (response !=null && response.isSuccess()) {
            for (int i = 0; i < response.getList().size(); i++) {
                if (response.getList().get(i).getCltype().equals("1")) {
                    if (response.getList().get(i).getByx1().equals("1")) {
                        tab2Bean =response.getList().get(i);
                    }else {
                        tab1Bean =response.getList().get(i);
                    }
                }else if (response.getList().get(i).getCltype().equals("2")) {
                    secondBean =response.getList().get(i);
                }else { // 厢式类型车
                    thirdBean =response.getList().get(i);
                }
            }
        }
    }

    /**
     * Scans the whole list. For carType "1" an entry must match cltype, byx1 = payType and byx3 =
     * periodCode; for other types only cltype and byx3. Example: carType "1", payType "2",
     * periodCode "2" matches cltype "1", byx1 "2", byx3 "2", and that entry's id becomes
     * productId. The last match wins. With no match, yearPrice and monthPrice keep the values of
     * an earlier call, or null.
     */
    private String findPrice(TricycleBean tricycleBean) {
        // With no list loaded (a failed request or answer) no price is found.
        for (int i = 0; tricycleBean != null && tricycleBean.getList() != null && i < tricycleBean.getList().size(); i++) {
            TricycleBean.ListBean listBean=tricycleBean.getList().get(i);
            if (carType.equals("1")) {
                if (listBean.getCltype().equals(carType) && listBean.getByx1().equals
                        (payType)&& listBean.getByx3().equals
                        (periodCode)) {
                    // lnjg must be integer text; anything else makes parseInt throw
                    // NumberFormatException.
                    int monthRent = Integer.parseInt(String.valueOf(listBean.getLnjg()));
                    yearPrice=listBean.getYnjg();
                    monthPrice = "" + monthRent;
                    productId =listBean.getId()+"";
                }
            }else {
                if (listBean.getCltype().equals(carType) && listBean.getByx3().equals
                        (periodCode)) {
                    int monthRent = Integer.parseInt(String.valueOf(listBean.getLnjg()));
                    yearPrice=listBean.getYnjg();
                    monthPrice = "" + monthRent;
                    productId =listBean.getId()+"";
                }
            }
        }
        // selectedOption "1" returns the ynjg value and any other value returns the lnjg value.
        return selectedOption.equals("1")?yearPrice:monthPrice;
    }

    /**
     * Copies the trimmed fields into the values buildParams sends. Checks run in order — period,
     * quantity, unit, contact name, phone format — and the first failure shows its toast and
     * returns false.
     */
    private boolean checkInput() {
        boolean isValid=false;
        contactName = etTricycleContext.getText().toString().trim();
        contactPhone = etTricycleContextPhone.getText().toString().trim();
        quantity = etTricycleNumber.getText().toString().trim();
        applyUnit = etTricycleUnit.getText().toString().trim();
        if (CheckUtils.isBlank(rentPeriod)) {
            showToast("请选择租赁期限");
        }else if (CheckUtils.isBlank(quantity)) {
            showToast("租赁数量不能为空");
        }else if (CheckUtils.isBlank(applyUnit)) {
            showToast("申请单位不能为空");
        }else if (CheckUtils.isBlank(contactName)) {
            showToast("联系人不能为空");
        }else if (!CheckUtils.isPhoneNumber(contactPhone)) {
            showToast("请输入正确的手机号码");
        }else {
         isValid=true;
        }
        return isValid;
    }
}
