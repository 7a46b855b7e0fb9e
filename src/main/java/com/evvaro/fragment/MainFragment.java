/*
 * Builds the home screen, whose entries and banner images depend on an integer user type read from
 * shared preferences under the key "yhqf". onCreateView binds the views and reads that value once
 * into userType. It then hides entries in applyVisibility and passes the banner drawables to the
 * SelfViewPager. onClick checks the same userType again before opening an activity, and shows a
 * no-authority toast when the check fails. The visibility rules and the click rules are separate
 * tables and do not always match: carSubscribe is hidden for types 2 and 3, but a click on it is
 * allowed only for types 0 and 1.
 */
package com.evvaro.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvaro.R;
import com.evvaro.activity.CloudEyeActivity;
import com.evvaro.activity.ECarTabActivity;
import com.evvaro.activity.GuaranteeActivity;
import com.evvaro.activity.LeaseActivity;
import com.evvaro.activity.MainActivity;
import com.evvaro.activity.NoVipActivity;
import com.evvaro.activity.ReservationActivity;
import com.evvaro.activity.ShareBatteryActivity;
import com.evvaro.activity.VipActivity;
import com.evvaro.application.MyApplication;
import com.evvaro.util.LogUtils;
import com.evvaro.util.SpUtils;
import com.evvaro.view.SelfViewPager;

import java.util.ArrayList;

public class MainFragment extends Fragment {
    @BindView(R.id.iv_left_titlebar)
    ImageView ivLeftTitlebar;
    @BindView(R.id.tv_center_titlebar)
    TextView tvCenterTitlebar;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.ecar)
    LinearLayout ecar;
    @BindView(R.id.lease)
    LinearLayout lease;
    @BindView(R.id.cloud)
    LinearLayout cloud;
    @BindView(R.id.warranty)
    LinearLayout warranty;
    @BindView(R.id.vip)
    LinearLayout vip;
    @BindView(R.id.carQuest)
    RelativeLayout carQuest;
    @BindView(R.id.carSubscribe)
    RelativeLayout carSubscribe;
    @BindView(R.id.iv_main)
    SelfViewPager ivMain;
    @BindView(R.id.pic_viewpager_ll)
    LinearLayout picViewpagerLl;
    @BindView(R.id.vp_presen)
    RelativeLayout vpPresen;
    /**
     * Holds -1 when nothing is stored. Values 0 to 3 select a case in applyVisibility. Any other
     * value leaves every entry visible, but every click except carQuest then shows the
     * no-authority toast. It is set only in onCreateView, so onClick relies on that method having
     * run.
     */
    private int userType;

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
        // The layout is inflated without a parent, so the container argument is not used for
        // layout params. The returned view is attached by the fragment machinery.
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_main, null, false);
        // Binding has to come before applyVisibility and ivMain.init, because both use the bound
        // fields. The Unbinder that bind returns is not kept.
        ButterKnife.bind(this, v);
        // SpUtils.get returns a general value, so the cast unboxes it. The stored value must be an
        // Integer for the cast to succeed.
        userType = (int) SpUtils.get(inflater.getContext(), "yhqf", -1);
        applyVisibility();
        // The banner order is fixed. For example, userType 2 gives [bannerx, zulin_banner,
        // zixun_banner], while userType 1 or -1 gives [bannerx, zixun_banner].
        ArrayList<Integer> piclist = new ArrayList<>();
        piclist.add(R.drawable.bannerx);
        if (userType == 3 || userType == 2) {
            piclist.add(R.drawable.zulin_banner);
        }
        piclist.add(R.drawable.zixun_banner);
        LogUtils.debug("------------", userType + "");
        // The host activity is cast to MainActivity, so this fragment must be placed in a
        // MainActivity or the cast throws ClassCastException.
        ivMain.init(picViewpagerLl, piclist, (MainActivity) getActivity(), vpPresen);
        return v;
    }


    /**
     * Each case opens its activity only for certain user types: ecar for 1 or 3, lease and cloud
     * for 2 or 3, warranty and vip for 1, and carSubscribe for 0 or 1. carQuest opens for any
     * type, including -1.
     */
    @OnClick({R.id.ecar, R.id.lease, R.id.cloud, R.id.warranty, R.id.vip, R.id.carQuest, R.id.carSubscribe})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ecar:
                if (userType == 3 || userType == 1) {
                    openActivity(ECarTabActivity.class);
                } else {
                    showNoAuthority();
                }
                break;
            case R.id.lease:
                if (userType == 2 || userType == 3) {
                    openActivity(LeaseActivity.class);
                } else {
                    showNoAuthority();
                }
                break;
            case R.id.cloud:
                if (userType == 2 || userType == 3) {
                    openActivity(CloudEyeActivity.class);
                } else {
                    showNoAuthority();
                }
                break;
            case R.id.warranty:
                if (userType == 1) {
                    openActivity(GuaranteeActivity.class);
                } else {
                    showNoAuthority();
                }
                break;
            case R.id.vip:
                if (userType == 1) {
                    // For a type 1 user, MyApplication.appDeviceId decides the screen: VipActivity
                    // when it equals 1, and NoVipActivity for any other value.
                    if (MyApplication.appDeviceId == 1) {
                        openActivity(VipActivity.class);
                    } else {
                        openActivity(NoVipActivity.class);
                    }
                } else {
                    showNoAuthority();
                }
                break;
            case R.id.carQuest:
                openActivity(ShareBatteryActivity.class);
                break;
            case R.id.carSubscribe:
                if (userType == 0 || userType == 1) {
                    openActivity(ReservationActivity.class);
                } else {
                    showNoAuthority();
                }
                break;
        }
    }

    private void showNoAuthority() {
        Toast.makeText(getContext(), this.getString(R.string.no_authority), Toast.LENGTH_SHORT).show();
    }

    /**
     * The left title-bar icon is hidden for every user type. The switch has no default, so a
     * userType outside 0 to 3 hides none of the entries.
     */
    private void applyVisibility() {
        ivLeftTitlebar.setVisibility(View.GONE);
        switch (userType) {
            case 0:
                ecar.setVisibility(View.GONE);
                lease.setVisibility(View.GONE);
                warranty.setVisibility(View.GONE);
                cloud.setVisibility(View.GONE);
                vip.setVisibility(View.GONE);
                break;
            case 1:
                lease.setVisibility(View.GONE);
                cloud.setVisibility(View.GONE);
                break;
            case 2:
                ecar.setVisibility(View.GONE);
                warranty.setVisibility(View.GONE);
                vip.setVisibility(View.GONE);
                carSubscribe.setVisibility(View.GONE);
                break;
            case 3:
                warranty.setVisibility(View.GONE);
                vip.setVisibility(View.GONE);
                carSubscribe.setVisibility(View.GONE);
                break;
        }
        tvCenterTitlebar.setTextColor(Color.WHITE);
        tvCenterTitlebar.setText("示例速运");
    }

    /**
     * Starts the given activity class from the host activity with a plain intent and no extras.
     */
    public void openActivity(Class<?> activityClass) {
        Intent intent = new Intent(this.getActivity(), activityClass);
        startActivity(intent);

    }
}
