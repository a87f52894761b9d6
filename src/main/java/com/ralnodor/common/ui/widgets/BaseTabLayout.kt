/*
 * Routes BaseActivity's initView to onSetupPage, initData to onEmptyHook and onDestroy to
 * onReleaseResources, so subclasses fill in hooks instead of overriding. setupTabLayout rebuilds
 * the tab bar and passes each tab selection on to onPageCountChanged.
 */
package com.ralnodor.common.ui.widgets

import com.google.android.material.tabs.TabLayout
import com.ralnodor.common.ui.base.BaseActivity

/**
 * Base of the capture screens with a single page / multi page tab bar. The page count given to
 * onPageCountChanged is 0 for single page and more than 0 for multi page.
 */
abstract class BaseTabLayout : BaseActivity() {

    abstract fun onSetupPage()

    abstract fun onPageCountChanged(pageCount: Int)

    abstract fun onReleaseResources()

    abstract fun onEmptyHook()

    override fun initView() {
        onSetupPage()
    }

    override fun initData() {
        onEmptyHook()
    }

    /**
     * Builds the two tabs; single page is selected first. Switching tabs reports the page count
     * (the tab position).
     */
    fun setupTabLayout(tabLayout: TabLayout, captureMode: Int) {
        // Clearing first keeps a repeated call from adding a second pair of tabs.
        tabLayout.removeAllTabs()
        // TabLayout selects the first tab it is given, and the listener is attached only
        // afterwards, so this initial selection is not reported.
        tabLayout.addTab(tabLayout.newTab().setText("单页"))
        tabLayout.addTab(tabLayout.newTab().setText("多页"))
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Position 0 is single page and 1 is multi page, so the count passed on is 0 or 1.
                onPageCountChanged(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        onReleaseResources()
    }
}
