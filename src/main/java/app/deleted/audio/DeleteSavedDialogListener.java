/*
 * Confirm handler that deletes the checked saved statuses of SavedMediaFragment. It walks
 * savedData by index and builds a File for each checked MediaFile under the status saver folder
 * chosen through chatAppPrefs. It deletes that file, and on success drops the item from savedData
 * and notifies mediaAdapter. After the walk it hides selectAllCheckBox and deleteDataImage and
 * clears DeletedModule.isActionMode and selectedCount. DeleteMediaClickListener installs it as the
 * dialog's positive button.
 */
package app.deleted.audio;

import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvavex.status.downloader.deletedmodule.DeletedModule;

import java.io.File;
import java.util.ArrayList;

import app.model.MediaFile;
import app.statussaver.ChatAppPrefs;

import kotlin.jvm.internal.Intrinsics;

// Deletes every checked file from the saved-status folder of the chosen app and updates the list.
public final class DeleteSavedDialogListener implements DialogInterface.OnClickListener {
    /**
     * Owner of savedData, mediaAdapter, chatAppPrefs, statusFileRepository and the selection
     * controls that this listener changes.
     */
    public final SavedMediaFragment fragment;

    public DeleteSavedDialogListener(SavedMediaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        try {
            // Index into savedData. The size is read again on each pass because removals shrink
            // the list.
            int index = 0;
            while (true) {
                ArrayList<MediaFile> savedList = fragment.savedData;
                if (savedList != null) {
                    // With an empty list the loop exits at once, and only the controls are hidden
                    // and the flags reset.
                    if (index >= savedList.size()) {
                        break;
                    }
                    ArrayList<MediaFile> checkList = fragment.savedData;
                    if (checkList != null) {
                        if (checkList.get(index).isChecked) {
                            ArrayList<MediaFile> fileList = fragment.savedData;
                            if (fileList != null) {
                                // Debug line: "1  => true  name " followed by the absolute path,
                                // under the SavedMediaFragment tag.
                                StringBuilder builder = new StringBuilder().append("1  => ");
                                ArrayList<MediaFile> stateList = fragment.savedData;
                                if (stateList != null) {
                                    builder.append(stateList.get(index).isChecked);
                                    builder.append("  name ");
                                    ArrayList<MediaFile> pathList = fragment.savedData;
                                    if (pathList != null) {
                                        builder.append((Object) pathList.get(index).absolutePath);
                                        Log.e("SavedMediaFragment", builder.toString());
                                        ChatAppPrefs chatAppPrefs = fragment.chatAppPrefs;
                                        // A null chatAppPrefs throws NullPointerException here,
                                        // and the outer RuntimeException catch takes it. The walk
                                        // stops, files deleted so far stay deleted, and the
                                        // selection controls stay visible.
                                        Intrinsics.checkNotNull(chatAppPrefs);
                                        // A type matching "WhatsApp" selects the status saver
                                        // folder, and any other type selects the business one. If
                                        // statusFileRepository is null the parent is null, and the File is
                                        // just fileName as a relative path.
                                        File file = Intrinsics.areEqual(chatAppPrefs.getWhatsAppType(), "WhatsApp") ? new File(fragment.statusFileRepository == null ? null : fragment.statusFileRepository.getStatusSaverPath(), fileList.get(index).fileName) : new File(fragment.statusFileRepository == null ? null : fragment.statusFileRepository.getStatusSaverBusinessPath(), fileList.get(index).fileName);
                                        // A NullPointerException from the file check or the list
                                        // update is logged, and index moves on to the next item.
                                        try {
                                            // Only a file that existed and was removed takes its
                                            // item out of the list. Otherwise the item stays,
                                            // still checked.
                                            if (file.exists() && file.delete()) {
                                                StringBuilder sizeBuilder = new StringBuilder().append("");
                                                ArrayList<MediaFile> sizeList = fragment.savedData;
                                                if (sizeList != null) {
                                                    sizeBuilder.append(sizeList.size());
                                                    sizeBuilder.append("  Position");
                                                    sizeBuilder.append(index);
                                                    Log.e("SavedMediaFragment", sizeBuilder.toString());
                                                    ArrayList<MediaFile> removeList = fragment.savedData;
                                                    if (removeList != null) {
                                                        // remove(int) slides every later item one slot to
                                                        // the left. The step back below keeps the cursor on
                                                        // the slot they moved into.
                                                        removeList.remove(index);
                                                        RecyclerView.Adapter<?> adapter = fragment.mediaAdapter;
                                                        if (adapter != null) {
                                                            adapter.notifyItemRemoved(index);
                                                            RecyclerView.Adapter<?> rangeAdapter = fragment.mediaAdapter;
                                                            if (rangeAdapter != null) {
                                                                ArrayList<MediaFile> remainingList = fragment.savedData;
                                                                if (remainingList != null) {
                                                                    int size = remainingList.size();
                                                                    // Rebinds from index onward, using the remaining
                                                                    // size as the count. With 3 items and index 0
                                                                    // removed, the call is (0, 2).
                                                                    rangeAdapter.notifyItemRangeChanged(index, size);
                                                                    // the next item moved into this position
                                                                    index--;
                                                                } else {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("savedDataArr");
                                                                    throw null;
                                                                }
                                                            } else {
                                                                Intrinsics.throwUninitializedPropertyAccessException("savedMediaAdapter");
                                                                throw null;
                                                            }
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException("savedMediaAdapter");
                                                            throw null;
                                                        }
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("savedDataArr");
                                                        throw null;
                                                    }
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("savedDataArr");
                                                    throw null;
                                                }
                                            }
                                            // With the decrement, this keeps index on the same
                                            // slot after a removal. Trace with [A, B checked, C
                                            // checked]: A is skipped and index becomes 1; B is
                                            // removed, the list is [A, C] and index is back at 1;
                                            // C is removed, the list is [A]; index 1 equals size
                                            // 1, so the loop ends.
                                            index++;
                                        } catch (NullPointerException e) {
                                            e.printStackTrace();
                                            index++;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("savedDataArr");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("savedDataArr");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("savedDataArr");
                                throw null;
                            }
                        } else {
                            ArrayList<MediaFile> uncheckedList = fragment.savedData;
                            if (uncheckedList != null) {
                                // Unchecked items are only logged, under the FFFF tag, and then
                                // skipped.
                                Log.e("FFFF", "0  => " + uncheckedList.get(index).isChecked);
                                index++;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("savedDataArr");
                                throw null;
                            }
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("savedDataArr");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("savedDataArr");
                    throw null;
                }
            }
            // Runs only after the whole walk. Unlike the audio listener, the controls are hidden
            // once here, even when nothing was deleted.
            CheckBox checkBox = fragment.selectAllCheckBox;
            if (checkBox != null) {
                checkBox.setVisibility(View.GONE);
                ImageView imageView = fragment.deleteDataImage;
                if (imageView != null) {
                    imageView.setVisibility(View.GONE);
                    // The other selection listeners clear these same static flags, so selection
                    // mode ends here with its count at zero.
                    DeletedModule.isActionMode = false;
                    DeletedModule.selectedCount = 0;
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("deleteDataImage");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("selectAllCheckBox");
            throw null;
        } catch (RuntimeException e) {
            // Catches any RuntimeException, including UninitializedPropertyAccessException for an
            // unset field and IndexOutOfBoundsException. Either way onClick ends without hiding
            // the controls or resetting the flags.
            e.printStackTrace();
        }
    }
}
