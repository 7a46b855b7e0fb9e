/*
 * Hosts three pager pages (a locus page, an accident status page and an upload data page),
 * switched by three tab containers, plus a search box whose text goes to whichever page is
 * showing. initView builds the fragment list and the adapter. onClick moves the pager and toggles
 * which tab divider is visible, and the page listener hides the search bar on the third page. The
 * fragments list is shared state: its positions 0 to 2 must match both the pager indices and the
 * casts in the search handler.
 */
package com.evvaro.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvaro.R;
import com.evvaro.adapter.PageAdapter;
import com.evvaro.fragment.AccidentStatusFragment;
import com.evvaro.fragment.RunLocusFragment;
import com.evvaro.fragment.UpPlateDataFragment;
import com.evvaro.view.SimpleViewPager;

import java.util.ArrayList;
import java.util.List;

public class CloudEyeActivity extends BaseActivity {

    @BindView(R.id.iv_left_titlebar)
    ImageView ivLeftTitlebar;
    @BindView(R.id.tv_center_titlebar)
    TextView tvCenterTitlebar;
    @BindView(R.id.tv_div_tab1)
    TextView tvDivTab1;
    @BindView(R.id.rl_cloud_eye_Locus)
    RelativeLayout rlCloudEyeLocus;
    @BindView(R.id.tv_div_tab2)
    TextView tvDivTab2;
    @BindView(R.id.rl_cloud_eye_status)
    RelativeLayout rlCloudEyeStatus;
    @BindView(R.id.tv_div_tab3)
    TextView tvDivTab3;
    @BindView(R.id.rl_cloud_eye_data)
    RelativeLayout rlCloudEyeData;
    @BindView(R.id.et_cloud_quest)
    EditText etCloudQuest;
    @BindView(R.id.iv_cloud_quest)
    ImageView ivCloudQuest;
    @BindView(R.id.vp_ecar)
    SimpleViewPager vpEcar;
    @BindView(R.id.rl_search)
    RelativeLayout rl_search;

    /**
     * Pages in pager order. The search handler reads positions 0 and 1 back from this list and
     * casts them to their concrete types, so inserting or reordering entries would make those
     * casts fail.
     */
    private List<Fragment> fragments;

    @Override
    public void initExtras(Bundle bundle) {

    }

    /**
     * Besides returning the back button, this sets the title bar text as a side effect, so
     * tvCenterTitlebar must already be bound when it is called.
     */
    @Override
    public ImageView getBackView() {
        tvCenterTitlebar.setText("云眼");
        return ivLeftTitlebar;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cloud_eye;
    }

    @Override
    public void initView(View view) {
        fragments = new ArrayList<Fragment>();
        fragments.add(new RunLocusFragment());
        fragments.add(new AccidentStatusFragment());
        fragments.add(new UpPlateDataFragment());

        // The pager's page count and order come from the list built just above.
        PageAdapter adapter = new PageAdapter(getSupportFragmentManager(), fragments);
        vpEcar.setAdapter(adapter);
    }

    @Override
    public void initListeners() {
        vpEcar.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            // Runs whenever the current page changes, whether by a swipe or by setCurrentItem from
            // onClick, so the search bar follows the page either way.
            @Override
            public void onPageSelected(int i) {
                // the search bar is hidden on the data page
                switch (i){
                    case 2:
                        rl_search.setVisibility(View.GONE);
                        break;
                    // Every index other than 2 shows the bar again, including any page added
                    // later.
                    case 0:
                    case 1:
                    default:
                        rl_search.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void initData(Context mContext) {

    }

    /**
     * Shows only the third divider and hides the other two, so callers pass the selected tab's
     * divider last. For example, the status tab passes (tab1, tab3, tab2), which leaves only
     * tvDivTab2 visible.
     */
    private void showTab(TextView div1, TextView div2, TextView div3) {
        div1.setVisibility(View.GONE);
        div2.setVisibility(View.GONE);
        div3.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.rl_cloud_eye_Locus, R.id.rl_cloud_eye_status, R.id.rl_cloud_eye_data, R.id.iv_cloud_quest})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_cloud_eye_Locus:
                showTab(tvDivTab2, tvDivTab3, tvDivTab1);
                vpEcar.setCurrentItem(0);
                break;
            case R.id.rl_cloud_eye_status:
                showTab(tvDivTab1, tvDivTab3, tvDivTab2);
                vpEcar.setCurrentItem(1);
                break;
            case R.id.rl_cloud_eye_data:
                showTab(tvDivTab1, tvDivTab2, tvDivTab3);
                vpEcar.setCurrentItem(2);
                break;
            // Passes the search box text, unmodified and possibly empty, to the page now showing.
            // On page 2 or any other index nothing is sent, which matches the bar being hidden
            // there.
            case R.id.iv_cloud_quest:
                switch (vpEcar.getCurrentItem()) {
                    case 0:
                        RunLocusFragment frag1 = (RunLocusFragment) fragments.get(0);
                        frag1.refreshLocus(etCloudQuest.getText().toString());
                        break;
                    case 1:
                        AccidentStatusFragment frag2 = (AccidentStatusFragment) fragments.get(1);
                        frag2.refresh(etCloudQuest.getText().toString());
                        break;
                    default:
                        break;
                }
                break;
        }
    }
}
