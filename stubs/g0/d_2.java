// Stand-in for AndroidX NotificationCompat.Builder under its shrunk name: the fields the app sets
// are built into a notification through the platform's Notification.Builder.
package g0;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

public final class d_2 {
    private final Context context;
    private final String channelId;
    /** The notification under construction: its icon and flags are set on it directly. */
    public final Notification r = new Notification();
    public CharSequence e;
    public CharSequence f;
    public PendingIntent g;
    public int h;
    public String n;

    public d_2(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    /** limitCharSequenceLength: texts longer than 5120 characters are cut. */
    public static CharSequence b(CharSequence text) {
        return text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
    }

    /** setFlag(mask, true). */
    public final void c(int mask) {
        r.flags |= mask;
    }

    /** build. */
    public final Notification a() {
        Notification.Builder builder = Build.VERSION.SDK_INT >= 26 ? new Notification.Builder(context, channelId) : new Notification.Builder(context);
        Notification notification = builder.setSmallIcon(r.icon)
                .setContentTitle(e)
                .setContentText(f)
                .setContentIntent(g)
                .setCategory(n)
                .setPriority(h)
                .build();
        notification.flags |= r.flags;
        return notification;
    }
}
