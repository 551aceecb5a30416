package com.garrilix.common.bean.walk;

/** The video task row of the home list: seconds left until the next video (DataBean.remain_time). */
public class VideoTaskInfo {
    /**
     * Private with only a getter; null when the answer had no data, so check it first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public int remain_time;
    }
}
