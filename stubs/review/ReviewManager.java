// Stand-in for the Play in-app review manager (not served): the review service and a Handler on
// the main looper.
package androidx.appcompat.widget;

import android.os.Handler;
import android.os.Looper;

import review.ReviewService;

public final class m_2 {
    public final ReviewService a;
    public final Handler b;

    public m_2(ReviewService service) {
        this.a = service;
        this.b = new Handler(Looper.getMainLooper());
    }
}
