/*
 * Links each server type string to the drawables used for a news list item and app bar, and to a
 * title string resource; NULL is what News.newsType returns for any unmatched type, and it holds
 * -1 for all three resource ids.
 */
package com.bramelor.tube.data.model.news

import com.bramelor.tube.R

enum class NewsType(
    val type: String,
    val itemIconResourceId: Int,
    val appBarIconResourceId: Int,
    val titleResourceId: Int
) {
    ANNOUNCEMENT(
        "announcement",
        R.drawable.info_news,
        R.drawable.in_speaker,
        R.string.FD_CompanyAnnouncement
    ),
    DEPT_ANNOUNCEMENT(
        "deptannouncement",
        R.drawable.info_adm,
        R.drawable.in_announcement,
        R.string.FD_DeptAnnouncement
    ),
    ORDERING(
        "ordering",
        R.drawable.info_shop,
        R.drawable.in_shop,
        R.string.FD_OrderNotice
    ),
    NULL(
        "",
        -1,
        -1,
        -1
    )
}
