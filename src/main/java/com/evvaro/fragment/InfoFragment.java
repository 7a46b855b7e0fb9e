/*
 * Shows the user's messages in a list under a title bar. onCreateView inflates the layout only
 * once and caches it in rootView, binds the views on every call, sets the title and hides the
 * right label and the left icon. onActivityCreated attaches a MessageAdapter to the list. No load
 * starts here: loadMessages must be called from outside once the adapter exists, and it posts the
 * jsr value and passes the parsed messages to the adapter.
 */
package com.evvaro.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.evvaro.R;
import com.evvaro.adapter.MessageAdapter;
import com.evvaro.application.MyApplication;
import com.evvaro.bean.MyMessageBean;
import com.evvaro.http.HttpUtil;
import com.evvaro.util.ApiUrls;
import com.evvaro.util.DialogUtils;
import com.evvaro.view.IOSLoadingDialog;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

/**
* @ClassName: InfoFragment
* @Description: 消息
*/

public class InfoFragment extends Fragment {

    @BindView(R.id.iv_left_titlebar)
    ImageView ivLeftTitlebar;
    @BindView(R.id.tv_center_titlebar)
    TextView tvCenterTitlebar;
    @BindView(R.id.tv_right_titlebar)
    TextView tvRightTitlebar;
    @BindView(R.id.info_list)
    ListView infoList;

    /**
     * Created in onActivityCreated; loadMessages writes into it, so loadMessages must not run
     * before then.
     */
    private MessageAdapter messageAdapter;
    private MyMessageBean messageBean;

    /**
     * Kept across calls to onCreateView, so a recreated view reuses the same inflated layout.
     */
    private View rootView;

    public InfoFragment() {

    }

    private IOSLoadingDialog loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        messageAdapter = new MessageAdapter(getActivity());
        infoList.setAdapter(messageAdapter);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates only on the first call; later calls rebind the views to the cached layout.
        if (rootView == null) {
            rootView = LayoutInflater.from(getActivity()).inflate(R.layout.info_fragment, null, false);
        }

        ButterKnife.bind(this, rootView);
        tvCenterTitlebar.setText("消息");
        tvRightTitlebar.setText("清空");
        // The right label is given text and color but stays hidden.
        tvRightTitlebar.setVisibility(View.GONE);
        tvRightTitlebar.setTextColor(Color.parseColor("#929393"));
        ivLeftTitlebar.setVisibility(View.GONE);


        return rootView;
    }


    @OnClick(R.id.tv_right_titlebar)
    public void onClick() {
    }


    /**
     * Shows a dialog and posts buildParams to MESSAGE_LIST; both callbacks dismiss the dialog, and
     * a failure changes nothing else.
     */
    public void loadMessages() {
        showLoading();
        HttpUtil.post(ApiUrls.MESSAGE_LIST, buildParams(), new HttpUtil.ResultCallback() {
            @Override
            public void onFailure(Request request, IOException e) {
                dismissLoading();
            }

            @Override
            public void onSuccess(String response) {
                dismissLoading();
                // The parsed bean replaces messageBean, and its message list goes straight to the
                // adapter without a success check.
                messageBean = new Gson().fromJson(response, MyMessageBean.class);
                messageAdapter.setMessages(messageBean.getMessage());
            }
        });
    }

    public IOSLoadingDialog showLoading() {
        loadingDialog = DialogUtils.showLoadingDialog(getContext());
        return loadingDialog;
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    private Map<String, String> buildParams() {
        Map<String, String> postParmas = new HashMap<>();
        // The jsr key is filled from MyApplication.id and is read when the request is built.
        postParmas.put("jsr", MyApplication.id + "");
        return postParmas;
    }

}
