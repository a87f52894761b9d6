/*
 * Acts as its own ViewModelStoreOwner, holding a store that nothing here clears, so
 * ViewModelProvider returns the same instance of each class for the whole process.
 * NewInstanceFactory builds each model through its no-argument constructor, so only view models
 * that have one can be fetched here.
 */
package com.ralnodor.common.flowevent

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Holds view models that live as long as the process, so every screen gets the same instance.
 */
object ApplicationScopeViewModelProvider : ViewModelStoreOwner {

    override val viewModelStore: ViewModelStore = ViewModelStore()

    private val provider: ViewModelProvider by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())
    }

    fun <T : ViewModel> getApplicationScopeViewModel(modelClass: Class<T>): T {
        return provider[modelClass]
    }

    operator fun <T : ViewModel> get(modelClass: Class<T>): T {
        return getApplicationScopeViewModel(modelClass)
    }
}
