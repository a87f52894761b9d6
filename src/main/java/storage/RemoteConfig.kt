/*
 * Loads one properties resource the first time get() is used, then answers string lookups from it.
 * A key found in neither the system properties nor the file reads as "".
 */
package storage

import java.util.Properties

/**
 * Settings from app-settings.properties on the class path; a Java system property of the same
 * key overrides the file.
 */
class RemoteConfig private constructor() {

    private val settings = Properties().apply {
        // If the resource is absent, getResourceAsStream gives null and the load is skipped, so
        // lookups fall back to system properties or "".
        RemoteConfig::class.java.getResourceAsStream("/app-settings.properties")?.use {
            load(it.reader(Charsets.UTF_8))
        }
    }

    fun getString(key: String): String = System.getProperty(key) ?: settings.getProperty(key, "")

    companion object {
        private val instance by lazy { RemoteConfig() }

        @JvmStatic
        fun get(): RemoteConfig = instance
    }
}
