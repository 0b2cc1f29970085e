/*
 * Each incoming event is tested by exact equality against one FileObserver constant after another,
 * so an event value carrying extra bits matches none of them. For moves in and read-only closes,
 * the source file is the watched folder joined with the event's file name, not a per-type folder
 * as in MediaFolderObserver. Deletions read back that saved Media copy. The two copy branches
 * catch only kotlin.io.FileSystemException, which covers copyTo's missing-source and
 * existing-target failures.
 */
package app.statussaver;

import android.os.Environment;
import android.os.FileObserver;
import android.util.Log;

import com.pelvavex.status.downloader.utils.NotificationListenerClass;

import java.io.File;

import kotlin.io.FilesKt;

/**
 * Watches one folder for all events. It copies moved-in or read-closed files into
 * StatusSaver/Media, and deleted ones on to StatusSaver/Deleted (DeletedBusiness for Business).
 */
public final class NoMediaFolderObserver extends FileObserver {
    /**
     * The constructor replaces this with its path; it is the folder new copies are read from.
     */
    public String watchedPath = "";
    // The app whose folder is watched, taken from the flag set just before this observer is made.
    public final boolean isWhatsApp = NotificationListenerClass.isWhatsAppMessage;

    @Override
    public void onEvent(int event, String path) {
        Log.e("Event_In", "" + event);
        if (event == FileObserver.MOVED_TO) {
            File sourceFile;
            File targetFile;
            Log.e("move to", "" + path);
            try {
                // copyTo declares no checked exceptions to Java; this keeps the catch below legal.
                if (false) {
                    throw (kotlin.io.FileSystemException) null;
                }
                // The guard keeps a null path from being passed to Log as its message. The join
                // below still turns null into a file named null, and copying it then fails as a
                // missing source.
                if (path != null) {
                    Log.e("path", path);
                }

                Log.e("pathTest", watchedPath);

                sourceFile = new File(watchedPath + File.separator + path);

                // copyTo creates the Media folder if needed and, with overwrite false, refuses an
                // existing target, so only the first copy of each name is kept.
                targetFile = new File(Environment.getExternalStorageDirectory(), "StatusSaver" + File.separator + "Media" + File.separator + path);

                FilesKt.copyTo(sourceFile, targetFile, false, 8192);
                Log.e("VoiceObserver", "" + path);
            } catch (kotlin.io.FileSystemException exception) {
                Log.e("VoiceObserver", exception.toString());
            }
        }

        if (event == FileObserver.CREATE) {
            Log.e("create", "" + path);
        }

        if (event == FileObserver.MODIFY) {
            Log.e("modify", "" + path);
        }

        if (event == FileObserver.CLOSE_WRITE) {
            Log.e("close write", "" + path);
        }

        // A file that is opened and closed without writing, as when another app reads it, is
        // copied here too. If MOVED_TO already copied it, this copy fails on the existing target
        // and is only logged.
        if (event == FileObserver.CLOSE_NOWRITE) {
            Log.e("close no write", "" + path);

            try {
                // copyTo declares no checked exceptions to Java; this keeps the catch below legal.
                if (false) {
                    throw (kotlin.io.FileSystemException) null;
                }
                if (path != null) {
                    Log.e("path", path);
                }
                Log.e("pathTest", this.watchedPath);
                File sourceFile = new File(this.watchedPath + File.separator + path);
                File targetFile = new File(Environment.getExternalStorageDirectory(), "StatusSaver" + File.separator + "Media" + File.separator + path);

                FilesKt.copyTo(sourceFile, targetFile, false, 8192);
                Log.e("VoiceObserver", "" + path);
            } catch (kotlin.io.FileSystemException exception) {
                Log.e("VoiceObserver", exception.toString());
            }
        }

        if (event == FileObserver.MOVED_FROM) {
            Log.e("VoiceObserver", "move from" + path);
        }

        if (event == FileObserver.DELETE_SELF) {
            Log.e("VoiceObserver", "delete self" + path);
        }

        if (event == FileObserver.OPEN) {
            Log.e("VoiceObserver", "open" + path);
        }

        if (event == FileObserver.MOVE_SELF) {
            Log.e("VoiceObserver", "move self" + path);
        }

        if (event == FileObserver.ACCESS) {
            Log.e("VoiceObserver", "access" + path);
        }

        // The source is the Media copy made earlier. A file deleted before it was ever moved in or
        // read has no such copy, so copyTo throws and the general catch logs it.
        if (event == FileObserver.DELETE) {
            Log.e("VoiceObserver", "DELETE " + event);
            // WhatsApp copies go to Deleted, Business ones to DeletedBusiness; only the WhatsApp
            // branch logs the event a second time.
            if (this.isWhatsApp){
                try {
                    File sourceFile = new File(Environment.getExternalStorageDirectory(), "StatusSaver" + File.separator + "Media" + File.separator + path);
                    File targetFile = new File(Environment.getExternalStorageDirectory(), "StatusSaver" + File.separator + "Deleted" + File.separator + path);


                    FilesKt.copyTo(sourceFile, targetFile, false, 8192);
                    Log.e("VoiceObserver", " Deleted  " + path);
                } catch (Exception exception) {
                    Log.e("VoiceObserver", exception.toString());
                }

                Log.e("VoiceObserver", "DELETE " + event);
            }else {
                try {
                    File sourceFile = new File(Environment.getExternalStorageDirectory(), "StatusSaver" + File.separator + "Media" + File.separator + path);
                    File targetFile = new File(Environment.getExternalStorageDirectory(), "StatusSaver" + File.separator + "DeletedBusiness" + File.separator + path);


                    FilesKt.copyTo(sourceFile, targetFile, false, 8192);
                    Log.e("VoiceObserver", " Deleted  " + path);
                } catch (Exception exception) {
                    Log.e("VoiceObserver", exception.toString());
                }
            }

        }

    }

    /**
     * The single-argument FileObserver constructor watches every event type; as with any
     * FileObserver, events arrive only after startWatching is called.
     */
    public NoMediaFolderObserver(String path) {
        super(path);
        this.watchedPath = path;
    }

}
