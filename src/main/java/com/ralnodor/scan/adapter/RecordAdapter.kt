package com.ralnodor.scan.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.AppConfig
import coil.dispose
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ralnodor.app_real.model.ResultHistoryModel
import com.ralnodor.scan.activity.CommonResultActivity
import com.ralnodor.scan.databinding.ItemRecordBinding
import image.ImageLoader
import java.io.File
import store.HistoryStore

/**
 * Rows come from list, which is also the list handed to the base adapter; deletions are delegated
 * to onDeleteListener.
 */
class RecordAdapter(
    private val list: ArrayList<ResultHistoryModel>,
    private val onDeleteListener: OnDeleteListener
) : BaseQuickAdapter<ResultHistoryModel, RecordAdapter.MyViewHolder>(list) {

    class MyViewHolder(val binding: ItemRecordBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): MyViewHolder {
        return MyViewHolder(ItemRecordBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int, item: ResultHistoryModel?) {
        val binding = holder.binding
        // A null item leaves the row unbound.
        if (item == null) return

        // The image is loaded only while the file still exists on disk; else a recycled row's
        // picture is cleared.
        if (File(item.filePath).exists()) {
            ImageLoader.load(binding.ivContent, File(item.filePath))
        } else {
            binding.ivContent.dispose()
            binding.ivContent.setImageDrawable(null)
        }
        binding.tvContent.text = item.desc
        binding.tvTime.text = item.time
        // The index is looked up in list when tapped, not when bound, so it follows earlier
        // removals.
        binding.ivDelete.setOnClickListener { onDeleteListener.delete(list.indexOf(item)) }
        binding.root.setOnClickListener {
            // Restores the scan type and title this record was made with, as startScan does for a new scan.
            HistoryStore.setCode(item.code)
            AppConfig.getInstance().put("result_title_fake", item.desc.substringBefore("："))
            // desc starts with the title and a full-width colon, which the result page does not show
            CommonResultActivity.start(
                item.filePath,
                item.desc.substringAfter("："),
                true
            )
        }
    }

    interface OnDeleteListener {
        fun delete(position: Int)
    }
}
