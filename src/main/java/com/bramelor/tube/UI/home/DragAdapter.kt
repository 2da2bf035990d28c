package com.bramelor.tube.ui.home

/**
 * View type ids for the list rows. Each value must stay distinct so that every row type maps to
 * one layout.
 */
const val TYPE_FIRST_TITLE = 0
const val TYPE_SECOND_TITLE = 1
const val TYPE_VALUE = 2
const val TYPE_FIXED = 3

// Look of an item while it is being dragged
private const val SELECTED_ALPHA = 0.5f
private const val SELECTED_DURATION = 200
private const val SELECTED_SCALE_X = 1.05f
private const val SELECTED_SCALE_Y = 1.05f

// Look of an item after it has been released
private const val CLEAR_ALPHA = 1.0f
private const val CLEAR_DURATION = 350
private const val CLEAR_SCALE_X = 1.0f
private const val CLEAR_SCALE_Y = 1.0f
private const val CLEAR_TENSION = 6.0f
