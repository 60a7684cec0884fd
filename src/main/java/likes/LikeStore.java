package likes;

import java.util.ArrayList;
import java.util.List;

/**
 * Ids of the liked posts; restored from the "USER_LIKE" preference at start.
 */
public final class LikeStore {
    public static final LikeStore INSTANCE = new LikeStore();
    /**
     * MainActivity.onCreate replaces this list. SharedData reads it when marking liked posts.
     */
    public static List<Integer> likedIds = new ArrayList<>();

    private LikeStore() {
    }
}
