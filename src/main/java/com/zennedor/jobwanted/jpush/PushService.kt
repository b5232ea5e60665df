package com.zennedor.jobwanted.jpush

import cn.jpush.android.service.JCommonService

/**
 * JPush 公共服务。
 */
class PushService:JCommonService()
