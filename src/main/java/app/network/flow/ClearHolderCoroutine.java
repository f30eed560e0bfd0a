/*
 * Clears an error reference as a suspendable step. Each run creates a new copy bound to the same
 * holder and sets its element to null.
 */
package app.network.flow;

import app.support.FailureChecksKt;

public final class ClearHolderCoroutine extends coroutines.SuspendBlock implements functions.BinaryFunction {
    public final runtime.ErrorRef holder;

    public ClearHolderCoroutine(runtime.ErrorRef errorRef, continuations.Resumable completion) {
        this.holder = errorRef;
        super(2, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ClearHolderCoroutine clearHolderCoroutine = (ClearHolderCoroutine) create((lang.UnitValue) obj, (continuations.Resumable) obj2);
        lang.UnitValue unit = lang.UnitValue.INSTANCE;
        clearHolderCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final continuations.Resumable create(Object obj, continuations.Resumable completion) {
        // The argument is ignored. Only the holder carries over to the new instance.
        return new ClearHolderCoroutine(this.holder, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        FailureChecksKt.throwOnFailure(obj);
        // This runs only after the resume value has been checked, so a failure leaves the holder
        // untouched.
        this.holder.element = null;
        return lang.UnitValue.INSTANCE;
    }
}
