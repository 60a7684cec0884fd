// Stand-in for the Play store client's internal logger (not served): formats its message and
// writes it to the Android log under one tag.
package common;

import android.util.Log;

import java.util.Locale;

public final class PlayLogger {
    private final String tag;

    public PlayLogger(String tag) {
        this.tag = tag;
    }

    public final int log(int priority, String format, Object[] args) {
        return Log.println(priority, tag, String.format(Locale.US, format, args));
    }

    public final int error(Throwable throwable, String format, Object... args) {
        return Log.e(tag, String.format(Locale.US, format, args), throwable);
    }
}
