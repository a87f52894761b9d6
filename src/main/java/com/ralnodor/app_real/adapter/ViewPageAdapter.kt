/*
 * Shows each string in the list as an image by passing it to BitmapUtils.getBitmap and setting the
 * returned bitmap directly on the item's image view. onCreateViewHolder inflates the item layout
 * into MyViewHolder, which keeps the binding for use in onBindViewHolder.
 */
package com.ralnodor.app_real.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ralnodor.app_real.databinding.AdapterViewpageItemBinding
import util.BitmapUtils

class ViewPageAdapter(url: ArrayList<String>): BaseQuickAdapter<String, ViewPageAdapter.MyViewHolder>(url) {

    override fun onBindViewHolder(holder: MyViewHolder, position: Int, item: String?) {
        if (holder.binding != null && item != null) {
            // The bitmap is decoded on the calling thread during every bind, so scrolling back to
            // a page decodes the same item again.
            val bitmap = BitmapUtils.getBitmap(item)
            holder.binding.ivImgResult.setImageBitmap(bitmap)
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): MyViewHolder {
        // attachToParent is false because the RecyclerView adds the item view to the parent
        // itself.
        val binding = AdapterViewpageItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return MyViewHolder(binding)
    }

    class MyViewHolder(view: AdapterViewpageItemBinding): RecyclerView.ViewHolder(view.root) {

        val binding: AdapterViewpageItemBinding?

        init {
            binding = view
        }
    }


}
