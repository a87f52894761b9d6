/*
 * Open subclass of QuickViewHolder that adds nothing, for adapters to extend.
 */
package com.ralnodor.common.ui.base

import android.view.View
import com.chad.library.adapter.base.viewholder.QuickViewHolder

open class BaseViewHolder(itemView: View) :
    QuickViewHolder(itemView)
