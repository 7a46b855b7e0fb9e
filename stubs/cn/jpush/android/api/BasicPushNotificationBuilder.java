// Stand-in for JPush's BasicPushNotificationBuilder (cn.jpush.android.api).
package cn.jpush.android.api;

import android.content.Context;

/**
 * Unlike JPush's builder, no statusBarDrawable, notificationFlags or notificationDefaults fields.
 */
public class BasicPushNotificationBuilder extends DefaultPushNotificationBuilder {
    final Context context;

    public BasicPushNotificationBuilder(Context context) {
        this.context = context;
    }
}
