/*
 * Shows the user's profile (name, sex, phone, id card and avatar) from SpUtils and switches
 * between a read-only view and an edit mode with one button. The editing flag decides which of the
 * TextView and EditText pairs are visible and whether the avatar and sex icons are clickable. In
 * edit mode the button reads the inputs, validates them and sends them to UPDATE_USER_INFO, as a
 * multipart upload when an avatar was picked and as a plain post otherwise. handleUpdateResponse
 * either commits the new values to the views and SpUtils or returns to edit mode.
 */
package com.evvaro.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvaro.R;
import com.evvaro.application.MyApplication;
import com.evvaro.bean.BaseBean;
import com.evvaro.http.HttpUtil;
import com.evvaro.util.ApiUrls;
import com.evvaro.util.CheckUtils;
import com.evvaro.util.DialogUtils;
import com.evvaro.util.ImageLoader;
import com.evvaro.util.LogUtils;
import com.evvaro.util.SpUtils;
import com.evvaro.view.imagespicker.ImagePickerUtils;
import com.evvaro.view.imagespicker.ImageSelector;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class MeInfoActivity extends BaseActivity {
    @BindView(R.id.iv_left_titlebar)
    ImageView ivLeftTitlebar;
    @BindView(R.id.tv_center_titlebar)
    TextView tvCenterTitlebar;
    @BindView(R.id.iv_info_pic)
    ImageView ivInfoPic;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.tv_info_name)
    TextView tvInfoName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_info_phone)
    TextView tvInfoPhone;
    @BindView(R.id.tv_info_idcard)
    TextView tvInfoIdcard;
    @BindView(R.id.et_info_name)
    EditText etInfoName;
    @BindView(R.id.et_info_phone)
    EditText etInfoPhone;
    @BindView(R.id.et_info_idcard)
    EditText etInfoIdcard;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.identity_card)
    RelativeLayout identityCard;


    private String userName;
    private String phone;
    private String idcard;
    private String avatarPath;
    /**
     * False on open, so the fields show read-only text and the icons are not clickable.
     */
    private boolean editing;
    private String sex;
    /**
     * Views whose clickability follows editing; filled in initView.
     */
    private ArrayList<View> editableViews;
    /**
     * savedName and savedIdcard are loaded once by loadSavedInfo and copied into the edit fields
     * each time edit mode is entered.
     */
    private String savedName;
    private String savedIdcard;
    private final int initialMode=0;
    private ArrayList<String> photoList=new ArrayList<>();
    /**
     * Set by the image picker result; null means no new avatar.
     */
    private List<String> selectedImages;

    @Override
    public void initExtras(Bundle extras) {

    }

    /**
     * Sets the title text as a side effect of returning the back arrow.
     */
    @Override
    public ImageView getBackView() {
        tvCenterTitlebar.setText("个人信息");
        return ivLeftTitlebar;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_me_info;
    }

    @Override
    public void initView(View view) {
        // The id-card row is shown only when appState is 1 or 2.
        if (MyApplication.appState!=1&&MyApplication.appState!=2) {
            identityCard.setVisibility(View.GONE);
        }
        loadSavedInfo();
        editableViews = new ArrayList<>();
        editableViews.add(ivInfoPic);
        editableViews.add(ivSex);
        // editableViews must be filled before this call iterates it.
        setViewsClickable(editing);

        setEditVisibility();
        Intent intent = new Intent();
        // Result code 11 is set during setup and not changed later in this class, so the caller
        // receives it when the screen closes.
        setResult(11, intent);
    }
    /**
     * Hides the read-only name and id-card texts while editing; setEditVisibility does the reverse
     * for the EditTexts, so the two are always called together.
     */
    private void setInfoTextVisibility() {
        if (editing) {
            tvInfoIdcard.setVisibility(View.GONE);
            tvInfoName.setVisibility(View.GONE);
        } else {
            tvInfoIdcard.setVisibility(View.VISIBLE);
            tvInfoName.setVisibility(View.VISIBLE);
        }
    }


    private void setEditVisibility() {
        if (editing) {
            etInfoIdcard.setVisibility(View.VISIBLE);
            etInfoName.setVisibility(View.VISIBLE);
        } else {
            etInfoIdcard.setVisibility(View.GONE);
            etInfoName.setVisibility(View.GONE);
        }
    }

    /**
     * Applies the given flag to every view in editableViews; callers pass the current editing
     * value.
     */
    private void setViewsClickable(boolean editing) {
        for (int i = 0; i < editableViews.size(); i++) {
            View view = editableViews.get(i);
            view.setClickable(editing);
        }
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData(Context context) {

    }


    /**
     * @return true if valid
     */
    private boolean validateInfo() {
        // Stops at the first failing check with a toast; sex is taken from tvSex's text.
        if (CheckUtils.isBlank(userName)) {
            Toast.makeText(this, "姓名不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (CheckUtils.isBlank(sex)) {
            Toast.makeText(this, "请选择性别", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (CheckUtils.isPhoneNumber(phone)) {
            Toast.makeText(this, "请输入电话", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Copies the four inputs into fields and, if an avatar was picked, points avatarPath at its
     * first path; returns whether one was picked.
     */
    private boolean readInput() {
        idcard = etInfoIdcard.getText().toString().trim();
        userName = etInfoName.getText().toString().trim();
        phone = etInfoPhone.getText().toString().trim();
        sex = tvSex.getText().toString().trim();
        if (selectedImages != null) {
            avatarPath = selectedImages.get(0);
            return true;
        }
        return false;
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ImageSelector.IMAGE_REQUEST_CODE && resultCode == RESULT_OK) {
            if (data != null) {
                selectedImages = data.getStringArrayListExtra("select_result");
                // Shows the picked image at once; it is sent only on the next submit.
                ImageLoader.loadCircleImage(this,selectedImages.get(0),ivInfoPic);
            }
        }
    }
    public void uploadAvatar(File file) {
        // A null file (no image picked) sends the same params as a plain post through submitInfo.
        if (file == null) {
            submitInfo();
        } else {
            showLoading();
            HttpUtil.postFile(ApiUrls.UPDATE_USER_INFO, buildInfoParams(), file, new HttpUtil.ResultCallback() {
                @Override
                public void onSuccess(String s) {
                    hideLoading();
                    LogUtils.error("---------------ee", s);
                    handleUpdateResponse(s);
                }

                @Override
                public void onFailure(Request request, IOException e) {
                    hideLoading();
                    LogUtils.error("---------------ee失败", request.toString());
                    // On a transport failure the screen goes back to edit mode with the inputs
                    // intact, and no toast is shown.
                    keepEditing();
                }
            });
        }
    }
    public void submitInfo() {
        showLoading();
        HttpUtil.post(ApiUrls.UPDATE_USER_INFO, buildInfoParams(), new HttpUtil.ResultCallback() {
            @Override
            public void onSuccess(String s) {
                hideLoading();
                LogUtils.error("ee", s);
                handleUpdateResponse(s);
            }

            @Override
            public void onFailure(Request request, IOException e) {
                hideLoading();
                LogUtils.error("ee失败", request.toString());
                keepEditing();

            }
        });
    }

    /**
     * Runs after saveInfoPrefs and writes the same keys again, plus zp from avatarPath, which
     * still holds the stored path when no new avatar was chosen.
     */
    private void updateLocalInfo() {
        tvInfoName.setText(userName);
        tvSex.setText(sex);
        tvInfoIdcard.setText(idcard);
        SpUtils.put(MeInfoActivity.this, "name", userName);
        SpUtils.put(MeInfoActivity.this, "sex", sex);
        SpUtils.put(MeInfoActivity.this, "idcard", idcard);
        SpUtils.put(MeInfoActivity.this, "zp", avatarPath);
    }

    /**
     * A failed update goes back to edit mode, so the next tap submits the inputs again instead of
     * resetting them.
     */
    private void keepEditing() {
        editing = true;
        submit.setText("确定修改");
    }

    /**
     * The server message is toasted on both outcomes. Only success leaves edit mode and persists
     * the values; a failure stays in it.
     */
    private void handleUpdateResponse(String response) {
        Gson gson = new Gson();
        BaseBean baseBean = gson.fromJson(response, BaseBean.class);
        // A body that parses to null gives no toast and leaves the screen in the state the submit
        // click left it.
        if (baseBean != null) {
            if (baseBean.isSuccess()) {
                editing = false;
                submit.setText("修改个人信息");
                setViewsClickable(editing);
                setInfoTextVisibility();
                setEditVisibility();
                saveInfoPrefs();
                updateLocalInfo();
            } else {
                keepEditing();
            }
            showToast(baseBean.getMsg());
        }
    }

    private void loadSavedInfo() {
        // The phone is read from the "user" key and only displayed; buildInfoParams does not send
        // it.
        String phone = (String) SpUtils.get(this, "user", "");

        tvInfoPhone.setText(phone);
        avatarPath = (String) SpUtils.get(MeInfoActivity.this, "zp", "");

        ImageLoader.loadCircleImage(this,avatarPath,ivInfoPic);

        savedName = (String) SpUtils.get(MeInfoActivity.this, "name", "");

        tvInfoName.setText(savedName);
        String savedSex = (String) SpUtils.get(MeInfoActivity.this, "sex", "");

        tvSex.setText(savedSex);
        savedIdcard = (String) SpUtils.get(MeInfoActivity.this, "idcard", "");

        tvInfoIdcard.setText(savedIdcard);
    }

    /**
     * Puts the stored name and id card back into the edit fields, dropping unsent edits, and
     * redraws the avatar from avatarPath.
     */
    private void restoreEditFields() {

        etInfoName.setText(savedName);
        etInfoIdcard.setText(savedIdcard);
        ImageLoader.loadCircleImage(this,avatarPath,ivInfoPic);
    }

    public HashMap<String, String> buildInfoParams() {
        Map<String, String> stringMap = new HashMap<>();
        // Neither phone nor avatar is in these params; the avatar is sent only as the uploaded
        // file.
        stringMap.put("userid", "" + MyApplication.userId);
        stringMap.put("yhqf", "" + MyApplication.appState);
        stringMap.put("name", userName);
        stringMap.put("sex", sex);
        stringMap.put("idcard", idcard);
        return (HashMap<String, String>) stringMap;
    }

    private void saveInfoPrefs() {
        SpUtils.put(MeInfoActivity.this, "name", userName);
        SpUtils.put(MeInfoActivity.this, "sex", sex);
       // readInput is called again only for its result, which also re-reads the views; zp is
       // stored only when a new avatar was picked.
       if (readInput()) SpUtils.put(MeInfoActivity.this, "zp", selectedImages.get(0));
        SpUtils.put(MeInfoActivity.this, "idcard", idcard);
    }

    @OnClick({R.id.iv_sex, R.id.iv_info_pic, R.id.submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_sex:
                String[] strings = {"男", "女"};
                // tvSex is handed to the dialog, and readInput later takes sex from that view's
                // text.
                DialogUtils.showTextSelectDialog(this, strings, tvSex);
                break;
            case R.id.iv_info_pic:
                ImagePickerUtils.setConfig(this);
                break;
            case R.id.submit:
                if (editing) {
                    // In edit mode the button submits. editing flips back to false as soon as
                    // validation passes, before the response arrives. On success,
                    // handleUpdateResponse resets the views; a failure sets it back to true.
                    readInput();

                    if (validateInfo()) {
                            uploadAvatar(getAvatarFile());
                        editing = false;
                        submit.setText("修改个人信息");
                    }

                } else {

                    // Entering edit mode: visibility, field contents and clickability are all
                    // switched from the flag that is now true.
                    editing = true;
                    setInfoTextVisibility();

                    setEditVisibility();
                    restoreEditFields();
                    submit.setText("确定修改");
                    setViewsClickable(editing);
                }
                break;
        }
    }

    private File getAvatarFile() {
        // Null when nothing was picked or the list is empty, which makes uploadAvatar fall back to
        // submitInfo.
        return (selectedImages != null && selectedImages.size() != 0) ? new File(selectedImages.get(0)) : null;
    }


}
