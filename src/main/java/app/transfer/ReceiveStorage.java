package app.transfer;

import app.media.FileUris;

import io.flutter.plugin.common.BinaryMessenger;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import com.zalmenex.app.ZalmeNexApplication;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.util.Map;
import java.util.regex.Pattern;
import kotlin.io.CloseableKt;
import kotlin.io.ByteStreamsKt;
import kotlin.text.StringsKt;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class ReceiveStorage {
    public final ZalmeNexApplication app;
    public final Handler handler;

    public ReceiveStorage(ZalmeNexApplication app) {
        this.app = app;
        this.handler = new Handler(Looper.getMainLooper());
    }

    public final Map copyToAppStorage(File source, String displayName, long modifiedAt) throws IOException {
        File base = this.app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (base == null) {
            base = this.app.getFilesDir();
        }
        File directory = new File(base, "ZalmeNex");
        directory.mkdirs();
        String safeName = sanitizeFileName(displayName);
        String extension = StringsKt.substringAfterLast(safeName, ".", "");
        String suffix;
        if (extension.length() == 0) {
            suffix = "";
        } else {
            suffix = ".".concat(extension);
        }
        String stem = suffix.length() == 0 ? safeName : StringsKt.dropLast(safeName, suffix.length());
        int index = 0;
        while (true) {
            String filename = (index == 0) ? safeName : (stem + " (" + index + ")" + suffix);
            File target = new File(directory, filename);
            if (!target.exists()) {
                FileInputStream input = new FileInputStream(source);
                try {
                    FileOutputStream output = new FileOutputStream(target);
                    try {
                        ByteStreamsKt.copyTo(input, output, 1048576);
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } catch (Throwable th2) {
                            CloseableKt.closeFinally(output, th);
                            // A failed copy removes the half-written file again.
                            target.delete();
                            throw th2;
                        }
                    }
                    output.close();
                } catch (Throwable th3) {
                    try {
                        throw th3;
                    } catch (Throwable th4) {
                        CloseableKt.closeFinally(input, th3);
                        throw th4;
                    }
                }
                input.close();
                if (modifiedAt > 0) {
                    target.setLastModified(modifiedAt);
                }
                Pair[] entries = new Pair[3];
                String absolutePath = target.getAbsolutePath();
                entries[0] = new Pair("source", absolutePath);
                String name = target.getName();
                entries[1] = new Pair("displayName", name);
                entries[2] = new Pair("storageLabel", "App storage/ZalmeNex");
                return MapsKt.mapOf(entries);
            }
            index++;
        }
    }

    public final Map createMediaStoreEntry(String displayName, String mimeType) throws IOException {
        Uri collection;
        String folder;
        String label;
        boolean media = StringsKt.startsWith(mimeType, "image/", false) || StringsKt.startsWith(mimeType, "video/", false);
        if (StringsKt.startsWith(mimeType, "image/", false)) {
            collection = MediaStore.Images.Media.getContentUri("external_primary");
        } else if (StringsKt.startsWith(mimeType, "video/", false)) {
            collection = MediaStore.Video.Media.getContentUri("external_primary");
        } else {
            collection = FileUris.files();
        }
        if (media) {
            folder = A.i_2.j(Environment.DIRECTORY_DCIM, "/ZalmeNex");
        } else {
            folder = A.i_2.j(Environment.DIRECTORY_DOWNLOADS, "/ZalmeNex");
        }
        String uniqueDisplayName = uniqueDisplayName(collection, folder, sanitizeFileName(displayName));
        ContentResolver resolver = this.app.getContentResolver();
        ContentValues values = new ContentValues();
        values.put("_display_name", uniqueDisplayName);
        values.put("mime_type", mimeType);
        values.put("relative_path", folder);
        values.put("is_pending", 1);
        Uri itemUri = resolver.insert(collection, values);
        if (itemUri == null) {
            throw new IllegalStateException("The system could not create the receive file");
        }
        Pair[] entries = new Pair[3];
        String uri = itemUri.toString();
        entries[0] = new Pair("source", uri);
        entries[1] = new Pair("displayName", uniqueDisplayName);
        if (media) {
            label = "System album \u201cZalmeNex\u201d";
        } else {
            label = "Downloads/ZalmeNex";
        }
        entries[2] = new Pair("storageLabel", label);
        return MapsKt.mapOf(entries);
    }

    public final Map copyToMediaStore(File source, String displayName, String mimeType, long modifiedAt) throws IOException {
        Uri collection;
        String folder;
        String label;
        boolean media = StringsKt.startsWith(mimeType, "image/", false) || StringsKt.startsWith(mimeType, "video/", false);
        if (StringsKt.startsWith(mimeType, "image/", false)) {
            collection = MediaStore.Images.Media.getContentUri("external_primary");
        } else if (StringsKt.startsWith(mimeType, "video/", false)) {
            collection = MediaStore.Video.Media.getContentUri("external_primary");
        } else {
            collection = FileUris.files();
        }
        if (media) {
            folder = A.i_2.j(Environment.DIRECTORY_DCIM, "/ZalmeNex");
        } else {
            folder = A.i_2.j(Environment.DIRECTORY_DOWNLOADS, "/ZalmeNex");
        }
        String uniqueDisplayName = uniqueDisplayName(collection, folder, sanitizeFileName(displayName));
        ContentResolver resolver = this.app.getContentResolver();
        ContentValues values = new ContentValues();
        values.put("_display_name", uniqueDisplayName);
        values.put("mime_type", mimeType);
        values.put("relative_path", folder);
        values.put("is_pending", 1);
        setDateFields(values, mimeType, modifiedAt);
        Uri itemUri = resolver.insert(collection, values);
        if (itemUri == null) {
            throw new IllegalStateException("The system could not create the receive file");
        }
        // A failed copy removes the half-written entry again.
        try {
            FileInputStream input = new FileInputStream(source);
            try {
                OutputStream output = this.app.getContentResolver().openOutputStream(itemUri, "w");
                try {
                    if (output == null) {
                        throw new IllegalStateException("The system could not open the receive file");
                    }
                    ByteStreamsKt.copyTo(input, output, 1048576);
                    output.flush();
                } catch (Throwable th) {
                    try {
                        throw th;
                    } catch (Throwable th2) {
                        CloseableKt.closeFinally(output, th);
                        throw th2;
                    }
                }
                output.close();
            } catch (Throwable th3) {
                try {
                    throw th3;
                } catch (Throwable th4) {
                    CloseableKt.closeFinally(input, th3);
                    throw th4;
                }
            }
            input.close();
            ContentResolver resolver2 = this.app.getContentResolver();
            ContentValues values2 = new ContentValues();
            values2.put("is_pending", 0);
            resolver2.update(itemUri, values2, null, null);
        } catch (Exception error) {
            this.app.getContentResolver().delete(itemUri, null, null);
            throw error;
        }
        Pair[] entries = new Pair[3];
        String uri = itemUri.toString();
        entries[0] = new Pair("source", uri);
        entries[1] = new Pair("displayName", uniqueDisplayName);
        if (media) {
            label = "System album \u201cZalmeNex\u201d";
        } else {
            label = "Downloads/ZalmeNex";
        }
        entries[2] = new Pair("storageLabel", label);
        return MapsKt.mapOf(entries);
    }

    public final void postResult(Map result, MethodChannel.Result callback) {
        this.handler.post(new A.m_2(callback, 19, result));
    }

    public static void setDateFields(ContentValues values, String mimeType, long modifiedAt) {
        if (modifiedAt > 0) {
            values.put("date_modified", Long.valueOf(modifiedAt / 1000));
            if (StringsKt.startsWith(mimeType, "image/", false)) {
                values.put("datetaken", Long.valueOf(modifiedAt));
            } else if (StringsKt.startsWith(mimeType, "video/", false)) {
                values.put("datetaken", Long.valueOf(modifiedAt));
            }
        }
    }

    // Replaces control and reserved characters with "_" and falls back to "File" for blank names.
    public static String sanitizeFileName(String name) {
        Pattern pattern = Pattern.compile("[\\u0000-\\u001f<>:\"/\\\\|?*]");
        String replaced = pattern.matcher(name).replaceAll("_");
        String trimmed = StringsKt.trim(replaced).toString();
        if (trimmed.length() == 0) {
            return "File";
        }
        return trimmed;
    }

    public final void truncateToLength(Uri uri, long length) throws IOException {
        ParcelFileDescriptor descriptor = this.app.getContentResolver().openFileDescriptor(uri, "rw");
        if (descriptor == null) {
            throw new IllegalStateException("The system could not open the file to resume");
        }
        FileChannel channel = new ParcelFileDescriptor.AutoCloseOutputStream(descriptor).getChannel();
        try {
            channel.truncate(length);
        } catch (Throwable th) {
            try {
                throw th;
            } catch (Throwable th2) {
                CloseableKt.closeFinally(channel, th);
                throw th2;
            }
        }
        channel.close();
    }

    // Appends " (n)" before the extension until no entry with that name exists in the folder.
    public final String uniqueDisplayName(Uri collection, String folder, String name) throws IOException {
        String extension = StringsKt.substringAfterLast(name, ".", "");
        String suffix;
        if (extension.length() == 0) {
            suffix = "";
        } else {
            suffix = ".".concat(extension);
        }
        String stem = suffix.length() == 0 ? name : StringsKt.dropLast(name, suffix.length());
        int index = 0;
        while (true) {
            String candidate;
            if (index == 0) {
                candidate = name;
            } else {
                candidate = stem + " (" + index + ")" + suffix;
            }
            boolean taken;
            try {
                ContentResolver resolver = this.app.getContentResolver();
                String[] projection = {"_id"};
                String[] selectionArgs = {candidate, folder + "/"};
                Cursor cursor = resolver.query(collection, projection, "_display_name = ? AND relative_path = ?", selectionArgs, null);
                if (cursor == null) {
                    taken = false;
                } else {
                    try {
                        taken = cursor.moveToFirst();
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } catch (Throwable th2) {
                            CloseableKt.closeFinally(cursor, th);
                            throw th2;
                        }
                    }
                    cursor.close();
                }
            } catch (SecurityException error) {
                // Without access to the collection the name is used as it is.
                return name;
            }
            if (!taken) {
                return candidate;
            }
            index++;
        }
    }

    public final void registerChannels(FlutterEngine engine) {
        BinaryMessenger messenger = engine.getDartExecutor().getBinaryMessenger();
        this.app.attachEngine(engine);
        new MethodChannel(messenger, "zalmenex/source_documents").setMethodCallHandler(new StorageMethodHandler(this, 0));
        new MethodChannel(messenger, "zalmenex/receive_storage").setMethodCallHandler(new StorageMethodHandler(this, 1));
        new MethodChannel(messenger, "zalmenex/device_identity").setMethodCallHandler(new D.q_2(3));
        new MethodChannel(messenger, "zalmenex/deferred_tasks").setMethodCallHandler(new StorageMethodHandler(this, 2));
    }

    public final Map queryFileInfo(Uri uri) throws IOException {
        Context context = this.app;
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        String name = null;
        long size = -1L;
        long modifiedAt = 0L;
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    int nameIndex = cursor.getColumnIndex("_display_name");
                    int sizeIndex = cursor.getColumnIndex("_size");
                    int modifiedIndex = cursor.getColumnIndex("last_modified");
                    if (nameIndex >= 0 && !cursor.isNull(nameIndex)) {
                        name = cursor.getString(nameIndex);
                    }
                    if (sizeIndex >= 0 && !cursor.isNull(sizeIndex)) {
                        size = cursor.getLong(sizeIndex);
                    }
                    if (modifiedIndex >= 0 && !cursor.isNull(modifiedIndex)) {
                        modifiedAt = cursor.getLong(modifiedIndex);
                    }
                }
            } catch (Throwable th) {
                try {
                    throw th;
                } catch (Throwable th2) {
                    CloseableKt.closeFinally(cursor, th);
                    throw th2;
                }
            }
            cursor.close();
        }
        if (size < 0) {
            ParcelFileDescriptor descriptor = context.getContentResolver().openFileDescriptor(uri, "r");
            if (descriptor != null) {
                try {
                    size = descriptor.getStatSize();
                } catch (Throwable th3) {
                    try {
                        throw th3;
                    } catch (Throwable th4) {
                        CloseableKt.closeFinally(descriptor, th3);
                        throw th4;
                    }
                }
                descriptor.close();
            }
        }
        Pair[] entries = new Pair[5];
        String uriText = uri.toString();
        entries[0] = new Pair("uri", uriText);
        entries[1] = new Pair("name", name == null ? "Untitled file" : name);
        entries[2] = new Pair("size", Long.valueOf(size));
        entries[3] = new Pair("modifiedAt", Long.valueOf(modifiedAt));
        entries[4] = new Pair("mimeType", context.getContentResolver().getType(uri));
        return MapsKt.mapOf(entries);
    }

    public static Uri resolveUri(MethodCall call, MethodChannel.Result result) {
        String uri = (String) call.argument("uri");
        if (uri == null || StringsKt.isBlank(uri)) {
            result.error("invalid_uri", "The file URI is empty", null);
            return null;
        }
        return Uri.parse(uri);
    }
}
