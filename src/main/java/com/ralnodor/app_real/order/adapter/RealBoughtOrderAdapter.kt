/*
 * Binds each bought order to one row of a list: the order number, a pay-channel label with its
 * icon, the amount and the pay time. onCreateViewHolder inflates the row binding and wraps it in
 * ItemVH. onBindViewHolder fills that binding from the order, sets a tap on the copy icon that
 * puts the order number on the clipboard, and shows or hides a refund badge based on refundStatus.
 */
package com.ralnodor.app_real.order.adapter

import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ralnodor.app_real.R
import com.ralnodor.app_real.databinding.ItemRealMineBoughtOrderBinding
import com.ralnodor.common.model.BoughtOrderModel
import v6.ToastUtils

class RealBoughtOrderAdapter(list: List<BoughtOrderModel>) :
    BaseQuickAdapter<BoughtOrderModel, RealBoughtOrderAdapter.ItemVH>(list) {

    /**
     * item is nullable, so every field read goes through a safe call.
     */
    override fun onBindViewHolder(holder: ItemVH, position: Int, item: BoughtOrderModel?) {
        holder.binding.tvRealOrder.text = "订单号：${item?.payOrderId}"
        holder.binding.tvRealPayTypeTitle.run {
            // Only "alipay" and "weixin" set the label text and a start-side icon; any other
            // channel leaves the view as it already was.
            when (item?.payChannel) {
                "alipay" -> {
                    text = "支付宝支付"
                    setCompoundDrawablesRelativeWithIntrinsicBounds(
                        ContextCompat.getDrawable(this.context, R.mipmap.ic_real_pay_ali),
                        null,
                        null,
                        null
                    )
                }
                "weixin" -> {
                    text = "微信支付"
                    setCompoundDrawablesRelativeWithIntrinsicBounds(
                        ContextCompat.getDrawable(this.context, R.mipmap.ic_real_pay_wechat),
                        null,
                        null,
                        null
                    )
                }
            }
        }
        // Divides realTotalFee by 100 as a Double, so 1999 shows as 19.99 and 100 shows as 1.0.
        val doubleAmount = item?.let { it.realTotalFee * 1.0 / 100 }
        holder.binding.tvRealAmount.text = doubleAmount.toString()
        holder.binding.tvRealPayDate.text = item?.payedTime.toString()
        // The tap copies payOrderId, the same value shown after the order-number prefix, then
        // calls ToastUtils.show with a confirmation.
        holder.binding.ivRealOrderCopy.setOnClickListener {
            //获取剪贴板管理器：
            val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            cm.setText(item?.payOrderId.toString())
            ToastUtils.show("已经复制到剪切板")
        }
        val refundStatus = item?.refundStatus
        // "W" and "S" each make the badge visible with its own image. Every other value, null
        // included, sets it GONE, which also clears a badge left on a recycled row.
        if (refundStatus == "W") {
            holder.binding.ivRefund.visibility = View.VISIBLE
            holder.binding.ivRefund.load(R.mipmap.ic_real_refund_dealing)
        } else if (refundStatus == "S") {
            holder.binding.ivRefund.visibility = View.VISIBLE
            holder.binding.ivRefund.load(R.mipmap.ic_refund_tips)
        } else {
            holder.binding.ivRefund.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): ItemVH {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        val binding =
            ItemRealMineBoughtOrderBinding.inflate(LayoutInflater.from(context), parent, false)
        return ItemVH(binding)
    }

    class ItemVH(val binding: ItemRealMineBoughtOrderBinding) :
        RecyclerView.ViewHolder(binding.root)
}
