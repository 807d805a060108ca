package rmg.android.dfm.network.interceptor

import android.content.res.AssetManager
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody

@Singleton
class MockInterceptor @Inject constructor(private val assets: AssetManager) : Interceptor {

    /**
     * Reads the asset at "API/<method>/<path segments>.json", e.g. GET /v1/regions maps to
     * "API/GET/v1/regions.json".
     */
    private fun readAssets(method: String, segments: String): ByteArray {
        val path = "API/$method/$segments.json"
        val input = assets.open(path)
        val buffer = ByteArray(input.available())
        input.read(buffer)
        input.close()
        return buffer
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // A path of one segment has no endpoint to look up and goes to the network.
        val segments = request.url.pathSegments

        // Endpoints listed here are answered from bundled JSON assets instead of the network
        return if (!listOf("").contains(segments.getOrNull(1))) {
            // Requests for unlisted endpoints go to the network unchanged.
            chain.proceed(request)
        } else {
            // Builds a 200 reply locally, with the request attached, so it never reaches the
            // network.
            Response.Builder()
                    .protocol(Protocol.HTTP_1_1)
                    .code(200)
                    .request(request)
                    .message("Success")
                    .body(ResponseBody.create(
                            "application/json".toMediaTypeOrNull(),
                            readAssets(request.method, segments.joinToString("/"))
                    ))
                    .build()
        }
    }
}
