package state

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import java.net.URL
import kotlin.concurrent.thread
import likes.LikeStore
import net.talvotro.hyperio.data.Content
import net.talvotro.hyperio.data.ContentList
import net.talvotro.hyperio.data.NetPost
import net.talvotro.hyperio.data.PostList

/**
 * The posts shared by the screens, read once from the server at start.
 */
class SharedData {
    companion object {
        @JvmField
        val observable = MutableLiveData<List<Content>>()

        /**
         * Reads the posts off the main thread and posts them; a server that cannot be reached
         * gives an empty list.
         */
        @JvmStatic
        fun loadPosts(server: String) = thread {
            // Any Exception yields an empty list, which the home screen shows through homeEmpty.
            // postValue is used because this runs off the main thread.
            observable.postValue(try { readPosts(server) } catch (e: Exception) { emptyList() })
        }

        private fun readPosts(server: String): List<Content> {
            val gson = Gson()
            val ids = gson.fromJson(URL(server + "posts").readText(), ContentList::class.java).value
            val posts = PostList()
            // There is one blocking request per id, in list order, so posts ends up in the same
            // order as ids.
            ids.forEach { posts.add(gson.fromJson(URL("${server}posts/$it").readText(), NetPost::class.java)) }
            return posts.mapIndexed { i, post ->
                gson.fromJson(post.parseContent(), Content::class.java).apply {
                    // The shared order lets i pair each post with its id. The id comes from the
                    // list, not from the parsed content.
                    id = ids[i]
                    // Likes are matched once, when the posts load.
                    userLike = LikeStore.likedIds.contains(id)
                }
            }
        }
    }
}
