/*
 * Keeps the confirmed pair (letter and name on each side) apart from the spinner indexes being
 * edited. initTmpIndex seeds those indexes and confirmSelection checks them. confirmSelection
 * never copies them into the pair, so onValid has to.
 */
package config

import com.skydoves.powerspinner.IconSpinnerItem

/**
 * Languages of photo translation: the spinner items, their Baidu translate codes, the pair in use
 * and the indexes a spinner is choosing before the pair is confirmed.
 */
object CameraConfig {
    /**
     * Index i here names the language whose code is letterArray[i], so both arrays must keep the
     * same length and order.
     */
    private val nameArray = arrayOf("中文", "英语", "日语", "韩语", "法语", "西班牙语", "俄语", "德语")

    /**
     * Baidu translate language codes, by spinner index.
     */
    val letterArray = arrayOf("zh", "en", "jp", "kor", "fra", "spa", "ru", "de")

    val spinnerItems: List<IconSpinnerItem> = nameArray.map { IconSpinnerItem(it) }

    var fromLetter = letterArray[0]
    var fromName = nameArray[0]
    var toLetter = letterArray[1]
    var toName = nameArray[1]

    var tmpFromIndex = 0
    var tmpToIndex = 1

    /**
     * A null index starts from the language in use.
     */
    fun initTmpIndex(fromIndex: Int?, toIndex: Int?) {
        // For example, fromLetter "en" gives index 1, and a letter not in letterArray gives -1.
        tmpFromIndex = fromIndex ?: letterArray.indexOf(fromLetter)
        tmpToIndex = toIndex ?: letterArray.indexOf(toLetter)
    }

    /**
     * A pair translating a language into itself is refused: the indexes go back to the pair in
     * use and onInvalid runs.
     */
    fun confirmSelection(onValid: () -> Unit, onInvalid: () -> Unit) {
        // For example, from 2 and to 2 (日语 into 日语) is refused.
        if (tmpFromIndex != tmpToIndex) {
            onValid()
        } else {
            initTmpIndex(null, null)
            onInvalid()
        }
    }
}
