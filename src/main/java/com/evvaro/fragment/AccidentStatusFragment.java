/*
 * Shows a list of accident records loaded from the server, searchable by a text value.
 * onCreateView inflates the layout, binds listAccident and immediately posts a request with empty
 * search text, and onActivityCreated then creates the adapter and attaches it to the list. The
 * success callback parses the JSON into AccidentStatusBean and either hands its items to the
 * adapter or toasts the server's message. refresh lets the host rerun the same request with new
 * text, and every request shows a loading dialog that both callbacks dismiss.
 */
package com.evvaro.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.evvaro.R;
import com.evvaro.adapter.AccidentStatusAdapter;
import com.evvaro.application.MyApplication;
import com.evvaro.bean.AccidentStatusBean;
import com.evvaro.http.HttpUtil;
import com.evvaro.util.ApiUrls;
import com.evvaro.util.DialogUtils;
import com.evvaro.util.LogUtils;
import com.evvaro.view.IOSLoadingDialog;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

/**
* @ClassName: AccidentStatusFragment
* @Description: 事故
*/

public class AccidentStatusFragment  extends Fragment {

    @BindView(R.id.list_accident)
    ListView listAccident;
    /**
     * Created in onActivityCreated; the success callback writes into it, so it must exist by the
     * time a response arrives.
     */
    private AccidentStatusAdapter adapter;
    /**
     * Holds the most recently parsed response; each successful request replaces it.
     */
    private AccidentStatusBean statusBean;
    /**
     * Only the dialog from the latest showLoading call is kept, so overlapping requests leave
     * earlier dialogs unreferenced here.
     */
    private IOSLoadingDialog loadingDialog;


    public AccidentStatusFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("TAG", " AccidentStatusFragment++++++++");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.e("TAG", " AccidentStatusFragment++++++++");

        // Runs after onCreateView, so listAccident is already bound when the adapter is attached.
        adapter = new AccidentStatusAdapter(getActivity());
        listAccident.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView= LayoutInflater.from(getActivity()).inflate(R.layout.activity_accident_status, null, false);
        Log.e("TAG", " AccidentStatusFragment++++++++");
        ButterKnife.bind(this, rootView);

        // The first load sends an empty msg; later searches go through refresh.
        requestAccidents("");



        return rootView;
    }




    /**
     * 查询事故
     */

    private Map<String, String> buildParams(String status) {
        Map<String, String> postParams = new HashMap<>();
        // yhqf and userid are read from application-wide static state at the moment the request
        // is built; msg is the search text.
        postParams.put("yhqf", MyApplication.appState + "");
        postParams.put("userid", MyApplication.userId + "");
        postParams.put("msg", status);
        return postParams;
    }

    /**
     * Flow: show the dialog, post buildParams(status) to ACCIDENT_STATUS, then dismiss the dialog
     * in whichever callback fires before handling the result.
     */
    private void requestAccidents(String status) {
        showLoading();
        HttpUtil.post(ApiUrls.ACCIDENT_STATUS, buildParams(status), new HttpUtil.ResultCallback() {

            @Override
            public void onFailure(Request request, IOException e) {
                dismissLoading();
                LogUtils.error("ff",request.toString());
            }

            @Override
            public void onSuccess(String response) {
                Log.e("TAG", "111111" + response);
                dismissLoading();
                LogUtils.error("ff",response);
                // Parsing is unguarded, so a body that is not JSON for AccidentStatusBean throws
                // inside the callback.
                statusBean = new Gson().fromJson(response, AccidentStatusBean.class);
                // When the server reports failure, the list keeps its previous items and only the
                // message is shown.
                if (!statusBean.isSuccess()) {
                    Toast.makeText(getActivity(), statusBean.getMsg(), Toast.LENGTH_SHORT).show();
                } else {

                    adapter.setItems(statusBean.getGj());
                }
            }
        });

    }


    /**
     * 显示加载对话框
     *
     * @return
     */
    public IOSLoadingDialog showLoading() {
        // Replaces loadingDialog with a new dialog on each call.
        loadingDialog = DialogUtils.showLoadingDialog(getContext());
        return loadingDialog;
    }

    /**
     * 取消加载对话框
     */
    public void dismissLoading() {
        // The null check covers a dismiss that comes before any showLoading.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }



    /**
     * 刷新
     *
     * @param status
     */
    public void refresh(String status) {
        // Reuses requestAccidents, so the list is refilled from a fresh server response for the
        // given search text.
        requestAccidents(status);
    }

}
