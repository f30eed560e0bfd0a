// Stand-in for a library's holder of one content object.
package app.ui;

public final class ContentHolder {
    public Object content;
}
