/*
 * Runs HostActivity without a device. main starts StubServer, runs HostRun through JUnitCore,
 * prints any failure traces and exits. HostRun prepares the device, builds the host activity and
 * waits for the suite activity that the host launches. It then walks home, one network's detail,
 * the ad units and the user data, printing each screen's shown texts. The NATIVE graphics mode
 * lets the home screen be drawn into a real bitmap for the PNG.
 */
package ai.bellalin.example

import ai.bellalin.sdk.testsuite.R
import ai.bellalin.sdk.testsuite.SdkTestSuiteActivity

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.squareup.picasso.PicassoProvider

import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import stubs.server.StubServer

import java.io.File
import kotlin.system.exitProcess

/**
 * Starts the example: the local stand-in server comes up, then Robolectric plays the Android
 * device that runs [HostActivity]. Prints what each test-suite screen shows and writes a
 * screenshot of its home screen to the path given as the first argument.
 */
fun main(args: Array<String>) {
    // The run happens in Robolectric's class loader, so the path travels as a property.
    System.setProperty(SCREENSHOT, args.firstOrNull() ?: "test-suite-home.png")
    StubServer.start()
    val result = JUnitCore.runClasses(HostRun::class.java)
    result.failures.forEach { println(it.trace) }
    StubServer.stop()
    // The exit code is 0 only when every test passed, otherwise 1.
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}

/** The device run, under Robolectric. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HostRun {

    @Test
    fun run() {
        // Sends Robolectric's log output, including the host's Log lines, to standard output.
        ShadowLog.stream = System.out
        val app = RuntimeEnvironment.getApplication()
        // The device's own id, which a real device always has (Robolectric leaves it unset).
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "example-device-1")
        // A device creates the manifest's providers at start; Robolectric leaves that to the run.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        // setup() runs onCreate, which starts the chain; the suite launch arrives later, through
        // callbacks run by waitFor's idling.
        Robolectric.buildActivity(HostActivity::class.java).setup()
        // The host opens the test suite once the SDK is initialised and the bid is back.
        val intent = waitFor("the test suite to be launched") { shadowOf(app).nextStartedActivity }
        // Built from the recorded intent, since Robolectric records started activities instead of
        // starting them.
        val suite = Robolectric.buildActivity(SdkTestSuiteActivity::class.java, intent).setup().get()
        waitFor("the home screen's data") {
            suite.findViewById<View>(R.id.cvNetwork).findViewById<TextView>(R.id.tvTitle).text.takeIf { it.isNotEmpty() }
        }
        printScreen("Home", suite)
        // Taken on home, before any navigation.
        writeScreenshot(suite)
        open(suite, "Networks", R.id.cvNetwork)
        // Opens the second bidder row (index 1). With fewer than two rows, getChildAt gives null
        // and the call throws.
        suite.findViewById<ViewGroup>(R.id.rvRTBidders).getChildAt(1).performClick()
        idle()
        printScreen("Network detail", suite)
        // These two backs lead from the detail to the list and from the list to home, so the next
        // card can be found.
        suite.onBackPressed()
        suite.onBackPressed()
        open(suite, "Ad units", R.id.cvAdUnit)
        suite.onBackPressed()
        open(suite, "User data", R.id.cvExtras)
        suite.onBackPressed()
    }

    private fun open(suite: SdkTestSuiteActivity, title: String, card: Int) {
        // Idles first so the previous back navigation has settled before the card is looked up.
        idle()
        suite.findViewById<View>(card).findViewById<View>(R.id.btnReview).performClick()
        idle()
        printScreen(title, suite)
    }

    private fun <T> waitFor(what: String, value: () -> T?): T {
        // This makes 200 passes with 50 ms sleeps, about 10 seconds plus idle time, before it
        // gives up.
        repeat(200) {
            idle()
            value()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("Timed out waiting for $what")
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun printScreen(title: String, suite: SdkTestSuiteActivity) {
        println("==== $title ====")
        println(text(suite))
    }

    private fun text(suite: SdkTestSuiteActivity): String {
        val lines = mutableListOf<String>()
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank()) lines.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(suite.window.decorView)
        return lines.joinToString("\n")
    }

    private fun writeScreenshot(suite: SdkTestSuiteActivity) {
        val root = suite.window.decorView
        // The decor view must already be laid out: a width or height of zero makes createBitmap
        // throw.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The property is set in main; when run any other way it is null and !! throws.
        val screenshot = File(System.getProperty(SCREENSHOT)!!)
        screenshot.parentFile?.mkdirs()
        // PNG is lossless, so the quality argument of 100 has no effect.
        screenshot.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${screenshot.absolutePath}")
    }
}

/**
 * The key of the system property that carries the screenshot path from main to the test.
 */
private const val SCREENSHOT = "example.screenshot"
