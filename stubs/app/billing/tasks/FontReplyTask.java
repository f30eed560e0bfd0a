// Stand-in for emoji2's background loader reply: passes the outcome on to the callback, then shuts the executor down.
package app.billing.tasks;

import java.util.concurrent.ThreadPoolExecutor;

import app.callbacks.LoadCallback;

public final class FontReplyTask extends LoadCallback {
    public final LoadCallback callback;
    public final ThreadPoolExecutor executor;

    public FontReplyTask(LoadCallback callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public void onLoaded(EmojiMetadata metadata) {
        try {
            callback.onLoaded(metadata);
        } finally {
            executor.shutdown();
        }
    }

    @Override
    public void onFailed(Throwable error) {
        try {
            callback.onFailed(error);
        } finally {
            executor.shutdown();
        }
    }
}
