/*
 * Plain JVM tests, without Android, of NetPost content parsing and the lookups and removals of
 * PostList and Stats.
 */
package net.talvotro.hyperio.data;

import static org.junit.Assert.*;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;

public class PostListTest {
    @Test
    public void parseContentStripsOnlyParagraphTags() {
        // Only bare <p> and </p> tags are removed; the pre tags inside the text and the paragraph
        // tag with a class attribute stay.
        NetPost post = new NetPost(new TextContainer("<p>{\"a\":\"<pre>x</pre>\"}</p>\n<p class=\"c\">"));
        assertEquals("{\"a\":\"<pre>x</pre>\"}\n<p class=\"c\">", post.parseContent());
    }

    @Test
    public void listsFilterByTypeAndRemoveAtPosition() {
        NetPost a = new NetPost(new TextContainer("a"));
        NetPost b = new NetPost(new TextContainer("b"));
        PostList posts = new PostList();
        // a sits at 0 and 2, so indexOf and lastIndexOf differ; removeAt(1) returns b and
        // remove(a) drops the first a.
        posts.addAll(List.of(a, b, a));
        assertTrue(posts.contains(b));
        assertEquals(0, posts.indexOf(a));
        assertEquals(2, posts.lastIndexOf(a));
        assertSame(b, posts.removeAt(1));
        assertTrue(posts.remove(a));
        assertEquals(List.of(a), posts);
        // One element is left, so index 1 is out of range.
        assertThrows(IndexOutOfBoundsException.class, () -> posts.removeAtIndex(1));

        HashMap<String, String> stat = new HashMap<>(Map.of("k", "v"));
        Stats stats = new Stats();
        stats.add(stat);
        // A TreeMap equals the HashMap, but only HashMaps are looked for.
        Object same = new TreeMap<>(stat);
        assertFalse(stats.contains(same) || stats.remove(same));
        // Both lookups miss and return -1 each, summing to -2; an equal HashMap is found at 0 by
        // both.
        assertEquals(-2, stats.indexOf(same) + stats.lastIndexOf(same));
        assertEquals(0, stats.indexOf(new HashMap<>(stat)) + stats.lastIndexOf(stat));
        assertTrue(stats.contains(stat));
        assertSame(stat, stats.removeAt(0));
    }
}
