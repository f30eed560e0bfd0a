// Stand-in for the Firebase encoders' ObjectEncoderContext (a marker: the registrars only cast to it).
package app.encoding;

public interface EncoderContext {
}
