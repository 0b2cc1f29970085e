package app.deleted.audio

import android.util.Log

suspend fun WhatsAppChatFragment.initializeDataCoroutine() {
    // Only RuntimeException is caught and printed; other exceptions leave the coroutine.
    try {
        chatList.clear()
        chatListBackup.clear()
        chatList = loadChats()

        Log.e("ChatArr_", " Main Thread ${chatList.size}")
        showChats(chatList)
    } catch (e: RuntimeException) {
        e.printStackTrace()
    }

}
