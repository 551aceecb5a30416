package com.garrilix.common.bean.walk;

/** The bai yuan red packet offer shown in its dialog. */
public class BaiYuanListBean {
}
