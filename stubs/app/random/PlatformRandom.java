// Stand-in for Kotlin's platform Random (kotlin.random's JDK-backed implementation): getImpl() is the thread's java.util.Random.
package app.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class PlatformRandom {
    public Random getImpl() {
        return ThreadLocalRandom.current();
    }
}
