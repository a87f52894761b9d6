// Stand-in for EasyView's EasyImageView (com.github.liqvip:EasyView, served on JitPack only): an
// ImageView; the layouts set only android: attributes on it.
package com.github.easyview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class EasyImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs)
