package state;

/**
 * Whether the rating prompt was answered; restored from the "REVIEW" preference at start.
 */
public final class ReviewState {
    /**
     * FragmentObserver reads this on each post change. While it is false, the home screen shows
     * the rating prompt.
     */
    public static boolean reviewed;

    private ReviewState() {
    }
}
