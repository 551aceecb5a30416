/*
 * A settings dialog with a background-music switch and a link to the activity rules. It is built
 * through create, which sets the view model and a MusicToggleListener after construction. The
 * music flag lives in SpHelper under KEY_OPEN_ANSWER_MUSIC and defaults to true. onCreate shows
 * the flag, and toggleMusic flips the stored value, mirrors it to the binding and tells the
 * listener to start or stop. openRules closes the dialog and opens the rules URL from the
 * answer-home data in WebViewActivity, or shows a toast when there is none.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogSetupBinding
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.common.utils.ToastUtil
import unnamed.SpHelper

@SuppressLint("ViewConstructor")
class SetupDialog protected constructor(context: Context) : BaseCenterPopupView(context) {

    private var binding: DialogSetupBinding? = null
    /**
     * These lateinit fields are set only by create. A dialog built any other way throws
     * UninitializedPropertyAccessException in toggleMusic or openRules.
     */
    private lateinit var viewModel: AnswerHomeViewModel
    private lateinit var listener: MusicToggleListener

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_setup
    }

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind<DialogSetupBinding>(popupImplView)?.apply {

            clickHandler = SetupClickHandler()
            musicOn = SpHelper.getBoolean("KEY_OPEN_ANSWER_MUSIC", true)
        }
    }

    inner class SetupClickHandler {

        fun dismissDialog() {
            dismiss()
        }

        fun toggleMusic() {
            binding?.apply {
                // The stored value, not the binding, is the source of truth: a stored true (or an
                // absent key) becomes false and leads to onMusicStop.
                val old = SpHelper.getBoolean("KEY_OPEN_ANSWER_MUSIC", true)
                musicOn = !old
                val result = !old
                SpHelper.putBoolean("KEY_OPEN_ANSWER_MUSIC", result)
                if (result) {
                    listener.onMusicStart()
                } else {
                    listener.onMusicStop()
                }
            }
        }

        fun openRules() {
            dismiss()

            val url = viewModel.answerHome.value?.data?.ctivity_rules_link

            if (!TextUtils.isEmpty(url)) {
                // The context is cast with as?, so a non-Activity context passes null to start.
                WebViewActivity.start(context as? Activity, url, "", true)
            } else {
                ToastUtil.showShort("暂无链接")
            }
        }
    }

    companion object {
        /** A setup dialog on [context] for the answer home's [viewModel], telling [listener] of music switches. */
        fun create(context: Context, viewModel: AnswerHomeViewModel, listener: MusicToggleListener) =
            SetupDialog(context).also {
                it.viewModel = viewModel
                it.listener = listener
            }
    }

    interface MusicToggleListener {
        fun onMusicStart()
        fun onMusicStop()
    }
}
