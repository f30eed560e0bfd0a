// Stand-in for a Flutter platform-plugin part under its shrunk name: c() switches it on or off.
package io.flutter.plugin.platform;

public interface i_2 {
    void c(boolean enabled);
}
