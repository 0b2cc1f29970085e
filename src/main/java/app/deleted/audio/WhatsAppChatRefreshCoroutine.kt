package app.deleted.audio

import android.util.Log

suspend fun WhatsAppChatFragment.refreshChatsCoroutine() {
    // Only RuntimeException is caught and printed; other exceptions leave the coroutine.
    try {
        chatListBackup.clear()
        chatList.clear()
        chatList = loadChats()

        Log.e("ChatArr_", " Main Thread ${chatList.size}")
        showChats(chatList)
    } catch (e: RuntimeException) {
        e.printStackTrace()
    }
}
