/*
 * Styles ViewPager2 pages by their offset from the centre. Side pages shrink, tilt around the
 * vertical axis and shift toward the middle. Optional scale and alpha passes then override that
 * scale with a linear ramp and fade the page. setEffects switches those two passes on or off,
 * while rotation and shift always apply.
 */
package com.ralnodor.app_real.widgets

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

class ScaleAlphaPageTransformer : ViewPager2.PageTransformer {

    private val maxScale: Float = 1.0f
    private val minScale: Float = 0.8f

    private val maxAlpha: Float = 1f

    // 最小透明度
    private val minAlpha: Float = 0.7f

    private var alphaEnabled = true
    private var scaleEnabled = true

    fun setEffects(alphaEnabled: Boolean, scaleEnabled: Boolean) {
        this.alphaEnabled = alphaEnabled
        this.scaleEnabled = scaleEnabled
    }

    override fun transformPage(page: View, position: Float) {
        // 计算缩放因子（位置绝对值越大，缩放越小）
        val scaleFactor = maxOf(minScale, 1 - abs(position))

        // 计算左右偏移和旋转角度（左侧正向，右侧负向）
        val maxRotation = 20f // 最大旋转角度
        val maxHorizontalOffset = 20f // 最大水平偏移
        // At position ±1 a page turns 20 degrees and moves 20 px. The sign is chosen below by
        // side, so both sides lean toward the centre.
        val rotation = abs(position) * maxRotation
        val horizontalOffset = abs(position) * maxHorizontalOffset

        // 应用缩放
        if (position > 0f) { // 右侧控件
            page.scaleX = scaleFactor
            page.scaleY = scaleFactor
            page.rotationY = -rotation
            page.translationX = -horizontalOffset // 向中间靠拢
        } else { // 左侧控件
            page.scaleX = scaleFactor
            page.scaleY = scaleFactor
            page.rotationY = rotation
            page.translationX = horizontalOffset // 向中间靠拢
        }




        // 根据当前页面偏移量计算速率
        val alphaScaleRate = if (position < 0) {
            1 + position
        } else {
            1 - position
        }

        // When enabled, this replaces the scaleFactor set above. At position 0.5 the rate is 0.5,
        // giving 0.5×0.2+0.8 = 0.9.
        if (scaleEnabled){
            // 放大效果
            val scale = (alphaScaleRate * (maxScale - minScale)) + minScale
            page.scaleX = scale
            page.scaleY = scale
        }

        // Alpha ramps the same way from 0.7 to 1: at position -0.5 it is 0.7+0.5×0.3 = 0.85.
        if (alphaEnabled) {
            // 透明度效果
            val alpha = minAlpha + alphaScaleRate * (maxAlpha - minAlpha)
            page.alpha = alpha
        }
    }
}
