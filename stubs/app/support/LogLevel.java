// Stand-in for the Firebase encoders' protobuf int encoding: how a tagged integer field is written.
package app.support;

public enum LogLevel {
    DEFAULT
}
