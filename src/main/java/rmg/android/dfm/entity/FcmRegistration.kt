/*
 * Pairs a push token with topic and client fields, all required.
 */
package rmg.android.dfm.entity

data class FcmRegistration(
    val token: String,
    val topic: String,
    val client_id: String,
    val client_name: String,
    val client_type: String
)
