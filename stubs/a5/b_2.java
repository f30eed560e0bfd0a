// Stand-in for kotlinx.coroutines' mutex waiter (continuation with owner) under its shrunk name.
package a5;

public final class b_2 {
}
