// Stand-in for the purchases SDK's signature verifier type (only made and returned here).
package signing;

public final class SignatureVerifier {
}
