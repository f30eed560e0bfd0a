/*
 * Robolectric tests that drive the documents method channel through the engine's messenger as the
 * UI would, while the test itself plays the system picker, the permission dialog and the media
 * scanner. start() builds a resumed MainActivity and the resolver before each test. media() seeds
 * the fake media store, and pick() answers whichever picker the activity last started. call() and
 * send() route to the "zalmenex/source_documents" channel through AppTestHelper. A call made with
 * send() stays pending until the test answers the system side and then awaits it, which is how the
 * busy errors can be observed.
 */
package app.transfer;

import static com.zalmenex.app.AppTestHelper.args;
import static com.zalmenex.app.AppTestHelper.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import com.zalmenex.app.AppTestHelper;
import com.zalmenex.app.AppTestHelper.Answer;
import com.zalmenex.app.MainActivity;
import com.zalmenex.app.ZalmeNexApplication;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

/** The jobs of zalmenex/source_documents: picking and reading documents, their grants, media access and the library. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {io.flutter.Start.Decoders.class, io.flutter.Start.Grants.class})
public class DocumentsJobsTest {
    private ZalmeNexApplication app;
    // Kept so tests can inspect intents and permission requests the activity started, and can
    // destroy it to move the channel onto the application's handler.
    private ActivityController<MainActivity> controller;
    private ContentResolver resolver;

    @Before
    public void start() {
        app = (ZalmeNexApplication) RuntimeEnvironment.getApplication();
        ShadowEnvironment.addExternalDir("emulated");
        // setup() runs create, start and resume, so the activity's handler serves the channel
        // until the activity is destroyed.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        resolver = app.getContentResolver();
    }

    @Test
    public void pickDocumentsKeepsEachFileByGrantOrPrivateCopy() throws Exception {
        // The content is eight bytes, and media() stores bytes.length as _size, which is why the
        // record's size below is 8.
        Uri pdf = media("report.pdf", "application/pdf", "Download/", 0, 100, "%PDF-1.4".getBytes());
        Uri zip = media("photos.zip", "application/zip", "Download/", 0, 200, new byte[3]);
        // The pick stays pending here, so a second pickDocuments while it is open answers
        // error:picker_busy.
        Answer granted = send("pickDocuments", args("category", "archives"));
        assertEquals("error:picker_busy", call("pickDocuments", null));
        // Both grant flags make the app take persistable permissions: the records keep the content
        // uris in pick order, and two grants end up persisted.
        List<Map> records = (List<Map>) pick(granted, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION, pdf, zip);
        assertEquals(Arrays.asList(pdf.toString(), zip.toString()), Arrays.asList(records.get(0).get("uri"), records.get(1).get("uri")));
        assertEquals("report.pdf", records.get(0).get("name"));
        assertEquals(8L, records.get(0).get("size"));
        assertEquals("application/zip", records.get(1).get("mimeType"));
        assertEquals(2, resolver.getPersistedUriPermissions().size());
        // Without a persistable grant the file is copied into the app's own files.
        Map copy = ((List<Map>) pick(send("pickDocuments", null), Intent.FLAG_GRANT_READ_URI_PERMISSION, pdf)).get(0);
        // With only a read grant the record's uri is a filesystem path under getFilesDir(), and
        // the bytes are checked to match the source.
        assertTrue(((String) copy.get("uri")).startsWith(app.getFilesDir().getPath()));
        assertArrayEquals("%PDF-1.4".getBytes(), Files.readAllBytes(Paths.get((String) copy.get("uri"))));
        // A cancelled pick answers an empty list.
        assertEquals(Collections.emptyList(), pick(send("pickDocuments", null), -1));
    }

    @Test
    public void openedDocumentReadsItsBytesAndClosesAfterTheActivityIsGone() throws Exception {
        Uri pdf = media("report.pdf", "application/pdf", "Download/", 0, 100, "%PDF-1.4".getBytes());
        // The answer carries a handle into app.documentHandles and a raw fd; reading /dev/fd/<fd>
        // proves the descriptor is open in this process.
        Map opened = (Map) call("openDocument", args("uri", pdf.toString()));
        int handle = (Integer) opened.get("handle");
        assertArrayEquals("%PDF-1.4".getBytes(), Files.readAllBytes(Paths.get("/dev/fd/" + opened.get("fd"))));
        assertEquals("report.pdf", ((Map) call("statDocument", args("uri", pdf.toString()))).get("name"));
        assertEquals("error:invalid_uri", call("openDocument", args("uri", " ")));
        assertEquals("error:invalid_uri", call("statDocument", null));
        // Held so that, after closeDocument, the test can check that the descriptor itself was
        // closed and not just dropped from the map.
        ParcelFileDescriptor descriptor = (ParcelFileDescriptor) app.documentHandles.get(handle);
        // Once the activity is gone the application's handler serves the channel, with the same counter and map.
        controller.pause().stop().destroy();
        // An empty uri is rejected like a blank one or missing arguments, now answered by the
        // application's handler.
        assertEquals("error:invalid_uri", call("openDocument", args("uri", "")));
        assertEquals(8L, ((Map) call("statDocument", args("uri", pdf.toString()))).get("size"));
        // Handles come from one counter shared across the handover, so the next open after handle
        // h answers h + 1.
        assertEquals(handle + 1, ((Map) call("openDocument", args("uri", pdf.toString()))).get("handle"));
        assertNull(call("closeDocument", args("handle", handle)));
        assertFalse(app.documentHandles.containsKey(handle));
        // The file descriptor is no longer valid, so closeDocument closed the ParcelFileDescriptor
        // as well as removing it from the map.
        assertFalse(descriptor.getFileDescriptor().valid());
    }

    @Test
    public void releasingGrantsKeepsOnlyTheKeptUris() throws Exception {
        Uri pdf = media("report.pdf", "application/pdf", "Download/", 0, 100, new byte[1]);
        Uri zip = media("photos.zip", "application/zip", "Download/", 0, 200, new byte[1]);
        resolver.takePersistableUriPermission(pdf, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        resolver.takePersistableUriPermission(zip, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Every persisted grant whose uri is not in keepUris is released; here zip goes and pdf
        // stays.
        assertNull(call("releaseUnusedDocumentPermissions", args("keepUris", Collections.singletonList(pdf.toString()))));
        assertEquals(pdf, resolver.getPersistedUriPermissions().get(0).getUri());
        assertEquals(1, resolver.getPersistedUriPermissions().size());
        assertNull(call("releaseDocumentPermission", args("uri", pdf.toString())));
        assertTrue(resolver.getPersistedUriPermissions().isEmpty());
    }

    @Test
    public void mediaAccessIsReportedAskedForAndSettingsOpen() throws Exception {
        // No media permission is granted at start, so images read as false.
        assertEquals(false, ((Map) call("libraryAccessStatus", null)).get("canReadImages"));
        // The request stays pending; a second request while it is open answers
        // error:permission_busy.
        Answer asked = send("requestLibraryPermissions", args("category", "images"));
        assertEquals("error:permission_busy", call("requestLibraryPermissions", null));
        ShadowActivity.PermissionsRequest request = shadowOf(controller.get()).getLastRequestedPermission();
        shadowOf(app).grantPermissions(request.requestedPermissions);
        // A zeroed int array means PERMISSION_GRANTED (0) for every requested permission, matching
        // the grant just made.
        controller.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
        Map status = (Map) await(asked);
        assertEquals(true, status.get("canReadImages"));
        // Videos stay false because only what the images category requested was granted.
        assertEquals(false, status.get("canReadVideos"));
        assertNull(call("openAllFilesAccessSettings", null));
        Intent settings;
        // Skips other activities started earlier until the all-files-access settings intent
        // appears.
        do {
            settings = shadowOf(controller.get()).getNextStartedActivity();
        } while (!"android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION".equals(settings.getAction()));
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
    }

    @Test
    public void libraryPagesFiltersSortsCountsGroupsAndThumbnails() throws Exception {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // Only this file is a real 40x30 JPEG, so thumbnail decoding has something to decode; the
        // other files are filler bytes.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        Uri newest = media("beach.jpg", "image/jpeg", "DCIM/Camera/", 1, 400, jpeg.toByteArray());
        media("clip.mp4", "video/mp4", "DCIM/Camera/", 3, 300, new byte[5000]);
        media("old.jpg", "image/jpeg", "DCIM/Camera/", 1, 100, new byte[10]);
        media("shot.png", "image/png", "Pictures/Shots/", 1, 200, new byte[20]);
        media("report.pdf", "application/pdf", "Download/", 0, 50, new byte[1]);
        media("app.apk", "application/vnd.android.package-archive", "Download/", 0, 50, new byte[1]);
        media("photos.zip", "application/zip", "Download/", 0, 50, new byte[1]);
        // The default listing holds only images and videos, newest first by date_modified: beach
        // 400, clip 300, shot 200, old 100. The pdf, apk and zip are left out.
        assertEquals(Arrays.asList("beach.jpg", "clip.mp4", "shot.png", "old.jpg"), names(call("listLibraryItems", null)));
        // Offset 1 skips beach, and limit 2 then takes clip and shot.
        assertEquals(Arrays.asList("clip.mp4", "shot.png"), names(call("listLibraryItems", args("offset", 1, "limit", 2))));
        // The album id is the decimal hashCode of the lowercased folder, the same value media()
        // writes as bucket_id.
        String camera = String.valueOf("dcim/camera/".hashCode());
        // Camera images in ascending size: old.jpg (10 bytes) comes before the real JPEG
        // beach.jpg.
        assertEquals(Arrays.asList("old.jpg", "beach.jpg"), names(call("listLibraryItems",
                args("category", "images", "albumId", camera, "sortField", "size", "descending", false))));
        // The query " SHOT " still matches shot.png, so it is trimmed and matched without regard
        // to case.
        assertEquals(Arrays.asList("shot.png"), names(call("listLibraryItems", args("searchQuery", " SHOT "))));
        Map item = ((List<Map>) call("listLibraryItems", args("category", "videos"))).get(0);
        assertEquals(5000L, item.get("size"));
        // date_modified is stored in seconds and answered in milliseconds: 300 × 1000 = 300000.
        assertEquals(300000L, item.get("modifiedAt"));
        Map<String, Integer> counts = new HashMap<>();
        // media is images plus videos (3 + 1); the pdf, apk and zip count once each under
        // documents, applications and archives.
        counts.put("media", 4);
        counts.put("images", 3);
        counts.put("videos", 1);
        counts.put("audio", 0);
        counts.put("documents", 1);
        counts.put("applications", 1);
        counts.put("archives", 1);
        assertEquals(counts, call("libraryCategoryCounts", null));
        // The camera album counts beach, clip and old (3), and its cover is the newest, beach,
        // given as an images-collection uri built from its id.
        Map album = ((List<Map>) call("listMediaAlbums", null)).get(0);
        assertEquals(camera, album.get("id"));
        assertEquals(3, album.get("count"));
        assertEquals("content://media/external/images/media/" + newest.getLastPathSegment(), album.get("coverUri"));
        byte[] thumbnail = (byte[]) call("loadLibraryThumbnail", args("uri", album.get("coverUri")));
        // FF D8 is the JPEG start-of-image marker, so the thumbnail comes back as JPEG bytes.
        assertArrayEquals(new byte[] {(byte) 0xFF, (byte) 0xD8}, Arrays.copyOf(thumbnail, 2));
    }

    /** Puts a file into the media store as the system's scanner would, filling the columns the fake provider leaves empty. */
    private Uri media(String name, String mimeType, String folder, int mediaType, long modifiedSeconds, byte[] bytes) throws Exception {
        // Type 1 goes to the images collection, 3 to video, and anything else to the generic files
        // collection.
        Uri collection = mediaType == 1 ? MediaStore.Images.Media.getContentUri("external_primary")
                : mediaType == 3 ? MediaStore.Video.Media.getContentUri("external_primary") : MediaStore.Files.getContentUri("external");
        ContentValues values = new ContentValues();
        values.put("_display_name", name);
        values.put("mime_type", mimeType);
        values.put("relative_path", folder);
        Uri uri = resolver.insert(collection, values);
        try (OutputStream output = resolver.openOutputStream(uri)) {
            output.write(bytes);
        }
        // The second pass fills media_type, bucket_id, _size and date_modified after the bytes are
        // written, and the app filters, groups and sorts by these columns.
        values.clear();
        values.put("media_type", mediaType);
        values.put("bucket_id", folder.toLowerCase().hashCode());
        values.put("_size", bytes.length);
        values.put("date_modified", modifiedSeconds);
        resolver.update(uri, values, null, null);
        return uri;
    }

    /** Answers the open picker as the system would (resultCode -1 is RESULT_OK, anything else cancels), then waits for the reply. */
    private Object pick(Answer answer, int flags, Uri... uris) throws Exception {
        // The grant flags ride on the result intent, which is where the app reads them.
        Intent data = new Intent().addFlags(flags);
        for (Uri uri : uris) {
            // The first uri creates the ClipData and later ones are appended, keeping pick order.
            if (data.getClipData() == null) {
                data.setClipData(ClipData.newRawUri(null, uri));
            } else {
                data.getClipData().addItem(new ClipData.Item(uri));
            }
        }
        // The result goes to the picker intent the activity actually started; flags of -1 turn it
        // into a cancellation.
        Intent request = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
        shadowOf(controller.get()).receiveResult(request, flags == -1 ? Activity.RESULT_CANCELED : Activity.RESULT_OK, data);
        return await(answer);
    }

    // Collects each item's name in list order so listings compare as plain lists.
    private static List<Object> names(Object items) {
        List<Object> names = new ArrayList<>();
        for (Object item : (List) items) {
            names.add(((Map) item).get("name"));
        }
        return names;
    }

    // Sends on the documents channel and blocks, by running the looper, until the first answer
    // arrives.
    private static Object call(String method, Object arguments) {
        return AppTestHelper.call("zalmenex/source_documents", method, arguments);
    }

    // Sends on the documents channel and returns after one looper pass, so the call can be left
    // pending.
    private static Answer send(String method, Object arguments) {
        return AppTestHelper.send("zalmenex/source_documents", method, arguments);
    }
}
