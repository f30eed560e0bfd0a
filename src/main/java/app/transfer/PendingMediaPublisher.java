/*
 * Deletes pending MediaStore rows recorded in the "zalmenex_receive_storage" preferences under
 * keys prefixed "pending.", then reports back on the main thread. Keys come either from a list of
 * names or from pending entries whose stored value matches a URI. Matching media content URIs are
 * deleted, their keys removed, and the deleted-row total and first failure are handed to a
 * BackgroundTask.
 */
package app.transfer;

import android.content.ContentResolver;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.zalmenex.app.ZalmeNexApplication;

import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

public final class PendingMediaPublisher implements Runnable {
    public final ZalmeNexApplication app;
    public final boolean useList;
    public final java.util.List names;
    public final String uri;
    public final MethodChannel.Result callback;

    public PendingMediaPublisher(ZalmeNexApplication zalmeNexApplication, boolean z, java.util.List list, String str, MethodChannel.Result resultCallback) {
        this.app = zalmeNexApplication;
        this.useList = z;
        this.names = list;
        this.uri = str;
        this.callback = resultCallback;
    }

    @Override
    public final void run() {
        int i = ZalmeNexApplication.INIT_TOKEN;
        ZalmeNexApplication zalmeNexApplication = this.app;
        SharedPreferences sharedPreferences = zalmeNexApplication.getSharedPreferences("zalmenex_receive_storage", 0);
        Collection filter = CollectionsKt.emptyList();
        // Names become keys by prefixing, so "a.jpg" becomes "pending.a.jpg"; a null list keeps
        // the initial filter collection.
        if (this.useList) {
            java.util.List<String> list = this.names;
            if (list != null) {
                filter = list;
            }
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(filter, 10));
            Iterator it = filter.iterator();
            while (it.hasNext()) {
                arrayList.add("pending." + ((String) it.next()));
            }
            filter = CollectionsKt.distinct(arrayList);
        } else {
            String uri = this.uri;
            // Collect every pending entry whose stored value is this content URI.
            if (uri != null && StringsKt.startsWith(uri, "content://", false)) {
                java.util.Map all = sharedPreferences.getAll();
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                Iterator it2 = all.entrySet().iterator();
                while (it2.hasNext()) {
                    java.util.Map.Entry entry = (java.util.Map.Entry) it2.next();
                    String str = (String) entry.getKey();
                    Object value = entry.getValue();
                    if (StringsKt.startsWith(str, "pending.", false) && Intrinsics.areEqual(value, uri)) {
                        linkedHashMap.put(entry.getKey(), entry.getValue());
                    }
                }
                filter = linkedHashMap.keySet();
            }
        }
        Ref.IntRef intCounter = new Ref.IntRef();
        Ref.ObjectRef errorRef = new Ref.ObjectRef();
        SharedPreferences.Editor editorEdit = sharedPreferences.edit();
        for (String str2 : (Collection<String>) filter) {
            try {
                String string = sharedPreferences.getString(str2, null);
                if (string != null) {
                    Uri uriParse = Uri.parse(string);
                    // Entries whose value is not a content URI with authority "media" are skipped
                    // and keep their preference key.
                    if (uriParse != null && Intrinsics.areEqual(uriParse.getScheme(), "content") && Intrinsics.areEqual(uriParse.getAuthority(), "media")) {
                        int i2 = intCounter.element;
                        int iDelete = 0;
                        // Deleting pending MediaStore rows needs the pending match flag, set differently before API 30.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                            // Before API 30 the selection limits the delete to rows whose
                            // is_pending equals 1.
                            iDelete = zalmeNexApplication.getContentResolver().delete(MediaStore.setIncludePending(uriParse), "is_pending = ?", new String[]{"1"});
                        } else {
                            ContentResolver contentResolver = zalmeNexApplication.getContentResolver();
                            Bundle bundle = new Bundle();
                            bundle.putInt("android:query-arg-match-pending", 3);
                            iDelete = contentResolver.delete(uriParse, bundle);
                        }
                        // Counts accumulate across entries, so deletes of 2 and then 0 rows leave
                        // 2; the key is removed only when the delete returns without throwing.
                        intCounter.element = iDelete + i2;
                        editorEdit.remove(str2);
                    }
                }
            } catch (Exception e) {
                // Only the first exception is kept, and the loop goes on with the remaining keys.
                if (errorRef.element == null) {
                    errorRef.element = e;
                }
            }
        }
        // All key removals are committed together, only after every entry has been tried.
        editorEdit.apply();
        // The result is delivered on the main thread, not on the thread running this task.
        new Handler(Looper.getMainLooper()).post(new BackgroundTask(errorRef, this.callback, this.useList, intCounter));
    }
}
