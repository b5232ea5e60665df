/*
 * Pairs an id with a picker label; a null name shows as an empty label.
 */
package com.zennedor.jobwanted.bean

import com.contrarywind.interfaces.IPickerViewData

/**
 * Constant-list entry (resume tags, report reasons). The picker shows its name.
 */
class ConstantListBean : IPickerViewData {
    var id: String? = null
    var name: String? = null

    override fun getPickerViewText(): String = name ?: ""
}
