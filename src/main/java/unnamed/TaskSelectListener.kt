/*
 * Callback for picking a HomeTask list bean or selecting an item by string.
 */
package unnamed

import com.garrilix.common.bean.walk.HomeTask

interface TaskSelectListener{
    //选择
    fun onBeanSelected(homeTask: HomeTask.DataBean.ListBean?)
    //跳转
    fun onItemSelected(selected: String)
}
