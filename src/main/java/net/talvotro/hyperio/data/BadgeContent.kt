/*
 * Describes one badge that Gson parses from JSON, mapping its snake_case keys onto these
 * properties; it is Serializable.
 */
package net.talvotro.hyperio.data

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Each stats entry is a map from string to string.
 */
data class BadgeContent(
        @SerializedName("badge_img")
        val pictureUrl: String,
        @SerializedName("badge_name")
        val title: String,
        @SerializedName("badge_description")
        val description: String,
        @SerializedName("badge_stats")
        val stats: List<Map<String, String>>
) : Serializable
