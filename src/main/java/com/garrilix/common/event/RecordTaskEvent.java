package com.garrilix.common.event;

import com.garrilix.common.bean.walk.HomeTask;

/** A daily task was clicked: to withdraw its money, to claim its reward, or to open it. */
public class RecordTaskEvent {
    private final HomeTask.DataBean.ListBean task;
    /**
     * With both flags false the click opens the task.
     */
    private final boolean withdraw;
    private final boolean reward;

    /**
     * The event holds the same ListBean the list shows, so a change to it shows in both places.
     */
    public RecordTaskEvent(HomeTask.DataBean.ListBean task, boolean withdraw, boolean reward) {
        this.task = task;
        this.withdraw = withdraw;
        this.reward = reward;
    }

    public HomeTask.DataBean.ListBean getTask() {
        return task;
    }

    public boolean isWithdraw() {
        return withdraw;
    }

    public boolean isReward() {
        return reward;
    }
}
