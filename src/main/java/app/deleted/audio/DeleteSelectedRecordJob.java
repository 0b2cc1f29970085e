/*
 * Coroutine body that removes from the database every chat selected in WhatsAppChatFragment. It
 * scans the fragment's chatListBackup by index. For each DeletedUserModel whose isMediaSelected is
 * 1, it calls deleteByName on the DeletedUserDao from fragment.database with the record's name and
 * type. invoke and invokeSuspend run the same loop, and create makes a fresh job bound to the same
 * fragment. chatListBackup is only read here, never changed.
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

import java.util.ArrayList;

import app.deleteduser.db.DeletedUserDao;
import app.deleteduser.db.DeletedUserModel;

// Removes every selected chat from the deleted-messages database.
@DebugMetadata(c = "com.pelvavex.status.downloader.fragments.WhatsAppChatFragment$deleteSelectedRecord$1", f = "WhatsAppChatFragment.kt", l = {}, m = "invokeSuspend")
public final class DeleteSelectedRecordJob extends SuspendLambda implements Function2<Object, Object, Object> {
    // Each loop step reads chatListBackup and database again through this reference.
    public final WhatsAppChatFragment fragment;

    // Arity 2 matches Function2, the scope and continuation pair that this job receives.
    public DeleteSelectedRecordJob(WhatsAppChatFragment fragment, Continuation<? super DeleteSelectedRecordJob> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Builds a new job bound to the same fragment with the given continuation. Each run starts
        // again from index 0.
        return (Continuation<Unit>) (Continuation) new DeleteSelectedRecordJob(this.fragment, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // invoke runs the loop directly in this call, rather than going through create and
        // invokeSuspend.
        Continuation continuation = (Continuation) completion;
        if (continuation != null) {
            continuation.getContext();
        }
        // Unit is never a failed result, so this check always passes.
        ResultKt.throwOnFailure(Unit.INSTANCE);
        Unit unit = Unit.INSTANCE;
        int index = 0;
        try {
            while (true) {
                ArrayList<DeletedUserModel> chatList = fragment.chatListBackup;
                if (chatList != null) {
                    if (index < chatList.size()) {
                        ArrayList selectionList = fragment.chatListBackup;
                        if (selectionList != null) {
                            // A flag of 1 marks a selected chat. Any other value leaves that
                            // record in place.
                            if (((DeletedUserModel) selectionList.get(index)).isMediaSelected == 1) {
                                AppDeletedDatabase appDeletedDatabase = fragment.database;
                                Intrinsics.checkNotNull(appDeletedDatabase);
                                DeletedUserDao deletedUserDao = appDeletedDatabase.deletedUserDao();
                                ArrayList nameList = fragment.chatListBackup;
                                if (nameList != null) {
                                    // Records are matched by name and app. chatListBackup itself is
                                    // not changed here, so removed entries stay in it.
                                    deletedUserDao.deleteByName(String.valueOf(((DeletedUserModel) nameList.get(index)).deletedUserName), ((DeletedUserModel) nameList.get(index)).type);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("whatsAppArrBackup");
                                    throw null;
                                }
                            }
                            // Nothing is removed from the list, so index simply moves on. For
                            // example, with flags [1, 0, 1] the records at 0 and 2 are deleted,
                            // and the loop ends at 3.
                            index++;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("whatsAppArrBackup");
                            throw null;
                        }
                    } else {
                        // Reached when index equals the size. An empty list returns here at once
                        // with nothing deleted.
                        return unit;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("whatsAppArrBackup");
                    throw null;
                }
            }
        } catch (NullPointerException e) {
            // A null database makes checkNotNull throw NullPointerException, which ends the run
            // here, and records handled at lower indices stay deleted. An unset chatListBackup
            // throws UninitializedPropertyAccessException instead, which this catch does not take.
            e.printStackTrace();
            return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Job body; it repeats the loop of invoke, reading chatListBackup again on every step.
        ResultKt.throwOnFailure(result);
        // throwOnFailure rethrows a failed result before index is set, so in that case no record
        // is touched.
        int index = 0;
        try {
            while (true) {
                ArrayList<DeletedUserModel> chatList = this.fragment.chatListBackup;
                if (chatList != null) {
                    if (index < chatList.size()) {
                        ArrayList selectionList = this.fragment.chatListBackup;
                        if (selectionList != null) {
                            if (((DeletedUserModel) selectionList.get(index)).isMediaSelected == 1) {
                                AppDeletedDatabase appDeletedDatabase = this.fragment.database;
                                Intrinsics.checkNotNull(appDeletedDatabase);
                                DeletedUserDao deletedUserDao = appDeletedDatabase.deletedUserDao();
                                ArrayList nameList = this.fragment.chatListBackup;
                                if (nameList != null) {
                                    // Same match as in invoke: the name turned into a String, plus
                                    // the record's type.
                                    deletedUserDao.deleteByName(String.valueOf(((DeletedUserModel) nameList.get(index)).deletedUserName), ((DeletedUserModel) nameList.get(index)).type);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("whatsAppArrBackup");
                                    throw null;
                                }
                            }
                            index++;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("whatsAppArrBackup");
                            throw null;
                        }
                    } else {
                        return Unit.INSTANCE;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("whatsAppArrBackup");
                    throw null;
                }
            }
        } catch (NullPointerException e) {
            // As in invoke, a null database ends the run here with the earlier deletions kept.
            e.printStackTrace();
            return Unit.INSTANCE;
        }
    }
}
