/*
 * Lets the user pick images for an application and then forwards them, together with the customer
 * details received from the launching screen, to OriginalSubmissionActivity. initView copies the
 * incoming extras into fields through readExtras. Tapping the image view starts the picker via
 * ImagePickerUtils, and onActivityResult stores the paths the picker returns. Tapping submit
 * checks that images are present, then starts the next screen with the same extra keys plus the
 * path list. The extras must be read before submit, because startSubmitActivity only copies the
 * fields.
 */
package com.evvaro.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvaro.R;
import com.evvaro.util.LogUtils;
import com.evvaro.view.imagespicker.ImagePickerUtils;
import com.evvaro.view.imagespicker.ImageSelector;

import java.util.ArrayList;
import java.util.List;

public class UploadActivity extends BaseActivity {

    @BindView(R.id.iv_car_applyfor)
    ImageView ivCarApplyfor;
    @BindView(R.id.iv_left_titlebar)
    ImageView ivLeftTitlebar;
    @BindView(R.id.tv_center_titlebar)
    TextView tvCenterTitlebar;
    @BindView(R.id.bt_submit)
    Button btSubmit;
    private String applyType;
    private String customerName;
    private String phone;
    private String address;

    /**
     * Handed to ImagePickerUtils.setConfigs together with llContainer; nothing in this class adds
     * to it.
     */
    private ArrayList<String> selectedImages = new ArrayList<>();
    /**
     * Null until a picker result with RESULT_OK and non-null data arrives; it then holds the list
     * read from the "select_result" extra.
     */
    private List<String> imagePaths;
    @BindView(R.id.llContainer)
    LinearLayout llContainer;
    private String date;
    private String num;

    @Override
    public void initExtras(Bundle extras) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_upload;
    }

    @Override
    public void initView(View view) {
        readExtras();
    }

    @Override
    public ImageView getBackView() {
        // The title text is set here as a side effect of returning the back view.
        tvCenterTitlebar.setText("上传资料");
        return ivLeftTitlebar;
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData(Context ct) {

    }
    @OnClick({R.id.iv_left_titlebar, R.id.iv_car_applyfor, R.id.bt_submit})
    public void onClick(View view) {
        // The back arrow is bound to this method but has no case, so a click on it does nothing
        // here.
        switch (view.getId()) {
            case R.id.iv_car_applyfor:
                ImagePickerUtils.setConfigs(UploadActivity.this,selectedImages,llContainer);
                break;
            case R.id.bt_submit:
                if (validateImages()) {
                    startSubmitActivity();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Paths returned by the image picker
        if (requestCode == ImageSelector.IMAGE_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            // getStringArrayListExtra returns null when the extra is absent, which leaves
            // imagePaths null and keeps submit blocked.
            imagePaths = data.getStringArrayListExtra("select_result");

              for(String s : selectedImages){

                  LogUtils.error("ImagePath", s);

              }
        }
    }

    /**
     * 验证照片
     */
    private boolean validateImages() {
        // Both conditions must hold: selectedImages is non-empty and a picker result has arrived.
        // An empty returned list still passes as long as selectedImages has entries.
        if (selectedImages.size() == 0 || imagePaths == null) {
            showToast("请选择图片");
            return false;
        }
        return true;
    }

    public void readExtras() {
        Intent intent = getIntent();
        customerName = intent.getStringExtra("name");
        applyType = intent.getStringExtra("type");
        phone = intent.getStringExtra("phone");
        address = intent.getStringExtra("adds");
        date = intent.getStringExtra("date");
        num = intent.getStringExtra("num");
    }

    /**
     * 进入信息提交Activity
     */
    private void startSubmitActivity() {
        Intent intent = new Intent(UploadActivity.this,OriginalSubmissionActivity.class);
        Bundle bundle=new Bundle();
        // These keys match the ones read in readExtras, plus "list" for the images.
        intent.putExtra("name", customerName);
        intent.putExtra("type", applyType);
        intent.putExtra("phone", phone);
        intent.putExtra("adds", address);
        intent.putExtra("date", date);
        intent.putExtra("num", num);
        // The cast holds because imagePaths is only ever assigned the ArrayList from
        // getStringArrayListExtra. putExtras merges this bundle into the intent's extras next to
        // the values set above.
        bundle.putStringArrayList("list", (ArrayList<String>) imagePaths);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
