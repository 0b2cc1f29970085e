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
        public final DeletedVoiceFragment fragment;
        public VoiceDeleteConfirmListener(DeletedVoiceFragment fragment) {
            this.fragment =fragment;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            int index = 0;
            // The list shrinks while it is walked. size() is re-read each pass, so every removal
            // lowers the bound.
            while (true) {
                ArrayList<MediaFile> voiceNotes = this.fragment.voiceNotesArr;
                File file;
                if (voiceNotes == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pictureArr");
                    throw null;
                } else if (index < voiceNotes.size()) {
                    ArrayList<MediaFile> voiceNotes2 = this.fragment.voiceNotesArr;
                    if (voiceNotes2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("pictureArr");
                        throw null;
                    } else if (voiceNotes2.get(index).isChecked) {
                        String logTag = this.fragment.logTag;
                        StringBuilder sb = new StringBuilder();
                        sb.append("1  => ");
                        ArrayList<MediaFile> voiceNotes3 = this.fragment.voiceNotesArr;
                        if (voiceNotes3 != null) {
                            sb.append(voiceNotes3.get(index).isChecked);
                            sb.append("  name ");
                            ArrayList<MediaFile> voiceNotes4 = this.fragment.voiceNotesArr;
                            if (voiceNotes4 != null) {
                                sb.append((Object) voiceNotes4.get(index).absolutePath);
                                Log.e(logTag, sb.toString());
                                // The folder depends only on whether getWhatsAppType() equals
                                // "WhatsApp". Any other name uses getDeletedBusinessPath().
                                ChatAppPrefs prefs = this.fragment.chatAppPrefs;
                                Intrinsics.checkNotNull(prefs);
                                String appName = prefs.getWhatsAppType();
                                if (Intrinsics.areEqual(appName, "WhatsApp")) {
                                    StatusFileRepository repository = this.fragment.statusFileRepository;
                                    // If statusFileRepository is null, the parent is null. java.io.File
                                    // then resolves fileName alone, relative to the working
                                    // directory.
                                    String deletedPath = repository == null ? null : repository.getDeletedPath();
                                    ArrayList<MediaFile> voiceNotes5 = this.fragment.voiceNotesArr;
                                    if (voiceNotes5 != null) {
                                        file = new File(deletedPath, voiceNotes5.get(index).fileName);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("pictureArr");
                                        throw null;
                                    }
                                } else {
                                    StatusFileRepository repository2 = this.fragment.statusFileRepository;
                                    String businessPath = repository2 == null ? null : repository2.getDeletedBusinessPath();
                                    ArrayList<MediaFile> voiceNotes6 = this.fragment.voiceNotesArr;
                                    if (voiceNotes6 != null) {
                                        file = new File(businessPath, voiceNotes6.get(index).fileName);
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
                                            String logTag2 = this.fragment.logTag;
                                            StringBuilder sb2 = new StringBuilder();
                                            sb2.append("");
                                            ArrayList<MediaFile> voiceNotes7 = this.fragment.voiceNotesArr;
                                            if (voiceNotes7 != null) {
                                                sb2.append(voiceNotes7.size());
                                                sb2.append("  Position");
                                                sb2.append(index);
                                                Log.e(logTag2, sb2.toString());
                                                ArrayList<MediaFile> voiceNotes8 = this.fragment.voiceNotesArr;
                                                if (voiceNotes8 != null) {
                                                    // The item is removed before the adapter calls, so
                                                    // voiceNotes9.size() below is already the shorter
                                                    // size. For example, with 5 items, deleting index 2
                                                    // passes (2, 4).
                                                    voiceNotes8.remove(index);
                                                    RecyclerView.Adapter adapter = this.fragment.voiceNotesAdapter;
                                                    if (adapter != null) {
                                                        adapter.notifyItemRemoved(index);
                                                        RecyclerView.Adapter adapter2 = this.fragment.voiceNotesAdapter;
                                                        if (adapter2 != null) {
                                                            ArrayList<MediaFile> voiceNotes9 = this.fragment.voiceNotesArr;
                                                            if (voiceNotes9 != null) {
                                                                adapter2.notifyItemRangeChanged(index, voiceNotes9.size());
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
                        String logTag3 = this.fragment.logTag;
                        ArrayList<MediaFile> voiceNotes10 = this.fragment.voiceNotesArr;
                        if (voiceNotes10 != null) {
                            StringBuilder sb3 = new StringBuilder();
                            sb3.append("0  => ");
                            sb3.append(voiceNotes10.get(index).isChecked);
                            Log.e(logTag3, sb3.toString());
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("pictureArr");
                            throw null;
                        }
                    }
                    index =index+1;
                } else {
                    // Runs once the pass ends, whether or not anything was deleted, and resets the
                    // shared DeletedModule state.
                    DeletedModule.isActionMode = false;
                    DeletedModule.selectedCount = 0;
                    return;
                }
            }
        }
    }
