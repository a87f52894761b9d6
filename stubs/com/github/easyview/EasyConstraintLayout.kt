// Stand-in for EasyView's EasyConstraintLayout (com.github.liqvip:EasyView, served on JitPack
// only): a ConstraintLayout; the layouts set only android: attributes on it.
package com.github.easyview

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class EasyConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs)
