/*
 * Holds the integers Gson reads from the JSON posts array.
 */
package net.talvotro.hyperio.data

import com.google.gson.annotations.SerializedName

data class ContentList(
        @SerializedName("posts")
        val value: List<Int>
)
