/*
 * Serves Flutter method-channel calls for one of three channels, chosen by kind: reading documents
 * the user picked, writing received files into shared system storage, and switching the
 * deferred-transfer foreground monitoring. Opened file descriptors are kept in the application's
 * concurrent maps under integers taken from its shared handle counter. Callers get back both the
 * handle and the raw fd, and a later close call removes the entry by handle and closes it. Receive
 * storage keeps its bookkeeping in a SharedPreferences file: "pending." plus a publication key
 * maps to a content URI still being written, and the bare key maps to a finished one. Slow work is
 * handed to the application's executor or to a new thread, so those branches return without
 * replying and the task answers the result later.
 */
package app.transfer;

import app.support.DeferredTransferLauncher;
import app.support.MediaFileInfo;
import kotlin.ranges.RangesKt;
import app.billing.tasks.BillingTask;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.content.UriPermission;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import com.zalmenex.app.DeferredTransferForegroundService;
import com.zalmenex.app.ZalmeNexApplication;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

/**
 * Each instance serves one channel: kind is fixed at construction, so every call on that channel
 * takes the same outer branch.
 */
public final class StorageMethodHandler implements MethodChannel.MethodCallHandler {
    // Selects the channel served: 0 documents, 1 receive storage, otherwise the foreground service.
    public final int kind;
    /**
     * Gives access to the application object, which owns the descriptor maps, handle counter,
     * executor and preferences, and to the URI and file-info helpers used below.
     */
    public final ReceiveStorage publisher;

    public StorageMethodHandler(ReceiveStorage publisher, int kind) {
        this.kind = kind;
        this.publisher = publisher;
    }

    @Override
    public final void onMethodCall(MethodCall call, MethodChannel.Result result) {
        // Each inner switch compares the method name's hashCode and then checks equals, so a name
        // that only shares a hash breaks out to that channel's error reply.
        switch (this.kind) {
            case 0:
                ReceiveStorage publisher = this.publisher;
                String method = call.method;
                ZalmeNexApplication zalmeNexApplication = publisher.app;
                ConcurrentHashMap openDescriptors = zalmeNexApplication.documentHandles;
                // A null method name maps to -1, matches no case, and gets the error reply after
                // the switch.
                switch (method != null ? method.hashCode() : -1) {
                    case -2116706895:
                        if (method.equals("releaseDocumentPermission")) {
                            // On a null URI this branch returns without a reply of its own; result
                            // is handed to resolveUri along with the call.
                            Uri releaseUri = ReceiveStorage.resolveUri(call, result);
                            if (releaseUri == null) {
                                return;
                            }
                            try {
                                // Flag 1 is the read grant. A SecurityException, such as when no
                                // persisted grant is held for the URI, is swallowed, so the
                                // release still reports success.
                                zalmeNexApplication.getContentResolver().releasePersistableUriPermission(releaseUri, 1);
                            } catch (SecurityException ignored) {
                            }
                            result.success(null);
                            return;
                        }
                        break;
                    case -944934523:
                        if (method.equals("openDocument")) {
                            Uri documentUri = ReceiveStorage.resolveUri(call, result);
                            if (documentUri == null) {
                                return;
                            }
                            try {
                                // Opened read-only. The descriptor stays open after this call and
                                // sits in openDescriptors until closeDocument removes and closes
                                // it.
                                ParcelFileDescriptor openFileDescriptor = zalmeNexApplication.getContentResolver().openFileDescriptor(documentUri, "r");
                                if (openFileDescriptor == null) {
                                    throw new IllegalStateException("The file provider did not return a descriptor");
                                }
                                // The counter is the same one openPendingFile draws from, so a
                                // handle given out here is not handed out again for a pending
                                // file.
                                int andIncrement = zalmeNexApplication.handleCounter.getAndIncrement();
                                openDescriptors.put(Integer.valueOf(andIncrement), openFileDescriptor);
                                // The reply looks like {handle: 7, fd: 112}. The fd is the
                                // descriptor's raw number and is usable only until closeDocument
                                // closes it.
                                result.success(MapsKt.mapOf(new Pair("handle", Integer.valueOf(andIncrement)), new Pair("fd", Integer.valueOf(openFileDescriptor.getFd()))));
                                return;
                            } catch (Exception e) {
                                result.error("open_failed", e.getMessage(), null);
                                return;
                            }
                        }
                        break;
                    case -495212657:
                        if (method.equals("statDocument")) {
                            Uri statUri = ReceiveStorage.resolveUri(call, result);
                            if (statUri == null) {
                                return;
                            }
                            try {
                                // The map from queryFileInfo is returned as-is, and any exception
                                // from the lookup becomes "stat_failed".
                                result.success(publisher.queryFileInfo(statUri));
                                return;
                            } catch (Exception e) {
                                result.error("stat_failed", e.getMessage(), null);
                                return;
                            }
                        }
                        break;
                    case 1336143980:
                        if (method.equals("releaseUnusedDocumentPermissions")) {
                            List keepUris = call.argument("keepUris");
                            // A missing keepUris list counts as empty, which releases every
                            // persisted read grant. Entries are matched as strings against
                            // Uri.toString().
                            Set set = CollectionsKt.toSet(keepUris == null ? CollectionsKt.emptyList() : keepUris);
                            try {
                                for (UriPermission uriPermission : zalmeNexApplication.getContentResolver().getPersistedUriPermissions()) {
                                    if (!set.contains(uriPermission.getUri().toString()) && uriPermission.isReadPermission()) {
                                        // Each release failure is ignored on its own, so one
                                        // refused grant does not stop the rest. Only a failure
                                        // while listing the grants yields
                                        // "permission_cleanup_failed".
                                        try {
                                            zalmeNexApplication.getContentResolver().releasePersistableUriPermission(uriPermission.getUri(), 1);
                                        } catch (SecurityException ignored) {
                                        }
                                    }
                                }
                                result.success(null);
                                return;
                            } catch (Exception e) {
                                result.error("permission_cleanup_failed", e.getMessage(), null);
                                return;
                            }
                        }
                        break;
                    case 2113641267:
                        if (method.equals("closeDocument")) {
                            // A missing handle, an unknown handle or a close failure still reports
                            // success, so repeating the call is harmless. Removing before closing
                            // means this map yields a given descriptor for closing once.
                            Number number = (Number) call.argument("handle");
                            if (number != null) {
                                int intValue = number.intValue();
                                try {
                                    ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) openDescriptors.remove(Integer.valueOf(intValue));
                                    if (parcelFileDescriptor != null) {
                                        parcelFileDescriptor.close();
                                    }
                                } catch (Exception ignored) {
                                }
                            }
                            result.success(null);
                            return;
                        }
                        break;
                }
                // Unknown or null method names on the documents channel get this error, not
                // notImplemented.
                result.error("activity_required", "Open ZalmeNex before choosing files or changing media permissions", null);
                return;
            case 1:
                ReceiveStorage storagePublisher = this.publisher;
                String storageMethod = call.method;
                ZalmeNexApplication storageApp = storagePublisher.app;
                switch (storageMethod != null ? storageMethod.hashCode() : -1) {
                    case -1962829318:
                        if (storageMethod.equals("statPublished")) {
                            String source = (String) call.argument("source");
                            if (source != null && !StringsKt.isBlank(source)) {
                                // allowPending is true only for Boolean.TRUE; null or any other
                                // value counts as false. BackgroundTask kind 0 does the lookup on
                                // the executor and answers result.
                                storageApp.executor.execute(new BackgroundTask(storagePublisher, source, Objects.equals(call.argument("allowPending"), Boolean.TRUE), result, 0));
                                return;
                            } else {
                                result.error("invalid_source", "The saved-file location is empty", null);
                                return;
                            }
                        }
                        break;
                    case -1731593035:
                        if (storageMethod.equals("finalizePendingFile")) {
                            // Needs API 29 or later, where MediaStore rows carry the is_pending
                            // column that finalizing clears.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                result.error("unsupported", "This Android version does not support direct system-storage writes", null);
                                return;
                            }
                            String publicationKey = (String) call.argument("publicationKey");
                            String source = (String) call.argument("source");
                            Number expectedNumber = (Number) call.argument("expectedSize");
                            // expectedSize stays null when absent, which turns off the size check
                            // below.
                            Long expectedSize = expectedNumber != null ? Long.valueOf(expectedNumber.longValue()) : null;
                            String mimeType = (String) call.argument("mimeType");
                            if (mimeType == null) {
                                mimeType = "application/octet-stream";
                            }
                            Number modifiedNumber = (Number) call.argument("modifiedAt");
                            // A missing modifiedAt becomes 0 before it is passed to setDateFields.
                            long modifiedAt = modifiedNumber != null ? modifiedNumber.longValue() : 0L;
                            if (publicationKey == null || StringsKt.isBlank(publicationKey) || source == null || StringsKt.isBlank(source)) {
                                result.error("invalid_finalize_request", "The file-completion parameters are incomplete", null);
                                return;
                            }
                            try {
                                SharedPreferences sharedPreferences = storagePublisher.app.getSharedPreferences("zalmenex_receive_storage", 0);
                                String pendingKey = "pending." + publicationKey;
                                // Finalizes only when the pending record for this key names
                                // exactly this source. Otherwise control drops to the
                                // already-published check below.
                                if (Objects.equals(sharedPreferences.getString(pendingKey, null), source)) {
                                    ContentResolver contentResolver = storageApp.getContentResolver();
                                    // true fills the same parameter that statPublished fills from
                                    // allowPending, so the row can be looked up while it is still
                                    // pending.
                                    Map queryFileInfo = MediaFileInfo.queryFileInfo(contentResolver, source, true);
                                    if (queryFileInfo == null) {
                                        throw new IllegalStateException("The file to complete does not exist");
                                    }
                                    Object sizeValue = queryFileInfo.get("size");
                                    Number sizeNumber = sizeValue instanceof Number ? (Number) sizeValue : null;
                                    Long actualSize = sizeNumber != null ? Long.valueOf(sizeNumber.longValue()) : null;
                                    // The check is skipped when either size is unknown or the
                                    // actual size is negative. Expected 1000 with actual 998
                                    // throws; actual -1 passes.
                                    if (expectedSize != null && actualSize != null && actualSize.longValue() >= 0 && !actualSize.equals(expectedSize)) {
                                        throw new IllegalStateException("The file to complete has the wrong size");
                                    }
                                    ContentResolver updateResolver = storageApp.getContentResolver();
                                    Uri parse = Uri.parse(source);
                                    ContentValues contentValues = new ContentValues();
                                    // Clearing is_pending makes the MediaStore row visible outside
                                    // this app. setDateFields adds the MIME type and modifiedAt to
                                    // the same update.
                                    contentValues.put("is_pending", 0);
                                    ReceiveStorage.setDateFields(contentValues, mimeType, modifiedAt);
                                    updateResolver.update(parse, contentValues, null, null);
                                    // The row is updated before the record moves from
                                    // "pending.key" to "key", so a failed update leaves the
                                    // pending record in place for another attempt. apply writes
                                    // asynchronously.
                                    sharedPreferences.edit().putString(publicationKey, source).remove(pendingKey).apply();
                                    // The prefix test is case-sensitive: "video/mp4" gets the
                                    // album label, while "Image/png" and "application/pdf" get the
                                    // Downloads label.
                                    boolean isMedia = StringsKt.startsWith(mimeType, "image/", false) || StringsKt.startsWith(mimeType, "video/", false);
                                    // The label goes into a mutable copy, so the map returned by
                                    // queryFileInfo is left untouched.
                                    Map mutableCopy = MapsKt.toMutableMap(queryFileInfo);
                                    mutableCopy.put("storageLabel", isMedia ? "System album “ZalmeNex”" : "Downloads/ZalmeNex");
                                    result.success(mutableCopy);
                                    return;
                                }
                                // Already published under this key: report the existing file instead of failing.
                                Map publishedInfo = Objects.equals(sharedPreferences.getString(publicationKey, null), source) ? MediaFileInfo.queryFileInfo(storageApp.getContentResolver(), source, false) : null;
                                if (publishedInfo != null) {
                                    result.success(publishedInfo);
                                    return;
                                }
                                // Reached when the source matches neither the pending record nor
                                // the published record for this key.
                                result.error("pending_mismatch", "The file to complete does not match the transfer record", null);
                                return;
                            } catch (Exception e) {
                                result.error("publish_failed", e.getMessage(), null);
                                return;
                            }
                        }
                        break;
                    case -1271246804:
                        if (storageMethod.equals("preparePendingFile")) {
                            // Same API 29 requirement as finalizePendingFile, since preparation
                            // also works with pending MediaStore rows.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                result.error("unsupported", "This Android version does not support direct system-storage writes", null);
                                return;
                            }
                            String publicationKey = (String) call.argument("publicationKey");
                            String name = (String) call.argument("name");
                            String mimeTypeArg = (String) call.argument("mimeType");
                            String mimeType = mimeTypeArg != null ? mimeTypeArg : "application/octet-stream";
                            Boolean allowResumeArg = (Boolean) call.argument("allowResume");
                            // Defaults when arguments are absent: allowResume false,
                            // acknowledgedBytes 0, checkpointBytes 1, expectedSize null.
                            boolean allowResume = allowResumeArg != null ? allowResumeArg.booleanValue() : false;
                            Number acknowledgedNumber = (Number) call.argument("acknowledgedBytes");
                            long acknowledgedBytes = acknowledgedNumber != null ? acknowledgedNumber.longValue() : 0L;
                            Number checkpointNumber = (Number) call.argument("checkpointBytes");
                            long checkpointBytes = checkpointNumber != null ? checkpointNumber.longValue() : 1L;
                            Number expectedNumber = (Number) call.argument("expectedSize");
                            Long expectedSize = expectedNumber != null ? Long.valueOf(expectedNumber.longValue()) : null;
                            if (publicationKey == null || StringsKt.isBlank(publicationKey) || name == null || StringsKt.isBlank(name)) {
                                result.error("invalid_prepare_request", "The receive-file name or transfer identifier is empty", null);
                                return;
                            } else {
                                // Runs on a new thread rather than the shared executor.
                                // PrepareTask is given result and answers it.
                                new Thread(new PrepareTask(storagePublisher, publicationKey, expectedSize, result, allowResume, acknowledgedBytes, checkpointBytes, name, mimeType)).start();
                                return;
                            }
                        }
                        break;
                    case -722411767:
                        if (storageMethod.equals("openPendingFile")) {
                            String source = (String) call.argument("source");
                            String mode = (String) call.argument("mode");
                            if (mode == null) {
                                mode = "rw";
                            }
                            if (source != null && !StringsKt.isBlank(source) && StringsKt.startsWith(source, "content://", false)) {
                                try {
                                    Map<String, ?> all = storageApp.getSharedPreferences("zalmenex_receive_storage", 0).getAll();
                                    // Only files recorded as pending for a transfer may be opened.
                                    if (all.isEmpty()) {
                                        throw new SecurityException("The incoming file does not belong to this transfer");
                                    }
                                    // Scans the entries until one has a key starting with
                                    // "pending." and a value equal to source. Reaching the end
                                    // throws a SecurityException, which the catch below reports as
                                    // "open_failed". A finished file is recorded under its bare
                                    // key, so it cannot be reopened here.
                                    Iterator iterator = all.entrySet().iterator();
                                    String key;
                                    Object value;
                                    do {
                                        if (!iterator.hasNext()) {
                                            throw new SecurityException("The incoming file does not belong to this transfer");
                                        }
                                        Map.Entry entry = (Map.Entry) iterator.next();
                                        key = (String) entry.getKey();
                                        value = entry.getValue();
                                    } while (!StringsKt.startsWith(key, "pending.", false) || !Objects.equals(value, source));
                                    // mode defaults to "rw", but the caller may pass any other
                                    // mode string.
                                    ParcelFileDescriptor pendingDescriptor = storageApp.getContentResolver().openFileDescriptor(Uri.parse(source), mode);
                                    if (pendingDescriptor == null) {
                                        throw new IllegalStateException("The system did not return a file descriptor");
                                    }
                                    int andIncrement = storageApp.handleCounter.getAndIncrement();
                                    Object handle = Integer.valueOf(andIncrement);
                                    // Stored in pendingHandles, which is kept apart from the
                                    // documents map, and looked up there by handle.
                                    storageApp.pendingHandles.put(handle, pendingDescriptor);
                                    result.success(MapsKt.mapOf(new Pair("handle", handle), new Pair("fd", Integer.valueOf(pendingDescriptor.getFd()))));
                                    return;
                                } catch (Exception e) {
                                    result.error("open_failed", e.getMessage(), null);
                                    return;
                                }
                            }
                            result.error("invalid_source", "The incoming file location is invalid", null);
                            return;
                        }
                        break;
                    case -615061717:
                        if (storageMethod.equals("publishFile")) {
                            String path = (String) call.argument("path");
                            String publicationKey = (String) call.argument("publicationKey");
                            String name = (String) call.argument("name");
                            String mimeTypeArg = (String) call.argument("mimeType");
                            String mimeType = mimeTypeArg != null ? mimeTypeArg : "application/octet-stream";
                            Number modifiedNumber = (Number) call.argument("modifiedAt");
                            long modifiedAt = modifiedNumber != null ? modifiedNumber.longValue() : 0L;
                            // All three strings must be non-blank. modifiedAt defaults to 0 and
                            // the MIME type defaults to application/octet-stream.
                            if (path == null || StringsKt.isBlank(path) || name == null || StringsKt.isBlank(name) || publicationKey == null || StringsKt.isBlank(publicationKey)) {
                                result.error("invalid_publish_request", "The receive-file path or name is empty", null);
                                return;
                            } else {
                                // PublishTask runs on its own thread and answers result.
                                new Thread(new PublishTask(storagePublisher, publicationKey, result, path, name, mimeType, modifiedAt)).start();
                                return;
                            }
                        }
                        break;
                    case -422236517:
                        if (storageMethod.equals("closePendingFile")) {
                            Number number = (Number) call.argument("handle");
                            if (number != null) {
                                int intValue = number.intValue();
                                try {
                                    // As with closeDocument, a missing or unknown handle and any
                                    // close failure still report success.
                                    ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) storageApp.pendingHandles.remove(Integer.valueOf(intValue));
                                    if (parcelFileDescriptor != null) {
                                        // Closing while holding the descriptor's monitor waits for
                                        // any other code that holds that lock on the same
                                        // descriptor.
                                        synchronized (parcelFileDescriptor) {
                                            parcelFileDescriptor.close();
                                        }
                                    }
                                } catch (Exception ignored) {
                                }
                            }
                            result.success(null);
                            return;
                        }
                        break;
                    case 992198168:
                        if (storageMethod.equals("syncPendingFile")) {
                            Number number = (Number) call.argument("handle");
                            Integer handle = number != null ? Integer.valueOf(number.intValue()) : null;
                            // A missing handle, or one that is 0 or negative, is rejected before
                            // any work is queued.
                            if (handle != null && handle.intValue() > 0) {
                                storageApp.executor.execute(new BillingTask(storagePublisher, handle, result, 5));
                                return;
                            } else {
                                result.error("invalid_sync_request", "The receive-file sync parameters are incomplete", null);
                                return;
                            }
                        }
                        break;
                    case 1152339540:
                        if (storageMethod.equals("writePendingFile")) {
                            Number number = (Number) call.argument("handle");
                            Integer handle = number != null ? Integer.valueOf(number.intValue()) : null;
                            byte[] bytes = (byte[]) call.argument("bytes");
                            // bytes must be present, but an empty array passes this check.
                            if (handle != null && handle.intValue() > 0 && bytes != null) {
                                storageApp.executor.execute(new CallbackTask(storagePublisher, handle, bytes, result, 0));
                                return;
                            } else {
                                result.error("invalid_write_request", "The receive-file write parameters are incomplete", null);
                                return;
                            }
                        }
                        break;
                    case 1210894600:
                        if (storageMethod.equals("deletePendingFile")) {
                            // Both delete method names go to deletePendingFiles, which reads its
                            // own arguments from call and answers result.
                            storageApp.deletePendingFiles(call, result);
                            return;
                        }
                        break;
                    case 1549321190:
                        if (storageMethod.equals("deletePendingTaskFiles")) {
                            storageApp.deletePendingFiles(call, result);
                            return;
                        }
                        break;
                    case 1810955165:
                        if (storageMethod.equals("forgetPublishedFile")) {
                            String publicationKey = (String) call.argument("publicationKey");
                            if (publicationKey != null && !StringsKt.isBlank(publicationKey)) {
                                // Removes only the finished record under the bare key. A
                                // "pending." record for the same key is left in place.
                                storageApp.getSharedPreferences("zalmenex_receive_storage", 0).edit().remove(publicationKey).apply();
                                result.success(null);
                                return;
                            }
                            result.error("invalid_publication_key", "The receive-file transfer identifier is empty", null);
                            return;
                        }
                        break;
                }
                // Unknown or null method names on the storage channel get this error, not
                // notImplemented.
                result.error("activity_required", "Open ZalmeNex before opening the received file location", null);
                return;
            default:
                ReceiveStorage monitorPublisher = this.publisher;
                String serviceMethod = call.method;
                if (Objects.equals(serviceMethod, "setKeepAwake")) {
                    // keepScreenOn becomes true only when "enabled" is exactly Boolean.TRUE.
                    monitorPublisher.app.keepScreenOn = Objects.equals(call.argument("enabled"), Boolean.TRUE);
                    result.success(null);
                    return;
                } else if (Objects.equals(serviceMethod, "setMonitoring")) {
                    Object argument = call.argument("enabled");
                    Boolean trueValue = Boolean.TRUE;
                    // Any value other than Boolean.TRUE, including a missing one, stops
                    // monitoring.
                    if (!Objects.equals(argument, trueValue)) {
                        int idleFlags = DeferredTransferForegroundService.NOTIFICATION_ID;
                        DeferredTransferLauncher.resetAndStop(monitorPublisher.app);
                        result.success(null);
                        return;
                    } else {
                        // Both progress values default to 0. Example: 250 of 1000 gives 250, 3 of
                        // 2 gives 1500 and is clamped to 1000, and a total of 0 gives 0 without
                        // dividing.
                        Number totalNumber = (Number) call.argument("progressTotal");
                        long progressTotal = totalNumber != null ? totalNumber.longValue() : 0L;
                        Number completedNumber = (Number) call.argument("progressCompleted");
                        long progressCompleted = completedNumber != null ? completedNumber.longValue() : 0L;
                        // Progress in permille, clamped to 0..1000.
                        int clamp = progressTotal <= 0 ? 0 : (int) RangesKt.coerceIn((progressCompleted * 1000) / progressTotal, 0L, 1000L);
                        try {
                            int idleFlags = DeferredTransferForegroundService.NOTIFICATION_ID;
                            ZalmeNexApplication monitorApp = monitorPublisher.app;
                            Integer count = (Integer) call.argument("count");
                            // count defaults to 1. The three boolean flags are true only for
                            // Boolean.TRUE, and targetName and statusLabel may be null.
                            DeferredTransferLauncher.startDeferredMonitoring(monitorApp, count != null ? count.intValue() : 1, (String) call.argument("targetName"), Objects.equals(call.argument("active"), trueValue), Objects.equals(call.argument("receiveStandby"), trueValue), Objects.equals(call.argument("recoverableWork"), trueValue), (String) call.argument("statusLabel"), clamp);
                            result.success(null);
                            return;
                        } catch (Exception e) {
                            // A failure to start monitoring is reported as
                            // "foreground_service_unavailable" with the exception message.
                            result.error("foreground_service_unavailable", e.getMessage(), null);
                            return;
                        }
                    }
                } else {
                    // Method names other than setKeepAwake and setMonitoring are answered with
                    // notImplemented.
                    result.notImplemented();
                    return;
                }
        }
    }
}
