/*
 * Clears chatListBackup and chatList, fills chatList from loadChatsDelayed and passes it to
 * showChats; a RuntimeException is only printed and leaves the lists cleared.
 */
package app.deleted.audio

import android.util.Log
import app.deleted.audio.WhatsAppChatFragment.Companion.loadChatsDelayed

suspend fun WhatsAppChatFragment.refreshChatsCoroutine() {
    try {
        chatListBackup.clear()
        chatList.clear()
        chatList = loadChatsDelayed(this@refreshChatsCoroutine)

        Log.e("ChatArr_", " Main Thread ${chatList.size}")
        showChats(chatList)
    } catch (e: RuntimeException) {
        e.printStackTrace()
    }
}
