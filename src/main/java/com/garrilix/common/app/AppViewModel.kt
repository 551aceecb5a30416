package com.garrilix.common.app

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/** State shared by every screen of the app; one instance, held by AppContext. */
class AppViewModel : BaseViewModel() {
    /** The tool main screen's tab to select. */
    val tabSelect = EventLiveData<Int>()
}

/** LiveData for events: an observer hears only the values set after it started observing. */
class EventLiveData<T> : MutableLiveData<T>() {
    private var version = 0

    override fun setValue(value: T) {
        version++
        super.setValue(value)
    }

    fun observeInActivity(activity: AppCompatActivity, observer: Observer<T>) {
        // LiveData replays its current value to a new observer, and comparing with the version
        // here drops that replay. With version 3 at start the replay is skipped, and the next
        // setValue makes 4, which passes.
        val start = version
        observe(activity) { if (version > start) observer.onChanged(it) }
    }
}
