/*
 * Holds the LiveData behind a tool "my" page and fills it from two network calls.
 * requestToolSetting sorts the about entries from the settings reply: some are dropped, some have
 * their url saved to SpHelper, and the rest are shown. It also pushes the user image, tap list,
 * danWei and the IS_VIVO flag. requestNewVersion passes the update reply straight to updateInfo.
 * The name and ID are set once at construction.
 */
package com.garrilix.lswifi.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.UpdateInfoBean
import com.garrilix.common.model.walk.ToolWalkUserModel
import com.garrilix.common.network.NetworkRequest2
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.util.LogUtils
import unnamed.AccountManager
import unnamed.SpHelper
import unnamed.SuccessObserver

/**
 * 类描述：工具我的viewmodel
 */
class ToolUserViewModel  : BaseViewModel(){

    //工具我的
    var aboutList= MutableLiveData<MutableList<ToolWalkUserModel.Result.About>>()
    var danWei= MutableLiveData<ToolWalkUserModel.Result.DanWei>()
    var tapList= MutableLiveData<List<ToolWalkUserModel.Result.Tap>>()
    var updateInfo = MutableLiveData<UpdateInfoBean>()

    val userName: MutableLiveData<String> = MutableLiveData()
    val userId: MutableLiveData<String> = MutableLiveData()
    val userImg: MutableLiveData<String> = MutableLiveData()

    val isVip: MutableLiveData<Boolean> = MutableLiveData()
    val isTrialFlag: MutableLiveData<Boolean> = MutableLiveData()
    val isEnabled: MutableLiveData<Boolean> = MutableLiveData()

    //测速单位选中状态
    val unitDefaultChecked: MutableLiveData<Boolean> = MutableLiveData()
    val unitMiddleChecked: MutableLiveData<Boolean> = MutableLiveData()
    val unitOtherChecked: MutableLiveData<Boolean> = MutableLiveData()

    init {
        userName.value = "游客"
        // The account's userId is read only here, so a later login change shows only if something
        // sets this field again.
        userId.value = "ID:" + AccountManager.getInstance().userId

    }

    /**
     * 请求 工具 setting 接口
     */
    fun requestToolSetting(){
        // When result is null, nothing is published. Setting .value requires this callback to run
        // on the main thread.
        NetworkRequest2.getInstance(this).requestToolSetting(SuccessObserver<ToolWalkUserModel.Result> { result ->//返回状态
                if (result!=null){
                    // Collects only the entries meant for display; the entries matched below are
                    // filtered out of it.
                    val shownAbouts = mutableListOf<ToolWalkUserModel.Result.About>()

                    for (about in result.aboutList){
                        // Entries matched by exact text never reach shownAbouts. For example, five
                        // entries that include "当前版本" and "注销账户" leave three shown entries.
                        when(about.text){
                            "当前版本" -> {  }
                            "撤回隐私协议授权" -> { }
                            "第三方sdk列表" ->{
                                // The storage key differs in letter case from the matched text, so
                                // readers must use this exact key.
                                SpHelper.putString( "第三方SDK列表", about.url)
                            }
                            "应用权限说明" ->{
                                SpHelper.putString( "应用权限说明", about.url)
                            }
                            "注销账户" ->{
                                LogUtils.debugInfo("----->Constant.WebViewzx.strViewzx url=" + about.url)

                                SpHelper.putString( "注销", about.url)
                            }
                            else -> {
                                shownAbouts.add(about)
                            }

                        }

                    }

                    // Replaces the whole list, even with an empty one, so stale entries never
                    // remain.
                    aboutList.value = shownAbouts
                    userImg.value= result.userImg

                    // Saved for reading outside this view model rather than exposed as LiveData.
                    SpHelper.putBoolean("IS_VIVO", result.isVivo)


                    tapList.value = result.tapList

                    danWei.value = result.danWei
                }
        })
    }

    /**
     * 获取新版本
     */
    fun requestNewVersion(version:String){
        // The caller's version string is passed through unchanged, and the reply is published as
        // received.
        NetworkRequest2.getInstance(this).requestNewVersion(version, SuccessObserver<UpdateInfoBean> { bean ->//返回状态
                updateInfo.value = bean
        })

    }

}
