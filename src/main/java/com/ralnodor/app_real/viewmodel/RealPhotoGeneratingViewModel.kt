/*
 * Sends an image file to recognition for translation, document scanning, text recognition or ID
 * card scanning, each in viewModelScope on the IO dispatcher. Every request reports back through
 * the same two LiveData: one for successful string results and one for error messages. Callbacks
 * use postValue, so they can deliver from any thread.
 */
package com.ralnodor.app_real.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import recognition.RecognitionApi
import com.ralnodor.app_real.model.RequestIDCardScanModel
import com.ralnodor.app_real.model.WordsResult
import com.ralnodor.common.ui.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RealPhotoGeneratingViewModel : BaseViewModel() {
    /**
     * Shared by all four request kinds, so an observer cannot tell from the value alone which
     * request produced it.
     */
    private val resultLiveData = MutableLiveData<String>()
    private val errorLiveData = MutableLiveData<String>()

    /**
     * Starts true and is cleared by the first identity request; nothing shown sets it back.
     */
    private var isSide = true

    fun getResultLiveData() = resultLiveData
    fun getErrorLiveData() = errorLiveData

    fun requestTranslateData(filePath: String, fromLetter: String, toLetter: String) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                RecognitionApi.translateImage(filePath, fromLetter, toLetter, onSuccess = {
                    resultLiveData.postValue(it)
                }, onError = {
                    errorLiveData.postValue(it)
                })
            }
        }
    }

    fun requestScanData(filePath: String) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                RecognitionApi.scanDocument(filePath, onSuccess = {
                    resultLiveData.postValue(it)
                }, onError = {
                    errorLiveData.postValue(it)
                })
            }
        }
    }

    fun requestTextData(filePath: String) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Text recognition yields a list of word results, which are flattened into one
                // string before posting.
                RecognitionApi.recognizeText(filePath, {
                    val text = joinWords(it)
                    resultLiveData.postValue(text)
                }, {
                    errorLiveData.postValue(it)
                })
            }
        }
    }

    fun requestIdentityData(filePath: String) {
        val bean: RequestIDCardScanModel
        // 前后两面
        if (isSide) {
            isSide = false
            bean = RequestIDCardScanModel(filePath, RecognitionApi.CardSide.FRONT)
        } else {
            bean = RequestIDCardScanModel(filePath, RecognitionApi.CardSide.BACK)
        }
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                RecognitionApi.scanIdCard(bean, {
                    resultLiveData.postValue(it)
                }, {
                    errorLiveData.postValue(it)
                })
            }
        }
    }

    // 遍历
    private fun joinWords(wordsList: List<WordsResult>): String {
        // Each entry's words is followed by a newline, so entries "a" and "b" give "a\nb\n". An
        // empty list gives an empty string.
        val result = StringBuffer()
        for (bean in wordsList) {
            result.append(bean.words)
            result.append("\n")
        }
        return result.toString()
    }
}
