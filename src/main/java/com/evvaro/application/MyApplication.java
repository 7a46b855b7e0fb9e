/*
 * Sets up process-wide services once, when the application process starts: the xUtils framework,
 * AutoLayout screen scaling, the Baidu map SDK, a WeChat API handle, JPush push messaging, a
 * LocationHelper and the system vibrator. Other code reaches them through getInstance() and the
 * instance fields. The static fields hold user and device values for the whole process and are not
 * written here.
 */
package com.evvaro.application;

import android.app.Application;
import android.content.Context;
import android.os.Vibrator;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.SDKInitializer;
import com.evvaro.baiduditu.LocationHelper;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.autolayout.config.AutoLayoutConifg;

import org.xutils.x;

public class MyApplication extends Application {
    private static MyApplication instance;
    public static String name;
    public static int appState=0;
    public static String appChannel;
    public static int id;
    public static int appDeviceId;
    public static int userId=0;
    public static String phone;
    private static Context appContext;//全局context
    private IWXAPI wxApi;

    public static MyApplication getInstance() {
        return instance;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        // The instance is only stored the first time, so getInstance() returns null until onCreate
        // has run.
        if(instance==null)
        {
            instance=this;
        }
        x.Ext.init(this);
        appContext = getApplicationContext();
        AutoLayoutConifg.getInstance().useDeviceSize();
        SDKInitializer.initialize(this);
        registerWeChat();
        JPushInterface.setDebugMode(true); 	//设置开启日志
        JPushInterface.init(this);
        // The helper configures its own LocationClient but does not start it.
        locationHelper= new LocationHelper(getApplicationContext());
        vibrator =(Vibrator)getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
        SDKInitializer.initialize(getApplicationContext());
    }
    public IWXAPI getWxApi()
    {
        return  wxApi;
    }

    /**
     * The third argument, true, turns on signature checking in the WeChat open SDK. Registration
     * must run before getWxApi() callers use the handle.
     */
    private void registerWeChat() {
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

    }

    public LocationHelper locationHelper;
    public Vibrator vibrator ;
}
