package com.bramelor.tube.ui.profile

/**
 * View type ids. They only need to differ from one another.
 */
private const val TYPE_GROUP = 123

private const val TYPE_CATE = 321

private const val TYPE_CHILD = 456

private const val TYPE_FOOTER = 654

private const val TYPE_DETAIL = 789
