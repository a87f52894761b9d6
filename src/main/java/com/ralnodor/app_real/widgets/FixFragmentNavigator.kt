package com.ralnodor.app_real.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator
import v6.AdLogger

/**
 * 描述　: 以 hide/show 方式切换 Fragment，已存在的 Fragment 不会重新创建
 */
@Navigator.Name("fragment")
class FixFragmentNavigator(
    var context: Context,
    var manager: FragmentManager,
    private var containerId: Int
) : FragmentNavigator(context, manager, containerId) {


    @SuppressLint("CommitTransaction")
    override fun navigate(
        destination: FragmentNavigator.Destination,
        args: Bundle?,
        navOptions: NavOptions?,
        navigatorExtras: Navigator.Extras?
    ): NavDestination? { // 获取即将或者新建要显示的fragment的tag

        // Committing a transaction after state is saved throws IllegalStateException, so the call
        // is dropped and null reports that no navigation happened.
        if (manager.isStateSaved) {
            AdLogger.log("Ignoring navigate() call: FragmentManager has already saved its state")
            return null
        }

        var className = destination.className

        // A class name starting with '.' is relative to the app package and gets the package name
        // prefixed.
        if (className[0] == '.') {
            className = context.packageName + className
        }

        // 获取即将或者新建要显示的fragment对象
        val frag = manager.findFragmentByTag(className)
            ?: instantiateFragment(context, manager, className, args)
        // The class name doubles as the fragment tag, so an existing instance is reused and only
        // its arguments are replaced.
        frag.arguments = args

        // 开启事务
        val ft = manager.beginTransaction()
        // -1 means no animation was set. Unset values become 0, and custom animations are applied
        // only if at least one was set.
        var enterAnim = -1
        var exitAnim = -1
        var popEnterAnim = -1
        var popExitAnim = -1
        if (navOptions != null) {
            enterAnim = navOptions.enterAnim
            exitAnim = navOptions.exitAnim
            popEnterAnim = navOptions.popEnterAnim
            popExitAnim = navOptions.popExitAnim
        }
        val enter = if (enterAnim != -1) enterAnim else 0
        val exit = if (exitAnim != -1) exitAnim else 0
        val popEnter = if (popEnterAnim != -1) popEnterAnim else 0
        val popExit = if (popExitAnim != -1) popExitAnim else 0
        if (enterAnim != -1 || exitAnim != -1 || popEnterAnim != -1 || popExitAnim != -1) {
            ft.setCustomAnimations(enter, exit, popEnter, popExit)
        }

        // Every fragment is hidden, including the target; show() below makes only the target
        // visible again.
        manager.fragments.forEach { item ->
            ft.hide(item)
        }

        if (!frag.isAdded) {
            ft.add(containerId, frag, className)
        }

        ft.show(frag)
        ft.setPrimaryNavigationFragment(frag)

        ft.setReorderingAllowed(true)
        ft.commit()

        return destination
    }

    // Options of the last navigate. A pop or a single-top launch carries none, so the tab it shows
    // again gets these; their enter animation undoes the exit animation that hid it (alpha 0).
    private var lastNavOptions: NavOptions? = null

    // Navigation 2.4+ calls only the entry-based methods below; each routes the shown entry
    // through navigate() above and records it in the navigator state. Pending adds are committed
    // first, so the hide-all loop also hides a tab added by a navigate just before (start + money tab).
    override fun navigate(entries: List<NavBackStackEntry>, navOptions: NavOptions?, navigatorExtras: Navigator.Extras?) =
        entries.forEach { manager.executePendingTransactions(); lastNavOptions = navOptions; if (navigate(it.destination as FragmentNavigator.Destination, it.arguments, navOptions, navigatorExtras) != null) state.push(it) }

    override fun onLaunchSingleTop(backStackEntry: NavBackStackEntry) {
        if (navigate(backStackEntry.destination as FragmentNavigator.Destination, backStackEntry.arguments, lastNavOptions, null) != null) state.onLaunchSingleTop(backStackEntry)
    }

    override fun popBackStack(popUpTo: NavBackStackEntry, savedState: Boolean) {
        state.pop(popUpTo, savedState)
        state.backStack.value.lastOrNull()?.let { navigate(it.destination as FragmentNavigator.Destination, it.arguments, lastNavOptions, null) }
    }
}
