package com.garrilix.mvvm.music

import android.content.ComponentName
import android.content.Intent
import android.media.MediaPlayer
import android.os.Looper
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.weldeza.home.R
import com.weldeza.home.health.activity.ToolHuaWeiMainActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class MusicServiceTest {
    @Test
    fun theMainScreenHoldsTheServicesBinderAndLeavingForAnotherTabPausesPlayback() {
        val app = RuntimeEnvironment.getApplication()
        var player: MediaPlayer? = null
        // Captures the MediaPlayer the service creates, so the test can drive playback.
        ShadowMediaPlayer.setCreateListener { created, _ -> player = created }
        val service = Robolectric.buildService(MusicService::class.java).create().get()
        val binder = service.onBind(Intent(app, MusicService::class.java))!!
        // Binding to MusicService now returns this binder. The main screen must therefore end up
        // holding this same object.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MusicService::class.java), binder)

        val main = Robolectric.buildActivity(ToolHuaWeiMainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(binder, MusicBinderHolder.musicBinder)

        // The shadow player needs media info for a source before setDataSource: a 1000 ms duration
        // and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("tone.mp3"), ShadowMediaPlayer.MediaInfo(1000, 0))
        player!!.setDataSource("tone.mp3")
        player!!.prepare()
        player!!.start()
        val tabs = main.requireViewById<BottomNavigationView>(R.id.bottom_navigation)
        // The third tab keeps playing; moving to the second tab pauses playback.
        tabs.selectedItemId = R.id.navigation_third
        assertTrue(MusicBinderHolder.musicBinder!!.isPlaying)
        tabs.selectedItemId = R.id.navigation_second
        assertFalse(MusicBinderHolder.musicBinder!!.isPlaying)
    }
}
