/*
 * Handles the forced-logout broadcast. When a login token is stored, it removes the push alias,
 * clears every saved preference, opens LoginActivity, shows an expiry toast and posts a sticky
 * EventBus event carrying "action_login". If no token is stored, only the alias removal runs.
 */
package com.zennedor.jobwanted.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.zennedor.jobwanted.activity.LoginActivity;
import com.zennedor.jobwanted.bean.EventBean;
import com.zennedor.library.utils.IToastUtils;
import com.zennedor.library.utils.SharedPreferencesUtils;

import org.greenrobot.eventbus.EventBus;

public class OfflineReceiver extends BroadcastReceiver {

	/**
	 * Broadcast action string that code elsewhere can use to register or send this receiver's
	 * intent.
	 */
	public static final String ACTION_FLAG = "com.scys.exit";
	@Override

	public void onReceive(Context context, Intent intent) {
		String token = (String) SharedPreferencesUtils.getParam("token", "");
		JPushInterface.deleteAlias(context, 1001);
		// The empty-token check keeps a repeated broadcast from relaunching the login screen once
		// preferences are already cleared.
		if (!TextUtils.isEmpty(token)) {
			JPushInterface.deleteAlias(context, 1001);
			SharedPreferencesUtils.clearData();
			Intent loginIntent = new Intent(context, LoginActivity.class);
			// A receiver's Context is not an Activity, so starting an activity from it needs
			// FLAG_ACTIVITY_NEW_TASK.
			loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(loginIntent);
			IToastUtils.showToast("当前登录身份已过期，请重新登录");
			// The event is posted sticky so that subscribers registering after the login screen
			// opens still receive it.
			EventBus.getDefault().postSticky(new EventBean("action_login"));
		}
	}

}
