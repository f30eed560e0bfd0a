/*
 * Runs the emoji text support against a real TextView and EditText under Robolectric. loadedCompat
 * and loadFont both install a static EmojiCompat instance, which dropInstance clears after each
 * test so that no state leaks between tests. emojiFont builds a minimal font with a chosen
 * metadata version. That font is fed straight into the config to get a loaded instance, or is
 * served through FontsProvider so BillingTask can load it the way the background loader does. The
 * remaining tests cover the view helper's filter and transformation handling, whole-emoji deletion
 * through the input connection and key listener, and the extras the connection writes into
 * EditorInfo.
 */
package app.emoji.input;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.FontsContract;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spanned;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TextKeyListener;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import app.billing.tasks.BillingTask;
import app.billing.tasks.EmojiCompat;
import app.billing.tasks.EmojiMetadata;
import app.billing.tasks.FontProvider;
import app.metadata.MetadataList;
import app.text.EmojiSpan;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class EmojiJobsTest {
    /**
     * Spans several UTF-16 chars, yet the delete tests expect all FAMILY.length() chars of it to
     * go as a single emoji.
     */
    static final String FAMILY = "\uD83D\uDC68\u200D\uD83D\uDC69\u200D\uD83D\uDC67";
    /**
     * The extras key under which the input connection reports the loaded metadata version to the
     * keyboard.
     */
    static final String VERSION_KEY = "android.support.text.emoji.emojiCompat_metadataVersion";
    final Application app = RuntimeEnvironment.getApplication();

    @After
    public void dropInstance() {
        // EmojiCompat.instance is static, so an instance loaded by one test would otherwise stay
        // visible to the next.
        EmojiCompat.instance = null;
    }

    /** A font file holding only the OpenType meta table, whose Emji entry is a flatbuffer table with the version. */
    static byte[] emojiFont(int metadataVersion) {
        // The leading fields use ByteBuffer's default big-endian order. From offset 56 the order
        // switches to little-endian for the flatbuffer part, and the requested version is written
        // at offset 72.
        ByteBuffer font = ByteBuffer.allocate(96);
        font.putInt(0, 0x00010000).putShort(4, (short) 1).putInt(12, 0x6D657461).putInt(20, 28).putInt(24, 28);
        font.putInt(28, 1).putInt(40, 1).putInt(44, 0x456D6A69).putInt(48, 28).putInt(52, 24);
        font.order(ByteOrder.LITTLE_ENDIAN).putInt(56, 12).putShort(60, (short) 6).putShort(62, (short) 8).putShort(64, (short) 4);
        font.putInt(68, 8).putInt(72, metadataVersion);
        return font.array();
    }

    static void loadedCompat() {
        EmojiCompat compat = new EmojiCompat();
        // onLoaded is called directly with a MetadataList read from offset 68 of the same font, so
        // the instance counts as loaded without fetching any font.
        compat.config.onLoaded(new EmojiMetadata(null, new MetadataList(ByteBuffer.wrap(emojiFont(7)).order(ByteOrder.LITTLE_ENDIAN), 68)));
        EmojiCompat.instance = compat;
    }

    @Test
    public void textViewHelperAddsAndRemovesFilterAndTransformationAsTheFlagSays() {
        loadedCompat();
        TextView view = new TextView(app);
        InputFilter caps = new InputFilter.AllCaps();
        view.setFilters(new InputFilter[]{caps});
        EmojiTextViewHelper helper = new EmojiTextViewHelper(view);
        helper.setEnabled(true);
        // The helper's filter is appended after the existing caps filter, so filters the view
        // already had keep their place.
        assertArrayEquals(new InputFilter[]{caps, helper.delegate.inputFilter}, view.getFilters());
        assertTrue(view.getTransformationMethod() instanceof EmojiTransformationMethod);
        view.setText("a" + FAMILY);
        // Only the emoji sequence gets a span; the leading "a" stays plain text, which gives
        // exactly one EmojiSpan.
        assertEquals(1, ((Spanned) view.getText()).getSpans(0, view.length(), EmojiSpan.class).length);
        helper.setEnabled(false);
        assertArrayEquals(new InputFilter[]{caps}, view.getFilters());
        // Disabling drops the emoji transformation entirely, and none was set before.
        assertNull(view.getTransformationMethod());
    }

    @Test
    public void textViewHelperRules() {
        TextView view = new TextView(app);
        EmojiTextViewHelper helper = new EmojiTextViewHelper(view);
        // Before EmojiCompat exists only the flag is kept.
        helper.setEnabled(true);
        assertEquals(0, view.getFilters().length);
        assertNull(view.getTransformationMethod());
        loadedCompat();
        // The helper's filter is added once; a password is never wrapped.
        InputFilter[] once = helper.processFilters(new InputFilter[0]);
        // assertSame shows that when the filter is already there, processFilters returns the same
        // array instead of adding it again.
        assertSame(once, helper.processFilters(once));
        PasswordTransformationMethod password = PasswordTransformationMethod.getInstance();
        assertSame(password, helper.wrapTransformationMethod(password));
        // Disabled, every emoji filter goes, this helper's or not.
        helper.setEnabled(false);
        InputFilter caps = new InputFilter.AllCaps();
        // A separate EmojiInputFilter on the same view and the helper's own filter are both
        // removed, leaving only caps.
        assertArrayEquals(new InputFilter[]{caps}, helper.processFilters(new InputFilter[]{new EmojiInputFilter(view), caps, once[0]}));
    }

    EditText editor(CharSequence text, int cursor) {
        EditText edit = new EditText(app);
        // The text is run through EmojiCompat.process first, so the editor holds the EmojiSpan
        // that process adds.
        edit.setText(EmojiCompat.get().process(text));
        Selection.setSelection(edit.getText(), cursor);
        return edit;
    }

    static EmojiInputConnection connection(EditText edit, EditorInfo info) {
        // Wraps the EditText's own connection. Creating it with info is also what fills
        // info.extras, which the font-load tests rely on.
        return new EmojiInputConnection(edit, edit.onCreateInputConnection(info), info);
    }

    static KeyEvent key(int code) {
        return new KeyEvent(KeyEvent.ACTION_DOWN, code);
    }

    @Test
    public void inputConnectionAndKeyListenerDeleteAWholeEmoji() {
        loadedCompat();
        // The cursor sits just after the emoji, so deleting one char before it must remove all
        // FAMILY.length() chars and leave "ab".
        EditText edit = editor("ab" + FAMILY, 2 + FAMILY.length());
        assertTrue(connection(edit, new EditorInfo()).deleteSurroundingText(1, 0));
        assertEquals("ab", edit.getText().toString());
        EditText keyed = editor(FAMILY + "c", FAMILY.length());
        // A delete key pressed just after the emoji removes the whole sequence, leaving only "c".
        assertTrue(new EmojiKeyListener(TextKeyListener.getInstance()).onKeyDown(keyed, keyed.getText(), KeyEvent.KEYCODE_DEL, key(KeyEvent.KEYCODE_DEL)));
        assertEquals("c", keyed.getText().toString());
    }

    @Test
    public void deleteBranches() {
        loadedCompat();
        // In code points, and forward: the emoji after the cursor goes whole.
        EditText edit = editor("x" + FAMILY, 1);
        EmojiInputConnection connection = connection(edit, new EditorInfo());
        // The cursor is at 1, after "x", so one code point after it falls inside the emoji and the
        // whole emoji is removed.
        assertTrue(connection.deleteSurroundingTextInCodePoints(0, 1));
        assertEquals("x", edit.getText().toString());
        // Plain text is left to the wrapped connection, which deletes one char.
        assertTrue(connection.deleteSurroundingText(1, 0));
        assertEquals("", edit.getText().toString());
        EmojiKeyListener listener = new EmojiKeyListener(TextKeyListener.getInstance());
        EditText keyed = editor(FAMILY + "c", 0);
        // A forward delete at 0 removes the emoji that starts at the cursor, again leaving "c".
        assertTrue(listener.onKeyDown(keyed, keyed.getText(), KeyEvent.KEYCODE_FORWARD_DEL, key(KeyEvent.KEYCODE_FORWARD_DEL)));
        assertEquals("c", keyed.getText().toString());
        // Other keys go to the wrapped listener.
        Selection.setSelection(keyed.getText(), 1);
        assertTrue(listener.onKeyDown(keyed, keyed.getText(), KeyEvent.KEYCODE_A, key(KeyEvent.KEYCODE_A)));
        // With the cursor after "c", the A key goes to TextKeyListener, which inserts "a" to give
        // "ca".
        assertEquals("ca", keyed.getText().toString());
    }

    /** The system emoji font provider: one font, with the given result code. */
    public static class FontsProvider extends ContentProvider {
        /**
         * These fields are static because Robolectric creates the provider itself;
         * installFontProvider sets them before registering it.
         */
        static File font;
        static int resultCode;

        public boolean onCreate() { return true; }

        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{FontsContract.Columns._ID, FontsContract.Columns.RESULT_CODE});
            // One row with id 1 and the configured code. A code of 0 leads to a loaded state,
            // while RESULT_CODE_FONT_UNAVAILABLE ends in failure.
            cursor.addRow(new Object[]{1, resultCode});
            return cursor;
        }

        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // Every URI opens the same temporary font file, read-only.
            return ParcelFileDescriptor.open(font, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        public String getType(Uri uri) { return null; }

        public Uri insert(Uri uri, ContentValues values) { return null; }

        public int delete(Uri uri, String selection, String[] args) { return 0; }

        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    void installFontProvider(int resultCode) throws Exception {
        FontsProvider.resultCode = resultCode;
        // The served font carries metadata version 7, which the loaded test later reads back from
        // the extras.
        FontsProvider.font = Files.write(File.createTempFile("emoji", ".ttf").toPath(), emojiFont(7)).toFile();
        Robolectric.setupContentProvider(FontsProvider.class, "test.emoji.fonts");
        ProviderInfo provider = new ProviderInfo();
        provider.authority = "test.emoji.fonts";
        provider.name = FontsProvider.class.getName();
        provider.packageName = "test.emoji";
        provider.applicationInfo = new ApplicationInfo();
        provider.applicationInfo.packageName = "test.emoji";
        // The provider's application is flagged as a system app, so the package manager reports it
        // as a system package.
        provider.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM;
        Shadows.shadowOf(app.getPackageManager()).addOrUpdateProvider(provider);
        // Registers the font-loading action for the provider, so a query by that action can find
        // it.
        Shadows.shadowOf(app.getPackageManager()).addIntentFilterForProvider(new ComponentName("test.emoji", provider.name),
                new IntentFilter("androidx.content.action.LOAD_EMOJI_FONT"));
    }

    /** Loads the emoji font as emoji2's background loader does, and gives the load state it ended in. */
    int loadFont() throws InterruptedException {
        EmojiCompat compat = new EmojiCompat();
        // The fresh instance is installed before loading, so getLoadState reports on this load
        // alone.
        EmojiCompat.instance = compat;
        ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 15, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        new BillingTask(new FontProvider(app), compat.config, executor, 0).run();
        // awaitTermination returns true only after the executor has been shut down. BillingTask's
        // work must therefore shut it down within 10 seconds, or the test fails.
        assertTrue(executor.awaitTermination(10, TimeUnit.SECONDS));
        return compat.getLoadState();
    }

    @Test
    public void fontLoadEndsLoadedAndTellsTheKeyboardTheMetadataVersion() throws Exception {
        installFontProvider(0);
        assertEquals(EmojiCompat.LOAD_STATE_LOADED, loadFont());
        EditorInfo info = new EditorInfo();
        // Only creating the connection is needed here; it writes the extras into info.
        connection(new EditText(app), info);
        assertEquals(7, info.extras.getInt(VERSION_KEY));
        // The default true is passed, so this fails unless replaceAll was written into the extras
        // as false.
        assertFalse(info.extras.getBoolean("android.support.text.emoji.emojiCompat_replaceAll", true));
    }

    @Test
    public void fontLoadFailsWithoutAProviderOrAUsableFont() throws Exception {
        // No provider is registered in this test, so the load fails.
        assertEquals(EmojiCompat.LOAD_STATE_FAILED, loadFont());
        // Until it has loaded, the keyboard is told nothing.
        EditorInfo info = new EditorInfo();
        connection(new EditText(app), info);
        // After a failed load the connection writes no version key.
        assertFalse(info.extras.containsKey(VERSION_KEY));
        installFontProvider(FontsContract.Columns.RESULT_CODE_FONT_UNAVAILABLE);
        // Even with a provider present, a font-unavailable result code still ends the load in the
        // failed state.
        assertEquals(EmojiCompat.LOAD_STATE_FAILED, loadFont());
    }
}
