// Stand-in for mobile_scanner's camera controller: the use case the scanner runs (useCase), or null.
package scanner;

public final class ScannerController {
    public app.bridge.CameraUseCase useCase;
}
