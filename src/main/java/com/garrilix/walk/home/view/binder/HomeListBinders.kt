package com.garrilix.walk.home.view.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.common.bean.walk.ATMTaskInfo
import com.garrilix.common.bean.walk.HomeImageTask
import com.garrilix.common.bean.walk.HomeLotteryTask
import com.garrilix.common.bean.walk.HomeMeDivider
import com.garrilix.common.bean.walk.HomeSingleImageTask
import com.garrilix.common.bean.walk.HomeTask.DataBean.ListBean
import com.garrilix.common.bean.walk.HomeTaskCategoryTitle
import com.garrilix.common.bean.walk.HomeToolImageTask
import com.garrilix.common.bean.walk.NewHomeDoubleTask
import com.garrilix.common.bean.walk.NewHomeSingleTask
import com.garrilix.common.bean.walk.VideoTaskInfo
import com.garrilix.common.event.RecordTaskEvent
import com.garrilix.walk.R
import com.garrilix.walk.utils.TimeFormatUtils
import me.drakeet.multitype.ItemViewBinder
import org.greenrobot.eventbus.EventBus

/** The home list's row binders, one per row type the home view registers. */

/** The row index the task guide points at; -1 until the list has bound a task row. */
object GuideIndexHolder {
    @JvmField
    var index = -1
}

/** A row that shows its layout; the row types without fields of their own. */
open class LayoutBinder<T : Any>(private val layoutId: Int) : ItemViewBinder<T, RecyclerView.ViewHolder>() {
    /**
     * The row is inflated unattached (false); RecyclerView attaches it itself.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(inflater.inflate(layoutId, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: T) {
    }
}

class SingleImageBinder : LayoutBinder<HomeSingleImageTask>(R.layout.item_home_image_task)

class ImageTaskBinder : LayoutBinder<HomeImageTask>(R.layout.item_home_image_task)

class SingleTaskBinder : LayoutBinder<NewHomeSingleTask>(R.layout.item_home_image_task)

class DoubleTaskBinder(activity: FragmentActivity) : LayoutBinder<NewHomeDoubleTask>(R.layout.item_home_image_task)

class LotteryBinder : LayoutBinder<HomeLotteryTask>(R.layout.item_home_image_task)

class ATMTaskBinder : LayoutBinder<ATMTaskInfo>(R.layout.item_home_image_task)

class CategoryTitleBinder : LayoutBinder<HomeTaskCategoryTitle>(R.layout.item_home_category_title)

class DividerBinder : LayoutBinder<HomeMeDivider>(R.layout.item_home_divider)

/** A tool row; a tap runs [onToolClick], which refreshes the list. */
class ToolImageBinder(private val onToolClick: () -> Unit) : LayoutBinder<HomeToolImageTask>(R.layout.item_home_image_task) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: HomeToolImageTask) {
        // The listener is set again on every bind, so a recycled view keeps no old handler.
        holder.itemView.setOnClickListener { onToolClick() }
    }
}

/** The video task row: the time left until the next video, or that one can be watched now. */
class VideoTaskBinder : ItemViewBinder<VideoTaskInfo, VideoTaskBinder.ViewHolder>() {
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.task_title_tv)
        val state: TextView = itemView.findViewById(R.id.task_state_tv)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        ViewHolder(inflater.inflate(R.layout.item_home_task, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, item: VideoTaskInfo) {
        val remain = item.getData()?.remain_time ?: 0
        holder.title.setText(R.string.walk_home_video_task)
        // remain_time is in seconds. Missing data counts as 0, which shows that a video can be
        // watched.
        holder.state.text = if (remain > 0) TimeFormatUtils.formatTime(remain * 1000)
        else holder.itemView.context.getString(R.string.walk_home_task_go)
    }
}

/**
 * A daily task row: its title, its countdown or amount, and a button by its state. A tap claims a
 * ready reward (withdraws it when the task pays money), or opens the task while it is to do.
 * The first task row bound becomes the guide's row.
 */
class ListItemBinder(private val adPosition: Int, private val type: Int) : ItemViewBinder<ListBean, VideoTaskBinder.ViewHolder>() {
    /**
     * This binder reuses the video row's holder and layout.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        VideoTaskBinder.ViewHolder(inflater.inflate(R.layout.item_home_task, parent, false))

    override fun onBindViewHolder(holder: VideoTaskBinder.ViewHolder, item: ListBean) {
        // Only the first task row bound while the index is -1 takes the guide index.
        if (GuideIndexHolder.index == -1) GuideIndexHolder.index = getPosition(holder)
        val context = holder.itemView.context
        holder.title.text = item.title
        // Order matters: done, ready with money, ready, counting down, then to do. A ready reward
        // wins over any countdown.
        holder.state.text = when {
            item.status == 2 -> context.getString(R.string.walk_home_task_done)
            item.status == 1 && item.money > 0 -> context.getString(R.string.walk_home_task_withdraw, item.money)
            item.status == 1 -> context.getString(R.string.walk_home_task_claim)
            // countdown is in seconds and formatTime takes ms, so 90 → 90000 → "01:30".
            item.countdown > 0 -> TimeFormatUtils.formatTime(item.countdown * 1000)
            else -> context.getString(R.string.walk_home_task_go)
        }
        holder.itemView.setOnClickListener {
            when (item.status) {
                // A task still counting down ignores taps. Other statuses, such as 2, do nothing.
                0 -> if (item.countdown <= 0) EventBus.getDefault().post(RecordTaskEvent(item, false, false))
                // The two flags are always opposite: the first is set for a money task, the second
                // otherwise.
                1 -> EventBus.getDefault().post(RecordTaskEvent(item, item.money > 0, item.money <= 0))
            }
        }
    }
}
