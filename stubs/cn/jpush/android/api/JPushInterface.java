// Stand-in for JPush's JPushInterface (cn.jpush.android.api). The push service keeps what the app
// gives it (debug flag, alias, notification builders). A push reaches the app as the broadcast the
// real service sends: an Intent with one of the ACTION_* actions and EXTRA_* extras below, sent to
// the app's receiver (MyReceiver); this class itself sends nothing.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class JPushInterface {
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_RICHPUSH_CALLBACK = "cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK";
    public static final String ACTION_CONNECTION_CHANGE = "cn.jpush.android.intent.CONNECTION";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";

    private static boolean debugMode;
    private static Context appContext;
    private static String alias;
    private static DefaultPushNotificationBuilder defaultBuilder;
    private static final Map<Integer, BasicPushNotificationBuilder> BUILDERS =
            new HashMap<Integer, BasicPushNotificationBuilder>();

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /**
     * Only keeps the application context; the real JPush init also starts its push service and
     * registers the device.
     */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    /** Sets the device's alias; the callback, if any, gets code 0 (success) on the main looper. */
    public static void setAlias(Context context, final String newAlias, final TagAliasCallback callback) {
        // The real JPush sends the alias to its server and can answer with a nonzero error code,
        // but here the callback always gets 0.
        alias = newAlias;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.gotResult(0, newAlias, null);
                }
            });
        }
    }

    public static void setDefaultPushNotificationBuilder(DefaultPushNotificationBuilder builder) {
        defaultBuilder = builder;
    }

    public static void setPushNotificationBuilder(Integer builderId, BasicPushNotificationBuilder builder) {
        BUILDERS.put(builderId, builder);
    }
}
