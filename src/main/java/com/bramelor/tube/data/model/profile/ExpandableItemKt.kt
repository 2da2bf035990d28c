/*
 * Builds an ExpandableChild from possibly null text, converting it with toFormatField before
 * storing it as data.
 */
@file:JvmName("ExpandableItemKt")

package com.bramelor.tube.data.model.profile

import com.bramelor.tube.ui.profile.MyDataFieldType
import com.bramelor.tube.ui.profile.toFormatField

fun expandableChildWithNullDash(
    data: String?,
    key: String = "",
    myDataField: MyDataFieldType? = null
) =
    ExpandableChild(data.toFormatField, key,myDataField)
