/*
 * Runs the whole start-up path as a manual run that prints instead of asserting. It goes from
 * splash to the music screen, prints each banner and channel the home list holds, and saves a PNG
 * of the rendered window. It is skipped unless the system property start is true, and the station
 * starts only under that same condition. Native graphics mode and a fixed 360x640 dp xhdpi
 * configuration make the bitmap show real layout at a known size.
 */
package rmg.android.dfm

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import org.junit.AfterClass
import org.junit.Assume
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import rmg.android.dfm.entity.ActionsAnnouncement
import rmg.android.dfm.ui.model.ChannelModel
import rmg.android.dfm.ui.activity.MusicActivity
import rmg.android.dfm.ui.screens.splash.SplashActivity
import ru.lliepmah.lib.UniversalAdapter

/**
 * The start: launches the app against stubs/station, prints what the home screen shows and
 * writes a screenshot (target/start.png, or -Dstart.png=...). Runs only with -Dstart=true.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    companion object {
        @BeforeClass @JvmStatic
        fun startStation() {
            if (System.getProperty("start") == "true") StationServer.start()
        }

        @AfterClass @JvmStatic
        fun stopStation() {
            StationServer.stop()
        }
    }

    @Test
    fun start() {
        // Assume makes JUnit report the test as skipped rather than failed when the property is
        // absent.
        Assume.assumeTrue("run with -Dstart=true", System.getProperty("start") == "true")
        println("station: ${StationServer.url}")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE)

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val next = StationServer.waitFor { shadowOf(splash).nextStartedActivity }
        println("splash opened ${next.component?.className}")

        val music = Robolectric.buildActivity(MusicActivity::class.java, next).setup().get()
        val list = music.findViewById<RecyclerView>(R.id.fmtHomeRvInfo)
        StationServer.waitFor { list.adapter?.itemCount?.takeIf { it > 0 } }
        // lets the images and the now-playing data arrive
        repeat(40) { StationServer.idle() }

        // The decor view is measured and laid out at exactly the screen size before drawing.
        // Without this, its width and height used for the bitmap could be zero.
        val root = music.window.decorView
        val metrics = music.resources.displayMetrics
        root.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, metrics.widthPixels, metrics.heightPixels)

        val adapter = list.adapter as UniversalAdapter
        for (i in 0 until adapter.itemCount) {
            // Items of any other type fall through the when and print nothing.
            when (val item: Any? = adapter.getItem(i)) {
                is ActionsAnnouncement -> item.infoblocks.forEach { println("banner: ${it.name} -> ${it.url}") }
                is ChannelModel -> println("channel: ${item.title} | ${item.description}")
            }
        }

        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // A relative path resolves against the working directory, and mkdirs creates the folder
        // when it does not exist yet.
        val file = File(System.getProperty("start.png", "target/start.png")).absoluteFile
        file.parentFile?.mkdirs()
        // PNG is lossless, so the quality value of 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: $file")
    }
}
