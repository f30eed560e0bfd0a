// Stand-in for CameraX's merged use-case config builders: kind picks the use case, options hold what was
// set, and build() makes a config of them.
package app.bridge;

import usecase.MutableOptions;

public final class OutputConfigBuilder implements usecase.ConfigBuilder {
    public final int kind;
    public final MutableOptions options;

    public OutputConfigBuilder(int kind, MutableOptions options) {
        this.kind = kind;
        this.options = options;
    }

    @Override
    public Object build() {
        return new MutableOptions(options.options);
    }
}
