/*
 * Maps numeric codes to Chinese display labels and back for education level, maps experience codes
 * to labels, and derives working years from a start date. Each method returns a string, and
 * unknown input falls to a default rather than failing.
 */
package com.zennedor.jobwanted.utils

import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * 转换格式
 */
object ContentFormatUtils{

    /**
     * 0初中及以下 1中专/中技术 2高中 3专科 4本科 其余为本科以上
     * 学历编号转文字
     */
    fun eduNumToString(type: String): String {
        return when (type) {
            "0" -> "初中及以下"
            "1" -> "中专/中技"
            "2" -> "高中"
            "3" -> "专科"
            "4" -> "本科"
            else -> "本科以上"
        }
    }

    /**
     * This is the reverse of eduNumToString, but every unmatched label becomes "5". So "本科以上",
     * misspelled labels and empty text all yield "5".
     */
    fun eduStringToNum(type: String): String {
        return when (type) {
            "初中及以下" -> "0"
            "中专/中技" -> "1"
            "高中" -> "2"
            "专科" -> "3"
            "本科" -> "4"
            else -> "5"
        }
    }

    //0经验不限 1在校生 2应届生 3一年以内 4一到三年 5三到五年 6五到十年 其余为十年以上
    fun expNumToString(type: String): String {
        return when (type) {
            "0" -> "经验不限"
            "1" -> "在校生"
            "2" -> "应届生"
            "3" -> "1年以内"
            "4" -> "1-3年"
            "5" -> "3-5年"
            "6" -> "5-10年"
            else -> "10年以上"
        }
    }

    /**
     * 根据参加工作时间求出工作年限
     */
    fun getCompTime(time: String): String {
        // Only the calendar years are subtracted; month and day are ignored. A start in December
        // of last year therefore gives "1" even a day later. Unparseable text, or text not in
        // yyyy-MM-dd form, is caught and yields "0".
        return try {
            val date = SimpleDateFormat("yyyy-MM-dd").parse(time)
            val now = Calendar.getInstance() // 当前日期
            val start = Calendar.getInstance()
            start.setTime(date)
            (now[Calendar.YEAR] - start[Calendar.YEAR]).toString()
        } catch (e: Exception) {
            "0"
        }
    }
}
