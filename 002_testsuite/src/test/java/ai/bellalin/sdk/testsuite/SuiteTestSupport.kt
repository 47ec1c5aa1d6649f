/*
 * Drives the test suite under Robolectric as a host app and a user would, and keeps no state of
 * its own. initSdk starts StubServer, sets the device id and initialises the SDK. start and launch
 * call launchTestSuite and build the activity from the intent it fired. The other helpers find,
 * read and click views by walking only the shown part of the view tree. Asynchronous results are
 * collected by waitFor, which idles the main looper in a loop, so the helpers are called from the
 * test thread.
 */
package ai.bellalin.sdk.testsuite

import ai.bellalin.ads.BellalinAdRequestStatus
import ai.bellalin.sdk.BellalinSdkConfiguration
import ai.bellalin.sdk.BellalinSdkInitializationListener
import ai.bellalin.sdk.BellalinWrap

import android.app.Activity
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.navigation.Navigation
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.squareup.picasso.PicassoProvider

import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.StubServer

/**
 * Starts the test suite as a host app does: the SDK initialised for an app id against the
 * stand-in server, then launchTestSuite, then the activity that the launch asked for.
 */
object SuiteTestSupport {

    /** Initialises the SDK for [appId] on a device whose id is [deviceId]; gives "ok" or the failure. */
    fun initSdk(appId: String = "demo-app", deviceId: String? = "device-1"): Any {
        StubServer.start()
        val app = RuntimeEnvironment.getApplication()
        // A null deviceId is written as it is, which leaves the device with no ANDROID_ID value.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, deviceId)
        // Picasso.get() takes its context from this provider, so without it the suite's image
        // loading would have no Picasso instance.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        // This stays null until a listener callback sets it, and waitFor polls it. The result is
        // either "ok" or the failure status; a listener that is never called ends in waitFor's
        // timeout.
        var outcome: Any? = null
        BellalinWrap.initialize(BellalinSdkConfiguration(app, appId), object : BellalinSdkInitializationListener {
            override fun onInitializationSucceeded() { outcome = "ok" }
            override fun onInitializationFailed(status: BellalinAdRequestStatus) { outcome = status }
        })
        return waitFor("initialisation") { outcome }
    }

    /** Launches the suite through the interactor and gives the started activity, created and resumed. */
    fun launch(data: JSONObject = JSONObject().put("appId", "demo-app")): SdkTestSuiteActivity = start(data).get()

    /** As [launch], but gives the activity's controller, for a test that destroys it. */
    fun start(data: JSONObject = JSONObject().put("appId", "demo-app")): ActivityController<SdkTestSuiteActivity> {
        val app = RuntimeEnvironment.getApplication()
        // Robolectric records the activity that launchTestSuite starts instead of running it, so
        // the intent is read back from the application's shadow.
        TestSuiteInteractorImpl().launchTestSuite(app, data)
        val intent = shadowOf(app).nextStartedActivity
        // setup() drives the activity through create, start, resume and visible, so its first
        // screen is laid out when the controller is returned.
        return Robolectric.buildActivity(SdkTestSuiteActivity::class.java, intent).setup()
    }

    /** Launches the suite and waits for the home screen's network card to show its outcome. */
    fun launchHome(): SdkTestSuiteActivity = startHome().get()

    /** As [launchHome], but gives the activity's controller. */
    fun startHome(): ActivityController<SdkTestSuiteActivity> {
        val controller = start()
        // The network card's title is empty until the home data arrives. takeIf turns the empty
        // string into null, so waitFor keeps polling until real text appears.
        waitFor("home data") { text(controller.get(), R.id.cvNetwork, R.id.tvTitle).takeIf { it.isNotEmpty() } }
        return controller
    }

    /** Runs the main looper (and so posted results) until [value] gives non-null. */
    fun <T> waitFor(what: String, value: () -> T?): T {
        // This is a wall-clock budget of 10 seconds. Each pass idles the looper before reading, so
        // posted results are delivered first. The check runs only after a read, so a value that
        // appears on the last pass is still returned.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            idle()
            value()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            // Sleeping lets work on other threads, such as server replies, move on between passes.
            Thread.sleep(20)
        }
    }

    /**
     * Runs the tasks queued on the main looper, which is how posted SDK callbacks and UI updates
     * reach the views.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Clicks view [id] inside [parentId] and lets the screen settle. */
    fun click(activity: Activity, parentId: Int, id: Int) {
        // The lookup is scoped to parentId because the cards reuse ids such as btnReview.
        activity.findViewById<View>(parentId).findViewById<View>(id).performClick()
        idle()
    }

    fun text(activity: Activity, parentId: Int, id: Int): String =
        activity.findViewById<View>(parentId).findViewById<TextView>(id).text.toString()

    /** The id of the navigation destination on screen. */
    fun destination(activity: Activity): Int? =
        Navigation.findNavController(activity, R.id.navHost).currentDestination?.id

    /** Taps the back arrow of the toolbar on screen. */
    fun back(activity: Activity) = click(activity, R.id.toolbar, R.id.ivBack)

    /** Pulls the screen down to refresh, as the user does: SwipeRefreshLayout calls its listener. */
    fun pullToRefresh(activity: Activity) {
        // The listener has no getter, so it is read from SwipeRefreshLayout's private mListener
        // field by reflection and called directly. If no listener was set, the field is null and
        // the cast fails.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(activity.findViewById(R.id.srl)) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /** The shown TextView whose text is [text]. */
    fun shown(activity: Activity, text: String): TextView {
        // Searches depth first from the decor view. A hidden view cuts off its whole subtree, and
        // the first match in layout order wins.
        fun find(view: View): TextView? = when {
            !view.isShown -> null
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        // Throws IllegalStateException naming the text when nothing shown matches.
        return checkNotNull(find(activity.window.decorView)) { "\"$text\" not shown" }
    }

    /** Taps the innermost shown clickable view (a list row) whose texts include all of [texts]. */
    fun clickRow(activity: Activity, vararg texts: String) {
        val rows = mutableListOf<View>()
        fun walk(view: View) {
            if (!view.isShown) return
            // Shown views with a click listener are collected in pre-order, so a row always comes
            // after the containers that hold it.
            if (view.hasOnClickListeners()) rows.add(view)
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        // last therefore picks the innermost (and lowest) clickable view holding every text. It
        // throws NoSuchElementException when no row matches, and a text repeated in texts only
        // needs to appear once.
        rows.last { row -> textsIn(row).containsAll(texts.toList()) }.performClick()
        idle()
    }

    /** The shown texts inside [view]. */
    fun textsIn(view: View): List<String> =
        if (!view.isShown) emptyList()
        else if (view is ViewGroup) (0 until view.childCount).flatMap { textsIn(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() })

    /** The drawable resource of icon [iconId] in the row that shows [text]. */
    fun icon(activity: Activity, text: String, iconId: Int): Int {
        var view: View = shown(activity, text)
        // Climbs from the text view through its parents until one holds iconId. If the root is
        // reached without one, the cast of a non-View parent fails.
        while (view.findViewById<ImageView>(iconId) == null) view = view.parent as View
        // createdFromResId is the resource id that Robolectric's shadow records for the drawable,
        // so the icon can be compared against R.drawable values.
        return shadowOf(view.findViewById<ImageView>(iconId).drawable).createdFromResId
    }

    /** The texts of every shown TextView, in layout order. */
    fun shownTexts(activity: Activity): List<String> {
        val texts = mutableListOf<String>()
        fun walk(view: View) {
            if (!view.isShown) return
            // Uses the same pruning as shown and textsIn: hidden subtrees are skipped and blank
            // texts are dropped.
            if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString())
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(activity.window.decorView)
        return texts
    }
}
