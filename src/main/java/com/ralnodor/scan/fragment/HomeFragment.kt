/*
 * Shows four scan entry points and a list of past scan records stored as JSON in HistoryStore.
 * Each entry click stores a scan type code in HistoryStore, launches the camera, logs an event and
 * saves a result title under "result_title_fake", the same key RecordAdapter writes when a record
 * is reopened. The history list is rebuilt on every onResume, so records added during a scan
 * appear on return. Deleting a record writes the remaining list back to HistoryStore, and
 * layoutHistory is shown whenever no records are left and hidden otherwise.
 */
package com.ralnodor.scan.fragment

import analytics.EventTracker
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.AppConfig
import by.kirich1409.viewbindingdelegate.viewBinding
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralnodor.app_real.model.ResultHistoryModel
import com.ralnodor.common.ui.base.BaseFragment
import com.ralnodor.scan.activity.CameraActivity
import com.ralnodor.scan.adapter.RecordAdapter
import com.ralnodor.scan.databinding.FragmentHomeBinding
import com.ralnodor.scan.js.R
import constant.ScanType
import store.HistoryStore
import v6.ToastUtils

/**
 * 首页
 */
class HomeFragment : BaseFragment(R.layout.fragment_home), View.OnClickListener {

    private val binding by viewBinding(FragmentHomeBinding::bind)
    
    /**
     * Replaced by a new RecordAdapter each time loadHistory finds records; the delete callback
     * reaches the current one through this field.
     */
    private var adapter: RecordAdapter? = null

    override fun initView() {
        BarUtils.setStatusBarLightMode(requireActivity(), false)
        binding.eclIdCard.setOnClickListener(this)
        binding.eclPaper.setOnClickListener(this)
        binding.eclLicense.setOnClickListener(this)
        binding.eclImgTranslate.setOnClickListener(this)
        val linearLayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.rvHistory.layoutManager = linearLayoutManager
    }

    override fun loadData() {
    }

    /**
     * An empty history string shows layoutHistory without parsing; otherwise the JSON is parsed,
     * and a parsed empty array also shows layoutHistory.
     */
    private fun loadHistory() {
        if (HistoryStore.getHistory().isNotEmpty()) {
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // ResultHistoryModel objects rather than untyped maps.
            val typeToken = object : TypeToken<ArrayList<ResultHistoryModel>>() {
            }.type
            val list = Gson().fromJson<ArrayList<ResultHistoryModel>>(HistoryStore.getHistory(), typeToken)
            if (list.isNotEmpty()) {
                adapter = RecordAdapter(list, object : RecordAdapter.OnDeleteListener {
                    override fun delete(position: Int) {
                        // RecordAdapter passes list.indexOf(item), so the position indexes this
                        // same list object.
                        val element = list[position]
                        adapter?.remove(element)
                        list.remove(element)
                        ToastUtils.show("删除成功")
                        // The remaining records are saved at once, so the next loadHistory, such
                        // as on the next resume, no longer shows the deleted one.
                        val json = GsonUtils.toJson(list)
                        HistoryStore.saveHistory(json)
                        // Removing the last record shows layoutHistory, as an empty history would
                        // on load.
                        if (list.isEmpty()) {
                            binding.layoutHistory.visibility = View.VISIBLE
                        }
                    }
                })
                binding.rvHistory.adapter = adapter
                binding.layoutHistory.visibility = View.GONE
            } else {
                binding.layoutHistory.visibility = View.VISIBLE
            }
        } else {
            binding.layoutHistory.visibility = View.VISIBLE
        }
    }

    /**
     * RecordAdapter sets the code the same way from a stored record before it opens a result.
     */
    private fun startScan(type: Int) {
        HistoryStore.setCode(type)
        CameraActivity.launch()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ecl_id_card -> {
                startScan(ScanType.TWO_CODE.code)
                EventTracker.onEvent("身份证识别加载动画")
                AppConfig.getInstance().put("result_title_fake", "身份证识别")
            }
            R.id.ecl_paper -> {
                startScan(ScanType.REMOVE_HANDLER.code)
                EventTracker.onEvent("试卷擦除加载动画")
                AppConfig.getInstance().put("result_title_fake", "试卷擦除")
            }
            R.id.ecl_license -> {
                startScan(ScanType.LICENSE.code)
                EventTracker.onEvent("营业执照识别加载动画")
                AppConfig.getInstance().put("result_title_fake", "营业执照识别")
            }
            R.id.ecl_img_translate -> {
                startScan(ScanType.THREE_CODE.code)
                EventTracker.onEvent("图片翻译加载动画")
                AppConfig.getInstance().put("result_title_fake", "图片翻译")
            }
        }
    }

    /**
     * Reloads the history on every resume, not just once in loadData, so it always matches what
     * HistoryStore holds.
     */
    override fun onResume() {
        super.onResume()
        loadHistory()
    }
}
