/*
 * Watches one folder with FileObserver and mirrors its files into StatusSaver on external storage.
 * When a file is moved in, it is copied into StatusSaver/Media from a source folder picked by its
 * extension and by the isWhatsApp flag. When a file is deleted, that saved Media copy is copied on
 * to Deleted or DeletedBusiness, and its path is stored in the static
 * NotificationListenerClass.deletedPath. A deletion is therefore recoverable only if the move-in
 * copy ran first. All other events are only logged.
 */
package app.statussaver;

import android.content.Context;
import android.os.Environment;
import android.os.FileObserver;
import android.util.Log;

import com.pelvavex.status.downloader.utils.NotificationListenerClass;

import java.io.File;

import kotlin.io.FilesKt;

public final class MediaFolderObserver extends FileObserver {
    /**
     * Supplies the per-type source folders read in the MOVED_TO case; each observer builds its own
     * from the given context.
     */
    public StatusFileRepository mediaStore;
    public final String watchedPath;
    // The app whose folder is watched, taken from the flag set just before this observer is made.
    public final boolean isWhatsApp = NotificationListenerClass.isWhatsAppMessage;

    public MediaFolderObserver(Context context, String path) {
        // The switch below matches exact values, so an event carrying extra flag bits falls to
        // default.
        super(path, FileObserver.ALL_EVENTS);
        // Fallback source folder for extensions that have no case of their own.
        this.watchedPath = path;
        this.mediaStore = new StatusFileRepository(context);
    }

    @Override
    public void onEvent(int event, String path) {
        // String concatenation turns a null path into the text null instead of throwing.
        Log.e("MediaObserver", "" + path);
        switch (event) {
            case FileObserver.MODIFY :
                Log.e("MediaObserver", "MODIFY:null16842794");
                break;
            case FileObserver.MOVED_FROM :
                Log.e("MediaObserver", "MOVED_FROM:null16842794");
                break;
            case FileObserver.MOVED_TO : {
                // Copy the new file from the chat app's folder for its type into StatusSaver/Media.
                File sourceFile;
                try {
                    String folder;
                    // path is only the file name. The source folder comes from the extension and
                    // the app of this observer; other types are read from the observed folder.
                    if (this.isWhatsApp) {
                        // endsWith is case-sensitive, so a name ending in .JPG misses this case
                        // and is read from the observed folder.
                        if (path.endsWith(".jpg")) {
                            folder = this.mediaStore.getWhatsAppImagesPath();
                            sourceFile = new File(folder, path);
                        } else if (path.endsWith(".mp4")) {
                            folder = this.mediaStore.getWhatsAppVideoPath();
                            sourceFile = new File(folder, path);
                        } else if (path.endsWith(".mp3")) {
                            folder = this.mediaStore.getWhatsAppAudioPath();
                            sourceFile = new File(folder, path);
                        } else if (path.endsWith(".m4a")) {
                            // Names ending in .m4a are read from the same audio folder as .mp3.
                            folder = this.mediaStore.getWhatsAppAudioPath();
                            sourceFile = new File(folder, path);
                        } else {
                            folder = this.watchedPath;
                            sourceFile = new File(folder, path);
                        }

                        // All types land in one flat Media folder. copyTo creates missing parent
                        // folders, and with overwrite false it throws when a file of that name
                        // already exists. The first copy of each name is therefore kept, and later
                        // ones are dropped by the catch.
                        File destFile = new File(Environment.getExternalStorageDirectory(), "StatusSaver" + File.separator + "Media" + File.separator + path);
                        FilesKt.copyTo(sourceFile, destFile, false, 8192);
                    } else {
                        // In this branch .m4a has no case of its own and is read from the
                        // observed folder.
                        if (path.endsWith(".jpg")) {
                            folder = this.mediaStore.getBusinessImagesPath();
                            sourceFile = new File(folder, path);
                        } else if (path.endsWith(".mp4")) {
                            folder = this.mediaStore.getBusinessVideoPath();
                            sourceFile = new File(folder, path);
                        } else if (path.endsWith(".mp3")) {
                            folder = this.mediaStore.getBusinessAudioPath();
                            sourceFile = new File(folder, path);
                        } else {
                            folder = this.watchedPath;
                            sourceFile = new File(folder, path);
                        }

                        File destFile = new File(Environment.getExternalStorageDirectory(), "StatusSaver" + File.separator + "Media" + File.separator + path);
                        FilesKt.copyTo(sourceFile, destFile, false, 8192);
                    }

                    Log.e("MediaObserver", "" + path);
                } catch (Exception exception) {
                    Log.e("MediaObserver", exception.toString());
                }
                break;
            }
            case FileObserver.CREATE :
                Log.e("MediaObserver", "CREATE:null16842794");
                break;
            case FileObserver.DELETE :
                // Keep a copy of the deleted file under StatusSaver/Deleted.
                try {
                    // Reads back the copy made on MOVED_TO. If there is none, copyTo throws, the
                    // catch logs it, and deletedPath keeps its earlier value.
                    File mediaCopy = new File(Environment.getExternalStorageDirectory(), "StatusSaver" + File.separator + "Media" + File.separator + path);
                    File deletedCopy;
                    // For example, when isWhatsApp is true, deleting a.jpg copies
                    // StatusSaver/Media/a.jpg to StatusSaver/Deleted/a.jpg.
                    if (this.isWhatsApp) {
                        deletedCopy = new File(Environment.getExternalStorageDirectory(), "StatusSaver" + File.separator + "Deleted" + File.separator + path);
                    } else {
                        deletedCopy = new File(Environment.getExternalStorageDirectory(), "StatusSaver" + File.separator + "DeletedBusiness" + File.separator + path);
                    }

                    FilesKt.copyTo(mediaCopy, deletedCopy, false, 8192);
                    Log.e("MediaObserver", " Deleted  " + deletedCopy);
                    String deletedFilePath = deletedCopy.toString();
                    // deletedPath is static, so each successful deletion from any observer
                    // replaces the value left by the previous one.
                    NotificationListenerClass.deletedPath = deletedFilePath;
                    break;
                } catch (Exception exception) {
                    Log.e("MediaObserver", exception.toString());
                }
                break;
            case FileObserver.DELETE_SELF :
                Log.e("MediaObserver", "DELETE_SELF:null16842794");
                break;
            case FileObserver.MOVE_SELF :
                Log.e("MediaObserver", "MOVE_SELF:16842794");
                break;
            default :
                break;
        }

    }
}
