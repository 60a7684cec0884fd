/*
 * Describes one post; id, imgs and userLike can change after construction, and the nullable
 * sections may be absent.
 */
package net.talvotro.hyperio.data

import java.io.Serializable

data class Content(
        var id: Int,
        val url: String,
        val title : String,
        val author: String,
        var imgs: List<String>,
        val stats: Stats?,
        val store: List<StoreContent>?,
        val badges: List<BadgeContent>?,
        val description: String?,
        var userLike: Boolean =  false
):Serializable
