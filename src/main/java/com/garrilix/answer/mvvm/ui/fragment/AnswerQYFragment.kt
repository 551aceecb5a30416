package com.garrilix.answer.mvvm.ui.fragment

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.garrilix.answer.databinding.FragmentAnswerQyBinding
import com.garrilix.answer.mvvm.ui.dialog.EnergyOverDialog
import com.garrilix.answer.mvvm.ui.dialog.GameTaskDialog
import com.garrilix.answer.mvvm.ui.dialog.SecurityVerificationDialog
import com.garrilix.answer.mvvm.ui.dialog.SelectWithdrawWayDialog
import com.garrilix.answer.mvvm.ui.dialog.SetupDialog
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.answer.mvvm.viewmodel.AnswerQYViewModel
import com.garrilix.answer.mvvm.viewmodel.UserWalletViewModel
import com.garrilix.common.utils.ToastUtil
import com.garrilix.mvvm.base.BaseVmDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.lxj.xpopup.core.BasePopupView

/** The answer game screen; its buttons open the game's dialogs. */
class AnswerQYFragment : BaseVmDbFragment<AnswerQYViewModel, FragmentAnswerQyBinding>() {
    /**
     * Scoped to this fragment, so the dialogs given homeViewModel share state with this fragment's
     * observers.
     */
    private val homeViewModel by lazy { ViewModelProvider(this)[AnswerHomeViewModel::class.java] }
    private val walletViewModel by lazy { ViewModelProvider(this)[UserWalletViewModel::class.java] }
    /**
     * Kept so an observer can dismiss the dialog when its result arrives. It is null until the
     * dialog is first opened.
     */
    private var energyOverDialog: BasePopupView? = null
    private var securityDialog: BasePopupView? = null

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewModel = mViewModel
        mDatabind.fragment = this
        mDatabind.bottomView.setOnRefreshListener { mViewModel.load() }
    }

    override fun createObserver() {
        // Only an explicit false ends the refresh. true or null leave it running.
        mViewModel.loading.observe(viewLifecycleOwner) { if (it == false) mDatabind.bottomView.finishRefresh() }
        homeViewModel.withdrawResult.observe(viewLifecycleOwner) {
            // A null result is ignored. A success toasts the amount and reloads the home data.
            if (it != null) {
                ToastUtil.showShort("提现成功${it.money}元")
                homeViewModel.loadHome()
            }
        }
        // Only true closes the SMS dialog, so on false it stays open for another try.
        homeViewModel.verifyCodeResult.observe(viewLifecycleOwner) { if (it) securityDialog?.dismiss() }
        walletViewModel.takeLivesLiveData.observe(viewLifecycleOwner) {
            // Any energy result closes the dialog and reloads the game.
            energyOverDialog?.dismiss()
            mViewModel.load()
        }
    }

    override fun initData() {
        mViewModel.load()
        homeViewModel.loadHome()
    }

    fun onTopImageClick() = mActivity.finish()

    /** The game tasks. */
    fun onBtnTwoClick() {
        // The second callback opens the withdraw choice, and the last two reload the game.
        xPopupBuilder().asCustom(GameTaskDialog(mActivity, homeViewModel, {}, { onBtnFiveClick() }, { mViewModel.load() }, { mViewModel.load() })).show()
    }

    fun onBtnThreeClick() {
        // Both music callbacks do nothing on this screen.
        xPopupBuilder().asCustom(SetupDialog.create(mActivity, homeViewModel, object : SetupDialog.MusicToggleListener {
            override fun onMusicStart() {}
            override fun onMusicStop() {}
        })).show()
    }

    fun onBtnFourClick() {
        // Each click opens a new dialog and replaces the reference, so the observer dismisses only
        // the latest one.
        energyOverDialog = xPopupBuilder().asCustom(EnergyOverDialog(mActivity) { walletViewModel.refreshEnergy() }).show()
    }

    /** Withdraw: choose the account. */
    fun onBtnFiveClick() {
        xPopupBuilder().asCustom(SelectWithdrawWayDialog(mActivity, homeViewModel)).show()
    }

    /** The phone check by SMS. */
    fun onBtnSixClick() {
        // As with energy, only the latest dialog is kept and closed on a verified code.
        securityDialog = xPopupBuilder().asCustom(SecurityVerificationDialog(mActivity, homeViewModel)).show()
    }

    fun onBtnSevenClick() = mViewModel.load()

    fun onBtnEightClick() = mViewModel.signUp()

    /** The wallet. */
    fun onBtnNineClick() = BaseReplaceFragmentActivity.start(UserWalletFragment(), mActivity)
}
