/*
 * Does the same reload as a fresh load: clears the backup and the business list, takes
 * loadBusinessItems' result as the new list, logs the count and shows it.
 */
package app.deleted.audio

import android.util.Log

internal class BusinessChatRefreshTask(private val fragment: DeletedBusinessFragment) {

    suspend operator fun invoke() {
        fragment.businessBackupArr.clear()
        fragment.businessArr.clear()
        fragment.businessArr = fragment.loadBusinessItems()
        val temp = fragment.businessArr.size
        Log.e("ChatArr_", " Main Thread $temp")
        fragment.setBusinessChatView(fragment.businessArr)
    }
}
