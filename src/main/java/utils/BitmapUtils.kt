package utils

typealias BitmapUtils = util.BitmapUtils
