package app.deleted.audio

import android.util.Log
import app.deleted.audio.WhatsAppChatFragment.Companion.loadChatsDelayed

private suspend fun WhatsAppChatFragment.initializeDataCoroutine() {
    // Only RuntimeException is caught and printed; other exceptions leave the coroutine.
    try {
        chatList.clear()
        chatListBackup.clear()
        chatList = loadChatsDelayed(this@initializeDataCoroutine)

        Log.e("ChatArr_", " Main Thread ${chatList.size}")
        showChats(chatList)
    } catch (e: RuntimeException) {
        e.printStackTrace()
    }

}

/** Loads and shows the chats of the given page; the page runs it once its view is created. */
suspend fun initializeChats(fragment: WhatsAppChatFragment) = fragment.initializeDataCoroutine()
