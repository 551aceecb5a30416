package com.garrilix.walk.home.model

import com.garrilix.common.bean.walk.HomeTask
import unnamed.ResultObserver
import unnamed.TaskClickCallback

/** Tells the server a task row was tapped, then hands the row on. */
class TaskClickModel(private val callback: TaskClickCallback) {
    /**
     * The row is handed on only after the server answers; a failure does nothing.
     */
    fun click(task: HomeTask.DataBean.ListBean) =
        request.taskClick("" + task.rule_id, ResultObserver<Any>({ callback.onTaskClick(task) }, {}))
}
