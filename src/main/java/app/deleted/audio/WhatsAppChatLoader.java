/*
 * Suspend lambda that reloads WhatsAppChatFragment.chatList from the fragment's
 * AppDeletedDatabase. It empties the list and then appends the rows that
 * deletedUserDao().getDeletedUsers returns for "WhatsApp". invoke builds a fresh instance through
 * create and runs its body once with Unit. The body makes no suspending calls, so a single
 * invokeSuspend pass finishes the work and returns Unit.
 */
package app.deleted.audio;

import com.pelvavex.status.downloader.statusdatabase.AppDeletedDatabase;

import java.util.ArrayList;

import app.deleteduser.db.DeletedUserModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.pelvavex.status.downloader.fragments.WhatsAppChatFragment$getDBData$2", f = "WhatsAppChatFragment.kt", l = {}, m = "invokeSuspend")
public final class WhatsAppChatLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WhatsAppChatFragment fragment;

    public WhatsAppChatLoader(WhatsAppChatFragment fragment, Continuation<? super WhatsAppChatLoader> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((WhatsAppChatLoader) (Continuation) this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the value passed in carries a failure, before any list is touched.
        ResultKt.throwOnFailure(result);
        ArrayList<DeletedUserModel> arrayList = this.fragment.chatList;
        if (arrayList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("whatsAppArr");
            throw null;
        }
        // Clearing happens outside the try, so a missing list throws to the caller, while a failed
        // query below leaves the list empty.
        arrayList.clear();

        try {
            ArrayList<DeletedUserModel> chatList = this.fragment.chatList;
            if (chatList == null) {
                Intrinsics.throwUninitializedPropertyAccessException("whatsAppArr");
                throw null;
            }

            AppDeletedDatabase appDeletedDatabase = this.fragment.database;
            // A null database throws NullPointerException here, which the catch below prints,
            // leaving chatList empty.
            Intrinsics.checkNotNull(appDeletedDatabase);
            chatList.addAll(appDeletedDatabase.deletedUserDao().getDeletedUsers("WhatsApp"));

        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;

    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new WhatsAppChatLoader(fragment, (Continuation) continuation);
    }
}
