/*
 * Wraps a text container and returns its text with every "<p>" and "</p>" tag removed, so
 * "<p>Hi</p>" becomes "Hi".
 */
package net.talvotro.hyperio.data;

import java.util.regex.Pattern;

public final class NetPost {
    private final TextContainer content;

    public final String parseContent() {
        return Pattern.compile("\\<p>|\\</p>").matcher(this.content.getValue()).replaceAll("");
    }

    public NetPost(TextContainer textContainer) {
        this.content = textContainer;
    }

    public final TextContainer getContent() {
        return this.content;
    }
}
