/*
 * Confirm handler of the delete dialog for deleted audio. For each checked MediaFile in the
 * fragment's audioArr, it builds a File from fileName under the deleted folder chosen through
 * chatAppPrefs and deletes it. On success it drops the entry from the list and notifies
 * audiosAdapter. Unchecked items, missing files and files that fail to delete stay in the list.
 * When the walk ends it clears DeletedModule.isActionMode and selectedCount. The list, adapter,
 * layout, prefs and repository all belong to DeletedAudioFragment.
 */
package app.deleted.audio;

import kotlin.jvm.internal.Intrinsics;

import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.status.downloader.deletedmodule.DeletedModule;

import java.io.File;
import java.util.ArrayList;

import app.model.MediaFile;
import app.statussaver.ChatAppPrefs;

// Deletes every checked file from the deleted-media folder of the chosen app and updates the list.
public final class AudioDeleteConfirmListener implements DialogInterface.OnClickListener {
    /**
     * Each step reads audioArr, audiosAdapter, chatAppPrefs, statusFileRepository and
     * relativeLayoutDeleted afresh through this reference.
     */
    public final DeletedAudioFragment fragment;

    public AudioDeleteConfirmListener(DeletedAudioFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Walks audios by index and deletes each checked item's file from the folder of the chosen
     * app. It then removes the item from the list and the adapter and steps back one slot, so the
     * item that slides into the freed slot is checked next.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        try {
            // Cursor into audioArr. The size is read again on every pass because each deletion
            // shrinks the list.
            int index = 0;
            while (true) {
                ArrayList<MediaFile> audioList = fragment.audioArr;
                if (audioList != null) {
                    // With an empty list the loop exits at once, and only the flag reset runs.
                    if (index >= audioList.size()) {
                        break;
                    }
                    ArrayList<MediaFile> checkList = fragment.audioArr;
                    if (checkList != null) {
                        if (checkList.get(index).isChecked) {
                            ArrayList<MediaFile> fileList = fragment.audioArr;
                            if (fileList != null) {
                                // Debug line: "1  => true  name " followed by the item's absolute
                                // path, logged under the SavedMediaFragment tag.
                                StringBuilder builder = new StringBuilder().append("1  => ");
                                ArrayList<MediaFile> stateList = fragment.audioArr;
                                if (stateList != null) {
                                    builder.append(stateList.get(index).isChecked);
                                    builder.append("  name ");
                                    ArrayList<MediaFile> pathList = fragment.audioArr;
                                    if (pathList != null) {
                                        builder.append((Object) pathList.get(index).absolutePath);
                                        Log.e("SavedMediaFragment", builder.toString());
                                        ChatAppPrefs chatAppPrefs = fragment.chatAppPrefs;
                                        // A null chatAppPrefs throws NullPointerException here.
                                        // That is outside the inner try, and the outer catch takes
                                        // only ArrayIndexOutOfBoundsException, so the exception
                                        // leaves onClick. Files deleted so far stay deleted, and
                                        // the flags are not reset.
                                        Intrinsics.checkNotNull(chatAppPrefs);
                                        // When the app type matches "WhatsApp" the file is looked
                                        // up in the deleted folder, otherwise in the business one.
                                        // If statusFileRepository is null the parent is null, and the
                                        // File is just fileName as a relative path.
                                        File file = Intrinsics.areEqual(chatAppPrefs.getWhatsAppType(), "WhatsApp") ? new File(fragment.statusFileRepository == null ? null : fragment.statusFileRepository.getDeletedPath(), fileList.get(index).fileName) : new File(fragment.statusFileRepository == null ? null : fragment.statusFileRepository.getDeletedBusinessPath(), fileList.get(index).fileName);
                                        // A NullPointerException anywhere in this block is logged
                                        // and the loop moves to the next index, so one failing
                                        // item does not stop the rest.
                                        try {
                                            // The list changes only when the file existed and was
                                            // removed. A missing file or a failed delete leaves
                                            // the item in place, still checked, and index moves
                                            // past it.
                                            if (file.exists() && file.delete()) {
                                                // Logs the size and the index before removal, for
                                                // example "4  Position2".
                                                StringBuilder sizeBuilder = new StringBuilder().append("");
                                                ArrayList<MediaFile> sizeList = fragment.audioArr;
                                                if (sizeList != null) {
                                                    sizeBuilder.append(sizeList.size());
                                                    sizeBuilder.append("  Position");
                                                    sizeBuilder.append(index);
                                                    Log.e("SavedMediaFragment", sizeBuilder.toString());
                                                    ArrayList<MediaFile> removeList = fragment.audioArr;
                                                    if (removeList != null) {
                                                        // remove(int) shifts every later item one slot to
                                                        // the left, which is why index is stepped back
                                                        // below.
                                                        removeList.remove(index);
                                                        RecyclerView.Adapter<?> adapter = fragment.audiosAdapter;
                                                        if (adapter != null) {
                                                            // notifyItemRemoved tells the adapter about the gap.
                                                            // notifyItemRangeChanged then rebinds from index on,
                                                            // with the remaining size as its count. For 5 items
                                                            // with index 2 removed, that call is (2, 4).
                                                            adapter.notifyItemRemoved(index);
                                                            RecyclerView.Adapter<?> rangeAdapter = fragment.audiosAdapter;
                                                            if (rangeAdapter != null) {
                                                                ArrayList<MediaFile> remainingList = fragment.audioArr;
                                                                if (remainingList != null) {
                                                                    int size = remainingList.size();
                                                                    rangeAdapter.notifyItemRangeChanged(index, size);
                                                                    // the next item moved into this position
                                                                    index--;
                                                                    // The delete bar is hidden after each successful
                                                                    // removal, not once at the end. If no file is
                                                                    // deleted, it stays as it was.
                                                                    RelativeLayout relativeLayout = fragment.relativeLayoutDeleted;
                                                                    if (relativeLayout == null) {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("relativeLayoutDeleted");
                                                                        throw null;
                                                                    }
                                                                    relativeLayout.setVisibility(View.GONE);
                                                                } else {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("pictureArr");
                                                                    throw null;
                                                                }
                                                            } else {
                                                                Intrinsics.throwUninitializedPropertyAccessException("audiosAdapter");
                                                                throw null;
                                                            }
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException("audiosAdapter");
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
                                            // Pairs with the decrement above, so after a removal
                                            // index returns to the same slot. Trace with [A
                                            // checked, B checked, C]: A is removed and index goes
                                            // to -1 then 0; B sits there and is removed; index 0
                                            // now finds C unchecked; index 1 equals size 1, so the
                                            // loop ends.
                                            index++;
                                        } catch (NullPointerException e) {
                                            e.printStackTrace();
                                            index++;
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
                                Intrinsics.throwUninitializedPropertyAccessException("pictureArr");
                                throw null;
                            }
                        } else {
                            ArrayList<MediaFile> uncheckedList = fragment.audioArr;
                            if (uncheckedList != null) {
                                // Unchecked items are only logged under the FFFF tag and then
                                // skipped.
                                Log.e("FFFF", "0  => " + uncheckedList.get(index).isChecked);
                                index++;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("pictureArr");
                                throw null;
                            }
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
            // Reached only when the loop ends normally, so an exception leaves selection mode and
            // its count as they were.
            DeletedModule.isActionMode = false;
            DeletedModule.selectedCount = 0;
        } catch (ArrayIndexOutOfBoundsException e) {
            // Any other exception type passes through this catch and leaves onClick.
            e.printStackTrace();
        }
    }
}
