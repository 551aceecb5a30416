package com.garrilix.walk.home.activity

import android.os.Bundle
import android.text.format.DateFormat
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.bean.walk.WithdrawRecordBean
import com.garrilix.common.network.NetworkRequest2
import com.garrilix.common.utils.ToastUtil
import com.garrilix.walk.R
import com.hjq.bar.TitleBar
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ResultObserver

/** The withdraw records, newest first, as the server keeps them. */
@Route(path = "/b_walk_feed/NewWithDrawDataActivity")
class NewWithDrawDataActivity : AppCompatActivity() {
    private val viewModel: BaseViewModel by viewModels()
    /**
     * Rows appear in the order the server sends them; nothing is sorted here.
     */
    private val adapter = object : BaseQuickAdapter<WithdrawRecordBean.Record, BaseViewHolder>(R.layout.item_withdraw_record) {
        override fun convert(holder: BaseViewHolder, item: WithdrawRecordBean.Record) {
            holder.setText(R.id.typeTv, "提现到" + item.type)
                .setText(R.id.timeTv, DateFormat.format("yyyy-MM-dd HH:mm", item.time))
                .setText(R.id.moneyTv, "-" + item.money + "元")
                .setText(R.id.statusTv, item.status)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_withdraw_records)
        findViewById<TitleBar>(R.id.titleLay).setTitle(getString(R.string.withdraw_records))
        val recycler = findViewById<RecyclerView>(R.id.recordRv)
        recycler.layoutManager = LinearLayoutManager(this)
        recycler.adapter = adapter
        NetworkRequest2.getInstance(viewModel).withdrawRecords(ResultObserver({
            // A missing answer or list counts as no records.
            val list = it?.list ?: emptyList()
            adapter.setList(list)
            // The empty view changes only on an answer; a failure shows just the toast.
            findViewById<View>(R.id.emptyTv).visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        }, { ToastUtil.showShort(it.errMsg) }))
    }
}
