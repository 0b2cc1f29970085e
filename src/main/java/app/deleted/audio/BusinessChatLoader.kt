/*
 * Empties the fragment's business list and its backup, refills the list from loadBusinessItems,
 * logs its size and hands it to setBusinessChatView.
 */
package app.deleted.audio

import android.util.Log

internal class BusinessChatLoader(private val fragment: DeletedBusinessFragment) {

    suspend operator fun invoke() {
        fragment.businessArr.clear()
        fragment.businessBackupArr.clear()
        fragment.businessArr = fragment.loadBusinessItems()
        val temp = fragment.businessArr.size
        Log.e("ChatArr_", " Main Thread $temp")
        fragment.setBusinessChatView(fragment.businessArr)
    }
}
