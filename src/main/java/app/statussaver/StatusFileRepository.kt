/*
 * Builds lists of media files found on external storage for either WhatsApp or WhatsApp Business,
 * choosing between them on every call by reading the app type from the prefs object. Fixed folder
 * locations live in the companion object. The path getters pick the folder under Android/media
 * when it exists and otherwise fall back to the older folder at the storage root. Each list method
 * checks that its folder exists, lists it once, and keeps entries whose names pass one of the
 * extension tests at the bottom. It wraps each kept entry in a MediaFile with a saved flag and a
 * video flag, then sorts with the shared comparator. The list methods keep nothing between calls,
 * so they can run in any order.
 */
package app.statussaver

import android.content.Context
import android.os.Environment
import app.model.MediaFile
import java.io.File
import java.util.Collections

/**
 * Within this class the context is used only to build the prefs object.
 */
class StatusFileRepository(var context: Context) {
    /**
     * Java code sees this as a plain mutable field. If it is set to null, every
     * appPrefs?.getWhatsAppType() check below yields null, which never equals "WhatsApp", so every
     * method takes its Business branch.
     */
    @JvmField
    var appPrefs: ChatAppPrefs? = ChatAppPrefs(context)

    // Newest first; every list below is sorted with it.
    private val mediaFileComparator = FileDateComparator.INSTANCE

    /**
     * All paths are built once, when the class is first loaded, by joining a fixed relative path
     * onto the root from Environment.getExternalStorageDirectory(). The leading slash in each
     * child string does not make the path absolute, because the two-argument File constructor
     * resolves the child under the parent. Nothing here checks that a folder exists.
     */
    companion object {
        @JvmField
        val whatsAppStatusesPkg: File = File(
            Environment.getExternalStorageDirectory(),
            "/Android/media/com.whatsapp/WhatsApp/Media/.Statuses"
        )
        /**
         * Values come in Pkg and Local pairs. Each Local value is what the matching path getter
         * returns when the Pkg folder under Android/media is missing.
         */
        val whatsAppStatusesLocal: File =
            File(Environment.getExternalStorageDirectory(), "/WhatsApp/Media/.Statuses")
        val businessStatusesPkg: File = File(
            Environment.getExternalStorageDirectory(),
            "/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses"
        )
        val businessStatusesLocal: File =
            File(Environment.getExternalStorageDirectory(), "/WhatsApp Business/Media/.Statuses")
        val whatsAppVideoLocal: File =
            File(Environment.getExternalStorageDirectory(), "/WhatsApp/Media/WhatsApp Video")
        val whatsAppAudioLocal: File =
            File(Environment.getExternalStorageDirectory(), "/WhatsApp/Media/WhatsApp Audio")

        val whatsAppDocumentsLocal: File = File(
            Environment.getExternalStorageDirectory(),
            "/WhatsApp/Media/WhatsApp Documents"
        )
        val whatsAppImagesLocal: File =
            File(Environment.getExternalStorageDirectory(), "/WhatsApp/Media/WhatsApp Images")
        val whatsAppVoiceNotesLocal: File = File(
            Environment.getExternalStorageDirectory(),
            "/WhatsApp/Media/WhatsApp Voice Notes"
        )

        /**
         * These folders sit under StatusSaver at the storage root, not inside a WhatsApp folder.
         * The deleted-media lists and the saved-status list read from them directly, with no
         * Android/media alternative.
         */
        val deletedMessagesLocal: File =
            File(Environment.getExternalStorageDirectory(), "/StatusSaver/Deleted")
        val statusSaverLocal: File =
            File(Environment.getExternalStorageDirectory(), "/StatusSaver/StatusSaver")

        /**
         * These are the Business counterparts of the two folders above, used whenever the app type
         * is anything other than "WhatsApp".
         */
        val deletedMessagesLocalBusiness: File =
            File(Environment.getExternalStorageDirectory(), "/StatusSaver/DeletedBusiness")
        val statusSaverBusinessLocal: File =
            File(Environment.getExternalStorageDirectory(), "/StatusSaver/StatusSaverBusiness")

        val businessVideoLocal: File = File(
            Environment.getExternalStorageDirectory(),
            "/WhatsApp Business/Media/WhatsApp Business Video"
        )
        val businessAudioLocal: File = File(
            Environment.getExternalStorageDirectory(),
            "/WhatsApp Business/Media/WhatsApp Business Audio"
        )
        val businessDocumentsLocal: File = File(
            Environment.getExternalStorageDirectory(),
            "/WhatsApp Business/Media/WhatsApp Business Documents"
        )
        val businessImagesLocal: File = File(
            Environment.getExternalStorageDirectory(),
            "/WhatsApp Business/Media/WhatsApp Business Images"
        )
        val businessVoiceNotesLocal: File = File(
            Environment.getExternalStorageDirectory(),
            "/WhatsApp Business/Media/WhatsApp Business Voice Notes"
        )

        val whatsAppVideoPkg: File = File(
            Environment.getExternalStorageDirectory(),
            "/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Video"
        )
        val whatsAppAudioPkg: File = File(
            Environment.getExternalStorageDirectory(),
            "/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Audio"
        )
        val whatsAppDocumentsPkg: File = File(
            Environment.getExternalStorageDirectory(),
            "/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Documents"
        )
        val whatsAppImagesPkg: File = File(
            Environment.getExternalStorageDirectory(),
            "/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Images"
        )
        val whatsAppVoiceNotesPkg: File = File(
            Environment.getExternalStorageDirectory(),
            "/Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Voice Notes"
        )

        val businessVideoPkg: File = File(
            Environment.getExternalStorageDirectory(),
            "/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/WhatsApp Business Video"
        )
        val businessAudioPkg: File = File(
            Environment.getExternalStorageDirectory(),
            "/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/WhatsApp Business Audio"
        )
        val businessDocumentsPkg: File = File(
            Environment.getExternalStorageDirectory(),
            "/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/WhatsApp Business Documents"
        )
        val businessImagesPkg: File = File(
            Environment.getExternalStorageDirectory(),
            "/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/WhatsApp Business Images"
        )
        val businessVoiceNotesPkg: File = File(
            Environment.getExternalStorageDirectory(),
            "/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/WhatsApp Business Voice Notes"
        )
    }

    /**
     * Lists deleted images, meaning files in the selected app's deleted folder whose last
     * extension is jpg, png or webp. It returns an empty list when that folder is missing. Each
     * entry's saved flag comes from hasStatusSaverFile.
     */
    fun getDeletedImages(): Collection<MediaFile> {
        val deletedFiles = ArrayList<MediaFile>()

        // The app type must equal "WhatsApp" exactly and case-sensitively. Null or any other
        // value, such as "whatsapp", selects the Business branch.
        if (appPrefs?.getWhatsAppType().equals("WhatsApp")) {
            if (hasDeletedDir()) {
                val listFiles = deletedMessagesLocal.listFiles()
                for (i in listFiles.indices) {
                    // Filtering is by name only, so a subfolder whose name ends in ".jpg" would
                    // pass as well.
                    if (isImageFile(listFiles[i].name) && !listFiles[i].name.endsWith(".nomedia")) {
                        deletedFiles.add(
                            MediaFile(
                                listFiles[i].name,
                                listFiles[i].absolutePath,
                                listFiles[i].lastModified(),
                                hasStatusSaverFile(listFiles[i].name),
                                isVideoFile(listFiles[i].name)
                            )
                        )
                    }
                }
            }
        } else {
            // Business
            if (hasDeletedBusinessDir()) {
                val listFiles = deletedMessagesLocalBusiness.listFiles()
                for (i in listFiles.indices) {
                    if (isImageFile(listFiles[i].name) && !listFiles[i].name.endsWith(".nomedia")) {
                        deletedFiles.add(
                            MediaFile(
                                listFiles[i].name,
                                listFiles[i].absolutePath,
                                listFiles[i].lastModified(),
                                hasStatusSaverFile(listFiles[i].name),
                                isVideoFile(listFiles[i].name)
                            )
                        )
                    }
                }
            }
        }

        // Sorting happens after both branches, so either list comes back in the comparator's
        // order. Collections.sort is stable, so entries the comparator treats as equal keep their
        // directory-listing order.
        Collections.sort(deletedFiles, mediaFileComparator)

        return deletedFiles
    }

    /**
     * Lists everything in the selected app's saver folder with no extension filter, so a .nomedia
     * file or a subfolder there also appears. The saved flag is always false here, while the video
     * flag still comes from isVideoFile.
     */
    fun getStatusSaverItems(): List<MediaFile> {
        val statusList = ArrayList<MediaFile>()

        if (appPrefs?.getWhatsAppType().equals("WhatsApp")) {
            val statusSaverDir = File(getStatusSaverPath())

            if (statusSaverDir.exists()) {
                val listfiles = File(getStatusSaverPath()).listFiles()

                for (i in listfiles.indices) {
                    statusList.add(
                        MediaFile(
                            listfiles[i].name,
                            listfiles[i].absolutePath,
                            listfiles[i].lastModified(),
                            false,
                            isVideoFile(listfiles[i].name)
                        )
                    )
                }
            }
        } else {
            // Business
            val statusSaverDir = File(getStatusSaverBusinessPath())

            if (statusSaverDir.exists()) {
                val listfiles = File(getStatusSaverBusinessPath()).listFiles()

                for (i in listfiles.indices) {
                    statusList.add(
                        MediaFile(
                            listfiles[i].name,
                            listfiles[i].absolutePath,
                            listfiles[i].lastModified(),
                            false, isVideoFile(listfiles[i].name)
                        )
                    )
                }
            }
        }

        Collections.sort(statusList, mediaFileComparator)

        return statusList
    }

    /**
     * Lists status videos, meaning names ending in mp4 or gif, from the resolved statuses folder.
     * The WhatsApp branch tests existence with hasStatusDir, and the Business branch repeats the
     * same test inline on getBusinessStatusPath. Either way, a missing folder gives an empty list.
     */
    fun getStatusVideos(): Collection<MediaFile> {
        val videoFiles = ArrayList<MediaFile>()

        if (appPrefs?.getWhatsAppType().equals("WhatsApp")) {
            if (hasStatusDir()) {
                val listFiles = File(getWhatsAppStatusPath()).listFiles()
                for (i in listFiles.indices) {
                    if (isVideoFile(listFiles[i].name)) {
                        videoFiles.add(
                            MediaFile(
                                listFiles[i].name,
                                listFiles[i].absolutePath,
                                listFiles[i].lastModified(),
                                hasStatusSaverFile(listFiles[i].name),
                                isVideoFile(listFiles[i].name)
                            )
                        )
                    }
                }
            }
        } else {
            // Business
            val statusSaverDir = File(getBusinessStatusPath())
            if (statusSaverDir.exists()) {
                val listFiles = File(getBusinessStatusPath()).listFiles()

                for (i in listFiles.indices) {
                    if (isVideoFile(listFiles[i].name)) {
                        videoFiles.add(
                            MediaFile(
                                listFiles[i].name,
                                listFiles[i].absolutePath,
                                listFiles[i].lastModified(),
                                hasStatusSaverFile(listFiles[i].name),
                                isVideoFile(listFiles[i].name)
                            )
                        )
                    }
                }
            }
        }

        Collections.sort(videoFiles, mediaFileComparator)

        return videoFiles
    }

    /**
     * Lists deleted videos using the same mp4/gif test. The Business branch reads through
     * getDeletedBusinessPath, which names the same folder as deletedMessagesLocalBusiness in the
     * sibling methods.
     */
    fun getDeletedVideos(): Collection<MediaFile> {
        val deletedFiles = ArrayList<MediaFile>()

        if (appPrefs?.getWhatsAppType().equals("WhatsApp")) {
            if (hasDeletedDir()) {
                val listFiles = deletedMessagesLocal.listFiles()
                for (i in listFiles.indices) {
                    if (isVideoFile(listFiles[i].name)) {
                        deletedFiles.add(
                            MediaFile(
                                listFiles[i].name,
                                listFiles[i].absolutePath,
                                listFiles[i].lastModified(),
                                hasStatusSaverFile(listFiles[i].name),
                                isVideoFile(listFiles[i].name)
                            )
                        )
                    }
                }
            }
        } else {
            // Business
            if (hasDeletedBusinessDir()) {
                val listFiles = File(getDeletedBusinessPath()).listFiles()
                for (i in listFiles.indices) {
                    if (isVideoFile(listFiles[i].name)) {
                        deletedFiles.add(
                            MediaFile(
                                listFiles[i].name,
                                listFiles[i].absolutePath,
                                listFiles[i].lastModified(),
                                hasStatusSaverFile(listFiles[i].name),
                                isVideoFile(listFiles[i].name)
                            )
                        )
                    }
                }
            }
        }

        Collections.sort(deletedFiles, mediaFileComparator)

        return deletedFiles
    }

    /**
     * Selects images by exclusion rather than by image extension. Every entry that is not mp4, gif
     * or .nomedia is kept, so an opus file or any other non-video file in the statuses folder
     * appears here. For example, "a.jpeg" is listed here even though isImageFile("a.jpeg") is
     * false.
     */
    fun getStatusImages(): Collection<MediaFile> {
        val statusFiles = ArrayList<MediaFile>()

        if (appPrefs?.getWhatsAppType().equals("WhatsApp")) {
            if (hasStatusDir()) {
                val listFiles = File(getWhatsAppStatusPath()).listFiles()
                for (i in listFiles.indices) {
                    // The same exclusion rule applies in the Business branch below, so both apps'
                    // status image lists accept the same names.
                    if (!isVideoFile(listFiles[i].name) && !listFiles[i].name.endsWith(".nomedia")) {
                        statusFiles.add(
                            MediaFile(
                                listFiles[i].name,
                                listFiles[i].absolutePath,
                                listFiles[i].lastModified(),
                                hasStatusSaverFile(listFiles[i].name),
                                isVideoFile(listFiles[i].name)
                            )
                        )
                    }
                }
            }
        } else {
            // Business
            val statusSaverDir = File(getBusinessStatusPath())
            if (statusSaverDir.exists()) {
                val listFiles = File(getBusinessStatusPath()).listFiles()

                for (i in listFiles.indices) {
                    if (!isVideoFile(listFiles[i].name) && !listFiles[i].name.endsWith(".nomedia")) {
                        statusFiles.add(
                            MediaFile(
                                listFiles[i].name,
                                listFiles[i].absolutePath,
                                listFiles[i].lastModified(),
                                hasStatusSaverFile(listFiles[i].name),
                                isVideoFile(listFiles[i].name)
                            )
                        )
                    }
                }
            }
        }
        Collections.sort(statusFiles, mediaFileComparator)

        return statusFiles
    }

    /**
     * Lists deleted audio whose last extension is mp3 or m4a. Opus voice notes go to
     * getDeletedVoiceNotes instead, and the two extension sets do not overlap, so no file lands in
     * both lists.
     */
    fun getDeletedAudio(): Collection<MediaFile> {
        val audioFiles = ArrayList<MediaFile>()

        if (appPrefs?.getWhatsAppType().equals("WhatsApp")) {
            if (hasDeletedDir()) {
                val listFiles = deletedMessagesLocal.listFiles()

                for (i in listFiles.indices) {
                    if (isAudioFile(listFiles[i].name)) {
                        audioFiles.add(
                            MediaFile(
                                listFiles[i].name,
                                listFiles[i].absolutePath,
                                listFiles[i].lastModified(),
                                hasStatusSaverFile(listFiles[i].name),
                                isVideoFile(listFiles[i].name)
                            )
                        )
                    }
                }
            }
        } else {
            // Business
            if (hasDeletedBusinessDir()) {
                val listFiles = deletedMessagesLocalBusiness.listFiles()

                for (i in listFiles.indices) {
                    if (isAudioFile(listFiles[i].name)) {
                        audioFiles.add(
                            MediaFile(
                                listFiles[i].name,
                                listFiles[i].absolutePath,
                                listFiles[i].lastModified(),
                                hasStatusSaverFile(listFiles[i].name),
                                isVideoFile(listFiles[i].name)
                            )
                        )
                    }
                }
            }
        }

        Collections.sort(audioFiles, mediaFileComparator)

        return audioFiles
    }

    /**
     * Lists deleted voice notes, matched by the opus extension only.
     */
    fun getDeletedVoiceNotes(): Collection<MediaFile> {
        val voiceFiles = ArrayList<MediaFile>()

        if (appPrefs?.getWhatsAppType().equals("WhatsApp")) {
            if (hasDeletedDir()) {
                val listFiles = deletedMessagesLocal.listFiles()
                for (i in listFiles.indices) {
                    if (isOpusFile(listFiles[i].name)) {
                        voiceFiles.add(
                            MediaFile(
                                listFiles[i].name,
                                listFiles[i].absolutePath,
                                listFiles[i].lastModified(),
                                hasStatusSaverFile(listFiles[i].name),
                                isVideoFile(listFiles[i].name)
                            )
                        )
                    }
                }
            }
        } else {
            // Business
            if (hasDeletedBusinessDir()) {
                val listFiles = deletedMessagesLocalBusiness.listFiles()
                for (i in listFiles.indices) {
                    if (isOpusFile(listFiles[i].name)) {
                        voiceFiles.add(
                            MediaFile(
                                listFiles[i].name,
                                listFiles[i].absolutePath,
                                listFiles[i].lastModified(),
                                hasStatusSaverFile(listFiles[i].name),
                                isVideoFile(listFiles[i].name)
                            )
                        )
                    }
                }
            }
        }

        Collections.sort(voiceFiles, mediaFileComparator)

        return voiceFiles
    }

    /**
     * Lists deleted documents ending in doc, docx or pdf. A deleted file matching none of the five
     * deleted-list tests, such as "a.txt", "b.jpeg" or "c.MP4", appears in no deleted list.
     */
    fun getDeletedDocuments(): Collection<MediaFile> {
        val documentFiles = ArrayList<MediaFile>()

        if (appPrefs?.getWhatsAppType().equals("WhatsApp")) {
            if (hasDeletedDir()) {
                val listFiles = deletedMessagesLocal.listFiles()
                for (i in listFiles.indices) {
                    if (isDocumentFile(listFiles[i].name)) {
                        documentFiles.add(
                            MediaFile(
                                listFiles[i].name,
                                listFiles[i].absolutePath,
                                listFiles[i].lastModified(),
                                hasStatusSaverFile(listFiles[i].name),
                                isVideoFile(listFiles[i].name)
                            )
                        )
                    }
                }
            }
        } else {
            // Business
            if (hasDeletedBusinessDir()) {
                val listFiles = deletedMessagesLocalBusiness.listFiles()
                for (i in listFiles.indices) {
                    if (isDocumentFile(listFiles[i].name)) {
                        documentFiles.add(
                            MediaFile(
                                listFiles[i].name,
                                listFiles[i].absolutePath,
                                listFiles[i].lastModified(),
                                hasStatusSaverFile(listFiles[i].name),
                                isVideoFile(listFiles[i].name)
                            )
                        )
                    }
                }
            }
        }

        Collections.sort(documentFiles, mediaFileComparator)

        return documentFiles
    }

    /**
     * Uses the resolved statuses path of the selected app. Because the getter returns the
     * Android/media folder only when it exists, this is true when either that folder or the
     * root-level one exists.
     */
    fun hasStatusDir(): Boolean {
        return if (appPrefs?.getWhatsAppType().equals("WhatsApp"))
            File(getWhatsAppStatusPath()).exists()
        else
            File(getBusinessStatusPath()).exists()
    }

    /**
     * Checks the WhatsApp deleted folder whatever the selected app type is. The list methods call
     * it only in their WhatsApp branch.
     */
    fun hasDeletedDir(): Boolean {
        return deletedMessagesLocal.exists()
    }

    /**
     * The Business deleted folder has a single location with no fallback.
     */
    fun hasDeletedBusinessDir(): Boolean {
        return File(getDeletedBusinessPath()).exists()
    }

    /**
     * Looks in the saver folder of the selected app, as the Business branches need.
     */
    fun hasStatusSaverFile(file: String): Boolean {
        // The name is joined directly under the saver folder, so only a file of the same name at
        // that level counts. For example, with a Business type, "abc.jpg" counts as saved when
        // StatusSaver/StatusSaverBusiness/abc.jpg exists.
        if (!appPrefs?.getWhatsAppType().equals("WhatsApp")) return File(getStatusSaverBusinessPath(), file).exists()
        return File(getStatusSaverPath(), file).exists()
    }

    /**
     * Prefers the folder under Android/media and falls back to the root-level one without checking
     * that the fallback exists, leaving callers to test existence. Every Pkg/Local getter below
     * follows this pattern. Each call repeats the exists check, so the result switches to the
     * Android/media folder as soon as it appears.
     */
    fun getBusinessStatusPath(): String {
        return if (businessStatusesPkg.exists())
            businessStatusesPkg.toString()
        else businessStatusesLocal.toString()

    }

    fun getBusinessImagesPath(): String {
        return if (businessImagesPkg.exists())
            businessImagesPkg.toString()
        else businessImagesLocal.toString()

    }

    fun getBusinessVoiceNotesPath(): String {
        return if (businessVoiceNotesPkg.exists())
            businessVoiceNotesPkg.toString()
        else businessVoiceNotesLocal.toString()

    }

    fun getBusinessDocumentsPath(): String {
        return if (businessDocumentsPkg.exists())
            businessDocumentsPkg.toString()
        else businessDocumentsLocal.toString()

    }

    fun getBusinessAudioPath(): String {
        return if (businessAudioPkg.exists())
            businessAudioPkg.toString()
        else businessAudioLocal.toString()

    }

    fun getBusinessVideoPath(): String {
        return if (businessVideoPkg.exists())
            businessVideoPkg.toString()
        else businessVideoLocal.toString()
    }

    /**
     * Both branches return the same string. The WhatsApp saver folder is therefore always the
     * root-level one, whether or not it exists, and there is no Android/media variant.
     */
    fun getStatusSaverPath(): String {
        return if (!statusSaverLocal.exists())
            statusSaverLocal.toString()
        else statusSaverLocal.toString()

    }

    /**
     * Like the WhatsApp saver path, this has one fixed location.
     */
    fun getStatusSaverBusinessPath(): String {
        return statusSaverBusinessLocal.toString()

    }

    fun getDeletedPath(): String {
        return deletedMessagesLocal.toString()
    }

    fun getDeletedBusinessPath(): String {
        return deletedMessagesLocalBusiness.toString()
    }

    /**
     * The status listings and hasStatusDir use this getter for WhatsApp. It follows the same
     * preference as getBusinessStatusPath.
     */
    fun getWhatsAppStatusPath(): String {
        return if (whatsAppStatusesPkg.exists())
            whatsAppStatusesPkg.toString()
        else whatsAppStatusesLocal.toString()
    }

    fun getWhatsAppVoiceNotesPath(): String {
        return if (whatsAppVoiceNotesPkg.exists())
            whatsAppVoiceNotesPkg.toString()
        else whatsAppVoiceNotesLocal.toString()

    }

    fun getWhatsAppImagesPath(): String {
        return if (whatsAppImagesPkg.exists())
            whatsAppImagesPkg.toString()
        else whatsAppImagesLocal.toString()

    }

    fun getWhatsAppAudioPath(): String {
        return if (whatsAppAudioPkg.exists())
            whatsAppAudioPkg.toString()
        else whatsAppAudioLocal.toString()

    }

    fun getWhatsAppDocumentsPath(): String {
        return if (whatsAppDocumentsPkg.exists())
            whatsAppDocumentsPkg.toString()
        else whatsAppDocumentsLocal.toString()

    }

    fun getWhatsAppVideoPath(): String {
        return if (whatsAppVideoPkg.exists())
            whatsAppVideoPkg.toString()
        else whatsAppVideoLocal.toString()

    }

    /**
     * Each extension test splits the name on "." and compares the last piece case-sensitively. For
     * example, "IMG.photo.jpg" gives "jpg" and passes, "IMG.JPG" gives "JPG" and fails, and "a."
     * gives an empty piece and fails. A name with no dot, such as "png", is its own last piece and
     * passes.
     */
    fun isImageFile(path: String): Boolean {
        val filename = path.split(".")
        val ext = filename[filename.size - 1]
        return (ext == "jpg" ||
                ext == "png" || ext == "webp")
    }

    /**
     * Here gif counts as video, so gif files join the video lists and are excluded from
     * getStatusImages. Every list passes this result to MediaFile as its video flag.
     */
    fun isVideoFile(path: String): Boolean {
        val filename = path.split(".")
        val ext = filename[filename.size - 1]
        return (ext == "mp4"
                || ext == "gif")
    }

    /**
     * Only lowercase "opus" matches, so "note.OPUS" is left out of the voice-note list.
     */
    fun isOpusFile(path: String): Boolean {
        val filename = path.split(".")
        val ext = filename[filename.size - 1]
        return (ext == "opus")
    }

    /**
     * Voice notes in opus are not audio by this test. An "m4a" name passes, but "aac" or "ogg" do
     * not.
     */
    fun isAudioFile(path: String): Boolean {
        val filename = path.split(".")
        val ext = filename[filename.size - 1]
        return (ext == "mp3" || ext == "m4a")
    }

    /**
     * Only these three exact lowercase extensions qualify. A name such as "report.PDF" or
     * "sheet.xlsx" is not treated as a document.
     */
    fun isDocumentFile(path: String): Boolean {
        val filename = path.split(".")
        val ext = filename[filename.size - 1]
        return (ext == "doc" || ext == "pdf"
                || ext == "docx")
    }
}
