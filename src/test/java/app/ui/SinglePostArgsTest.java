/*
 * Checks that SinglePostArgs reads its content from a Bundle under the key "content", and that it
 * compares, hashes and prints by that content. It also checks that a null content hashes to 0 and
 * that a missing key throws IllegalArgumentException.
 */
package app.ui;

import static org.junit.Assert.*;

import android.os.Bundle;

import java.util.List;

import net.talvotro.hyperio.data.Content;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric supplies a working Bundle, which a plain JVM test lacks.
 */
@RunWith(RobolectricTestRunner.class)
public class SinglePostArgsTest {
    @Test
    public void argsAreReadFromTheBundleAndCompareByContent() {
        Content content = new Content(1, "u", "T", "A", List.of("i"), null, null, null, null, false);
        Bundle bundle = new Bundle();
        bundle.putSerializable("content", content);
        SinglePostArgs args = SinglePostArgs.fromBundle(bundle);
        assertEquals(new SinglePostArgs(content), args);
        assertEquals(content.hashCode(), args.hashCode());
        assertEquals("SinglePostFragmentArgs(content=" + content + ")", args.toString());
        assertNotEquals(new SinglePostArgs(null), args);
        assertEquals(0, new SinglePostArgs(null).hashCode());
        assertThrows(IllegalArgumentException.class, () -> SinglePostArgs.fromBundle(new Bundle()));
    }
}
