/*
 * Builds the profile screen from R.layout.activity_me. It shows the name from MyApplication.name
 * and a round avatar whose path is read from SpUtils under key "zp", then hides rows by
 * MyApplication.appState. Every bound click arrives at onClick, which opens the matching activity
 * or a settings popup. The car-file and warranty rows repeat the appState checks, so a click there
 * is refused with a toast for the same roles that setView hides. Coming back from the
 * personal-info screen with request code 11 re-reads the name and avatar from SpUtils, so edits
 * show without rebuilding the view.
 */
package com.evvaro.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvaro.R;
import com.evvaro.activity.CarInfoActivity;
import com.evvaro.activity.EditPasswordActivity;
import com.evvaro.activity.FavorableActivity;
import com.evvaro.activity.MeInfoActivity;
import com.evvaro.activity.MeRepairsActivity;
import com.evvaro.activity.MeWarrantyActivity;
import com.evvaro.activity.SigninActivity;
import com.evvaro.application.MyApplication;
import com.evvaro.util.ImageLoader;
import com.evvaro.util.SpUtils;
import com.evvaro.view.MeFragmentPop;

import org.xutils.common.util.LogUtil;

/**
 * Profile screen. Which rows show, and which ones open a screen, depends on
 * MyApplication.appState.
 */
public class MeFragment extends Fragment {

	@BindView(R.id.ll_personal)
	LinearLayout llPersonal;//我的个人中心

	@BindView(R.id.ll_car)
	LinearLayout llCar;//我的车主档案

	@BindView(R.id.ll_repair)
	LinearLayout llRepair;//我的维修历史

	@BindView(R.id.ll_mine)
	LinearLayout llMine;//我的质保单

	@BindView(R.id.gang)
	TextView gang;

	@BindView(R.id.ll_activit)
	LinearLayout llActivit;//我的参加的活动

	@BindView(R.id.head)
	ImageView head;

	@BindView(R.id.iv_info_pic)
	ImageView ivInfo;

	@BindView(R.id.iv_settings)
	ImageView ivSettings;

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
		// Inflating with a null parent and attachToRoot false means the container's layout params
		// are not applied to the root. ButterKnife.bind must run before gang or head are touched,
		// because it is what fills those fields.
		View view=LayoutInflater.from(getActivity()).inflate(R.layout.activity_me, null, false);
		ButterKnife.bind(this,view);
		gang.setText(MyApplication.name);
		// The path is kept in a field so onActivityResult can reload the avatar the same way.
		avatarPath= (String) SpUtils.get(getActivity(), "zp", "");
		setView();
		ImageLoader.loadCircleImage(getActivity(),avatarPath,head);
		return view;
	}

	/**
	 * Hides the car-file row for appState 2 or 3, and the warranty row for any appState other than
	 * 1. For example, appState 2 hides both rows and appState 1 hides neither. This method only
	 * ever sets GONE, so the other roles rely on the layout's own visibility.
	 */
	private void setView() {
		//角色2、3隐藏车主档案
		if(MyApplication.appState==3||MyApplication.appState==2){
			llCar.setVisibility(View.GONE);
		}

		//只有角色1可见质保单
		if (MyApplication.appState!=1){
			llMine.setVisibility(View.GONE);
		}
	}
//质保单，以及报修单，参加活动单的查询权限
	@OnClick({R.id.head, R.id.iv_info_pic, R.id.iv_settings, R.id.ll_personal, R.id.ll_car, R.id.ll_repair, R.id.ll_mine,R.id.ll_activit})
	public void onClick(View view) {
		switch (view.getId()) {
		//设置弹窗：修改密码、退出登录
		case R.id.iv_settings:
			// The popup reports clicks on its own rows through this listener. tv_report_accident
			// opens the change-password screen and tv_report_Medical logs out. The popup is
			// anchored below ivSettings with offsets 0 and 15.
			new MeFragmentPop(getActivity(), new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					switch (v.getId()) {
						case R.id.tv_report_accident:
							//修改密码
							if (intent == null) {
								intent = new Intent();
							}
							intent.setClass(getActivity(), EditPasswordActivity.class);
							MeFragment.this.startActivity(intent);

							break;
						case R.id.tv_report_Medical://退出登录
							// The stored "pwd" entry is removed before SigninActivity opens.
							// Finishing the host activity takes this screen off the back stack, so
							// Back does not return to it.
							SpUtils.remove(getActivity(), "pwd");
							// This local Intent shadows the field of the same name inside this
							// case.
							Intent intent = new Intent(getActivity(), SigninActivity.class);
							startActivity(intent);
							LogUtil.d("退出登录++++++++");
							getActivity().finish();

							break;
						default:
							break;
					}
				}
			}).showAsDropDown(ivSettings, 0, 15);
			
			break;
			//个人中心
		case R.id.ll_personal:
			// Request code 11 is the value onActivityResult matches to refresh the name and
			// avatar.
			startActivityForResult(new Intent(getActivity(),MeInfoActivity.class),11);
			break;
		//车主档案
		case R.id.ll_car:
			// Same rule as setView: appState 2 or 3 gets a no-permission toast instead of
			// CarInfoActivity.
			if(MyApplication.appState==3||MyApplication.appState==2){
				Toast.makeText(getActivity(), "暂无操作权限", Toast.LENGTH_SHORT).show();
			}else {
				openActivity(CarInfoActivity.class);
			}
			break;
			//质保单
		case R.id.ll_mine:
			// Only appState 1 reaches MeWarrantyActivity; every other value gets the toast.
			if (MyApplication.appState!=1){
				Toast.makeText(getActivity(), "暂无操作权限", Toast.LENGTH_SHORT).show();
			}else {
				openActivity(MeWarrantyActivity.class);
			}
			break;
			//报修单
		case R.id.ll_repair:
			openActivity(MeRepairsActivity.class);
			break;
			//活动
		case R.id.ll_activit:
			openActivity(FavorableActivity.class);
			break;
		default:
			break;
		}
	}
	
	public void openActivity(Class<?> clazz) {
		startActivity(new Intent(getActivity(), clazz));
	}
	private String avatarPath;//头像的地址
	private Intent intent;
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Code 11 is handled whatever resultCode is, so the name and avatar reload even when the
		// info screen is left without saving. The name is read from SpUtils key "name", with ""
		// passed as the default.
		switch (requestCode) {
		case 11:
			//修改用户名
			gang.setText((String)SpUtils.get(getActivity(),"name",""));

			Log.e("TAG", "4444444444444444444444444" +(String)SpUtils.get(getActivity(),"name",""));
			SpUtils.get(getActivity(),"name",null);

	
			// Reads "zp" again, as onCreateView does, so a changed avatar replaces the old image
			// in head.
			avatarPath= (String) SpUtils.get(getActivity(), "zp", "");
			//头像
			ImageLoader.loadCircleImage(getActivity(),avatarPath,head);
			break;
		default:
			break;
		}
	}
}
