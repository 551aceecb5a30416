package unnamed

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import com.garrilix.common.utils.ToastUtil
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

/**
 * Downloads an APK over HTTP into the app's files dir (files/apk/<name>), one download at a time,
 * and shows its progress and its end in a notification.
 */
class ApkDownloader private constructor(private val context: Context) {
    private var apkName = "update.apk"
    private var apkUrl: String? = null
    private var apkDescription: String? = null
    private var showNewerToast = true
    private var smallIcon = android.R.drawable.stat_sys_download

    /**
     * Volatile because download sets it on the caller's thread and the pool thread clears it.
     */
    @Volatile
    private var downloading = false

    fun setApkName(name: String) {
        apkName = name
    }

    fun setApkUrl(url: String?) {
        apkUrl = url
    }

    fun setApkDescription(description: String?) {
        apkDescription = description
    }

    /** Whether a toast tells that the download of the new version has started. */
    fun setShowNewerToast(show: Boolean) {
        showNewerToast = show
    }

    fun setSmallIcon(icon: Int) {
        smallIcon = icon
    }

    fun isDownloading(): Boolean = downloading

    /** Where the APK named by setApkName is (or will be) saved. */
    fun getApkFile(): File = File(File(context.filesDir, "apk"), apkName)

    /** Starts downloading the APK from the URL given by setApkUrl; ignored while a download runs. */
    fun download() {
        // A call while a download runs returns without a toast or a notification.
        if (downloading) return
        downloading = true
        // A null URL becomes empty, which Request.Builder rejects. That throw is caught and ends
        // as a failed download.
        val url = apkUrl.orEmpty()
        val file = getApkFile()
        // One builder serves every progress update and the final notice, so title and icon carry
        // over unless reset.
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(smallIcon)
            .setContentTitle(apkName)
            .setContentText(apkDescription)
            .setOnlyAlertOnce(true)
        if (showNewerToast) ToastUtil.showShort("开始下载新版本")
        ThreadPoolManager.getInstance().execute {
            val result = runCatching {
                // use closes the response, and its body with it, on success and on every throw.
                client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    check(response.isSuccessful) { "HTTP " + response.code }
                    val body = response.body!!
                    // This is -1 when the server sends no length; the bar is then indeterminate
                    // and percent stays 0.
                    val total = body.contentLength()
                    // Writing to .part and renaming at the end means the file getApkFile names is
                    // never half-written.
                    val part = File(file.path + ".part")
                    file.parentFile!!.mkdirs()
                    var done = 0L
                    // Starting at -1 makes the first chunk always post a notification, even at 0%.
                    var shown = -1
                    body.byteStream().use { input ->
                        part.outputStream().use { output ->
                            val buffer = ByteArray(8192)
                            while (true) {
                                val count = input.read(buffer)
                                if (count < 0) break
                                output.write(buffer, 0, count)
                                done += count
                                // For example, 3,000,000 of 12,000,000 bytes gives 25. done * 100
                                // is computed in Long, so large files don't overflow.
                                val percent = if (total > 0) (done * 100 / total).toInt() else 0
                                // Notifying only when the whole percent changes means at most 101
                                // updates, not one per 8 KB read.
                                if (percent != shown) {
                                    shown = percent
                                    show(notification.setProgress(100, percent, total <= 0))
                                }
                            }
                        }
                    }
                    // renameTo returns false instead of throwing, so check turns that into a
                    // failure.
                    check(part.renameTo(file)) { "cannot save $file" }
                }
            }
            // Cleared before the final notice on both outcomes, so a new download can start right
            // away.
            downloading = false
            val text = if (result.isSuccess) "下载完成" else "下载失败"
            // Progress 0, 0 removes the bar from the reused builder.
            show(notification.setProgress(0, 0, false).setContentText(text).setSmallIcon(android.R.drawable.stat_sys_download_done))
            ToastUtil.showShort(text)
            result.exceptionOrNull()?.let { LogUtils2.e(TAG, "download $url: $it") }
        }
    }

    @SuppressLint("MissingPermission")
    private fun show(notification: NotificationCompat.Builder) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist from API 26. Creating one whose id already exists does not make a second
        // channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, "下载", NotificationManager.IMPORTANCE_LOW))
        }
        // With one fixed id, each notify replaces the previous notice instead of stacking.
        manager.notify(NOTIFICATION_ID, notification.build())
    }

    companion object {
        private const val TAG = "ApkDownloader"
        private const val CHANNEL_ID = "apk_download"
        private const val NOTIFICATION_ID = 0x41504b
        /**
         * One client is shared by every download.
         */
        private val client = OkHttpClient()

        /**
         * Only the application context is held, and it lives as long as the process.
         */
        @SuppressLint("StaticFieldLeak")
        private var instance: ApkDownloader? = null

        /**
         * Synchronized so two first calls can't create two instances; the context passed on later
         * calls is ignored.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): ApkDownloader =
            instance ?: ApkDownloader(context.applicationContext).also { instance = it }
    }
}
