package constants

/**
 * 扫描类型
 */
typealias ScanType = constant.ScanType
