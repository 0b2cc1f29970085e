/*
 * Background coroutine body launched after the delete-chat confirmation. It scans the activity's
 * deletedUserBackupArr and, for each entry whose isMediaSelected flag is 1, calls the database's
 * DeletedUserDao deleteByUserId with that entry's userId. invoke and invokeSuspend run the same
 * scan, so either path performs the deletion, and create builds a fresh instance for the same
 * activity. Any RuntimeException, including a missing list or database, stops the scan and is
 * logged; entries deleted before the failure stay deleted and the later ones are left untouched.
 */
package app.ui.listeners;

import android.util.Log;

import app.deleteduser.db.DeletedUserDao;
import app.deleteduser.db.DeletedUserModel;
import com.pelvavex.status.downloader.activities.ChatActivity;
import com.pelvavex.status.downloader.statusdatabase.AppDeletedDatabase;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

// Deletes every selected user of the backup list from the database
@DebugMetadata(c = "com.pelvavex.status.downloader.activities.ChatActivity$deleteRecord$1", f = "ChatActivity.kt", l = {}, m = "invokeSuspend")
public final class DeleteRecordsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Activity whose backup list and database the scan reads; it is captured at construction and
    // passed on by create.
    public final ChatActivity chatActivity;


    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result carries a failure, before any database work starts.
        ResultKt.throwOnFailure(result);
        int i = 0;
        try {
            while (true) {
                ArrayList<DeletedUserModel> users = this.chatActivity.deletedUserBackupArr;
                if (users != null) {
                    if (i < users.size()) {
                        ArrayList<DeletedUserModel> flagList = this.chatActivity.deletedUserBackupArr;
                        if (flagList != null) {
                            // Only entries flagged 1 are deleted; any other value, such as 0 after
                            // select-all is cleared, is skipped.
                            if (flagList.get(i).isMediaSelected == 1) {
                                AppDeletedDatabase appDeletedDatabase = this.chatActivity.database;
                                // A null database throws here, inside the try, so the scan stops
                                // and the error is logged instead of escaping the coroutine.
                                Intrinsics.checkNotNull(appDeletedDatabase);
                                DeletedUserDao deletedUserDao = appDeletedDatabase.deletedUserDao();
                                ArrayList<DeletedUserModel> idList = this.chatActivity.deletedUserBackupArr;
                                if (idList != null) {
                                    deletedUserDao.deleteByUserId(idList.get(i).userId);
                                } else Intrinsics.throwUninitializedPropertyAccessException("deletedUserBackupArr");
                            }
                            // i advances for every entry, deleted or not, because the backup list
                            // itself is not shrunk here. Example: flags [1, 0, 1] lead to two
                            // deleteByUserId calls, for entries 0 and 2.
                            i++;
                        } else Intrinsics.throwUninitializedPropertyAccessException("deletedUserBackupArr");
                    } else break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("deletedUserBackupArr");
                    break;
                }
            }
        } catch (RuntimeException e) {
            // The error is logged with its message and swallowed, so the coroutine still completes
            // with Unit.
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("exception ");
            stringBuilder.append(e.getMessage());
            Log.e("ChatActivity", stringBuilder.toString());
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }

    // Runs the whole scan directly on the caller's thread instead of creating an instance and
    // resuming it; the completion argument is read only for its context.
    @Override
    public Object invoke(Object scopeArg, Object completionArg) {
        CoroutineScope scope = (CoroutineScope) scopeArg;
        Continuation completion = (Continuation) completionArg;
        if (completion != null) completion.getContext();
        ResultKt.throwOnFailure(Unit.INSTANCE);
        int i = 0;
        try {
            while (true) {
                ArrayList<DeletedUserModel> users = chatActivity.deletedUserBackupArr;
                if (users != null) {
                    if (i < users.size()) {
                        ArrayList<DeletedUserModel> flagList = chatActivity.deletedUserBackupArr;
                        if (flagList != null) {
                            if (flagList.get(i).isMediaSelected == 1) {
                                AppDeletedDatabase appDeletedDatabase = chatActivity.database;
                                Intrinsics.checkNotNull(appDeletedDatabase);
                                DeletedUserDao deletedUserDao = appDeletedDatabase.deletedUserDao();
                                ArrayList<DeletedUserModel> idList = chatActivity.deletedUserBackupArr;
                                if (idList != null) {
                                    deletedUserDao.deleteByUserId(idList.get(i).userId);
                                } else Intrinsics.throwUninitializedPropertyAccessException("deletedUserBackupArr");
                            }
                            i++;
                        } else Intrinsics.throwUninitializedPropertyAccessException("deletedUserBackupArr");
                    } else break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("deletedUserBackupArr");
                    break;
                }
            }
        } catch (RuntimeException e) {
            String message = e.getMessage();
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("exception ");
            stringBuilder.append(message);
            Log.e("ChatActivity", stringBuilder.toString());
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }

    // Arity 2 matches the scope and completion arguments taken by invoke.
    public DeleteRecordsCoroutine(ChatActivity chatActivity, Continuation<? super DeleteRecordsCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.chatActivity = chatActivity;
    }

    // Each call returns a new instance bound to the same activity and the given continuation; the
    // value argument is ignored.
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DeleteRecordsCoroutine(this.chatActivity, (Continuation) continuation);
    }

}
