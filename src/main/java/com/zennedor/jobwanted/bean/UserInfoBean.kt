/*
 * Holds the whole profile and resume in one object. It is Serializable, so the object and every
 * nested list element can be passed between screens; ExpBean and EduBean are Serializable for the
 * same reason. The work, education and wanted-job lists are read-only Lists. The five custom
 * sections are MutableLists, so entries can be added or removed in place.
 */
package com.zennedor.jobwanted.bean

import java.io.Serializable

/**
 * The user's profile and online resume. sex "1" is male; edu and exp are codes; jobState "0"
 * means available now; the tag fields are comma-separated lists.
 */
class UserInfoBean : Serializable {
    var id: String? = null
    var account: String? = null
    var name: String? = null
    var headImg: String? = null
    var sex: String? = null
    var birthday: String? = null
    var edu: String? = null
    var exp: String? = null
    var jobState: String? = null
    var strength: String? = null
    var jobAreaId: String? = null
    var areaName: String? = null
    var contactPhone: String? = null
    var contactWechat: String? = null
    var contactEmail: String? = null
    var resumeTagIds: String? = null
    var resumeTagNames: String? = null
    var expList: List<ExpBean>? = null
    var eduList: List<EduBean>? = null
    var wantedList: List<UserJobWanted>? = null
    /**
     * These five lists match the five kinds of entry described on UserCustomInfoBean, one list for
     * each kind.
     */
    var certList: MutableList<UserCustomInfoBean>? = null
    var trainingList: MutableList<UserCustomInfoBean>? = null
    var projectList: MutableList<UserCustomInfoBean>? = null
    var disabilityProveList: MutableList<UserCustomInfoBean>? = null
    var retiredSoldiersProveList: MutableList<UserCustomInfoBean>? = null

    /**
     * Work experience; endTime is "yyyy-MM" or "至今".
     */
    class ExpBean : Serializable {
        var id: String? = null
        var comName: String? = null
        var position: String? = null
        var startTime: String? = null
        /**
         * A string, so "至今" fits where a month would otherwise go.
         */
        var endTime: String? = null
        var content: String? = null
    }

    /**
     * Education.
     */
    class EduBean : Serializable {
        var id: String? = null
        var schoolName: String? = null
        var edu: String? = null
        var major: String? = null
        var startTime: String? = null
        var endTime: String? = null
    }
}
