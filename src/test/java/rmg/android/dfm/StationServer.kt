package rmg.android.dfm

import android.os.Looper
import java.io.File
import java.io.IOException
import java.net.ServerSocket
import java.net.Socket
import java.net.URL
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Runs stubs/station for the tests. The app finds it through the system properties station.url
 * and covers.url; when they are not given, a free local port is chosen and they are set.
 */
object StationServer {
    private val processes = mutableMapOf<Int, Process>()

    /** What the station this object started last prints: a line per request, with its body. */
    var log: File? = null
        private set

    val url: String
        get() {
            if (System.getProperty("station.url") == null) {
                val port = ServerSocket(0).use { it.localPort }
                System.setProperty("station.url", "http://127.0.0.1:$port")
            }
            if (System.getProperty("covers.url") == null) {
                System.setProperty("covers.url", System.getProperty("station.url"))
            }
            return System.getProperty("station.url")
        }

    private val port: Int
        get() = URL(url).port

    fun answers(): Boolean = try {
        Socket("127.0.0.1", port).close()
        true
    } catch (e: IOException) {
        false
    }

    /** Starts the station unless one already answers at station.url. */
    fun start() {
        if (answers()) return
        val java = File(System.getProperty("java.home"), "bin/java").path
        processes[port] = ProcessBuilder(java, "stubs/station/Station.java", port.toString(), "stubs/station/data")
            .redirectErrorStream(true)
            .redirectOutput(File.createTempFile("station", ".log").also { log = it })
            .start()
        repeat(200) {
            if (answers()) return
            Thread.sleep(100)
        }
        throw IllegalStateException("the station did not start at $url")
    }

    /** Stops the station this object started; returns false when it runs elsewhere. */
    fun stop(): Boolean {
        val running = processes.remove(port) ?: return !answers()
        running.destroy()
        running.waitFor()
        return true
    }

    fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(50)
    }

    /**
     * Runs the main looper until [found] gives a value; network replies arrive on other threads.
     */
    fun <T> waitFor(seconds: Long = 30, found: () -> T?): T {
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            idle()
            found()?.let { return it }
        }
        throw AssertionError("nothing came within $seconds s")
    }
}
