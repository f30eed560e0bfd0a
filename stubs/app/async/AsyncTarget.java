// Stand-in for a target that messages are posted to.
package app.async;

import app.bridge.Message;

public interface AsyncTarget {
    void post(Message message);
}
