/*
 * Refills the chat screen's deleted-user list from the local database for whichever app type is
 * stored in the preferences. create and invoke each build a fresh task bound to the same activity.
 * invokeSuspend clears the activity's shared deletedUserArr and then appends the rows matching
 * deletedUserName and the chosen app tag. It queries the database directly, so it must run
 * wherever the database allows that.
 */
package app.ui.listeners;

import com.pelvavex.status.downloader.activities.ChatActivity;
import com.pelvavex.status.downloader.statusdatabase.AppDeletedDatabase;

import app.deleteduser.db.DeletedUserDao;
import app.deleteduser.db.DeletedUserModel;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.pelvavex.status.downloader.activities.ChatActivity$getData$2", f = "ChatActivity.kt", l = {}, m = "invokeSuspend")
public final class ChatLoadDeletedUsersTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChatActivity activity;

    public ChatLoadDeletedUsersTask(ChatActivity chatActivity, Continuation<? super ChatLoadDeletedUsersTask> continuation) {
        super(2, (Continuation) continuation);
        this.activity = chatActivity;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation) new ChatLoadDeletedUsersTask(this.activity, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // A new task is built and run to completion synchronously with Unit as its input. The
        // result is then reported as Unit, whatever invokeSuspend returned.
        ChatLoadDeletedUsersTask task = new ChatLoadDeletedUsersTask(this.activity, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown here, before any list is touched.
        ResultKt.throwOnFailure(result);
        // The list is cleared first, so running the task again replaces the rows instead of adding
        // duplicates.
        this.activity.deletedUserArr.clear();
        // Only an exact "WhatsApp" takes this branch. Any other value, including null, loads the
        // "WhatsAppBusiness" rows instead.
        if ("WhatsApp".equals(this.activity.prefHelper.getWhatsAppType())) {

            DeletedUserDao deletedUserDao;
            ArrayList<DeletedUserModel> deletedUsers = this.activity.deletedUserArr;
            AppDeletedDatabase appDatabase = this.activity.database;
            deletedUserDao = appDatabase.deletedUserDao();
            // addAll appends to the same list object the activity holds, so any reader sees the
            // new rows without a reassignment.
            deletedUsers.addAll(
                    deletedUserDao.getUsersByNameAndApp(
                            this.activity.deletedUserName, "WhatsApp"));

        } else {

            DeletedUserDao deletedUserDao;
            ArrayList<DeletedUserModel> deletedUsers = this.activity.deletedUserArr;
            AppDeletedDatabase appDatabase = this.activity.database;
            deletedUserDao = appDatabase.deletedUserDao();
            deletedUsers.addAll(
                    deletedUserDao.getUsersByNameAndApp(
                            this.activity.deletedUserName,
                            "WhatsAppBusiness"
                    )
            );
        }
        return Unit.INSTANCE;
    }
}
