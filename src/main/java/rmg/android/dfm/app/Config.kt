package rmg.android.dfm.app

/**
 * Root address of the station service, written without a trailing slash. The system property
 * "station.url" points it elsewhere.
 */
object Config {
    val BASE_URL: String get() = System.getProperty("station.url", "https://station.example")
}
