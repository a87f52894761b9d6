package o6

/**
 * 扫描类型
 */
typealias ScanType = constant.ScanType
