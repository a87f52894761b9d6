// Stand-in for EasyView's EasyTextView (com.github.liqvip:EasyView, served on JitPack only): a
// TextView; the layouts set only android: attributes on it.
package com.github.easyview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class EasyTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs)
