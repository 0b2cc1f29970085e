/*
 * Clears the activity's deleted-user list, reloads it with loadDeletedUsers, displays the new list
 * and logs its size.
 */
package app.ui.listeners

import android.util.Log
import com.pelvavex.status.downloader.activities.ChatActivity

suspend fun refreshChat(activity : ChatActivity){
    activity.deletedUserArr.clear()
    activity.deletedUserArr=activity.loadDeletedUsers()
    activity.displayMessages(activity, activity.deletedUserArr)
    Log.e("ChatActivity","In Refresh"+" "+activity.deletedUserArr.size)
}
