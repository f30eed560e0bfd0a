// Stand-in for Kotlin's default Random holder: PLATFORM is the JDK-backed random that Random.Default hands on to.
package app.random;

public final class Randoms {
    public static final PlatformRandom PLATFORM = new PlatformRandom();
}
