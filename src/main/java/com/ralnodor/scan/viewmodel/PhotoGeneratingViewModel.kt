/*
 * Runs text recognition on an image at a file path and reports the outcome through two LiveData
 * streams. Each request method launches a coroutine in viewModelScope, switches to Dispatchers.IO
 * and passes callbacks to BaiDuAi or OcrRepository. Success callbacks post to the result stream
 * and failure callbacks to the error stream, using postValue so they can be called from any
 * thread. Every request kind shares the same two streams, so an observer cannot tell from a value
 * which request produced it. The identity request also keeps front/back state across calls.
 */
package com.ralnodor.scan.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ocr.OcrRepository
import com.zaldemex.xianyan.imagedeal.baidu.BaiDuAi
import com.zaldemex.xianyan.imagedeal.baidu.BusinessLicenseListener
import com.zaldemex.xianyan.imagedeal.baidu.entity.response.BusinessLicenseRes
import com.ralnodor.app_real.model.RequestIDCardScanModel
import com.ralnodor.common.ui.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PhotoGeneratingViewModel:BaseViewModel(){
    private var errorLiveData=MutableLiveData<String>()
    private var resultLiveData=MutableLiveData<String>()
    /**
     * Starts true and is only ever set to false, so one ViewModel instance sends FRONT exactly
     * once.
     */
    private var isFrontSide=true
    fun businessLicense(filePath: String){
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                BaiDuAi.getInstance().businessLicense(filePath,
                    object : BusinessLicenseListener {
                        override fun onStart() {
                        }

                        override fun onError(error: String?) {
                            Log.e("onError", "$error")
                            errorLiveData.postValue("")
                        }

                        override fun onSuccess(result: BusinessLicenseRes?) {
                            Log.e("onSuccess", "$result")
                            // A null response yields the text "null", because the string template
                            // turns the null wordsResult into that text.
                            resultLiveData.postValue("${result?.wordsResult}")
                        }
                    })
            }
        }
    }

    /**
     * Returns the stored instance itself, so callers can both observe it and post to it.
     */
    fun getErrorLiveData(): MutableLiveData<String> {
        return errorLiveData
    }

    fun getResultLiveData(): MutableLiveData<String> {
        return resultLiveData
    }

    fun requestHandwritingData(filePath: String) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                OcrRepository.handwriting(
                    filePath,
                    { s -> getResultLiveData().postValue(s) },
                    { s -> getErrorLiveData().postValue(s) })
            }
        }
    }


    fun requestIdentityData(filePath: String) {
        // The first scan reads the card's front side, every later scan its back side.
        val requestIDCardScanModel =
            if(isFrontSide){
                // This is cleared before the request launches, so the next call goes BACK even if
                // this front scan fails.
                isFrontSide=false
                RequestIDCardScanModel(
                    filePath,
                    OcrRepository.Side.FRONT
                )
            }else{
                RequestIDCardScanModel(filePath, OcrRepository.Side.BACK)
            }
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                OcrRepository.identityCard(
                    requestIDCardScanModel,
                    { s -> getResultLiveData().postValue(s) },
                    { s -> getErrorLiveData().postValue(s) })
            }
        }
    }

    fun requestTranslateData(filePath: String, fromLetter: String, toLetter: String) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Named arguments pick the success and failure callbacks; fromLetter and toLetter
                // are passed through unchanged.
                OcrRepository.translate(filePath, fromLetter, toLetter,
                    onSuccess = { s -> getResultLiveData().postValue(s) },
                    onError = { s -> getErrorLiveData().postValue(s) })
            }
        }
    }
}
