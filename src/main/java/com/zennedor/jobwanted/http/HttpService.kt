/*
 * Declares the Retrofit endpoint contract for the job-seeker client: each method maps to one
 * relative path under user/ and returns an RxJava Observable of a HttpResult envelope, so nothing
 * is sent until the Observable is subscribed. HttpRequest.send is one such subscriber, applying
 * its transformer first. GET and DELETE calls carry their arguments as query strings through
 * @QueryMap or @Query. The @FormUrlEncoded POSTs send @FieldMap pairs as form fields, and
 * perfectInfo serialises a PerfectInfoBean as the request body. Paged screens receive a PageBean
 * of items, while lookups such as cities, industries and wanted positions receive a plain List.
 */
package com.zennedor.jobwanted.http

import com.zennedor.jobwanted.bean.AdverBean
import com.zennedor.jobwanted.bean.AllCityBean
import com.zennedor.jobwanted.bean.CollegeBean
import com.zennedor.jobwanted.bean.CompanyBean
import com.zennedor.jobwanted.bean.ConstantListBean
import com.zennedor.jobwanted.bean.CourseBean
import com.zennedor.jobwanted.bean.FileBean
import com.zennedor.jobwanted.bean.HotWordsBean
import com.zennedor.jobwanted.bean.IndustryBean
import com.zennedor.jobwanted.bean.LoginInfoBean
import com.zennedor.jobwanted.bean.MsgBean
import com.zennedor.jobwanted.bean.OssKeyEntity
import com.zennedor.jobwanted.bean.PageBean
import com.zennedor.jobwanted.bean.PerfectInfoBean
import com.zennedor.jobwanted.bean.PositionBean
import com.zennedor.jobwanted.bean.ReadNumBean
import com.zennedor.jobwanted.bean.RecruitmentBean
import com.zennedor.jobwanted.bean.SysBean
import com.zennedor.jobwanted.bean.UserInfoBean
import com.zennedor.jobwanted.bean.UserJobWanted
import com.zennedor.library.http.HttpResult

import io.reactivex.rxjava3.core.Observable

import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface HttpService {
    /**
     * 获取闪屏页信息
     */
    @GET("user/common/bootAdList")
    fun bootAdList(): Observable<HttpResult<List<AdverBean>>?>

    /**
     * 获取全部常量
     */
    @GET("user/common/constant/list")
    fun constantList(@QueryMap parms: HashMap<String, String>): Observable<HttpResult<List<ConstantListBean>>?>

    /**
     * 获取oss
     */
    @GET("user/common/getOssInfo")
    fun getOss(): Observable<HttpResult<OssKeyEntity>?>

    /**
     * 获取验证码
     */
    @GET("user/account/getMsgCode")
    fun getCode(@QueryMap parms: HashMap<String, String>): Observable<HttpResult<String>?>

    /**
     * 密码登录
     */
    @POST("user/account/login")
    @FormUrlEncoded
    fun codeLogin(@FieldMap parms: HashMap<String, String>): Observable<HttpResult<LoginInfoBean>?>

    /**
     *  时间戳
     */
    @GET("user/account/getTimestamp")
    fun getTimestamp(@QueryMap parms: HashMap<String, String>): Observable<HttpResult<String>?>


    /**
     * 完善个人信息
     */
    @POST("user/userCenter/userInfo/perfect")
    fun perfectInfo(@Body bean: PerfectInfoBean): Observable<HttpResult<String>?>

    /**
     * 数据字典
     */
    @GET("user/common/getCode")
    fun getSysCode(@QueryMap parms: HashMap<String, String>): Observable<HttpResult<SysBean>?>
    /**
     * 是否有新消息
     */
    @GET("user/userMsg/unReadNum")
    fun unReadNum(): Observable<HttpResult<ReadNumBean>?>

    /**
     * 通知消息列表
     */
    @GET("user/userMsg/noticeList")
    fun getNoticeList(@QueryMap parms: HashMap<String, String>): Observable<HttpResult<PageBean<MsgBean>>?>

    /**
     * 通知消息详情
     */
    @GET("user/userMsg/noticeInfo")
    fun getNoticeInfo(@QueryMap parms: HashMap<String, String>): Observable<HttpResult<MsgBean>?>

    /**
     * 获取投递记录列表
     */
    @GET("user/userMsg/postLogList")
    fun getMsgList(@QueryMap parms: HashMap<String, String>): Observable<HttpResult<PageBean<MsgBean>>?>

    /**
     * 谁看过我列表
     */
    @GET("user/userMsg/browseMeList")
    fun getLookMeList(@QueryMap parms: HashMap<String, String>): Observable<HttpResult<PageBean<MsgBean>>?>

    /**
     * 设置已读
     */
    @POST("user/userMsg/updateRead")
    fun readMsg(@Query("noticeId") noticeId: String?, @Query("readType") readType: String): Observable<HttpResult<Any>?>

    /**
     * 用户中心个人信息
     */
    @GET("user/userCenter/userInfo")
    fun userInfo(): Observable<HttpResult<UserInfoBean>?>

    /**
     * 获取热门搜索
     */
    @GET("user/userRecruitment/hotWordList")
    fun hotWordList(): Observable<HttpResult<List<HotWordsBean>>?>

    /**
     * 搜索职位列表
     */
    @GET("user/userRecruitment/queryRecruitmentList")
    fun queryRecruitmentList(@QueryMap parms: HashMap<String, String>): Observable<HttpResult<PageBean<PositionBean>>?>

    /**
     * 人才方案接口
     */
    @GET("user/userRecruitment/userPostListByRecruitment")
    fun userPostListByRecruitment(@QueryMap parms: HashMap<String, String>): Observable<HttpResult<RecruitmentBean>?>

    /**
     * 搜索企业列表
     */
    @GET("user/userRecruitment/queryComList")
    fun queryComList(@QueryMap parms: HashMap<String, String>): Observable<HttpResult<PageBean<CompanyBean>>?>

    /**
     * 屏蔽公司接口
     */
    @POST("user/userRecruitment/banSave")
    @FormUrlEncoded
    fun shieldCompany(@FieldMap parms: HashMap<String, String>): Observable<HttpResult<String>?>

    /**
     * 添加职位投递记录
     */
    @POST("user/userRecruitment/savePostLog")
    @FormUrlEncoded
    fun savePostLog(@FieldMap parms: HashMap<String, String>): Observable<HttpResult<String>?>

    /**
     * 举报
     */
    @POST("user/common/report/save")
    @FormUrlEncoded
    fun reportComp(@FieldMap parms: HashMap<String, String>): Observable<HttpResult<String>?>

    /**
     * 求职意向列表
     */
    @GET("user/userCenter/wanted/list")
    fun getWantedList(): Observable<HttpResult<List<UserJobWanted>>?>

    /**
     * 求职意向删除
     */
    @DELETE("user/userCenter/wanted/del")
    fun delWantedList(@QueryMap parms: HashMap<String, String>): Observable<HttpResult<String>?>

    /**
     * 求职意向保存
     */
    @POST("user/userCenter/wanted/save")
    @FormUrlEncoded
    fun saveWantedList(@FieldMap parms: HashMap<String, String>): Observable<HttpResult<String>?>

    /**
     * 个人中心——黑名单列表
     */
    @GET("user/userCenter/black/list")
    fun blackList(@QueryMap parms: HashMap<String, String>): Observable<HttpResult<PageBean<CompanyBean>>?>

    /**
     * 个人中心——黑名单列表删除
     */
    @DELETE("user/userCenter/black/del")
    fun blackDel(@QueryMap parms: HashMap<String, String>): Observable<HttpResult<String>?>

    /**
     * 个人中心——人才浏览记录列表
     */
    @GET("user/userCenter/browse/comList")
    fun browseComp(@QueryMap parms: HashMap<String, String>): Observable<HttpResult<PageBean<CompanyBean>>?>

    /**
     * 个人中心——人才浏览记录删除
     */
    @DELETE("user/userCenter/browse/del")
    fun browseDel(@QueryMap parms: HashMap<String, String>): Observable<HttpResult<String>?>

    /**
     * 个人中心——职位浏览记录列表
     */
    @GET("user/userCenter/browse/recruitmentList")
    fun browseJob(@QueryMap parms: HashMap<String, String>): Observable<HttpResult<PageBean<PositionBean>>?>

    /**
     * 个人中心——课程浏览历史记录列表
     */
    @GET("user/userCenter/courseLog/list")
    fun courseLogList(@QueryMap parms: HashMap<String, String>): Observable<HttpResult<PageBean<CourseBean>>?>

    /**
     * 个人中心——课程浏览历史记录删除
     */
    @DELETE("user/userCenter/courseLog/del")
    fun courseLogDel(@QueryMap parms: HashMap<String, String>): Observable<HttpResult<String>?>

    /**
     * 个人中心——职位发布信息列表
     */
    @GET("user/userCenter/recruitmentPost/list")
    fun recruitmentPostList(@QueryMap parms: HashMap<String, String>): Observable<HttpResult<PageBean<PositionBean>>?>

    /**
     * 个人中心——职位发布信息删除
     */
    @DELETE("user/userCenter/recruitmentPost/del")
    fun recruitmentPostDel(@QueryMap parms: HashMap<String, String>): Observable<HttpResult<String>?>

    /**
     * 简历列表
     */
    @GET("user/userCenter/resume/list")
    fun fileList(@QueryMap parms: HashMap<String, String>): Observable<HttpResult<List<FileBean>>?>

    /**
     * 简历删除
     */
    @DELETE("user/userCenter/resume/del")
    fun fileDel(@QueryMap parms: HashMap<String, String>): Observable<HttpResult<String>?>

    /**
     * 人才是否活跃：XX天未登录返回True失效
     */
    @GET("user/userCenter/dau")
    fun activityDay(): Observable<HttpResult<String>?>

    /**
     * 简历保存
     */
    @POST("user/userCenter/resume/save")
    @FormUrlEncoded
    fun fileSave(@FieldMap parms: HashMap<String, String>): Observable<HttpResult<String>?>

    /**
     * 简历——专长接口保存
     */
    @POST("user/userCenter/userExp/save")
    @FormUrlEncoded
    fun userExpSave(@FieldMap parms: HashMap<String, String>): Observable<HttpResult<String>?>

    /**
     * 简历——专长接口删除
     */
    @DELETE("user/userCenter/userExp/del")
    fun userExpDel(@QueryMap parms: HashMap<String, String>): Observable<HttpResult<String>?>

    /**
     * 简历——教育经历保存
     */
    @POST("user/userCenter/userEdu/save")
    @FormUrlEncoded
    fun userEduSave(@FieldMap parms: HashMap<String, String>): Observable<HttpResult<String>?>

    /**
     * 简历——教育经历删除
     */
    @DELETE("user/userCenter/userEdu/del")
    fun userEduDel(@QueryMap parms: HashMap<String, String>): Observable<HttpResult<String>?>

    /**
     * 个人中心——修改个人信息接口
     */
    @POST("user/userCenter/userInfo/update")
    @FormUrlEncoded
    fun userInfoUpdate(@FieldMap parms: HashMap<String, String>): Observable<HttpResult<String>?>

    /**
     * 获取全部行业
     */
    @GET("user/common/industry/allList")
    fun getAllIndustry(): Observable<HttpResult<List<IndustryBean>>?>

    /**
     * 获取全部地区
     */
    @GET("user/common/area/allList")
    fun getAllCity(): Observable<HttpResult<List<AllCityBean>>?>

    /**
     * 获取默认地区
     */
    @GET("user/common/area/default")
    fun getDefCity(): Observable<HttpResult<AllCityBean>?>

    /**
     * 获取字典
     */
    @GET("user/common/special/getListByType")
    fun getListByType(@QueryMap map: Map<String, String?>): Observable<HttpResult<List<SysBean>>?>

    /**
     * 专业资讯列表
     */
    @GET("user/userEJob/courseList")
    fun getCourseList(@QueryMap map: Map<String, String?>): Observable<HttpResult<PageBean<CourseBean>>?>

    /**
     * 大学列表
     */
    @GET("user/userEJob/collegeList")
    fun getCollegeList(@QueryMap map: Map<String, String?>): Observable<HttpResult<PageBean<CollegeBean>>?>

    /**
     * 专业指南列表
     */
    @GET("user/userEJob/jobInfoList")
    fun getJobInfoList(@QueryMap map: Map<String, String?>): Observable<HttpResult<PageBean<CollegeBean>>?>

    /**
     * 收藏新增接口
     */
    @POST("user/userEJob/courseCollect")
    @FormUrlEncoded
    fun courseCollect(@FieldMap map: Map<String, String?>): Observable<HttpResult<String>?>

    /**
     * 个人中心——反馈保存
     */
    @POST("user/userCenter/feedback")
    @FormUrlEncoded
    fun saveFeedback(@FieldMap parms: HashMap<String, String>): Observable<HttpResult<String>?>

    /**
     * 查看我的人才方案
     */
    @POST("user/userEJob/reqSave")
    @FormUrlEncoded
    fun reqSave(@FieldMap parms: HashMap<String, String>): Observable<HttpResult<String>?>

    /**
     * 简历——证书保存
     */
    @POST("user/userCenter/userCert/save")
    @FormUrlEncoded
    fun saveUserCertificate(@FieldMap map: Map<String, String?>): Observable<HttpResult<Any>?>

    /**
     * 简历——项目经历保存
     */
    @POST("user/userCenter/userProject/save")
    @FormUrlEncoded
    fun saveProjectExperience(@FieldMap map: Map<String, String?>): Observable<HttpResult<Any>?>

    /**
     * 简历——培训经历保存
     */
    @POST("user/userCenter/userTraining/save")
    @FormUrlEncoded
    fun saveUserTrain(@FieldMap map: Map<String, String?>): Observable<HttpResult<Any>?>

    /**
     * 简历——残疾人证保存
     */
    @POST("user/userCenter/userProve/save")
    @FormUrlEncoded
    fun saveDeformedManInfo(@FieldMap map: Map<String, String?>): Observable<HttpResult<Any>?>

    /**
     * 个人中心——注销
     */
    @POST("user/account/logoff")
    fun logoff(): Observable<HttpResult<String>?>

}
