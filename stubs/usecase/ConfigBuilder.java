// Stand-in for CameraX's UseCaseConfig.Builder: build() makes the config.
package usecase;

public interface ConfigBuilder {
    Object build();
}
