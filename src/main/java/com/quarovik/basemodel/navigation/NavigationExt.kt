/*
 * Wraps Navigation component calls from a fragment so that they are skipped, rather than fail,
 * when there is no controller or no current destination. Each wrapper looks up the fragment's
 * NavController, runs the private destination check, and then forwards to the matching
 * NavController method. Any Exception is printed and swallowed. The navigate wrappers give the
 * caller no sign of failure, and the back-stack wrappers return false.
 */
package com.quarovik.basemodel.navigation

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.findNavController

/**
 * 安全导航，包含前状态检查
 */
fun Fragment.safeNavigate(
    directions: NavDirections,
    navOptions: NavOptions? = null,
    navigatorExtras: Navigator.Extras? = null
) {
    try {
        val navController = findNavController()
        if (isNavControllerValid(navController)) {
            if (navigatorExtras != null) {
                // Unpacking the action id and arguments lets options and extras be passed together
                // in a single id-based navigate call.
                navController.navigate(directions.actionId, directions.arguments, navOptions, navigatorExtras)
            } else if (navOptions != null) {
                navController.navigate(directions, navOptions)
            } else {
                navController.navigate(directions)
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * 安全导航，包含前状态检查
 */
fun Fragment.safeNavigate(
    resId: Int,
    args: Bundle? = null,
    navOptions: NavOptions? = null,
    navigatorExtras: Navigator.Extras? = null
) {
    try {
        val navController = findNavController()
        if (isNavControllerValid(navController)) {
            if (navigatorExtras != null) {
                navController.navigate(resId, args, navOptions, navigatorExtras)
            } else {
                navController.navigate(resId, args, navOptions)
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * 安全返回上一页
 */
fun Fragment.safeNavigateUp(): Boolean {
    return try {
        val navController = findNavController()
        if (isNavControllerValid(navController)) {
            // The result of navigateUp is returned unchanged, so it is false when there is nowhere
            // to go up to.
            navController.navigateUp()
        } else {
            false
        }
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}

/**
 * 安全弹出返回栈
 */
fun Fragment.safePopBackStack(destinationId: Int, inclusive: Boolean): Boolean {
    return try {
        val navController = findNavController()
        if (isNavControllerValid(navController)) {
            navController.popBackStack(destinationId, inclusive)
        } else {
            false
        }
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}

/**
 * 检查NavController是否有效
 */
private fun isNavControllerValid(navController: NavController): Boolean {
    // A null current destination means the controller has no destination to act from yet, and
    // every wrapper then skips its call.
    return navController.currentDestination != null
}
