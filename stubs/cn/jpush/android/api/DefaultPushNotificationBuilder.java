// Stand-in for JPush's DefaultPushNotificationBuilder (cn.jpush.android.api): how a notification
// looks; the base of the other builders.
package cn.jpush.android.api;

public class DefaultPushNotificationBuilder {
}
