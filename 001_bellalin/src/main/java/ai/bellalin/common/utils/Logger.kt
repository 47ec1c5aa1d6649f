/*
 * Sends the SDK's log lines to logcat, choosing the priority from a numeric level or from the
 * method called.
 */
package ai.bellalin.common.utils

import android.util.Log

/**
 * The SDK's logging, written to android.util.Log.
 */
object Logger {

    /**
     * Level 1 is a warning; any other level logs at debug priority.
     */
    @JvmStatic
    fun log(level: Int, tag: String, msg: String) {
        // Only level 1 maps to WARN; levels 0, 2 and 3, for example, all log at DEBUG.
        Log.println(if (level == 1) Log.WARN else Log.DEBUG, tag, msg)
    }

    /**
     * Logs at info priority.
     */
    @JvmStatic
    fun iLog(tag: String, msg: String) {
        Log.i(tag, msg)
    }
}
