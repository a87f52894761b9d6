// Stand-in for the app's ad library (com.ralnodor.ad_lib, native feed ad list): one empty row per
// ad; the GroMore stand-in never fills, so the list stays empty and nothing shows.
package com.ralnodor.ad_lib.adapter

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd

class FeedAdRecyclerViewAdapter(
    private val activity: FragmentActivity?,
    private val ads: MutableList<GMNativeAd>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(FrameLayout(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }

    override fun getItemCount(): Int = ads?.size ?: 0
}
