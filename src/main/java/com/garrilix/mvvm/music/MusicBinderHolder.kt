/*
 * Shares the current MusicService binder across the app as a single global reference.
 */
package com.garrilix.mvvm.music

/**类描述：音频媒体持有者 */
object MusicBinderHolder {

    var musicBinder:MusicService.MusicBinder?=null

}
