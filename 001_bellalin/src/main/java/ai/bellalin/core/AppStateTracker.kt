/*
 * Turns app lifecycle events into foreground and background notices for registered listeners. The
 * first registration that brings a context schedules watch on the main thread, and watch chooses
 * between ProcessWatcher and ActivityCounter. Both report through setForeground, which drops
 * repeats of the current state before calling every listener. inForeground and startedActivities
 * change only in these main-thread callbacks, while listeners may be added or removed from any
 * thread.
 */
package ai.bellalin.core

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner

import java.util.concurrent.CopyOnWriteArraySet

/**
 * Tells listeners when the app moves between foreground and background. With androidx
 * lifecycle-process on the class path it follows ProcessLifecycleOwner; without it, it counts the
 * app's started activities, which sees only activities started after the first registration.
 * The app counts as in the foreground until told otherwise, and listeners hear only changes, on
 * the main thread.
 */
object AppStateTracker {

    interface ForegroundListener {
        fun onForegroundChanged(isAppInForeground: Boolean)
    }

    /**
     * A set, so registering the same listener twice still calls it once; copy-on-write lets a
     * listener unregister while it is being notified.
     */
    private val listeners = CopyOnWriteArraySet<ForegroundListener>()

    /**
     * Set on the calling thread before the watch is posted, so later registrations do not post a
     * second watch.
     */
    @Volatile
    private var watching = false
    /**
     * Starts true, so a first ON_START sends nothing and the first notice is usually a move to the
     * background.
     */
    private var inForeground = true
    private var startedActivities = 0

    /**
     * The first call with a context starts watching the app.
     */
    fun registerForFgBgChanges(context: Context?, listener: ForegroundListener) {
        listeners.add(listener)
        // A null context only adds the listener; watching starts with a later call that has one.
        if (context != null && !watching) {
            watching = true
            // Uses the application context, which the Application cast in watch needs.
            val app = context.applicationContext
            onMainThread { watch(app) }
        }
    }

    fun unregisterFgBgListener(listener: ForegroundListener) {
        listeners.remove(listener)
    }

    private fun watch(app: Context) {
        val hasProcessLifecycle = try {
            // Throws ClassNotFoundException when the lifecycle-process library is not on the class
            // path.
            Class.forName("androidx.lifecycle.ProcessLifecycleOwner")
            true
        } catch (e: ClassNotFoundException) {
            false
        }
        if (hasProcessLifecycle) {
            ProcessWatcher.watch()
        } else {
            (app as? Application)?.registerActivityLifecycleCallbacks(ActivityCounter)
        }
    }

    private fun setForeground(foreground: Boolean) {
        // Two ON_START events in a row give at most one notice; with the initial value true, they
        // give none.
        if (foreground == inForeground) return
        inForeground = foreground
        listeners.forEach { it.onForegroundChanged(foreground) }
    }

    private fun onMainThread(block: () -> Unit) {
        // Runs the block at once when already on the main thread, and otherwise posts it to the
        // main queue.
        if (Looper.myLooper() == Looper.getMainLooper()) block() else Handler(Looper.getMainLooper()).post(block)
    }

    /**
     * Kept apart so that ProcessLifecycleOwner is loaded only when it is on the class path.
     */
    private object ProcessWatcher {
        fun watch() {
            ProcessLifecycleOwner.get().lifecycle.addObserver(LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_START -> setForeground(true)
                    Lifecycle.Event.ON_STOP -> setForeground(false)
                    else -> {}
                }
            })
        }
    }

    private object ActivityCounter : Application.ActivityLifecycleCallbacks {
        override fun onActivityStarted(activity: Activity) {
            startedActivities++
            setForeground(true)
        }

        override fun onActivityStopped(activity: Activity) {
            // The count never drops below zero: a stop for an activity started before watching
            // began finds 0 and keeps 0. For example, A and B start (2), A stops (1) and the app
            // stays in the foreground, then B stops (0) and the app moves to the background.
            startedActivities = maxOf(0, startedActivities - 1)
            if (startedActivities == 0) setForeground(false)
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

        override fun onActivityResumed(activity: Activity) {}

        override fun onActivityPaused(activity: Activity) {}

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityDestroyed(activity: Activity) {}
    }
}
