/*
 * Hosts the app's bottom navigation. initData runs AppInitializer.init, and initView connects the
 * bottom bar to the NavController of the nav_host_fragment container.
 */
package com.ralnodor.scan.activity

import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.blankj.utilcode.util.ActivityUtils
import com.ralnodor.common.ui.base.BaseActivity
import com.ralnodor.scan.databinding.ActivityMainBinding
import com.ralnodor.scan.js.R
import q6.AppInitializer

class MainActivity : BaseActivity() {

    private val binding: ActivityMainBinding by lazy {
        ActivityMainBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    private lateinit var navHostFragment: NavHostFragment

    override fun initData() {
        AppInitializer.init()
    }

    override fun initView() {
        setupNavigation()
    }

    /**
     * 设置底部导航栏
     */
    private fun setupNavigation() {
        val bottomNavView = binding.bottomNavigationView

        // 不对图标着色，也不显示条目背景
        bottomNavView.itemIconTintList = null
        bottomNavView.itemBackground = null

        // 获取 NavHostFragment 对象
        navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // 绑定
        val navController = navHostFragment.navController
        // Keeps the bar's selection in step with the NavController and navigates to the
        // destination whose ID matches the tapped menu item.
        bottomNavView.setupWithNavController(navController)
        bottomNavView.itemIconSize = resources.getDimensionPixelSize(com.tortazo.dp.R.dimen.dp_25)
    }

    companion object {
        fun launch() {
            ActivityUtils.startActivity(MainActivity::class.java)
        }
    }
}
