package com.garrilix.mvvm.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.fragment.app.Fragment

/** One activity that shows the fragment it is handed. */
class BaseReplaceFragmentActivity : AppCompatActivity() {

    /** Set when the user leaves this screen, so the hosted page can stop its work. */
    val exitEvent = MutableLiveData<Boolean>()

    override fun finish() {
        exitEvent.value = true
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fragment = pendingFragment
        pendingFragment = null
        if (savedInstanceState == null && fragment != null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
        }
    }

    companion object {
        private var pendingFragment: Fragment? = null

        /** Opens [fragment] in a new BaseReplaceFragmentActivity. */
        @JvmStatic
        fun start(fragment: Fragment, activity: Activity?) {
            activity ?: return
            pendingFragment = fragment
            activity.startActivity(Intent(activity, BaseReplaceFragmentActivity::class.java))
        }
    }
}
