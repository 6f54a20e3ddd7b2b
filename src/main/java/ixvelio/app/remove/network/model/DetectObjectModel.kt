package ixvelio.app.remove.network.model

import com.google.gson.annotations.SerializedName


/**
 * One object found by a scan. id is the key that suggest_object_ids and the mask selection use;
 * mask is the object's mask image as a base64 string, like the other responses' masks. Defaults
 * make missing keys read as empty.
 */
data class DetectObjectModel(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("mask")
    val mask: String = ""
)
