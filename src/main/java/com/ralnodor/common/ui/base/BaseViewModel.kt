/*
 * ViewModel base exposing a loading flag and an error result as LiveData for screens to observe.
 * launch runs a suspend block in viewModelScope. It posts the result to a caller-supplied LiveData
 * on success or an ErrorResult to error on failure, and resets loading afterwards.
 */
package com.ralnodor.common.ui.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralnodor.common.api.error.ErrorResult
import com.ralnodor.common.api.error.ErrorUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import v6.AdLogger

open class BaseViewModel : ViewModel() {

    val loading = MutableLiveData<Boolean>()

    fun showLoading() {
        loading.value = true
    }

    fun hideLoading() {
        loading.value = false
    }

    val error: MutableLiveData<ErrorResult> = MutableLiveData<ErrorResult>()




    /**
     * Loading is hidden in finally on every path, so loading turns false after each call even when
     * showLoading is false; on failure responseLiveData keeps its previous value.
     */
    fun <T> launch(
        block: suspend CoroutineScope.() -> T,
        responseLiveData: MutableLiveData<T>,
        showLoading: Boolean = false,
        isNeedShowError:Boolean = true
    ) {
        if (showLoading) {
            showLoading()
        }
        viewModelScope.launch {
            try {
                val result = block()
                responseLiveData.value = result // 成功后设置结果
            } catch (e: Throwable) {
                AdLogger.log("" + e.message)
                setError(ErrorUtil.getError(e).apply {
                    // Carries isNeedShowError inside the result, so observers can tell whether to
                    // display this error.
                    this.setShow(isNeedShowError)
                })

            } finally {
                hideLoading() // 隐藏加载中状态
            }
        }

    }



    fun setError(errorResult: ErrorResult?) {
        error.value = errorResult
    }

}
