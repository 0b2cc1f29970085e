package app.statussaver.status.downloader.utils

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity

/**
 * Two-choice confirmation dialog. The first entry of left and of right is its button's text; the
 * callback hears which button was chosen (going back counts as the right one).
 */
object PopupDialogUtils {
    fun showDialog(activity: FragmentActivity?, title: String, message: String, left: List<Any>, right: List<Any>, callBack: CallBackAdapter) {
        AlertDialog.Builder(activity ?: return)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(left[0] as String) { _, _ -> callBack.leftOptionCallBack() }
            .setNegativeButton(right[0] as String) { _, _ -> callBack.rightOptionCallBack() }
            .setOnCancelListener { callBack.rightOptionCallBack() }
            .show()
    }

    open class CallBackAdapter {
        open fun leftOptionCallBack() {}
        open fun rightOptionCallBack() {}
        open fun neutralOptionCallBack() {}
    }
}
