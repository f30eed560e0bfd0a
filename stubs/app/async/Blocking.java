// Stand-in for kotlinx.coroutines' runBlocking: runs the block and waits for it, handing on to kotlinx.coroutines.
package app.async;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

public final class Blocking {
    public static Object run(app.jobs.BackgroundJobRun block) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (kotlin.jvm.functions.Function2) block);
    }
}
