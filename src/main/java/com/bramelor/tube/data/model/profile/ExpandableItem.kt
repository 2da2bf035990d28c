package com.bramelor.tube.data.model.profile

import android.os.Parcelable

/**
 * Common sealed parent so rows of different kinds can share one typed list.
 */
sealed class ExpandableItem : Parcelable
