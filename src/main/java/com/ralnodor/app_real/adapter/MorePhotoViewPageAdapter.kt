/*
 * Shows each string in the list as an image by treating it as a file path and handing a File for
 * it to ImageLoader. onCreateViewHolder inflates the item layout and wraps it in MyViewHolder,
 * which keeps the binding so onBindViewHolder can reach the image view.
 */
package com.ralnodor.app_real.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ralnodor.app_real.databinding.AdapterMorePhotoItemBinding
import image.ImageLoader
import java.io.File

class MorePhotoViewPageAdapter(list: ArrayList<String>): BaseQuickAdapter<String, MorePhotoViewPageAdapter.MyViewHolder>(list) {



    class MyViewHolder(view: AdapterMorePhotoItemBinding): RecyclerView.ViewHolder(view.root) {

        val binding: AdapterMorePhotoItemBinding?

        init {
            binding = view
        }
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int, item: String?) {
        // binding is always assigned from a non-null argument, so only a null item skips loading,
        // and the holder then keeps whatever image it showed before.
        if (holder.binding != null && item != null) {
            ImageLoader.load(holder.binding.ivImg, File(item))
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): MyViewHolder {
        // attachToParent is false because the RecyclerView adds the item view to the parent
        // itself.
        val binding = AdapterMorePhotoItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return MyViewHolder(binding)
    }


}
