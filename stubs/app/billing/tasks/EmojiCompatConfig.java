// Stand-in for EmojiCompat's internal loader helper: told of the metadata load, it keeps the metadata and sets the
// load state of its EmojiCompat (compat).
package app.billing.tasks;

import app.callbacks.LoadCallback;

public final class EmojiCompatConfig extends LoadCallback {
    public Object metadata;
    public final Object compat;

    public EmojiCompatConfig(EmojiCompat compat) {
        this.compat = compat;
    }

    @Override
    public void onLoaded(EmojiMetadata loaded) {
        metadata = loaded;
        ((EmojiCompat) compat).loadState = EmojiCompat.LOAD_STATE_LOADED;
    }

    @Override
    public void onFailed(Throwable error) {
        ((EmojiCompat) compat).loadState = EmojiCompat.LOAD_STATE_FAILED;
    }
}
