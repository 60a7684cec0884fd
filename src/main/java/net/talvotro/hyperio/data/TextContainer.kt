/*
 * Holds the string Gson reads from a JSON object's rendered key.
 */
package net.talvotro.hyperio.data

import com.google.gson.annotations.SerializedName

data class TextContainer(
        @SerializedName("rendered")
        var value: String
)
