/*
 * Runs the zalmenex/receive_storage and zalmenex/sha256 channels end to end against Robolectric's
 * MediaStore-backed content resolver. Each test goes through AppTestHelper.call, which keeps
 * idling until an answer arrives, then checks the returned maps, MediaStore rows, bytes read back
 * through the resolver, and keys in the zalmenex_receive_storage preferences. A received file goes
 * through prepare, open for an integer handle, write and sync by that handle, close, and finalize
 * with the expected size. Pending files are recorded under "pending.<key>" and published ones
 * under the bare key. Several tests destroy the activity part way through to show that the
 * application-level handler gives the same answers.
 */
package app.transfer;

import static com.zalmenex.app.AppTestHelper.args;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import com.zalmenex.app.AppTestHelper;
import com.zalmenex.app.MainActivity;
import com.zalmenex.app.ZalmeNexApplication;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** Receiving files into shared storage, and SHA-256 over the received bytes. */
@RunWith(RobolectricTestRunner.class)
public class ReceiveStorageJobsTest {
    /**
     * The channel for pending, published and stat operations on received files.
     */
    private static final String STORAGE = "zalmenex/receive_storage";
    /**
     * The channel for incremental SHA-256 sessions, optionally writing each chunk to a pending
     * file.
     */
    private static final String SHA = "zalmenex/sha256";
    private final ZalmeNexApplication app = (ZalmeNexApplication) RuntimeEnvironment.getApplication();
    /**
     * A fresh resumed activity per test, since JUnit builds a new instance for each test method.
     */
    private final ActivityController<MainActivity> activity = Robolectric.buildActivity(MainActivity.class).setup();

    /**
     * Passes keys and values in pairs to args and waits for the first answer.
     */
    private static Object call(String channel, String method, Object... keysAndValues) {
        return AppTestHelper.call(channel, method, args(keysAndValues));
    }

    private static byte[] bytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * Reads through the content resolver, so content URIs and MediaStore rows can be checked byte
     * for byte.
     */
    private String read(String source) throws Exception {
        try (InputStream input = app.getContentResolver().openInputStream(Uri.parse(source))) {
            return new String(input.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Returns null for an absent key, which is how the tests show that an entry was removed.
     */
    private String prefs(String key) {
        return app.getSharedPreferences("zalmenex_receive_storage", 0).getString(key, null);
    }

    @Test
    public void receiveResumeAndFinalizeWhileTheActivityLives() throws Exception {
        // A new pending file starts at offset 0, and its source is recorded under "pending.k1".
        Map<?, ?> created = (Map<?, ?>) call(STORAGE, "preparePendingFile", "publicationKey", "k1", "name", "photo.jpg", "mimeType", "image/jpeg");
        String source = (String) created.get("source");
        assertEquals(0L, created.get("offset"));
        assertEquals(source, prefs("pending.k1"));
        // An image MIME type puts the row in DCIM/ZalmeNex.
        try (Cursor row = app.getContentResolver().query(Uri.parse(source), new String[] {"relative_path"}, null, null, null)) {
            row.moveToFirst();
            assertEquals("DCIM/ZalmeNex", row.getString(0));
        }
        Map<?, ?> opened = (Map<?, ?>) call(STORAGE, "openPendingFile", "source", source);
        // This is the first document handle opened in the fresh app, so it is 1.
        assertEquals(1, opened.get("handle"));
        assertNull(call(STORAGE, "writePendingFile", "handle", 1, "bytes", bytes("hello")));
        assertNull(call(STORAGE, "syncPendingFile", "handle", 1));
        assertNull(call(STORAGE, "closePendingFile", "handle", 1));
        // Only 3 of the 5 written bytes were acknowledged: the file is cut back to them.
        Map<?, ?> resumed = (Map<?, ?>) call(STORAGE, "preparePendingFile", "publicationKey", "k1", "name", "photo.jpg",
                "mimeType", "image/jpeg", "allowResume", true, "acknowledgedBytes", 3);
        // Resuming keeps the same source and reports offset 3, so writing "lo!" after "hel" gives
        // the 6-byte "hello!".
        assertEquals(source, resumed.get("source"));
        assertEquals(3L, resumed.get("offset"));
        int handle = (Integer) ((Map<?, ?>) call(STORAGE, "openPendingFile", "source", source)).get("handle");
        call(STORAGE, "writePendingFile", "handle", handle, "bytes", bytes("lo!"));
        call(STORAGE, "closePendingFile", "handle", handle);
        // Before finalizing, the file is not yet reported as published.
        assertEquals(false, ((Map<?, ?>) call(STORAGE, "statPublished", "source", source)).get("exists"));
        // The 6 bytes written match expectedSize 6, so publishing succeeds and the preference
        // moves from "pending.k1" to "k1".
        Map<?, ?> published = (Map<?, ?>) call(STORAGE, "finalizePendingFile", "publicationKey", "k1", "source", source,
                "expectedSize", 6, "mimeType", "image/jpeg");
        assertEquals(6L, published.get("size"));
        assertEquals("System album \u201cZalmeNex\u201d", published.get("storageLabel"));
        assertEquals("hello!", read(source));
        assertEquals(source, prefs("k1"));
        assertEquals(true, ((Map<?, ?>) call(STORAGE, "statPublished", "source", source)).get("exists"));
        // A repeat prepare for an already published key reports that instead of creating a new
        // file.
        assertEquals(true, ((Map<?, ?>) call(STORAGE, "preparePendingFile", "publicationKey", "k1", "name", "photo.jpg")).get("alreadyPublished"));
    }

    @Test
    public void afterTheActivityTheAppLevelHandlerReceivesAndChecksTheSize() throws Exception {
        // With the activity gone, only the application-level handler can answer.
        activity.pause().stop().destroy();
        Map<?, ?> created = (Map<?, ?>) call(STORAGE, "preparePendingFile", "publicationKey", "k2", "name", "notes.txt", "mimeType", "text/plain");
        String source = (String) created.get("source");
        // text/plain lands in Downloads/ZalmeNex under the external_primary volume.
        assertEquals("Downloads/ZalmeNex", created.get("storageLabel"));
        assertTrue(source.startsWith(MediaStore.Downloads.getContentUri("external_primary").toString()));
        int handle = (Integer) ((Map<?, ?>) call(STORAGE, "openPendingFile", "source", source)).get("handle");
        assertNull(call(STORAGE, "writePendingFile", "handle", handle, "bytes", bytes("hi")));
        assertNull(call(STORAGE, "syncPendingFile", "handle", handle));
        call(STORAGE, "closePendingFile", "handle", handle);
        // Two bytes written against an expected 3 fails to publish.
        assertEquals("error:publish_failed", call(STORAGE, "finalizePendingFile", "publicationKey", "k2", "source", source, "expectedSize", 3));
        // The pending entry survives that failure.
        assertEquals(source, prefs("pending.k2"));
        // Retrying with the true size of 2 therefore still works.
        assertEquals(2L, ((Map<?, ?>) call(STORAGE, "finalizePendingFile", "publicationKey", "k2", "source", source, "expectedSize", 2)).get("size"));
        assertEquals("hi", read(source));
    }

    @Test
    public void publishCopiesOnceAndStatFindsIt() throws Exception {
        // The local source holds the 8 bytes "%PDF-1.4".
        File local = new File(app.getCacheDir(), "report.pdf");
        Files.write(local.toPath(), bytes("%PDF-1.4"));
        Map<?, ?> first = (Map<?, ?>) call(STORAGE, "publishFile", "path", local.getPath(), "publicationKey", "p1", "name", "report.pdf", "mimeType", "application/pdf");
        String source = (String) first.get("source");
        assertEquals("%PDF-1.4", read(source));
        // Publishing again with key p1 returns the same source, and the Downloads query below
        // shows that no second row was made.
        Map<?, ?> again = (Map<?, ?>) call(STORAGE, "publishFile", "path", local.getPath(), "publicationKey", "p1", "name", "report.pdf", "mimeType", "application/pdf");
        assertEquals(source, again.get("source"));
        try (Cursor rows = app.getContentResolver().query(MediaStore.Downloads.getContentUri("external_primary"), null, null, null, null)) {
            assertEquals(1, rows.getCount());
        }
        Map<?, ?> stat = (Map<?, ?>) call(STORAGE, "statPublished", "source", source);
        assertEquals(8L, stat.get("size"));
        // Appending a digit makes a URI with no row, which is reported as not existing.
        assertEquals(false, ((Map<?, ?>) call(STORAGE, "statPublished", "source", source + "9")).get("exists"));
        // Forgetting a key answers null and removes its preference.
        assertNull(call(STORAGE, "forgetPublishedFile", "publicationKey", "p1"));
        assertEquals(null, prefs("p1"));
        // Below API 29 the file is copied into the app's own storage.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        try {
            Map<?, ?> old = (Map<?, ?>) call(STORAGE, "publishFile", "path", local.getPath(), "publicationKey", "p2", "name", "report.pdf");
            assertEquals("App storage/ZalmeNex", old.get("storageLabel"));
            // On that path the source is a plain file path, read directly from disk.
            assertEquals("%PDF-1.4", new String(Files.readAllBytes(new File((String) old.get("source")).toPath()), StandardCharsets.UTF_8));
        } finally {
            // The finally block puts SDK_INT back even if an assertion above fails.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
    }

    @Test
    public void deletePendingRowsByLocationAndByKeys() throws Exception {
        String a = (String) ((Map<?, ?>) call(STORAGE, "preparePendingFile", "publicationKey", "a", "name", "a.bin")).get("source");
        call(STORAGE, "preparePendingFile", "publicationKey", "b", "name", "b.bin");
        call(STORAGE, "preparePendingFile", "publicationKey", "c", "name", "c.bin");
        // Deleting by source answers true and clears "pending.a".
        assertEquals(true, call(STORAGE, "deletePendingFile", "source", a));
        assertEquals(null, prefs("pending.a"));
        // Deleting by keys answers the number of files removed, here 2.
        assertEquals(2, call(STORAGE, "deletePendingTaskFiles", "publicationKeys", List.of("b", "c")));
        assertEquals(null, prefs("pending.c"));
        // All three pending rows are gone from Downloads.
        try (Cursor rows = app.getContentResolver().query(MediaStore.Downloads.getContentUri("external_primary"), null, null, null, null)) {
            assertEquals(0, rows.getCount());
        }
    }

    @Test
    public void openReceiveLocationShowsTheFileOrTheFolder() throws Exception {
        // A MediaStore image URI that this test never created; opening it with media true launches
        // ACTION_VIEW on it.
        String item = "content://media/external_primary/images/media/7";
        assertEquals(true, call(STORAGE, "openReceiveLocation", "media", true, "source", item, "mimeType", "image/jpeg"));
        Intent file = Shadows.shadowOf(activity.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, file.getAction());
        assertEquals(item, file.getDataString());
        // With no arguments, the receive folder is opened as type "resource/folder" ending in
        // primary:Download/ZalmeNex.
        assertEquals(true, call(STORAGE, "openReceiveLocation"));
        Intent folder = Shadows.shadowOf(activity.get()).getNextStartedActivity();
        assertEquals("resource/folder", folder.getType());
        assertTrue(folder.getData().getPath().endsWith("primary:Download/ZalmeNex"));
    }

    @Test
    public void sha256OverTwoUpdatesEqualsTheWholeAndWritesTheChunks() throws Exception {
        // The reference digest of the whole text, to compare with two chunked updates.
        byte[] whole = MessageDigest.getInstance("SHA-256").digest(bytes("hello!"));
        Object id = call(SHA, "create");
        call(SHA, "update", "sessionId", id, "bytes", bytes("hel"));
        call(SHA, "update", "sessionId", id, "bytes", bytes("lo!"));
        assertArrayEquals(whole, (byte[]) call(SHA, "finish", "sessionId", id));
        // finish ends the session, so a second finish on it fails.
        assertEquals("error:sha256_failed", call(SHA, "finish", "sessionId", id));
        // updateAndWrite writes each chunk into the pending file too; the session outlives the activity.
        String source = (String) ((Map<?, ?>) call(STORAGE, "preparePendingFile", "publicationKey", "s", "name", "s.txt")).get("source");
        int handle = (Integer) ((Map<?, ?>) call(STORAGE, "openPendingFile", "source", source)).get("handle");
        Object written = call(SHA, "create");
        // Each create gives a distinct session id.
        assertNotEquals(id, written);
        call(SHA, "updateAndWrite", "sessionId", written, "handle", handle, "bytes", bytes("hel"));
        // Destroying the activity between chunks shows the session and the handle both survive it.
        activity.pause().stop().destroy();
        call(SHA, "updateAndWrite", "sessionId", written, "handle", handle, "bytes", bytes("lo!"));
        assertArrayEquals(whole, (byte[]) call(SHA, "finish", "sessionId", written));
        assertEquals("hello!", read(source));
        Object disposed = call(SHA, "create");
        // dispose answers null and ends the session, so the update after it fails.
        assertNull(call(SHA, "dispose", "sessionId", disposed));
        assertEquals("error:sha256_failed", call(SHA, "update", "sessionId", disposed, "bytes", bytes("x")));
        // A missing sessionId is refused as invalid arguments rather than as a hash failure.
        assertEquals("error:invalid_arguments", call(SHA, "update", "bytes", bytes("x")));
        // Handle 0 is refused as invalid arguments, even though the session was disposed.
        assertEquals("error:invalid_arguments", call(SHA, "updateAndWrite", "sessionId", disposed, "handle", 0, "bytes", bytes("x")));
    }

    @Test
    public void bothHandlersRefuseBlankKeysAndHandleZero() throws Exception {
        // Round 0 runs against the activity's handler, and round 1 repeats the same inputs after
        // the activity is destroyed.
        for (int round = 0; round < 2; round++) {
            // A blank key is refused; other requests give their own error codes for a blank key or
            // handle 0.
            assertEquals("error:invalid_prepare_request", call(STORAGE, "preparePendingFile", "publicationKey", " ", "name", "a.bin"));
            assertEquals("error:invalid_finalize_request", call(STORAGE, "finalizePendingFile", "publicationKey", "", "source", "content://media/x"));
            assertEquals("error:invalid_publish_request", call(STORAGE, "publishFile", "path", "/x", "publicationKey", "", "name", "x"));
            assertEquals("error:invalid_publication_key", call(STORAGE, "forgetPublishedFile", "publicationKey", ""));
            assertEquals("error:invalid_write_request", call(STORAGE, "writePendingFile", "handle", 0, "bytes", bytes("x")));
            assertEquals("error:invalid_sync_request", call(STORAGE, "syncPendingFile", "handle", 0));
            // A Downloads URI that no prepare created cannot be opened.
            assertEquals("error:open_failed", call(STORAGE, "openPendingFile", "source", "content://media/external_primary/downloads/5"));
            if (round == 0) {
                activity.pause().stop().destroy();
            }
        }
    }
}
