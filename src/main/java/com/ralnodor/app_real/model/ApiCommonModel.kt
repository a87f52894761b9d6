/*
 * Serializable so it can travel as an Intent extra; its three values are set at construction and
 * never reassigned.
 */
package com.ralnodor.app_real.model

import java.io.Serializable

/**
 * What a camera hands on to the next screens: the photo paths (copied, as the camera empties its list
 * once they are handed on) and, for translation, the from / to language codes.
 */
class ApiCommonModel(photos: ArrayList<String>, fromLetter: String?, toLetter: String?) : Serializable {
    /**
     * Declared nullable, yet the constructor always sets it to a non-null copy.
     */
    val morePhotoFileArray: ArrayList<String>? = ArrayList(photos)
    val fromLetter: String? = fromLetter
    val toLetter: String? = toLetter
}
