package com.garrilix.walk.auth.activity

import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.garrilix.common.bean.walk.UserVerityEvent
import com.garrilix.common.event.CloseMessageAuthEvent
import com.garrilix.common.network.NetworkRequest2
import com.garrilix.common.utils.ToastUtil
import com.garrilix.walk.R
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import org.greenrobot.eventbus.EventBus
import unnamed.ResultObserver

/**
 * The SMS phone check: the server sends a code to the phone typed in; a right code tells the screen
 * that asked (extra "position") through [UserVerityEvent]; leaving unchecked posts [CloseMessageAuthEvent].
 */
class MessageAuthActivity : AppCompatActivity() {
    private val viewModel: BaseViewModel by viewModels()
    private var verified = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_message_auth)
        val phoneEt = findViewById<EditText>(R.id.phoneEt)
        val codeEt = findViewById<EditText>(R.id.codeEt)
        findViewById<TextView>(R.id.backTv).setOnClickListener { finish() }
        findViewById<TextView>(R.id.sendTv).setOnClickListener {
            NetworkRequest2.getInstance(viewModel).sendSmsCode(phoneEt.text.toString(), ResultObserver(
                { ToastUtil.showShort("验证码已发送") }, { ToastUtil.showShort(it.errMsg) }))
        }
        findViewById<TextView>(R.id.confirmTv).setOnClickListener {
            NetworkRequest2.getInstance(viewModel).verifySmsCode(phoneEt.text.toString(), codeEt.text.toString(), ResultObserver({
                verified = true
                EventBus.getDefault().post(UserVerityEvent(true, intent.getStringExtra("position")))
                finish()
            }, { ToastUtil.showShort(it.errMsg) }))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (!verified && isFinishing) EventBus.getDefault().post(CloseMessageAuthEvent(true))
    }
}
