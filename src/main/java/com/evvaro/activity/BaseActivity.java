/*
 * Base screen that fixes one creation order for all subclasses and adds shared status-bar styling,
 * toasts and a loading dialog. onCreate registers the activity with ActivityCollector, inflates
 * the subclass layout, styles the window and sets the content view. It then binds annotated views
 * and calls initExtras, initView, initListeners and initData in that order, so each hook can rely
 * on views and fields set by the ones before it. Afterwards it copies stored user values from
 * SpUtils into MyApplication and logs the event. Darkening the status-bar icons on two vendor
 * systems is done by reflection, and each helper reports success as a boolean.
 */
package com.evvaro.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.evvaro.application.MyApplication;
import com.evvaro.util.ActivityCollector;
import com.evvaro.util.DialogUtils;
import com.evvaro.util.SpUtils;
import com.evvaro.view.IOSLoadingDialog;
import com.zhy.autolayout.AutoLayoutActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public abstract class  BaseActivity extends AutoLayoutActivity {
     public IOSLoadingDialog loadingDialog;
    /** 是否沉浸状态栏 **/
    private boolean immersive = true;
    /** 是否允许全屏 **/
    private boolean translucentStatusBar = false;
    /** 是否允许旋转屏幕 **/
    private boolean landscapeAllowed=false;
    /** 当前Activity渲染的视图View **/
    private View contentView = null;
    /** 日志输出标志 **/
    protected final String tag = this.getClass().getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollector.addActivity(this);
        contentView = View.inflate(this,getLayoutId(),null);
        if (translucentStatusBar) {
        }

        if (immersive) {
            setupWindow();
        }


        setContentView(contentView);

        // This must follow setContentView, because binding looks up views in the content that was
        // just set; earlier, the annotated fields would not be found.
        ButterKnife.bind(this);
        initExtras(getIntent().getExtras()); // ① 初始化参数

        if (!landscapeAllowed) { // ② 是否可以旋转屏幕
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        initView(contentView); // ③ 初始化View和Fragment
        initListeners(); // ④ 设置监听
        // getBackView is called twice here, so an override should return the same view on each
        // call.
        if (getBackView() != null) {
            getBackView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        // initData runs before the MyApplication fields below are refreshed from SpUtils.
        initData(this); // ⑤ 数据加载

        // Missing keys fall back to -1 or "-1". The casts assume each key was stored with the
        // matching type.
        MyApplication.id = (Integer) SpUtils.get(BaseActivity.this, "id", -1);
        MyApplication.name = (String) SpUtils.get(BaseActivity.this, "name", "-1");
        MyApplication.phone = (String) SpUtils.get(BaseActivity.this, "phone", "-1");
        MyApplication.userId = (Integer) SpUtils.get(BaseActivity.this, "userid", -1);
        MyApplication.appState = (Integer) SpUtils.get(BaseActivity.this, "yhqf", -1);
        MyApplication.appDeviceId = (Integer) SpUtils.get(BaseActivity.this, "sfhy", -1);
        logLifecycle("onCreate");
    }

    /**
     * Makes the status bar translucent from API 19. From API 23 the layout also extends under the
     * status bar and asks for dark status icons. Both vendor helpers are called on every device
     * and simply return false where their fields or methods do not exist.
     */
    private void setupWindow() {
        int version = Build.VERSION.SDK_INT;
        // SDK在19以上的才支持状态栏透明
        if (version >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        // 激活状态栏设置
        if (version >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // 兼容小米
        setMiuiDarkIcon(getWindow(), true);
        // 兼容魅族
        setMeizuDarkIcon(getWindow(), true);
    }

    /**
     * Reads the static flag bit and the instance's flag field by reflection, sets or clears that
     * bit, and writes the attributes back to the window. Any exception, such as a missing field,
     * is swallowed and false is returned. True means the attributes were written.
     */
    public static boolean setMeizuDarkIcon(Window window, boolean dark) {
        boolean result = false;

        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (dark) {
                    value |= bit;
                } else {
                    // Masking with ~bit clears only that bit and leaves the other flags as they
                    // were.
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                window.setAttributes(lp);
                result = true;
            } catch (Exception ignored) {

            }
        }

        return result;
    }

    /**
     * Looks up the flag constant and the window's setExtraFlags method by reflection. Returns true
     * only if the invocation completed, and false for a null window or any exception.
     */
    public static boolean setMiuiDarkIcon(Window window, boolean dark) {
        boolean result = false;
        if (window != null) {
            Class clazz = window.getClass();
            try {
                int darkModeFlag = 0;
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                if (dark) {   //状态条变黑
                    // Both branches pass darkModeFlag as the second argument. Only the first
                    // argument differs: the flag itself for dark, 0 for light.
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);
                } else {//状态条变白
                    extraFlagField.invoke(window, 0, darkModeFlag);
                }
                result = true;
            } catch (Exception e) {

            }
        }
        return result;
    }


    public void openActivity(Class<?> pClass) {
        startActivity(new Intent(this, pClass));
    }

    /**
     * 初始化参数
     *
     * @param savedInstanceState
     */
    public abstract void initExtras(Bundle savedInstanceState);

    /**
     * 设置布局layout
     */
    public abstract int getLayoutId();


    /**
     * 初始化控件
     */

    public abstract void initView(View rootView);

    /**
     * 注册监听器
     */
    public abstract void initListeners();

    /**
     * 业务逻辑数据初始化
     */
    public abstract void initData(Context context);

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * onPause()执行
     */
    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    protected void showToast(String str) {
        Toast toast = Toast.makeText(this, str, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Returns null by default, so no back listener is attached. A subclass overrides this to get
     * finish-on-click for its back view.
     */
    public ImageView getBackView() {
        return null;
    }

    /**
     * Each call replaces loadingDialog, so hideLoading dismisses only the most recent dialog.
     * Calling hideLoading before any showLoading does nothing.
     */
    public void showLoading(){
        loadingDialog= DialogUtils.showLoadingDialog(this);
    }
    public void hideLoading(){
        if(loadingDialog != null){
            loadingDialog.dismiss();
        }
    }

    /**
     * Logs under the fixed tag yyt as class name, hash code and event separated by tabs, for
     * example BuyPartsActivity, a tab, 12345, a tab, onCreate.
     */
    protected void logLifecycle(String str) {
        StringBuffer sb = new StringBuffer();
        sb.append(getClass().getSimpleName()).append("\t").append(hashCode()).append("\t").append(str);
        Log.d("yyt", sb.toString());
    }
}
