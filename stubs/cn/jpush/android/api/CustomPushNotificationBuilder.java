// Stand-in for JPush's CustomPushNotificationBuilder (cn.jpush.android.api): a notification drawn from
// the app's own layout, with the ids of its icon, title and content views.
package cn.jpush.android.api;

import android.content.Context;

public class CustomPushNotificationBuilder extends BasicPushNotificationBuilder {
    public int layoutIconDrawable;
    public int layoutContentId;
    final int layoutId;
    final int layoutIconId;
    final int layoutTitleId;

    public CustomPushNotificationBuilder(Context context, int layoutId, int layoutIconId,
                                         int layoutTitleId, int layoutContentId) {
        super(context);
        this.layoutId = layoutId;
        this.layoutIconId = layoutIconId;
        this.layoutTitleId = layoutTitleId;
        this.layoutContentId = layoutContentId;
    }
}
