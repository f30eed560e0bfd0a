// Stand-in for the Flutter loader's engine holder: the engine it prepares (engine).
package app.di;

public final class EngineHolder {
    public final Object engine;

    public EngineHolder(app.engine.Engine engine) {
        this.engine = engine;
    }
}
