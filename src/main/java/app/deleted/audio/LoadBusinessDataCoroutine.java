/*
 * Fills the fragment's businessArr with the deleted-user rows of type "WhatsAppBusiness" read
 * through the DAO. invoke makes a fresh copy with create and runs its body at once. The body has
 * no suspension points, so it finishes in one call and returns Unit.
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

@DebugMetadata(
        c = "com.pelvavex.status.downloader.fragments.WhatsAppBusinessChatFragment$getData$2",
        f = "WhatsAppBusinessChatFragment.kt",
        l = {},
        m = "invokeSuspend"
)
public final class LoadBusinessDataCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DeletedBusinessFragment fragment;

    @Override
    public Object invoke(Object value, Object continuation) {
        return ((LoadBusinessDataCoroutine) (Continuation) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        try {
            // Rows are appended without clearing the list first, so running this twice on the same
            // list adds each returned row twice.
            ArrayList businessArr = this.fragment.businessArr;
            AppDeletedDatabase database = this.fragment.database;
            // A null database throws NullPointerException here, as does a null DAO result in
            // addAll. The catch below only logs it, and businessArr is left as it was.
            Intrinsics.checkNotNull(database);
            businessArr.addAll(database.deletedUserDao().getDeletedUsers("WhatsAppBusiness"));
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation) (new LoadBusinessDataCoroutine(this.fragment, (Continuation) continuation));
    }

    public LoadBusinessDataCoroutine(DeletedBusinessFragment fragment, Continuation<? super LoadBusinessDataCoroutine> completion) {
        super(2, (Continuation) completion);
        this.fragment = fragment;
    }
}
