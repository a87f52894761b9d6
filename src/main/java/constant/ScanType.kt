package constant

/**
 * 扫描类型. The number is kept in the store and in saved history, so each entry keeps its own.
 */
enum class ScanType(val code: Int) {
    /** 文档扫描 */
    ONE_CODE(1),

    /** 证件扫描（身份证，正反两面） */
    TWO_CODE(2),

    /** 拍照翻译 */
    THREE_CODE(3),

    /** 提取文字 */
    FOUR_CODE(4),

    /** 试卷擦除 */
    REMOVE_HANDLER(5),

    /** 营业执照识别 */
    LICENSE(6)
}
