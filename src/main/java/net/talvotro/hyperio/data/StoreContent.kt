/*
 * Describes one store item that Gson parses from store_item_ keys; the price stays a String.
 */
package net.talvotro.hyperio.data

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class StoreContent(
        @SerializedName("store_item_img")
        val pictureUrl: String,
        @SerializedName("store_item_title")
        val title: String,
        @SerializedName("store_item_price")
        val price: String
) : Serializable
