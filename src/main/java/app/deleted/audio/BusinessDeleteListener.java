/*
 * Confirmation handler that drops every entry of DeletedBusinessFragment's businessArr whose
 * isMediaSelected is 1 and tells the fragment's adapter about each removal. Entries with any other
 * value are only logged and kept. Once the walk finishes it hides relativeLayoutDeleted, clears
 * DeletedModule's action mode and selection count, and starts DeleteRecordCoroutine for the
 * fragment on the IO dispatcher. A RuntimeException anywhere ends the handler at the outer catch,
 * so the layout, the flags and the coroutine are all skipped.
 */
package app.deleted.audio;

import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.deleteduser.db.DeletedUserModel;

import com.pelvavex.status.downloader.deletedmodule.DeletedModule;

import java.util.ArrayList;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class BusinessDeleteListener implements DialogInterface.OnClickListener {
    public final DeletedBusinessFragment fragment;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        try {
            // Removal happens in place: after each remove, i is stepped back so the i++ at the
            // bottom revisits the same index, which now holds the next entry. For flags [1, 1, 0],
            // index 0 is removed twice in a row; the 0 entry at index 0 is then kept and i reaches
            // 1, equal to the new size, ending the loop.
            int i = 0;
            while (true) {
                ArrayList<DeletedUserModel> businessArr = fragment.businessArr;
                if (businessArr == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("businessArr");
                    throw null;
                }
                if (i >= businessArr.size()) {
                    break;
                }
                if (businessArr.get(i).isMediaSelected != 1) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("0  => ");
                    sb.append((Object) businessArr.get(i).deletedUserName);
                    Log.e("BusinessFragment", sb.toString());
                } else {
                    StringBuilder sb = new StringBuilder();
                    sb.append("1  => ");
                    sb.append(businessArr.get(i).isMediaSelected);
                    sb.append("  name ");
                    sb.append((Object) businessArr.get(i).deletedUserName);
                    Log.e("BusinessFragment", sb.toString());
                    businessArr.remove(i);
                    RecyclerView.Adapter adapter = fragment.adapter;
                    if (adapter != null) {
                        adapter.notifyItemRemoved(i);
                        RecyclerView.Adapter rangeAdapter = fragment.adapter;
                        if (rangeAdapter != null) {
                            // The count passed is the list's whole remaining size, starting at the
                            // removed index.
                            rangeAdapter.notifyItemRangeChanged(
                                    i, businessArr.size());

                            i--;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("deletedChatsAdapter");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("deletedChatsAdapter");
                        throw null;
                    }
                }
                i++;
            }
            RelativeLayout relativeLayoutDeleted = fragment.relativeLayoutDeleted;
            if (relativeLayoutDeleted != null) {
                relativeLayoutDeleted.setVisibility(View.GONE);

                DeletedModule.isActionMode = false;
                DeletedModule.selectedCount = 0;
                // A new scope on Dispatchers.IO is created for this launch, so the work runs off
                // the main thread and onClick returns without waiting for it.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new DeleteRecordCoroutine(fragment, null));
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("relativeLayoutDeleted");
            throw null;
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    public BusinessDeleteListener(DeletedBusinessFragment deletedBusinessFragment) {
        this.fragment = deletedBusinessFragment;
    }
}
