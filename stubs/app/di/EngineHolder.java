// Stand-in for the Flutter loader's engine holder: the engine it prepares (engine).
package app.di;

public final class EngineHolder {
    public Object engine;
}
