/*
 * Navigation helpers that wrap NavController.navigate with NavOptions built here. The options
 * cover single-top launch, an optional pop-up, and fade or directional slide animations chosen by
 * flags through setDefaultAnim.
 */
package com.bramelor.tube.ui.common.extensions

import android.net.Uri
import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.navOptions
import com.bramelor.baselibrary.utils.Logger
import com.bramelor.tube.R

/**
 * Plain forward navigation with no args, no single-top launch and no animations.
 */
fun NavController.defaultNavigateForward(@IdRes resId: Int) {
    navigateForward(resId, null, false, false, true)
}

/**
 * Navigates with slide animations in the forward direction and is single-top by default.
 */
fun NavController.defaultNavigateForward(@IdRes resId: Int, args: Bundle? = null, isSingleTop: Boolean = true) {
    navigateForward(resId, args, isSingleTop, true)
}

fun NavController.navigateForward(
    @IdRes resId: Int,
    args: Bundle? = null,
    isSingleTop: Boolean = false,
    useDefaultAnim: Boolean = false,
    useNextAnim: Boolean = true
) {
    navigate(
        resId,
        args,
        NavOptions.Builder().setLaunchSingleTop(isSingleTop).setDefaultAnim(useDefaultAnim, useNextAnim).build()
    )
}

fun NavController.navigateForward(@IdRes resId: Int, args: Bundle? = null, navOptions: NavOptions? = null) {
    navigate(resId, args, navOptions)
}

/**
 * If no destination matches the deep link, navigate throws IllegalArgumentException, and that is
 * logged as a warning instead of crashing.
 */
fun NavController.navigateActionUrl(
    deepLink: Uri,
    isSingleTop: Boolean = true,
    useDefaultAnim: Boolean = true
) {
    try {
        navigate(
            deepLink,
            NavOptions.Builder().setLaunchSingleTop(isSingleTop).setDefaultAnim(useDefaultAnim).build()
        )
    } catch (e: IllegalArgumentException) {
        Logger.w("navigateActionUrl not support url deepLink = $deepLink")
    }
}

/**
 * Builds options with fade animations. When single-top, it also pops up to popId inclusively, so
 * that destination leaves the back stack before the new one is added.
 */
fun defaultNavOptions(isSingleTop: Boolean = true,
                      useDefaultAnim: Boolean = true,
                      @IdRes popId: Int = -1) = navOptions {
    if (isSingleTop) {
        launchSingleTop = isSingleTop
        popUpTo(popId) {
            inclusive = true
        }
    }
    if (useDefaultAnim) {
        anim {
            enter = R.anim.fade_in
            exit = R.anim.fade_out
            popEnter = R.anim.fade_in
            popExit = R.anim.fade_out
        }
    }
}

/**
 * useNextAnim picks the forward pairing (enter slide_in_right, pop-enter slide_in_left) or the
 * reversed one. With useDefaultAnim false, the builder is returned untouched.
 */
fun NavOptions.Builder.setDefaultAnim(useDefaultAnim: Boolean, useNextAnim: Boolean = true) : NavOptions.Builder {
    if (useDefaultAnim) {
        if (useNextAnim) {
            this
                .setEnterAnim(R.anim.slide_in_right)
                .setExitAnim(R.anim.slide_out_right)
                .setPopEnterAnim(R.anim.slide_in_left)
                .setPopExitAnim(R.anim.slide_out_left)
        } else {
            this
                .setEnterAnim(R.anim.slide_in_left)
                .setExitAnim(R.anim.slide_out_left)
                .setPopEnterAnim(R.anim.slide_in_right)
                .setPopExitAnim(R.anim.slide_out_right)
        }
    }
    return this
}
