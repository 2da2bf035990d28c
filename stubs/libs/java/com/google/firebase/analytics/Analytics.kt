/*
 * Stand-in for the analytics Kotlin extension (Firebase.analytics) that the served
 * firebase-analytics 21.3.0 lacks: the FirebaseAnalytics instance of the default app's context.
 */
package com.google.firebase.analytics

import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.getInstance(FirebaseApp.getInstance().applicationContext)
