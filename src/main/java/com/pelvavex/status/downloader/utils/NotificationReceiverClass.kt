package com.pelvavex.status.downloader.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.deleteduser.db.DeletedUserModel
import com.pelvavex.status.downloader.statusdatabase.AppDeletedDatabase
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executors

/**
 * Stores each "MESSAGE_INTENT" broadcast of NotificationListenerClass as one message of its chat
 * and app, stamped with the time it arrived.
 */
class NotificationReceiverClass : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val model = DeletedUserModel()
        model.deletedUserName = intent.getStringExtra("TITLE")
        model.deletedUserMessage = intent.getStringExtra("TEXT")
        model.isMediaDeleted = intent.getIntExtra("DELETED", 0)
        model.type = intent.getStringExtra("TYPE")
        model.deletedUserTime = SimpleDateFormat("dd MMM, hh:mm a", Locale.getDefault()).format(Date())
        val dao = AppDeletedDatabase.getInstance(context).deletedUserDao()
        // LocalBroadcastManager delivers on the main thread, where Room allows no queries; one
        // thread stores the broadcasts one after another, in the order they arrive.
        inserts.execute { dao.insert(model) }
    }

    companion object {
        private val inserts = Executors.newSingleThreadExecutor()
    }
}
