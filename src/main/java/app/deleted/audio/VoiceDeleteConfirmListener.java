/*
 * Runs when the delete dialog's button is pressed and removes the checked voice notes from disk
 * and from the shown list in one index walk over the fragment's voiceNotesArr. For each checked
 * item, the folder comes from chatAppPrefs and statusFileRepository and the name comes from the
 * item. The file is deleted first, and only then are the list, the adapter and
 * relativeLayoutDeleted updated. Every piece of state lives on the fragment and is read again at
 * each use. The static DeletedModule flags are reset only when the walk reaches the end of the
 * list.
 */
package app.deleted.audio;

import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.model.MediaFile;
import app.statussaver.ChatAppPrefs;
import app.statussaver.StatusFileRepository;

import com.pelvavex.status.downloader.deletedmodule.DeletedModule;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;

/**
 * Handler paired with "Delete" in VoiceDeleteClickListener. For each checked item, it deletes
 * the file, then removes the item from voiceNotesArr and voiceNotesAdapter.
 */
public final class VoiceDeleteConfirmListener implements DialogInterface.OnClickListener{
        /**
         * The fragment whose list, adapter and views this handler reads and changes; each access
         * goes through this field at use time, so later reads see any change made earlier in the
         * walk.
         */
        public final DeletedVoiceFragment fragment;
        public VoiceDeleteConfirmListener(DeletedVoiceFragment fragment) {
            this.fragment =fragment;
        }

        /**
         * dialog and which are never read, so the same pass runs for whatever button this listener
         * is attached to.
         */
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // index is signed and drops to -1 after a deletion at position 0; the increment at the
            // loop end brings it back to 0.
            int index = 0;
            // The list shrinks while it is walked. size() is re-read each pass, so every removal
            // lowers the bound.
            while (true) {
                // This check sits outside the try block, so a null voiceNotesArr ends onClick at
                // once. Items already deleted in this pass stay deleted, and the DeletedModule
                // flags are not reset.
                ArrayList<MediaFile> voiceNotes = this.fragment.voiceNotesArr;
                File file;
                if (voiceNotes == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pictureArr");
                    throw null;
                } else if (index < voiceNotes.size()) {
                    ArrayList<MediaFile> flagList = this.fragment.voiceNotesArr;
                    if (flagList == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("pictureArr");
                        throw null;
                    } else if (flagList.get(index).isChecked) {
                        String logTag = this.fragment.logTag;
                        StringBuilder sb = new StringBuilder();
                        // Logged at error level as "1  => true  name " followed by absolutePath;
                        // absolutePath is only logged, and the file actually deleted is built from
                        // fileName below.
                        sb.append("1  => ");
                        ArrayList<MediaFile> loggedList = this.fragment.voiceNotesArr;
                        if (loggedList != null) {
                            sb.append(loggedList.get(index).isChecked);
                            sb.append("  name ");
                            ArrayList<MediaFile> pathList = this.fragment.voiceNotesArr;
                            if (pathList != null) {
                                sb.append((Object) pathList.get(index).absolutePath);
                                Log.e(logTag, sb.toString());
                                // The folder depends only on whether getWhatsAppType() equals
                                // "WhatsApp". Any other name uses getDeletedBusinessPath().
                                ChatAppPrefs prefs = this.fragment.chatAppPrefs;
                                // checkNotNull throws NullPointerException when chatAppPrefs is
                                // null; this happens before the try block, so it leaves onClick
                                // with the current file untouched.
                                Intrinsics.checkNotNull(prefs);
                                String appName = prefs.getWhatsAppType();
                                if (Intrinsics.areEqual(appName, "WhatsApp")) {
                                    StatusFileRepository repository = this.fragment.statusFileRepository;
                                    // If statusFileRepository is null, the parent is null. java.io.File
                                    // then resolves fileName alone, relative to the working
                                    // directory.
                                    String deletedPath = repository == null ? null : repository.getDeletedPath();
                                    ArrayList<MediaFile> nameList = this.fragment.voiceNotesArr;
                                    if (nameList != null) {
                                        // The path is the chosen folder joined with the item's
                                        // fileName; for example, folder "Deleted" and name
                                        // "a.opus" give "Deleted/a.opus".
                                        file = new File(deletedPath, nameList.get(index).fileName);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("pictureArr");
                                        throw null;
                                    }
                                } else {
                                    StatusFileRepository repository = this.fragment.statusFileRepository;
                                    // Same null-parent behavior as the WhatsApp branch when
                                    // statusFileRepository is null, so fileName is then resolved
                                    // against the working directory.
                                    String businessPath = repository == null ? null : repository.getDeletedBusinessPath();
                                    ArrayList<MediaFile> nameList = this.fragment.voiceNotesArr;
                                    if (nameList != null) {
                                        file = new File(businessPath, nameList.get(index).fileName);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("pictureArr");
                                        throw null;
                                    }
                                }
                                // An item is removed only when its file exists and delete()
                                // returns true. Otherwise it stays in the list and stays checked.
                                try {
                                    if (file.exists()) {
                                        if (file.delete()) {
                                            // The size logged here is the count before the removal
                                            // below, followed by the index; for example, 5 items
                                            // at index 2 log "5  Position2".
                                            String sizeLogTag = this.fragment.logTag;
                                            StringBuilder sizeLog = new StringBuilder();
                                            sizeLog.append("");
                                            ArrayList<MediaFile> sizeList = this.fragment.voiceNotesArr;
                                            if (sizeList != null) {
                                                sizeLog.append(sizeList.size());
                                                sizeLog.append("  Position");
                                                sizeLog.append(index);
                                                Log.e(sizeLogTag, sizeLog.toString());
                                                ArrayList<MediaFile> removalList = this.fragment.voiceNotesArr;
                                                if (removalList != null) {
                                                    // The item is removed before the adapter calls, so
                                                    // shrunkList.size() below is already the shorter
                                                    // size. For example, with 5 items, deleting index 2
                                                    // passes (2, 4).
                                                    removalList.remove(index);
                                                    RecyclerView.Adapter adapter = this.fragment.voiceNotesAdapter;
                                                    if (adapter != null) {
                                                        // The list entry is already removed, so the
                                                        // adapter's count matches the shorter list when it
                                                        // handles this notice.
                                                        adapter.notifyItemRemoved(index);
                                                        RecyclerView.Adapter rangeAdapter = this.fragment.voiceNotesAdapter;
                                                        if (rangeAdapter != null) {
                                                            ArrayList<MediaFile> shrunkList = this.fragment.voiceNotesArr;
                                                            if (shrunkList != null) {
                                                                rangeAdapter.notifyItemRangeChanged(index, shrunkList.size());
                                                            } else {
                                                                Intrinsics.throwUninitializedPropertyAccessException("pictureArr");
                                                                throw null;
                                                            }
                                                            // Steps back one so that index+1 at the loop end
                                                            // revisits this slot, which now holds the next item.
                                                            // For example, deleting at index 2 sets index to 1,
                                                            // and index 2 is checked again.
                                                            index--;
                                                            RelativeLayout relativeLayoutDeleted = this.fragment.relativeLayoutDeleted;
                                                            if (relativeLayoutDeleted != null) {
                                                                // The layout is hidden after every successful deletion,
                                                                // not once at the end.
                                                                relativeLayoutDeleted.setVisibility(View.GONE);
                                                            } else {
                                                                // A null relativeLayoutDeleted ends onClick here,
                                                                // after the file, the list entry and the adapter
                                                                // notices are done and after index has been stepped
                                                                // back.
                                                                Intrinsics.throwUninitializedPropertyAccessException("relativeLayoutDeleted");
                                                                throw null;
                                                            }
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException("voiceNotesAdapter");
                                                            throw null;
                                                        }
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("voiceNotesAdapter");
                                                        throw null;
                                                    }
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("pictureArr");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("pictureArr");
                                                throw null;
                                            }
                                        }
                                    }
                                } catch (NullPointerException e) {
                                    // The exception is printed and the walk goes on with the next
                                    // index; an item whose removal had not yet happened stays in
                                    // the list.
                                    e.printStackTrace();
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("pictureArr");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("pictureArr");
                            throw null;
                        }
                    } else {
                        // Unchecked items are only logged and left untouched.
                        String logTag = this.fragment.logTag;
                        ArrayList<MediaFile> loggedList = this.fragment.voiceNotesArr;
                        if (loggedList != null) {
                            StringBuilder sb = new StringBuilder();
                            // Logs "0  => false" at error level.
                            sb.append("0  => ");
                            sb.append(loggedList.get(index).isChecked);
                            Log.e(logTag, sb.toString());
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("pictureArr");
                            throw null;
                        }
                    }
                    // Trace for [A checked, B checked, C unchecked]: at index 0, A is deleted, the
                    // list becomes [B, C] and index goes -1 then 0. B is then deleted, the list
                    // becomes [C] and index is 0 again. C is skipped and index becomes 1, which
                    // equals the size, so the walk ends.
                    index =index+1;
                } else {
                    // Runs once the pass ends, whether or not anything was deleted, and resets the
                    // shared DeletedModule state.
                    DeletedModule.isActionMode = false;
                    // selectedCount becomes 0 even if items whose files were missing or could not
                    // be deleted are still checked.
                    DeletedModule.selectedCount = 0;
                    return;
                }
            }
        }
    }
