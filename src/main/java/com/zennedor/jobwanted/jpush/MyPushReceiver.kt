/*
 * Listens for JPush callbacks but acts only when a notification is opened. It reads the
 * notification extras as a JSON object whose msg field is itself a JSON string of string pairs.
 * Its type entry chooses between the notice detail screen and the delivery list, and the matching
 * id is handed to that screen under the Bundle key id. Arrival only logs the extras, and every
 * other callback defers to the base receiver.
 */
package com.zennedor.jobwanted.jpush

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import cn.jpush.android.api.CmdMessage
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.JPushMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver

import com.blankj.utilcode.util.LogUtils
import com.zennedor.jobwanted.activity.news.DeliverListActivity
import com.zennedor.jobwanted.activity.news.NoticeDetailsActivity
import com.zennedor.library.gson.GsonUtils

import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken

import java.util.HashMap

import org.json.JSONException
import org.json.JSONObject

/**
 * JPush 消息接收器，点击通知时按消息类型打开对应页面。
 */
class MyPushReceiver : JPushMessageReceiver() {

    override fun onTagOperatorResult(context: Context, jPushMessage: JPushMessage) {
        super.onTagOperatorResult(context, jPushMessage)
    }

    override fun onAliasOperatorResult(context: Context?, jPushMessage: JPushMessage?) {
        super.onAliasOperatorResult(context, jPushMessage)
    }

    override fun onMessage(context: Context?, customMessage: CustomMessage?) {
        super.onMessage(context, customMessage)
    }

    override fun onNotifyMessageArrived(context: Context?, notificationMessage: NotificationMessage?) {
        super.onNotifyMessageArrived(context, notificationMessage)
        // The null-safe call makes a null message yield null extras, and TextUtils.isEmpty treats
        // null like an empty string.
        val extras = notificationMessage?.notificationExtras
        LogUtils.v("TAG--", "json=$extras")
        if (TextUtils.isEmpty(extras)) {
            return
        }
    }

    override fun onNotifyMessageOpened(context: Context?, notificationMessage: NotificationMessage?) {
        super.onNotifyMessageOpened(context, notificationMessage)
        val extras = notificationMessage?.notificationExtras
        LogUtils.v("TAG--", "json2=$extras")
        if (TextUtils.isEmpty(extras)) {
            return
        }
        // Extras that are not JSON, or carry no msg map, open nothing.
        val extra: HashMap<String, String> = try {
            // getString throws JSONException when the msg key is absent, which lands in the first
            // catch.
            val jsonObject = JSONObject(extras)
            val msg = jsonObject.getString("msg")
            // msg is parsed a second time as a map, so the extras must nest escaped JSON, for
            // example {"msg":"{\"type\":\"notice\",\"noticeId\":\"12\"}"}, which yields
            // type=notice and noticeId=12.
            GsonUtils.gsonJson<HashMap<String, String>>(msg,
                object : TypeToken<HashMap<String?, String?>?>() {}.type)
        } catch (e: JSONException) {
            return
        } catch (e: JsonParseException) {
            return
        } ?: return
        // Matching is exact and case-sensitive. A missing type reads as null and, like any other
        // unknown value, reaches the empty else branch, so nothing opens.
        when (extra["type"]) {
            "notice" -> {
                val noticeId = extra["noticeId"]
                val intent = Intent(context, NoticeDetailsActivity::class.java)
                // The receiver's context is not an Activity, and Android refuses to start an
                // activity from such a context unless it asks for a new task.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                val bundle = Bundle()
                // A message without noticeId puts null under id rather than skipping the screen.
                bundle.putString("id", noticeId)
                intent.putExtras(bundle)
                context?.startActivity(intent)
            }
            "postLog" -> {
                // postLog messages carry recruitmentId, which DeliverListActivity receives under
                // the same id key the notice screen uses.
                val recruitmentId = extra["recruitmentId"]
                val intent = Intent(context, DeliverListActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                val bundle = Bundle()
                bundle.putString("id", recruitmentId)
                intent.putExtras(bundle)
                context?.startActivity(intent)
            }
            else -> {
            }
        }
    }

    override fun onNotifyMessageDismiss(context: Context?, notificationMessage: NotificationMessage?) {
        super.onNotifyMessageDismiss(context, notificationMessage)
    }

    override fun onRegister(context: Context?, registrationId: String?) {
        super.onRegister(context, registrationId)
    }

    override fun onCommandResult(context: Context?, cmdMessage: CmdMessage?) {
        super.onCommandResult(context, cmdMessage)
    }

    override fun onConnected(context: Context?, isConnected: Boolean) {
        super.onConnected(context, isConnected)
    }


}
