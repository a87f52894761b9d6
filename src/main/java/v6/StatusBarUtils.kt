package v6

/**
 * Status bar: blankj's BarUtils, whose transparentStatusBar / setStatusBarLightMode the callers use.
 */
typealias StatusBarUtils = com.blankj.utilcode.util.BarUtils
