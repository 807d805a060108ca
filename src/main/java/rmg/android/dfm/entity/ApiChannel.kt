package rmg.android.dfm.entity

/**
 * A station as the channel list returns it; any field may be missing.
 */
data class ApiChannel(
    val id: String? = null,
    val name: String? = null,
    val stream_url: String? = null,
    val api_url: String? = null,
    val logo_path: String? = null,
    val description: String? = null,
    val light_text: Boolean? = null
)
