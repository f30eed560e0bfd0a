/*
 * Clears an error reference as a suspendable step. Each run creates a new copy bound to the same
 * holder and sets its element to null.
 */
package app.network.flow;

import kotlin.ResultKt;

public final class ClearHolderCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final kotlin.jvm.internal.Ref.ObjectRef holder;

    public ClearHolderCoroutine(kotlin.jvm.internal.Ref.ObjectRef errorRef, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.holder = errorRef;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ClearHolderCoroutine clearHolderCoroutine = (ClearHolderCoroutine) create((kotlin.Unit) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        clearHolderCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        // The argument is ignored. Only the holder carries over to the new instance.
        return new ClearHolderCoroutine(this.holder, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // This runs only after the resume value has been checked, so a failure leaves the holder
        // untouched.
        this.holder.element = null;
        return kotlin.Unit.INSTANCE;
    }
}
