package com.bramelor.tube.ui.common.extensions

import android.view.View

/**
 * 根據 Boolean 的值來決定 View 的顯示或隱藏。
 *
 * 此方法為 Boolean 的擴充函式，可以直接在 Boolean 值上調用，
 * 以決定對應的 View 是否顯示 (View.VISIBLE) 或隱藏 (View.GONE)。
 *
 * 使用方式：
 * ```
 * val isVisible = true
 * isVisible.viewVisibleGone()  // 回傳 View.VISIBLE
 *
 * val isHidden = false
 * isHidden.viewVisibleGone()  // 回傳 View.GONE
 * ```
 *
 * @return 如果是 `true`，回傳 [View.VISIBLE] (常數值為 0)；如果是 `false`，回傳 [View.GONE] (常數值為 8)。
 */
fun Boolean.viewVisibleGone() = if (this) View.VISIBLE else View.GONE
