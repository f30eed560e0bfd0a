/*
 * Background job that copies every picked URI through MainActivity.copyToPersistentFile and sends
 * the collected records back on the UI thread. Copies run in list order. The first failure stops
 * the loop and drops the records gathered so far. It then reports an error with kind 0, which
 * ErrorReply turns into "picker_result_failed".
 */
package app.transfer;

import android.net.Uri;

import com.zalmenex.app.MainActivity;

import io.flutter.plugin.common.MethodChannel;
import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import kotlin.io.FilesKt;
import kotlin.collections.CollectionsKt;

public final class UriImportTask implements Runnable {
    public final ArrayList uris;
    public final MainActivity activity;
    public final int limit;
    public final boolean flag;
    public final MethodChannel.Result result;

    public UriImportTask(ArrayList uris, MainActivity activity, int limit, boolean flag, MethodChannel.Result result) {
        this.uris = uris;
        this.activity = activity;
        this.limit = limit;
        this.flag = flag;
        this.result = result;
    }

    @Override
    public final void run() {
        ArrayList uris = this.uris;
        MainActivity activity = this.activity;
        int limit = this.limit;
        boolean flag = this.flag;
        MethodChannel.Result result = this.result;
        // Files written so far; removed again if any copy fails.
        ArrayList createdFiles = new ArrayList();

        try {
            ArrayList records = new ArrayList(
                    CollectionsKt.collectionSizeOrDefault(uris, 10));
            Iterator i = uris.iterator();
            while (i.hasNext()) {
                // The same createdFiles list goes to every call, so files from all earlier copies
                // are still listed when a later copy throws; limit and flag pass through
                // unchanged.
                records.add(activity.copyToPersistentFile(
                        (Uri) i.next(), limit, flag, createdFiles));
            }

            activity.runOnUiThread(new app.transfer.SuccessReply(result, records, 0));
        } catch(Exception error) {
            Iterator fileIterator = createdFiles.iterator();
            while (fileIterator.hasNext()) {
                try {
                    // Each file goes to FilesKt.deleteRecursively inside its own try, so one file that fails here
                    // does not stop the rest from being handled.
                    FilesKt.deleteRecursively((File) fileIterator.next());
                } catch(Exception ignored) {
                }
            }

            activity.runOnUiThread(new app.transfer.ErrorReply(result, error, 0));
        }
    }
}
