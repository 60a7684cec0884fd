/*
 * Checks a set of Utils helpers under Robolectric: unsigned little-endian byte readers, the status
 * transition and classification rules, and a SHA-256 digest over a list of files. It also covers
 * the Bitmap config and size helpers, a toolbar title lookup, the lazy holder, level-gated error
 * logging, and addSuppressed.
 */
package splitinstall;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;

import androidx.appcompat.widget.Toolbar;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import coil.util.DebugLogger;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import runtime.ValueHolder;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    @Test
    public void readersAreLittleEndianAndUnsigned() {
        byte[] b = {9, 0x34, 0x12, 1, 0, 0, (byte) 0x80};
        // From offset 1, the bytes 0x34 and 0x12 are read low byte first, giving 0x1234.
        assertEquals(0x1234, Utils.readUnsignedShort(b, 1));
        // From offset 3, the bytes 01 00 00 80 give 0x80000001. The long result keeps the set top
        // bit from turning the value negative.
        assertEquals(0x80000001L, Utils.readUnsignedInt(b, 3));
    }

    @Test
    public void statusRules() {
        // allowed targets among 1..8, per current status
        String[] allowed = {"", "", "18", "1278", "1235678", "1234678", "123478", "", ""};
        // For each status from 0 to 8, the targets that canTransition accepts are gathered as
        // digits and must match that row. For example, from 3 only 1, 2, 7 and 8 pass, and from 0,
        // 1, 7 and 8 nothing passes. The same loop checks that only 4 to 6 count as failed and
        // only 2, 3 and 7 count as active.
        for (int from = 0; from <= 8; from++) {
            StringBuilder got = new StringBuilder();
            for (int to = 1; to <= 8; to++) if (Utils.canTransition(from, to)) got.append(to);
            assertEquals("from " + from, allowed[from], got.toString());
            assertEquals(from >= 4 && from <= 6, Utils.isFailedStatus(from));
            assertEquals(from == 2 || from == 3 || from == 7, Utils.isActiveStatus(from));
        }
        Utils.checkArgument(true);
        assertThrows(IllegalArgumentException.class, () -> Utils.checkArgument(false));
    }

    @Test
    public void sha256DigestRunsOverFilesInOrder() throws Exception {
        File ab = File.createTempFile("sha", null), c = File.createTempFile("sha", null);
        Files.write(ab.toPath(), "ab".getBytes());
        Files.write(c.toPath(), "c".getBytes());
        // SHA-256 of "abc", URL-safe Base64 without padding
        assertEquals("ungWv48Bz-pBQUDeXa4iI7ADYaOWF3qctBD_YfIAFa0", Utils.sha256Digest(Arrays.asList(ab, c)));
        // Reversing the list hashes "cab" instead of "abc", so the digest runs over the files'
        // bytes in list order rather than being independent of order.
        assertNotEquals("ungWv48Bz-pBQUDeXa4iI7ADYaOWF3qctBD_YfIAFa0", Utils.sha256Digest(Arrays.asList(c, ab)));
    }

    @Test
    public void bitmapHelpers() {
        assertTrue(Utils.isHardware(Config.HARDWARE));
        assertFalse(Utils.isHardware(Config.RGB_565));
        assertEquals(Config.ARGB_8888, Utils.nonNullConfig(null));
        // HARDWARE is replaced by ARGB_8888 in the same way as null, while any other config passes
        // through unchanged.
        assertEquals(Config.ARGB_8888, Utils.nonNullConfig(Config.HARDWARE));
        assertEquals(Config.RGB_565, Utils.nonNullConfig(Config.RGB_565));
        Bitmap bitmap = Bitmap.createBitmap(4, 3, Config.RGB_565);
        assertEquals(Config.RGB_565, Utils.getConfigOrDefault(bitmap));
        // 4 x 3 pixels at 2 bytes per RGB_565 pixel gives 24 bytes.
        assertEquals(24, Utils.allocationSize(bitmap));
        bitmap.recycle();
        // Once the bitmap is recycled, the size query throws. The message ends with the width,
        // height and config, as the suffix check shows.
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> Utils.allocationSize(bitmap));
        assertTrue(e.getMessage(), e.getMessage().startsWith("Cannot obtain size for recycled bitmap: "));
        assertTrue(e.getMessage(), e.getMessage().endsWith(" [4 x 3] + RGB_565"));
    }

    @Test
    public void findTitleViewMatchesTheTitleText() {
        Toolbar toolbar = new Toolbar(RuntimeEnvironment.getApplication());
        toolbar.setTitle("Run");
        // The lookup matches a child by its text, so a text the toolbar does not show gives null.
        assertEquals("Run", Utils.findTitleView(toolbar, "Run").getText().toString());
        assertNull(Utils.findTitleView(toolbar, "Walk"));
    }

    @Test
    public void lazyLogErrorAndAddSuppressed() {
        int[] calls = {0};
        ValueHolder<Integer> lazy = Utils.lazy(() -> ++calls[0]);
        assertEquals(1, (int) lazy.getValue());
        // The second read still gives 1, so the supplier ran only once.
        assertEquals(1, (int) lazy.getValue());

        Exception e = new Exception("boom");
        // Coil's DebugLogger logs only at or above its level. An error is priority 6, so the
        // level-6 logger writes it and the level-7 logger drops it.
        Utils.logError(new DebugLogger(6), "at6", e);
        Utils.logError(new DebugLogger(7), "at7", e);
        assertTrue(ShadowLog.getLogsForTag("at6").get(0).msg.contains("boom"));
        assertTrue(ShadowLog.getLogsForTag("at7").isEmpty());

        Exception other = new Exception();
        Utils.addSuppressed(e, other);
        // Throwable.addSuppressed throws when an exception is added to itself. Here that call
        // leaves e unchanged, so only other ends up suppressed.
        Utils.addSuppressed(e, e);
        assertArrayEquals(new Throwable[]{other}, e.getSuppressed());
    }
}
