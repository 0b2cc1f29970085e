/*
 * Keeps every entry of the documents fragment's documentArr in step with a select-all checkbox:
 * the branch for the new state walks the list from index 0, writes that state into isChecked, logs
 * each step under the fragment's logTag and ends with one notifyDataSetChanged on
 * documentsAdapter. The list and adapter fields are null-checked at each read, and a null one
 * raises Kotlin's uninitialized-property exception, which the outer catch prints instead of
 * passing on.
 */
package app.deleted.audio;

import kotlin.jvm.internal.Intrinsics;

import android.util.Log;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.model.MediaFile;

// Checks or unchecks every item to match the select-all box.
public final class DocumentsSelectAllListener implements CompoundButton.OnCheckedChangeListener {
    public final DeletedDocumentsFragment fragment;

    public DocumentsSelectAllListener(DeletedDocumentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Shared by both branches; each loop counts up from this 0, and the value after the
        // increment is what gets logged.
        int index = 0;
        try {
            if (isChecked) {
                while (true) {
                    // The field is read again on every pass and compared to the current size;
                    // reaching the size is the only exit that refreshes the adapter, and an empty
                    // list refreshes at once.
                    ArrayList<MediaFile> documentList = fragment.documentArr;
                    if (documentList != null) {
                        if (index < documentList.size()) {
                            ArrayList<MediaFile> currentList = fragment.documentArr;
                            if (currentList != null) {
                                currentList.get(index).isChecked = true;
                                index++;
                                // Logged after the increment, so the numbers count from 1. For
                                // example, three items log 1, 2 and 3.
                                Log.e(fragment.logTag, " true  " + index);
                            } else {
                                // UninitializedPropertyAccessException is a RuntimeException, so
                                // the outer catch receives it and the throw null after it is never
                                // reached.
                                Intrinsics.throwUninitializedPropertyAccessException("pictureArr");
                                throw null;
                            }
                        } else {
                            RecyclerView.Adapter<?> adapter = fragment.documentsAdapter;
                            if (adapter != null) {
                                // A single refresh after all items change, rather than one per
                                // item.
                                adapter.notifyDataSetChanged();
                                // Return is the normal way out of the otherwise endless loop.
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("documentsAdapter");
                                throw null;
                            }
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("pictureArr");
                        throw null;
                    }
                }
            } else {
                // The same walk as above, but it clears each item instead of setting it.
                while (true) {
                    // Three items, for example, log " false  1" through " false  3"; at index 3
                    // the size test fails and the adapter is refreshed.
                    ArrayList<MediaFile> documentList = fragment.documentArr;
                    if (documentList != null) {
                        if (index < documentList.size()) {
                            ArrayList<MediaFile> currentList = fragment.documentArr;
                            if (currentList != null) {
                                currentList.get(index).isChecked = false;
                                index++;
                                Log.e(fragment.logTag, " false  " + index);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("pictureArr");
                                throw null;
                            }
                        } else {
                            RecyclerView.Adapter<?> adapter = fragment.documentsAdapter;
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("documentsAdapter");
                                throw null;
                            }
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("pictureArr");
                        throw null;
                    }
                }
            }
        } catch (RuntimeException e) {
            // Swallowed after printing, so items updated before the failure keep their new flag
            // and the view is not refreshed.
            e.printStackTrace();
        }
    }
}
