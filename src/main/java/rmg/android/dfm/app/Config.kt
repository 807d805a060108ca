package rmg.android.dfm.app

/**
 * Root address of the station service, written without a trailing slash.
 */
object Config {
    const val BASE_URL: String = "https://station.example"
}
