/*
 * Deletes from the database every business entry the fragment has marked as selected, as a suspend
 * block with no suspension points. invoke makes a fresh copy through create and runs invokeSuspend
 * at once with Unit. The body walks fragment.businessBackupArr, and for each item whose
 * isMediaSelected is 1 it calls deleteByName with that item's name and type. The list itself is
 * not changed here; only database rows are removed.
 */
package app.deleted.audio;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import com.pelvavex.status.downloader.statusdatabase.AppDeletedDatabase;

import app.deleteduser.db.DeletedUserDao;
import app.deleteduser.db.DeletedUserModel;

@DebugMetadata(
        c = "com.pelvavex.status.downloader.fragments.WhatsAppBusinessChatFragment$deleteRecord$1",
        f = "WhatsAppBusinessChatFragment.kt",
        l = {},
        m = "invokeSuspend"
)
public final class DeleteRecordCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DeletedBusinessFragment fragment;

    @Override
    public Object invoke(Object value, Object continuation) {
        return ((DeleteRecordCoroutine) (Continuation) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the block was resumed with a failure, before any row is touched.
        ResultKt.throwOnFailure(result);

        int index = 0;

        try {
            // The list is not modified inside the loop, so indexes stay stable while it is walked.
            while (index < this.fragment.businessBackupArr.size()) {
                if (this.fragment.businessBackupArr.get(index).isMediaSelected == 1) {
                    AppDeletedDatabase database = this.fragment.database;

                    // A null database throws NullPointerException here, which the catch below
                    // logs; the loop then stops, so no later selected item is deleted either.
                    Intrinsics.checkNotNull(database);
                    DeletedUserDao dao = database.deletedUserDao();
                    DeletedUserModel item = this.fragment.businessBackupArr.get(index);
                    // String.valueOf turns a null name into the text "null", so a delete is still
                    // issued for such an item.
                    dao.deleteByName(String.valueOf(item.deletedUserName), item.type);
                }

                ++index;
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation) (new DeleteRecordCoroutine(this.fragment, (Continuation) continuation));
    }

    public DeleteRecordCoroutine(DeletedBusinessFragment fragment, Continuation<? super DeleteRecordCoroutine> completion) {
        // The 2 is the arity matching Function2, which takes the value and the continuation.
        super(2, (Continuation) completion);
        this.fragment = fragment;
    }
}
