package app.deleted.audio

import android.util.Log

private suspend fun WhatsAppChatFragment.initializeDataCoroutine() {
    // Only RuntimeException is caught and printed; other exceptions leave the coroutine.
    try {
        chatList.clear()
        chatListBackup.clear()
        chatList = loadChatsDelayed(this@initializeDataCoroutine)

        Log.e("ChatArr_", " Main Thread ${chatList.size}")
        showChats(context = this@initializeDataCoroutine, chatList)
    } catch (e: RuntimeException) {
        e.printStackTrace()
    }

}
