package app.deleted.audio

import android.util.Log

private suspend fun WhatsAppChatFragment.refreshChatsCoroutine() {
    // Only RuntimeException is caught and printed; other exceptions leave the coroutine.
    try {
        chatListBackup.clear()
        chatList.clear()
        chatList = loadChatsDelayed(this@refreshChatsCoroutine)

        Log.e("ChatArr_", " Main Thread ${chatList.size}")
        showChats(context = this@refreshChatsCoroutine, chatList)
    } catch (e: RuntimeException) {
        e.printStackTrace()
    }
}
