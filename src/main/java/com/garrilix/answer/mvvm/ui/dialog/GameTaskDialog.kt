/*
 * Shows a bottom popup that lists tasks on two tabs. It loads each tab through AnswerHomeViewModel
 * and caches the lists in its taskMap, keyed by tab number. onCreate binds the layout, selects tab
 * 1, wires the list and observers, then requests data. Loaded lists reach handleTaskList, and
 * claim results reach the takeResult observer. Item button clicks either dismiss and hand off to a
 * caller callback or request a claim. onShow and tab switches use needsReload and the per-tab
 * pending flags to choose between cached lists and a fresh request.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogGameTaskBinding
import com.garrilix.answer.mvvm.ui.adapter.GameTaskAdapter
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.common.app.AppContext
import com.garrilix.common.bean.qcjb.GameTaskBean
import com.garrilix.common.decoration.LinearSpacingItemDecoration
import com.garrilix.common.utils.ToastUtil
import com.garrilix.common.network.ApiResult
import com.garrilix.common.network.Reloadable
import com.garrilix.common.network.Status
import com.garrilix.common.utils.ClickUtil
import com.lxj.xpopup.core.BottomPopupView
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.AnalyticsTracker
import unnamed.DensityUtils
import unnamed.NoArgCallback
import unnamed.OneArgCallback

/**
 * 做任务dialog
 */
@SuppressLint("ViewConstructor")
class GameTaskDialog(
    mContext: Context,
    private val viewModel: AnswerHomeViewModel,
    private val goAnswerListener: NoArgCallback<Unit>,//做题赚金币
    private val goAnswerWithdraw: NoArgCallback<Unit>,
    private val takeSuccessListener: OneArgCallback<Boolean, Unit>,
    private val goSignInListener: NoArgCallback<Unit>,//答题签到
) : BottomPopupView(mContext), Reloadable {

    /**
     * Set by onShow when the other tab's cached list holds status-0 tasks; onTabClick clears both
     * flags together and forces a request instead of showing the cache.
     */
    private var pendingRefreshTab1: Boolean = false
    private var pendingRefreshTab2: Boolean = false
    /**
     * Starts true; onShow requests data only while it is set and clears it first, and it is set
     * again after a sign-in click or when status-0 items remain.
     */
    private var needsReload = true
    private var binding: DialogGameTaskBinding? = null
    /**
     * One lazily created adapter is shared by the list, the click handling, the observers and
     * onShow.
     */
    private val adapterLazy = lazy { GameTaskAdapter() }

    /**
     * The current tab number is passed as a string; with no binding the string built is "null".
     */
    private fun getData() {
        viewModel.loadTasks("${binding?.type}")
    }

    private fun getGameTaskAdapter() = adapterLazy.value

    private fun observeViewModel() {
        viewModel.taskListResult.observe(this) { result -> handleTaskList(result) }
        // Relies on selectedTask and selectedTaskIndex being set by the status-1 click before
        // takeTask runs; the claimed task is marked status 2 in both the adapter row and the
        // cached tab list.
        viewModel.takeResult.observe(this) { result ->
            result?.let {
                selectedTask?.status = 2
                val gameTaskBean = viewModel.taskMap[binding?.type]?.get(selectedTaskIndex)
                gameTaskBean?.status = 2
                getGameTaskAdapter().setData(selectedTaskIndex, selectedTask!!)
                // Resetting to null means a later observation does not replay this claim; the null
                // value is skipped by let.
                viewModel.takeResult.value = null
                ToastUtil.showShort("恭喜您领了${it.red}元")
                // Example: with three rows where one is just claimed and one is still status 1,
                // the listener gets false and the popup stays open; with no status-1 row left it
                // closes and gets true.
                val filterTask = getGameTaskAdapter().data.filter {
                    it.status == 1
                }
                if (filterTask.isNotEmpty()) {//还有可领取的任务
                    takeSuccessListener.invoke(false)
                } else {
                    dismiss()
                    takeSuccessListener.invoke(true)
                }
            }
        }
    }
    /**
     * Written only in the status-1 click branch and read by the takeResult observer.
     */
    private var selectedTask: GameTaskBean.Result.TaskItemBean? = null
    private var selectedTaskIndex: Int = -1

    private fun setupViews() {
        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(
                LinearSpacingItemDecoration(
                    DensityUtils.dp(8),
                    0,
                    false
                )
            )
            adapter = getGameTaskAdapter()
        }

        getGameTaskAdapter().addChildClickViewIds(R.id.stv_btn)
        // Clicks are dropped whenever ClickUtil.enableDobberClick5() returns false.
        getGameTaskAdapter().setOnItemChildClickListener { _, view, position ->
            // item 中点击
            if (!ClickUtil.enableDobberClick5()) return@setOnItemChildClickListener
            val taskItemBean = getGameTaskAdapter().getItem(position)
            when (view.id) {
                R.id.stv_btn -> { //答题赚钱等不需要请求服务端
                    // Status 0 routes by task type and types not listed do nothing; status 1
                    // claims; any other status is ignored.
                    when (taskItemBean.status) {
                        0 -> {
                            when (taskItemBean.type) {
                                7, 2, 4 -> {
                                    dismiss()
                                    goAnswerListener.invoke()
                                }
                                8 -> {
                                    dismiss()
                                    goAnswerWithdraw.invoke()
                                }
                                1 -> {//答题签到
                                    dismiss()
                                    // Forces the next onShow to request fresh data after signing
                                    // in.
                                    needsReload = true
                                    goSignInListener.invoke()
                                }
                            }
                        }
                        1 -> {
                            selectedTask = getGameTaskAdapter().getItem(position)
                            selectedTaskIndex = position
                            AnalyticsTracker.getInstance().onEvent(
                                AppContext.instance,
                                "cgtasklist_dlqbutton_click"
                            )
                            viewModel.takeTask(selectedTask?.id.toString())
                        }
                    }
                }
            }
        }
    }

    /**
     * The refresh indicator is stopped and the result bound to the layout for every status, before
     * the status is examined.
     */
    private fun handleTaskList(result: ApiResult<GameTaskBean.Result>) {
        binding?.let { mBinding ->
            mBinding.swipeRefresh.isRefreshing = false
            mBinding.result = result
        }
        when (result.status) {
            Status.SUCCESS -> {
                val taskList = result.data?.taskList
                // A late result for the other tab is cached under its own tab and not shown.
                val tab = result.data?.tab ?: binding?.type
                // The cache is written even when taskList is null.
                viewModel.taskMap[tab] = taskList
                if (tab != binding?.type) return
                binding?.recyclerView?.visible()
                getGameTaskAdapter().setNewData(result.data?.taskList)
            }
            // An empty response keeps the cached list for the current tab on screen if one exists;
            // otherwise the adapter is left as it was.
            Status.EMPTY -> {
                val taskList = viewModel.taskMap[binding?.type]
                if (taskList.isNullOrEmpty().not()) {
                    getGameTaskAdapter().setNewData(viewModel.taskMap[binding?.type])
                    binding?.recyclerView?.visible()
                }
            }
            else -> {}
        }
    }

    override fun getImplLayoutId() = R.layout.dialog_game_task


    /**
     * Example: if the adapter still holds a status-0 row, needsReload becomes true and the current
     * tab is requested again.
     */
    override fun onShow() {
        super.onShow()
        val ongoing = getGameTaskAdapter().data.filter {
            it.status == 0
        }
        if (ongoing.isNotEmpty()) {
            needsReload = true
        }
        if (needsReload) {
            needsReload = false
            getData()
        }

        // 检查另一个tab是否有未完成的任务
        val otherTab = if (binding?.type == 1) 2 else 1
        if (viewModel.taskMap.isNotEmpty()) {
            val filterTask = viewModel.taskMap[otherTab]?.filter {
                it.status == 0
            }
            if (filterTask.isNullOrEmpty().not()) {
                if (otherTab == 1) {
                    pendingRefreshTab1 = true
                } else {
                    pendingRefreshTab2 = true
                }
            }
        }
    }

    override fun reload() {
        this.getData()
    }

    override fun onCreate() {
        super.onCreate()
        // The binding is created here, so members that use binding do nothing before onCreate.
        binding = DataBindingUtil.bind(popupImplView)
        binding?.run {
            lifecycleOwner = this@GameTaskDialog
            type = 1
            viewModel = this@GameTaskDialog.viewModel
            handler = TabClickHandler()
            swipeRefresh.setOnRefreshListener {
                getData()
                // Stops the spinner after 4000 ms even if no result arrives; handleTaskList also
                // stops it when a result comes back.
                root.postDelayed({
                    swipeRefresh.isRefreshing = false
                }, 4000)
            }
        }
        setupViews()
        observeViewModel()
        getData()
    }

    /**
     * Bound into the layout as handler; both tab clicks go through onTabClick.
     */
    inner class TabClickHandler {
        fun onTabOneClick() {
            onTabClick(1)
        }

        fun onTabTwoClick() {
            onTabClick(2)
        }
    }

    /**
     * Repeating the current tab is ignored. A pending flag forces a request. A non-empty cache is
     * pushed into taskListResult as a success so handleTaskList renders it. Otherwise the list is
     * hidden until new data loads.
     */
    private fun onTabClick(tab: Int) {
        if (binding?.type == tab) return
        binding?.type = tab
        if (tab == 1 && pendingRefreshTab1 || tab == 2 && pendingRefreshTab2) {
            pendingRefreshTab1 = false
            pendingRefreshTab2 = false
            getData()
            return
        }
        val gameTasks = viewModel.taskMap[tab]
        if (gameTasks.isNullOrEmpty().not()) {
            // If this result carries no tab, handleTaskList falls back to binding.type, which was
            // set to the new tab just above, so the cached list is displayed.
            viewModel.taskListResult.value =
                ApiResult.success(GameTaskBean.Result(gameTasks))
        } else {
            binding?.recyclerView?.gone()
            getData()
        }
    }
}
