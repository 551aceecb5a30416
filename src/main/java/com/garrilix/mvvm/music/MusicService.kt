/*
 * Runs one MediaPlayer and exposes its pause and play state through a bound MusicBinder. Both
 * objects are created in onCreate and returned by onBind. onDestroy releases the player and clears
 * MusicBinderHolder.
 */
package com.garrilix.mvvm.music

import android.app.Service
import android.content.Intent
import android.media.MediaPlayer
import android.os.Binder
import android.os.IBinder

/**类描述：素材媒体操作类 */
class MusicService : Service(){

    /**media player*/
    private var mediaPlayer: MediaPlayer? = null


    inner class MusicBinder : Binder() {

        fun pause() {
            mediaPlayer?.pause()
        }

        /**
         * Reports false once onDestroy has nulled the player, instead of touching a released one.
         */
        val isPlaying: Boolean
            get() = if (mediaPlayer == null) {
                false
            } else mediaPlayer!!.isPlaying
    }

    /**binder*/
    private  var binder: MusicBinder?=null

    override fun onBind(intent: Intent): IBinder? {
        return binder

    }


    override fun onCreate() {
        super.onCreate()
        mediaPlayer = MediaPlayer()
        binder =MusicBinder()
    }

    override fun onDestroy() {
        super.onDestroy()
        // MusicBinderHolder is cleared only when a player still exists.
        mediaPlayer?.run {
            stop()
            release()
            mediaPlayer = null
            //清理音乐绑定
            MusicBinderHolder.musicBinder = null
        }
    }
}
