/*
 * Chooses where a click in the main screen leads. If the DiscTime preference is unset, onboarding
 * opens. Otherwise the write-storage permission is checked, along with whether this package
 * appears among the notification listeners enabled in secure settings. With both granted,
 * DeletedModule opens, the activity is told through onDeletedModuleOpened, and MainActivity stays
 * open. In every other case onboarding opens and MainActivity finishes.
 */
package app.ui.listeners

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import com.pelvavex.status.downloader.activities.MainActivity
import com.pelvavex.status.downloader.deletedmodule.DeletedModule
import com.pelvavex.status.downloader.onboarding.OnBoardingActivity
import statussaver.status.downloader.statusdownloader2020.R

class MainNavigationClickListener(mainActivity: MainActivity) : View.OnClickListener {
    private val activity = mainActivity
    override fun onClick(view: View?) {
        var intent: Intent
        // The preference defaults to false when absent, so the onboarding path is taken.
        if (!activity.appPrefs.preferences
                .getBoolean("DiscTime", false)
        )
            intent = Intent(activity, OnBoardingActivity::class.java)
        else {
            var hasWritePermission = 0
            var hasNotificationAccess = 0

            if (ContextCompat.checkSelfPermission(
                    activity,
                    "android.permission.WRITE_EXTERNAL_STORAGE"
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                Log.i("Permission", "Permission to Write denied")
                hasWritePermission = 0
            } else hasWritePermission = 1
            val pkgName = activity.packageName
            val enabledListeners = Settings.Secure.getString(
                activity.contentResolver,
                "enabled_notification_listeners"
            )
            var enabled = false
            // A null or empty setting means no listener is enabled, so access counts as missing.
            if (!TextUtils.isEmpty(enabledListeners)) {
                // The setting holds flattened component names joined by colons, such as
                // "a.b/a.b.Svc:c.d/c.d.Svc". Splitting yields one "package/class" entry each, and
                // only the package is compared.
                val names = enabledListeners.split(":".toRegex()).toTypedArray()
                for (name in names) {
                    val componentName: ComponentName? = ComponentName.unflattenFromString(name)
                    if (componentName != null) {
                        if (TextUtils.equals(pkgName, componentName.packageName)) {
                            enabled = true
                            break
                        }
                    }
                }
                hasNotificationAccess = if (enabled) 1 else 0
            } else hasNotificationAccess = 0
            // Infix and binds tighter than !=, so this reads (write and access) != 0. With 1 and 1
            // the result is 1 and the module opens. With 1 and 0 the result is 0 and onboarding
            // opens.
            if (hasWritePermission and hasNotificationAccess != 0) {
                intent = Intent(activity, DeletedModule::class.java)
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                activity.startActivity(intent)
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                activity.onDeletedModuleOpened()
                // Returning here skips finish, so MainActivity stays on the back stack behind the
                // module.
                return
            } else intent = Intent(activity, OnBoardingActivity::class.java)
        }

        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        activity.startActivity(intent)
        activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        // MainActivity is closed after onboarding is launched.
        activity.finish()

    }
}
