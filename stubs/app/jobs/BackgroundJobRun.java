// Stand-in for the suspend block that runs a background job (a Kotlin suspend lambda on a coroutine scope).
package app.jobs;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class BackgroundJobRun implements Function2<Object, Continuation, Object> {
    public final BackgroundJob job;

    public BackgroundJobRun(BackgroundJob job, Continuation completion) {
        this.job = job;
    }

    @Override
    public Object invoke(Object scope, Continuation continuation) {
        return job.run(continuation);
    }
}
