/*
 * Formats a chat timestamp relative to the device's current day.
 */
package com.zennedor.jobwanted.utils

import com.zennedor.library.utils.TimeUtils
import java.util.Calendar

object DateUtils {

    /**
     * 聊天时间显示：当天显示时分，昨天显示“昨天 时分”，其余显示完整日期时间
     */
    fun showTimeStr(time: Long): String {
        val timeStr =TimeUtils.getFormatTime(time, "yyyyMMdd")
        val localTime = TimeUtils.getFormatTime(System.currentTimeMillis(), "yyyyMMdd")
        // Yesterday is found by rolling a calendar back one day, so month and year boundaries roll
        // over correctly. Comparing the yyyyMMdd strings then picks today's short form,
        // yesterday's form, or the full date.
        val yesterday = Calendar.getInstance()
        yesterday.add(Calendar.DAY_OF_YEAR, -1)
        val yesterdayTime = TimeUtils.getFormatTime(yesterday.timeInMillis, "yyyyMMdd")
        if (timeStr == localTime) {//相等显示时间
            return TimeUtils.getFormatTime(time, "HH:mm")
        } else if (timeStr == yesterdayTime) {//昨天
            return String.format("昨天 %s", TimeUtils.getFormatTime(time, "HH:mm"))
        }
        return TimeUtils.getFormatTime(time, "yyyy-MM-dd HH:mm")
    }
}
