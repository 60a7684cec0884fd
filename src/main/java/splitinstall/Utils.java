/*
 * Static helpers with no state beyond the graph field, which this class only declares. They cover
 * integer status checks for failure, activity and allowed transitions; little-endian readers for
 * byte arrays; a SHA-256 digest over files; Bitmap size and config helpers; a Toolbar title
 * lookup; and small Kotlin-runtime wrappers.
 */
package splitinstall;

import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import kotlin.internal.PlatformImplementationsKt;
import kotlin.jvm.functions.Function0;
import coil.util.Logger;
import kotlin.jvm.internal.Intrinsics;
import runtime.LazyValue;
import runtime.ValueHolder;

public class Utils {
    public static AppGraph graph;

    public static boolean isFailedStatus(int status) {
        return status == 5 ||
                status == 6 ||
                status == 4;
    }

    /**
     * Rules by current status: from 5, any target but 5; from 6, any but 6 or 5; from 4, any but
     * 4; from 3, only 1, 2, 7 or 8; from 2, only 1 or 8; from any other status, none. Example:
     * canTransition(6, 5) fails the 6 check and every later one, so it returns false.
     */
    public static boolean canTransition(int currentStatus, int transitionTo) {
        if (currentStatus == 5) {
            return transitionTo != 5;
        }

        if (currentStatus == 6
                && !(transitionTo == 6 || transitionTo == 5)) {
            return true;
        }

        if (currentStatus == 4
                && !(transitionTo == 4)) {
            return true;
        }

        if (currentStatus == 3) {
            return transitionTo == 2 ||
                    transitionTo == 7 ||
                    transitionTo == 1 ||
                    transitionTo == 8;
        }

        return currentStatus == 2 &&
                (transitionTo == 1 || transitionTo == 8);
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static final void addSuppressed(Throwable throwable, Throwable exception) {
        Intrinsics.checkNotNullParameter(throwable, "<this>");
        Intrinsics.checkNotNullParameter(exception, "exception");
        // Throwable.addSuppressed throws IllegalArgumentException when a throwable would suppress
        // itself, so that case is skipped.
        if (throwable != exception) {
            PlatformImplementationsKt.IMPLEMENTATIONS.addSuppressed(throwable, exception);
        }
    }

    /**
     * Reads four bytes little-endian as two shorts. Example: {0x01, 0x00, 0x02, 0x00} gives
     * 0x00020001, which is 131073. The mask matters when the high short is 0x8000 or more: four
     * 0xFF bytes give int -1, which masks to 4294967295.
     */
    public static long readUnsignedInt(byte[] input, int start) {
        int b0 = Utils.readUnsignedShort(input, start);
        int b1 = Utils.readUnsignedShort(input, start + 2);
        return (b1 << 16 | b0) & 0xFFFFFFFFL;
    }

    /**
     * Example: {0x34, 0x12} gives 0x1234, which is 4660; start + 1 must lie inside the array.
     */
    public static int readUnsignedShort(byte[] input, int start) {
        return (input[start] & 0xFF) | (input[start + 1] & 0xFF) << 8;
    }

    public static boolean isActiveStatus(int status) {
        return status == 2 ||
                status == 7 ||
                status == 3;
    }

    /**
     * Files are fed in list order into one digest, so reordering the list changes the result, and
     * an empty list digests no input. The 32-byte result is encoded URL-safe with no padding or
     * line breaks, giving 43 characters.
     */
    public static String sha256Digest(List<File> files) throws IOException, NoSuchAlgorithmException {
        final byte[] buf = new byte[8192];
        final MessageDigest digest = MessageDigest.getInstance("SHA256");

        for (File file : files) {
            try (FileInputStream fis = new FileInputStream(file)) {
                int bytesRead;
                do {
                    bytesRead = fis.read(buf);
                    if (bytesRead > 0) {
                        digest.update(buf, 0, bytesRead);
                    }
                } while (bytesRead != -1);
            }
        }

        return Base64.encodeToString(digest.digest(), Base64.NO_PADDING | Base64.NO_WRAP | Base64.URL_SAFE);
    }

    public static final boolean isHardware(Bitmap.Config $this$isHardware) {
        Intrinsics.checkNotNullParameter($this$isHardware, "<this>");
        // The SDK check runs first because Bitmap.Config.HARDWARE exists only from API 26.
        return (Build.VERSION.SDK_INT >= 26) && ($this$isHardware == Bitmap.Config.HARDWARE);
    }

    public static final Bitmap.Config nonNullConfig(Bitmap.Config config) {
        return (config == null || isHardware(config)) ? Bitmap.Config.ARGB_8888 : config;
    }

    public static final int allocationSize(Bitmap $this$allocationSize) {
        // A recycled bitmap is rejected, with its dimensions and config in the message.
        if (!(!$this$allocationSize.isRecycled())) {
            StringBuilder append = new StringBuilder().append("Cannot obtain size for recycled bitmap: ").append($this$allocationSize).append(" [").append($this$allocationSize.getWidth()).append(" x ").append($this$allocationSize.getHeight()).append("] + ");
            Bitmap.Config config = $this$allocationSize.getConfig();
            throw new IllegalStateException(append.append(config).toString().toString());
        }
        // If getAllocationByteCount throws, the size is estimated as width × height × bytes per
        // pixel. For example, a 100 × 50 RGB_565 bitmap gives 100 × 50 × 2 = 10000.
        try {
            return $this$allocationSize.getAllocationByteCount();
        } catch (Exception e) {

            int width = $this$allocationSize.getWidth();
            int height = $this$allocationSize.getHeight();
            Bitmap.Config config2 = $this$allocationSize.getConfig();
            int i;
            if (config2 == Bitmap.Config.ALPHA_8) {
                i = 1;
            } else if (config2 == Bitmap.Config.RGB_565 || config2 == Bitmap.Config.ARGB_4444) {
                i = 2;
            } else if (Build.VERSION.SDK_INT >= 26 && config2 == Bitmap.Config.RGBA_F16) {
                i = 8;
            } else {
                i = 4;
            }
            return width * height * i;
        }
    }

    public static final Bitmap.Config getConfigOrDefault(Bitmap $this$getConfigOrDefault) {
        Intrinsics.checkNotNullParameter($this$getConfigOrDefault, "<this>");
        Bitmap.Config it = $this$getConfigOrDefault.getConfig();
        if (it == null) {
            return Bitmap.Config.ARGB_8888;
        }
        return it;
    }

    /** Находит в Toolbar TextView с заданным текстом. */
    public static TextView findTitleView(Toolbar toolbar, CharSequence title) {
        // Only direct children are checked, and the first match wins. TextUtils.equals compares
        // text content, and null is returned when no child matches.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View v = toolbar.getChildAt(i);
            if (v instanceof TextView tv && TextUtils.equals(tv.getText(), title)) {
                return tv;
            }
        }
        return null;
    }

    public static final <T> ValueHolder<T> lazy(Function0<? extends T> initializer) {
        return new LazyValue(initializer, null, 2);
    }

    public static final void logError(Logger logSink, String message, Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        // The sink's level acts as a threshold: the error is logged at level 6 only when that
        // level is 6 or lower.
        if (logSink.getLevel() <= 6) {
            logSink.log(message, 6, null, throwable);
        }
    }
}
