// Stand-in for the JPush push SDK (not served here): only the members this app calls; no push service, no network.
package cn.jpush.android.api;

public class JPushMessage {
}
