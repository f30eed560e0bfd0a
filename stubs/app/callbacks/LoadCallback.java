// Stand-in for emoji2's metadata loader callback: told once that the emoji metadata loaded or failed.
package app.callbacks;

import app.billing.tasks.EmojiMetadata;

public abstract class LoadCallback {
    public abstract void onLoaded(EmojiMetadata metadata);

    public abstract void onFailed(Throwable error);
}
