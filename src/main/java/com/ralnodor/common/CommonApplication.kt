/*
 * Application base class that prepares shared state at startup and supplies the CameraX
 * configuration. attachBaseContext installs MultiDex and runs the AppConfig and AppInitializer
 * setup before onCreate. onCreate then publishes the application through the companion's context
 * and instance, and builds a release-mode appConfig.
 */
package com.ralnodor.common

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.camera.camera2.Camera2Config
import androidx.camera.core.CameraXConfig
import androidx.multidex.MultiDex
import app.config.AppConfig
import com.blankj.utilcode.util.Utils
import kotlin.properties.Delegates
import m6.AppConfigBase
import m6.AppConfigBuilder
import m6.ReleaseFlag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor
import q6.AppInitializer

open class CommonApplication : Application(),CameraXConfig.Provider {
    companion object {
        const val TAG = "CommonApplication"

        /**
         * Delegates.notNull throws if context or instance is read before onCreate assigns them.
         */
        var context: Context by Delegates.notNull()
            private set

        var instance: CommonApplication by Delegates.notNull()
        val instanceProperty: CommonApplication get() = instance
    }

    lateinit var appConfig: AppConfigBase

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // MultiDex is installed first so that the initializers after it can load classes from
        // secondary dex files.
        MultiDex.install(this)
        AppConfig.getInstance().init(this)
        AppInitializer.init(this)
    }

    override fun onCreate() {
        super.onCreate()
        context = this
        instance = this
        Utils.init(this)
        configureApp()
    }

    fun configureApp(){
        val builder = AppConfigBuilder()
        // appConfig refers to the builder object itself rather than a built result, and the
        // setters are applied after the assignment.
        appConfig = builder
        builder
            .setDebug(false)
            .setReleaseFlag(ReleaseFlag(false))
            .setChannel("release")
    }

    override fun getCameraXConfig(): CameraXConfig {
        // Camera work runs on the executor of the coroutine IO dispatcher, and CameraX logs only
        // errors.
        return CameraXConfig.Builder.fromConfig(Camera2Config.defaultConfig())
            .setCameraExecutor(Dispatchers.IO.asExecutor())
            .setMinimumLoggingLevel(Log.ERROR)
            .build()
    }


}
