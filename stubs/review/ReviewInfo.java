// Stand-in for the Play in-app review's ReviewInfo (not served): holds the confirmation intent.
package review;

import android.app.PendingIntent;

public final class ReviewInfo {
    private final PendingIntent confirmationIntent;

    public ReviewInfo(PendingIntent confirmationIntent) {
        this.confirmationIntent = confirmationIntent;
    }

    public final PendingIntent getConfirmationIntent() {
        return confirmationIntent;
    }
}
