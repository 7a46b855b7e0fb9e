/*
 * Shows the signed-in user's profile, read from shared preferences into text views, with a
 * circular photo. The tvSettext row opens MasterSet for a result with request code 0.
 * onActivityResult reloads the profile only when that screen returns result code 1. The settings
 * icon opens a MeFragmentPop dropdown whose two entries either start the password-edit screen, or
 * sign out by removing the stored "pwd" and replacing the host activity with the sign-in screen.
 */
package com.evvaro.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvaro.R;
import com.evvaro.activity.EditPasswordActivity;
import com.evvaro.activity.MasterSet;
import com.evvaro.activity.SigninActivity;
import com.evvaro.util.ImageLoader;
import com.evvaro.util.LogUtils;
import com.evvaro.util.SpUtils;
import com.evvaro.view.MeFragmentPop;

public class MasterMeFragment extends Fragment {

    @BindView(R.id.photo)
    ImageView ivInfoPic;
    @BindView(R.id.iv_settings)
    ImageView ivSettings;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.sex)
    TextView sex;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.idCard)
    TextView idCard;
    @BindView(R.id.ass)
    TextView ass;
    @BindView(R.id.open)
    TextView open;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.updatePsd)//修改密码
    TextView updatePsd;
    @BindView(R.id.updateMsg)//修改个人信息
    TextView updateMsg;
    @BindView(R.id.tv_settext)
    TextView tvSettext;
    @BindView(R.id.rl_location)
    RelativeLayout rl_location;

    /**
     * Created lazily on the first password-edit tap and then reused. Its target class is set again
     * on each tap.
     */
    private Intent editIntent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.activity_master_info, null, false);
        ButterKnife.bind(this, v);

        loadUserInfo();
        // The screen is started from the fragment rather than the activity, so its result is
        // delivered to this fragment's onActivityResult.
        tvSettext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(),MasterSet.class);
                startActivityForResult(intent,0);
            }
        });
        return v;

    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Each key falls back to an empty string when it was never stored. This method runs at
     * creation and again after MasterSet returns with result code 1.
     */
    private void loadUserInfo() {
        String phoneStr = (String) SpUtils.get(getActivity(), "user", "");
        String nameStr = (String) SpUtils.get(getActivity(), "name", "");
        String sexStr = (String) SpUtils.get(getActivity(), "sex", "");
        String idCardStr = (String) SpUtils.get(getActivity(), "idcard", "");
        String assStr = (String) SpUtils.get(getActivity(), "address", "");
        String openStr = (String) SpUtils.get(getActivity(), "khband", "");
        String numberStr = (String) SpUtils.get(getActivity(), "yhcode", "");
        String pictureStr = (String) SpUtils.get(getActivity(), "zp", "");

        // Only the "khband" value gets a leading space; the other values are shown as stored.
        open.setText(" " + openStr);
        sex.setText("" + sexStr);
        idCard.setText("" + idCardStr);
        number.setText("" + numberStr);
        name.setText("" + nameStr);
        phone.setText("" + phoneStr);
        ass.setText("" + assStr);
        // pictureStr comes from the "zp" key and may be empty when no photo was saved.
        ImageLoader.loadCircleImage(getActivity(), pictureStr, ivInfoPic);
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both values must match. Activity.RESULT_OK is -1, so MasterSet has to return 1
        // explicitly; RESULT_OK or a cancel leaves the profile as it was.
        if (requestCode==0&&resultCode==1){
            loadUserInfo();
        }
    }

    @OnClick(R.id.iv_settings)
    public void onClick() {
        // The dropdown is anchored to the settings icon with an x offset of 0 and a y offset of
        // 15. Taps on any id other than the two entries do nothing.
        new MeFragmentPop(getActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_report_accident:
                        //修改
                        LogUtils.error("ff","wh");

                        if (editIntent == null) editIntent = new Intent();
                        editIntent.setClass(getActivity(), EditPasswordActivity.class);

                        getActivity().startActivity(editIntent);
                        break;
                    case R.id.tv_report_Medical:
                        //注销
                        LogUtils.error("ff","ch");
                        // Only the "pwd" key is removed; the name, phone and other profile keys
                        // stay stored.
                        SpUtils.remove(getActivity(), "pwd");
                        Intent intent = new Intent(getActivity(), SigninActivity.class);
                        startActivity(intent);
                        // The host activity is finished after the sign-in screen starts, so Back
                        // does not return to it.
                        getActivity().finish();
                        break;
                    default:
                        break;
                }

            }
        }).showAsDropDown(ivSettings, 0, 15);
    }
}
