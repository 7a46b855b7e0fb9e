/*
 * Receives JPush broadcasts, logs each one, and opens MasterReceivingActivity when the user taps a
 * notification. Each call first installs a custom notification layout as the default builder, then
 * logs the action with all its extras, then branches on the action string. The registration id,
 * custom message, notification received, rich-push callback and connection change actions are only
 * logged; the notification opened action is the one that can start an activity. Exceptions thrown
 * anywhere in onReceive are caught, so the receiver returns without further handling.
 */
package com.evvaro.receiver;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.CustomPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.evvaro.R;
import com.evvaro.activity.MasterReceivingActivity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 极光推送信息接收器
 */

public class MyReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Bundle bundle = intent.getExtras();
            // The builder is rebuilt and set on every broadcast, before the action is checked, so
            // it applies whichever action arrives.
            JPushInterface.setDefaultPushNotificationBuilder(buildPushBuilder(context, bundle));

            // buildExtrasString reads every key of the bundle, so this line needs a non-null
            // bundle; a null one throws and ends processing in the catch.
            Log.e("-----------------JPush", "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + buildExtrasString(bundle));

            if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
                Log.e("-----------------JPush", "[MyReceiver] 接收Registration Id : " + bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID));

            } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
                Log.e("-----------------JPush", "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString(JPushInterface.EXTRA_MESSAGE));
                //自定义消息
            } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
                Log.d("-----------------JPush", "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + buildExtrasString(bundle));
                //自定义通知
            } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
                Log.e("-----------------JPush", "[MyReceiver] 用户点击打开了通知");


                // Asks ActivityManager for one running task and takes the package name of its top
                // activity.
                String push_packageName = ((ActivityManager)
                        context.getSystemService(Context.ACTIVITY_SERVICE))
                        .getRunningTasks(1).get(0).topActivity.getPackageName();
                if ("".equals(push_packageName) || push_packageName == null
                        || "MasterReceivingActivity".equals(push_packageName)) {
                } else {
                    // The received bundle is forwarded with an added "TAB" value of "0", so the
                    // activity gets the push extras plus the tab to select.
                    Intent notifIntent = new Intent(context, MasterReceivingActivity.class);
                    bundle.putString("TAB", 0 + "");
                    notifIntent.putExtras(bundle);
                    // Starting an activity from a receiver's context needs NEW_TASK; CLEAR_TOP
                    // brings an existing MasterReceivingActivity forward and removes the
                    // activities above it.
                    notifIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(notifIntent);
                }
                //用户收到到RICH PUSH CALLBACK
            } else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
                Log.e("-----------------JPush", "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));

            } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
                // Defaults to false when the extra is missing.
                boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
                Log.e("-----------------JPush", "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                Log.e("-----------------JPush", "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {

        }

    }

    // 拼接所有的 intent extra 数据
    private static String buildExtrasString(Bundle bundle) {
        // Builds a log string with one "\nkey:..., value:..." line per extra, reading each key
        // with the getter that matches its type: int for the notification id, boolean for the
        // connection flag and string for the rest. The JSON extra is expanded into one line per
        // JSON key. An empty JSON extra is logged and skipped, and unparsable JSON is logged and
        // adds no line for that key.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals(JPushInterface.EXTRA_EXTRA)) {
                if (TextUtils.isEmpty(bundle.getString(JPushInterface.EXTRA_EXTRA))) {
                    Log.e("-----------------JPush", "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        // Each JSON key becomes its own line; for example {"a":"1","b":"2"} adds
                        // "[a - 1]" and "[b - 2]" under the extra key.
                        sb.append("\nkey:" + key + ", value: [" + myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    Log.e("-----------------JPush", "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    /**
     * Builds a notification builder from the custom layout and its icon, title and content view
     * ids, registers it under builder id 1, and returns it so onReceive can set it as the default.
     */
    private CustomPushNotificationBuilder buildPushBuilder(Context context , Bundle bundle){
        CustomPushNotificationBuilder builder = new CustomPushNotificationBuilder(
                context, R.layout.customer_notitfication_layout,
                R.id.icon_imageView, R.id.title_textView,
                R.id.content_textView
        );
        // layoutIconDrawable sets the image shown in the layout's icon view.
        builder.layoutIconDrawable = R.drawable.icon;
        // 设置通知栏TextView的Id
        builder.layoutContentId = R.id.content_textView;

        JPushInterface.setPushNotificationBuilder(1,builder);
        return builder;
    }

}
