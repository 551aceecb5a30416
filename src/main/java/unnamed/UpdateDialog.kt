package unnamed

import androidx.fragment.app.Fragment
import com.garrilix.common.bean.UpdateInfoBean
import com.garrilix.lswifi.ui.fragment.Update1DialogFragment

/** Offers the server's newer release in Update1DialogFragment; confirming downloads its APK. */
class UpdateDialog {
    fun showUpdate(fragment: Fragment, bean: UpdateInfoBean) {
        val dialog = Update1DialogFragment.newInstance()
        // The application context is captured so the listener holds no reference to the fragment
        // or its activity.
        val context = fragment.requireContext().applicationContext
        dialog.setListener(object : DialogActionListener {
            override fun onConfirm() {
                ApkDownloader.getInstance(context).apply {
                    // The file name is the app name plus the server's version, such as "Wifi" and
                    // "1.2.0" giving "Wifi1.2.0.apk".
                    setApkName(AppHelper.appName(context) + bean.versionname + ".apk")
                    setApkUrl(bean.url)
                    setApkDescription(bean.message)
                    download()
                }
                dialog.dismissDialog()
            }

            override fun onCancel() {
                dialog.dismissDialog()
            }
        })
        dialog.showWithInfo(fragment.childFragmentManager, "UpdateDialog", bean)
    }
}
