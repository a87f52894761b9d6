/*
 * Checks BaseViewModel.launch. It runs a block, posts the block's value to a LiveData and clears
 * loading. When the block throws, it leaves the LiveData alone and sets error to an ErrorResult.
 * The same result LiveData is reused across three launches, so the earlier 42 shows what a failed
 * launch does not overwrite.
 */
package com.ralnodor.common.ui.base

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.IOException
import java.net.ConnectException

@RunWith(RobolectricTestRunner::class)
class BaseViewModelTest {
    // Launch posts the block's result; a block that throws leaves the result alone and sets
    // an ErrorResult (its message; network failures get the network text) on error instead.
    @Test
    fun launchPostsResultOrSetsError() {
        val viewModel = BaseViewModel()
        val result = MutableLiveData<Int>()
        // showLoading is true here, and loading must be back to false once the block has finished.
        viewModel.launch({ 42 }, result, showLoading = true)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(42, result.value)
        assertEquals(false, viewModel.loading.value)
        assertNull(viewModel.error.value)

        // IOException("boom") gives code -1 and the exception's message; result keeps 42.
        viewModel.launch({ throw IOException("boom") }, result)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(42, result.value)
        assertEquals(-1 to "boom", viewModel.error.value!!.let { it.code to it.errMsg })

        // A ConnectException gets the network text instead of its own message. error is set even
        // with isNeedShowError false.
        viewModel.launch({ throw ConnectException("refused") }, result, isNeedShowError = false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("网络异常，请检查网络设置", viewModel.error.value!!.errMsg)
    }
}
