/*
 * Listens to notifications posted by WhatsApp and WhatsApp Business, keeps the last text seen for
 * each chat, and republishes new texts as local MESSAGE_INTENT broadcasts. onNotificationPosted
 * first checks the text for media labels and starts folder observers on the matching repository
 * path. It then reduces the title to a chat name, filters title and text against the ignore lists
 * filled in onCreate, and compares the text with messageCache. When a chat's text becomes "This
 * message was deleted", the cached earlier text is shown in a local notification and broadcast
 * with the deleted flag set. onCreate must run first, since it creates the cache, the repository
 * and the receiver.
 */
package com.pelvavex.status.downloader.utils

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.os.Build
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.statussaver.MediaFolderObserver
import app.statussaver.NoMediaFolderObserver
import app.statussaver.StatusFileRepository
import com.pelvavex.status.downloader.activities.ChatActivity
import com.pelvavex.status.downloader.activities.MainActivity
import statussaver.status.downloader.statusdownloader2020.R
import java.io.File
import java.util.regex.Pattern

/**
 * Lint's API-level warnings are silenced for the whole class, so the only version guards are the
 * explicit SDK_INT checks in showNotification.
 */
@SuppressLint("NewApi")
class NotificationListenerClass : NotificationListenerService() {

/**
 * Created lazily on the first showNotification call and reused after that.
 */
private var notificationManager: NotificationManager? = null
/**
 * Assigned only when a voice-message notification arrives; each new one replaces the previous
 * reference.
 */
private lateinit var noMediaObserver: NoMediaFolderObserver
/**
 * Assigned only on WhatsApp (not Business) media notifications; each new one replaces the previous
 * reference.
 */
private lateinit var mediaObserver: MediaFolderObserver
private val tag = javaClass.simpleName
/**
 * Matched case-insensitively as substrings against notification text; filled once in onCreate.
 */
private val ignoredTexts = ArrayList<String>()
/**
 * Matched case-insensitively as substrings against the title, so "WhatsApp" alone already covers
 * every longer "WhatsApp Business ..." entry.
 */
private val ignoredTitles = ArrayList<String>()
private lateinit var notificationReceiver: NotificationReceiverClass
private lateinit var fileRepository: StatusFileRepository

override fun onCreate() {
    super.onCreate()
    notificationReceiver = NotificationReceiverClass()
    // Listens for the same action that broadcastMessage sends, so this service's own broadcasts
    // also reach notificationReceiver.
    LocalBroadcastManager.getInstance(this)
            .registerReceiver(notificationReceiver, IntentFilter("MESSAGE_INTENT"))
    // Replaces any cache left in the companion object, so every chat starts with no remembered
    // text after the service is created.
    messageCache = HashMap()
    fileRepository = StatusFileRepository(this)
    ignoredTitles.add("new messages")
    ignoredTitles.add("WhatsApp")
    ignoredTitles.add("WhatsApp Business")
    ignoredTitles.add("You")
    ignoredTexts.add("Checking for new messages")
    // Note that call and backup phrases are added to the title list, while the call phrases
    // further down go to the text list.
    ignoredTitles.add("Missed voice call")
    ignoredTitles.add("Missed video call")
    ignoredTitles.add("Deleting messages")
    ignoredTitles.add("WhatsApp Business Web")
    ignoredTitles.add("WhatsApp Business Live Location")
    ignoredTitles.add("WhatsApp Business Web is")
    ignoredTitles.add("Deleting messages...")
    ignoredTitles.add("Backup in progress")
    ignoredTitles.add("Backup paused")
    ignoredTitles.add("Couldn't complete backup")
    ignoredTexts.add("added you")
    ignoredTexts.add("messages from chats")
    ignoredTexts.add("calling")
    ignoredTexts.add("ringing")
    ignoredTexts.add("new messages")
    ignoredTexts.add("Incoming voice call")
    ignoredTexts.add("Incoming video call")
    ignoredTexts.add("Incoming group video call ")
    ignoredTexts.add("ongoing voice call")
    ignoredTexts.add("ongoing video call")
}

override fun onDestroy() {
    super.onDestroy()
    // Pairs with the registration in onCreate.
    LocalBroadcastManager.getInstance(this).unregisterReceiver(notificationReceiver)
}

override fun onNotificationPosted(sbn: StatusBarNotification) {
    Log.e(tag, "Notifications Posted")
    val postingPackage = sbn.packageName
    Log.e(tag,   "$postingPackage")
    // Only these two packages are processed; every other notification is logged and ignored.
    if (postingPackage == "com.whatsapp" || postingPackage == "com.whatsapp.w4b") {
        val notification = sbn.notification
        val key = getNotificationKey(sbn)
        // Skips notifications whose key contains one of these fixed strings for either package.
        if (!key.contains("0|com.whatsapp|1|null") && !key.contains("0|com.whatsapp.w4b|1|null")) {
            try {
                val extras = notification.extras
                var title: String? = null
                var text: String? = null
                try {
                    title = extras.getCharSequence("android.title")?.toString()
                    text = try {
                        extras.getCharSequence("android.text")?.toString()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                    Log.e(tag, "" + text)
                }
                // Sets isWhatsAppMessage from the package before any branch reads it, so later
                // broadcasts label the source correctly.
                if (postingPackage == "com.whatsapp") {
                    isWhatsAppMessage = true
                    Log.e(tag, "Title in WhatsApp  $title")
                    Log.e(tag, "Text in WhatsApp $text")
                    // If the notification carries no text, the !! throws, and the outer catch logs
                    // the exception and drops the notification. Only the first matching media
                    // label triggers an observer.
                    if (text!!.contains("\uD83C\uDFA5 Video")) {
                        isWhatsAppMessage = true
                        Log.e(tag, " This is Video  \$text")
                        mediaObserver = MediaFolderObserver(this, fileRepository.getWhatsAppVideoPath())
                        mediaObserver.startWatching()
                    } else if (text.contains("\uD83D\uDCF7 Photo")) {
                        isWhatsAppMessage = true
                        mediaObserver = MediaFolderObserver(this, fileRepository.getWhatsAppImagesPath())
                        mediaObserver.startWatching()
                    } else if (text.contains("\uD83C\uDFB5 Audio")) {
                        isWhatsAppMessage = true
                        mediaObserver = MediaFolderObserver(this, fileRepository.getWhatsAppAudioPath())
                        mediaObserver.startWatching()
                    } else if (text.contains("\uD83C\uDFA4 Voice message")) {
                        Log.e(tag, "Title in Voice Note  $title")
                        Log.e(tag, "Text in Voice Note $text")
                        isWhatsAppMessage = true
                       val path = fileRepository.getWhatsAppVoiceNotesPath();
                        // Entries are sorted by File's natural path order, so the lexically last
                        // name counts as the newest folder.
                        val files = File(path).listFiles()?.apply { sort() }
                        // A missing folder (null listing) or a folder holding only .nomedia (index
                        // -1) throws inside this try, is printed, and processing continues with
                        // the title.
                        try {
                            // The newest voice-note folder is the last entry, unless that entry is the .nomedia file
                            if (files!![files.lastIndex].path
                                            .contains(".nomedia")
                            ) {
                                noMediaObserver = NoMediaFolderObserver(files[files.lastIndex - 1].path)
                                noMediaObserver.startWatching()
                                Log.e(tag, "Path Generated last Index -1 " + files[files.lastIndex - 1].path)
                            } else {
                                noMediaObserver = NoMediaFolderObserver(files[files.lastIndex].path)
                                noMediaObserver.startWatching()
                                Log.e(tag, "Path Generated last Index " + files[files.lastIndex].path)
                            }
                        } catch (e: RuntimeException) {
                            e.printStackTrace()
                        }
                    } else if (text.contains("\uD83D\uDCC4")) {
                        isWhatsAppMessage = true
                        mediaObserver = MediaFolderObserver(this, fileRepository.getWhatsAppDocumentsPath())
                        mediaObserver.startWatching()
                    }
                } else {
                    isWhatsAppMessage = false
                    // Mirrors the WhatsApp branch but uses the Business paths, and keeps no
                    // reference to the media observers it starts.
                    if (text!!.contains("\uD83C\uDFA5 Video")) {
                        Log.e(tag, " This is Video  \$text")
                        isWhatsAppMessage = false
                        MediaFolderObserver(this, fileRepository.getBusinessVideoPath()).startWatching()
                    } else if (text.contains("\uD83D\uDCF7 Photo")) {
                        isWhatsAppMessage = false
                        MediaFolderObserver(this, fileRepository.getBusinessImagesPath()).startWatching()
                    } else if (text.contains("\uD83C\uDFB5 Audio")) {
                        isWhatsAppMessage = false
                        MediaFolderObserver(this, fileRepository.getBusinessAudioPath()).startWatching()
                    } else if (text.contains("\uD83C\uDFA4 Voice message")) {
                        isWhatsAppMessage = false
                        val path = fileRepository.getBusinessVoiceNotesPath();
                            val files = File(path).listFiles()?.apply { sort() }
                            try {
                                if (files!![files.lastIndex].path
                                                .contains(".nomedia")
                                ) {
                                    noMediaObserver = NoMediaFolderObserver(files[files.lastIndex - 1].path)
                                    noMediaObserver.startWatching()
                                    Log.e(tag, "Path Generated last Index -1 " + files[files.lastIndex - 1].path)
                                } else {
                                    noMediaObserver = NoMediaFolderObserver(files[files.lastIndex].path)
                                    noMediaObserver.startWatching()
                                    Log.e(tag, "Path Generated last Index " + files[files.lastIndex].path)
                                }
                            } catch (e: RuntimeException) {
                                e.printStackTrace()
                            }
                    } else if (text.contains("\uD83D\uDCC4")) {
                        isWhatsAppMessage = false
                        MediaFolderObserver(this, fileRepository.getBusinessDocumentsPath()).startWatching()
                    }
                }
                // title.toString() turns a null title into the string "null", which then reaches
                // the !! below unchanged.
                if (!containsAnyIgnored(title.toString(), ignoredTitles)) {
                    var chatTitle = title
                    // Reduce titles like "Group (2 messages): Sender" or "Sender @ Group" to the chat name
                    if (chatTitle!!.contains("(messages):") || chatTitle.contains(":")) {
                        val splitTitle = chatTitle.split(":").toTypedArray()
                        chatTitle = splitTitle[0]
                        val bracketParts = chatTitle.split("(").toTypedArray()
                        bracketParts[0] = bracketParts[0].replace("\\s+$".toRegex(), "")
                        chatTitle = bracketParts[0]
                    } else if (chatTitle.contains("@")) {
                        // "Alice @ Family" yields " Family", with its leading space kept, so it
                        // becomes a different cache key from "Family".
                        val atParts = chatTitle.split("@").toTypedArray()
                        chatTitle = atParts[1]
                    }
                    // The picture is read only for logging and is not passed on.
                    if (extras.containsKey("android.picture")) {
                        val picture = extras["android.picture"] as Bitmap?
                        Log.e(tag, "Extra Pic  " + picture)
                    }
                    // Keys are prefixed with "" so that a null chat title still maps to a string
                    // key.
                    if (messageCache!!.containsKey("" + chatTitle)) {
                        if (messageCache!!["" + chatTitle] != null) {
                            val cachedText = messageCache!!["" + chatTitle]
                            // Notifications are often reposted with the same text; these are
                            // logged and produce no broadcast.
                            if (cachedText == text) {
                                Log.e(tag, "Same Text no need$chatTitle")
                            } else {
                                // On a cached chat, text is dropped when the title or the text
                                // hits an ignore list, as for a first message.
                                if (isIgnoredTitle(chatTitle.toString()) || containsAnyIgnored(text, ignoredTexts)) {
                                    Log.e(tag, "Garbage Text")
                                } else {
                                    // On deletion the cache is left unchanged, so the recovered
                                    // text stays available if the notice is posted again.
                                    if (text == "This message was deleted") {
                                        showNotification(applicationContext, chatTitle.toString(), cachedText)
                                        Log.e("deleted_path", "" + deletedPath)
                                        // deletedPath is read as it stands now; nothing in this
                                        // class assigns it.
                                        broadcastMessage(chatTitle.toString(), cachedText!!, 1, deletedPath,
                                                if (!isWhatsAppMessage) "WhatsAppBusiness" else "WhatsApp")
                                    } else {
                                        // Only a changed, non-ignored text replaces the cached
                                        // value, so the cache always holds the latest real message
                                        // for each chat.
                                        messageCache!!["" + chatTitle] = text
                                        Log.e(tag, "New Value is added " + chatTitle)
                                        broadcastMessage(chatTitle.toString(), text, 0, "",
                                                if (isWhatsAppMessage) "WhatsApp" else "WhatsAppBusiness")
                                    }
                                }
                            }
                        }
                    } else {
                        // The first text for a chat is cached and broadcast only if neither the
                        // title nor the text hits an ignore list.
                        if (!isIgnoredTitle(chatTitle.toString()) && !containsAnyIgnored(text, ignoredTexts)) {
                            messageCache!!["" + chatTitle] = "" + text
                            broadcastMessage(chatTitle.toString(), text, 0, "",
                                    if (postingPackage != "com.whatsapp.w4b") "WhatsApp" else "WhatsAppBusiness")
                        }
                    }
                }
            } catch (e: RuntimeException) {
                Log.e(tag, "" + e.message)
                e.printStackTrace()
            }
        }
    }
}

override fun onNotificationRemoved(sbn: StatusBarNotification) {
    Log.e(tag, "Notifications Remove")
}

/**
 * Each entry is quoted and matched case-insensitively anywhere in the input. "Incoming voice call
 * from Sam" matches "Incoming voice call", and a title such as "Your team" matches "You". An empty
 * list returns false.
 */
private fun containsAnyIgnored(input: String, ignored: List<String>): Boolean {
    for (ignore in ignored) {
        if (Pattern
                        .compile(Pattern.quote(ignore), Pattern.CASE_INSENSITIVE)
                        .matcher(input)
                        .find()) {
            return true
        }
    }
    return false
}

private fun isIgnoredTitle(input: String): Boolean {
    return containsAnyIgnored(input, ignoredTitles)
}

private fun broadcastMessage(title: String, text: String, deleted: Int, path: String, type: String) {
    // The extras keys TITLE, TEXT, DELETED, PATH and TYPE are what receivers of MESSAGE_INTENT
    // read. DELETED is 1 for a recovered message and 0 for a new one.
    val intent = Intent("MESSAGE_INTENT")
    intent.putExtra("TITLE", title)
    intent.putExtra("TEXT", text)
    intent.putExtra("DELETED", deleted)
    intent.putExtra("PATH", path)
    intent.putExtra("TYPE", type)
    LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    Log.e("DeletedPath", "Deleted Image Path $path")
}

private fun getNotificationKey(notification: StatusBarNotification): String {
    return notification.key
}

private fun showNotification(context: Context, chatTitle: String, message: String?) {
    val title: String
    title = "$chatTitle : $message"
    if (notificationManager == null) {
        notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
        // The channel is created only once, so its name is whichever chat title triggered the
        // first recovery. Later calls reuse it unchanged.
        var channel = notificationManager!!.getNotificationChannel("1515")
        if (channel == null) {
            channel = NotificationChannel("1515", chatTitle, NotificationManager.IMPORTANCE_HIGH)
            channel.enableVibration(true)
            channel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
            notificationManager!!.createNotificationChannel(channel)
        }
    }
    val builder = NotificationCompat.Builder(context, "1515")
    var notificationIntent = Intent(context, ChatActivity::class.java)
    // Texts carrying a media label open MainActivity; plain texts open ChatActivity with the chat
    // name.
    if (message!!.contains("\uD83C\uDFA5 Video") || message.contains("\uD83D\uDCF7 Photo") || message.contains("\uD83C\uDFA4 Voice message") || message.contains("\uD83D\uDCC4") || message.contains("\uD83C\uDFB5 Audio")) {
        notificationIntent = Intent(context, MainActivity::class.java)
    }
    notificationIntent.putExtra("EXTRA_USER_NAME", chatTitle)
    Log.e("titles", "" + chatTitle)
    notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
    // All notifications share one request code, and FLAG_UPDATE_CURRENT replaces the extras of the
    // existing PendingIntent, so a tap opens the most recently recovered chat.
    val pendingIntent = PendingIntent.getActivity(context, 1415, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT)
    builder.setContentTitle("Message Recovered")
    builder.setSmallIcon(R.mipmap.ic_launcher)
    builder.setContentText(title)
    builder.setDefaults(Notification.DEFAULT_ALL)
    builder.setAutoCancel(true)
    builder.setContentIntent(pendingIntent)
    builder.setTicker(title)
    builder.setVibrate(longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400))
    // On Android O and later, the channel's settings apply instead of the builder's badge number.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) builder.setNumber(1)
    val notification = builder.build()
    // The fixed id 0 means each recovered message replaces the previous recovery notification
    // instead of stacking.
    notificationManager!!.notify(0, notification)
}

companion object {
/**
 * Maps a chat name to the last text accepted for it. It stays null until onCreate creates it, and
 * the !! uses in onNotificationPosted depend on that.
 */
var messageCache: HashMap<String, String>? = null
@JvmField var deletedPath = ""
/**
 * True for com.whatsapp and false for com.whatsapp.w4b, set at the start of processing for each
 * notification.
 */
@JvmField var isWhatsAppMessage = true
}
}
