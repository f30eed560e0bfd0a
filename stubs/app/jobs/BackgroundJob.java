// Stand-in for a library's background job: run() is the job's suspend body.
package app.jobs;

import kotlin.coroutines.Continuation;

public abstract class BackgroundJob {
    public abstract Object run(Continuation continuation);
}
