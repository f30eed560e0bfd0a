// Stand-in for a posted message: the channel text it carries.
package app.bridge;

public final class Message {
    public final String channel;

    public Message(String channel) {
        this.channel = channel;
    }
}
