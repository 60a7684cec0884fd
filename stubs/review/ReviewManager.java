// Stand-in for the Play in-app review manager (not served): the review service and a Handler on
// the main looper.
package review;

import android.os.Handler;
import android.os.Looper;

public final class ReviewManager {
    public final ReviewService service;
    public final Handler handler;

    public ReviewManager(ReviewService service) {
        this.service = service;
        this.handler = new Handler(Looper.getMainLooper());
    }
}
