/*
 * Reads device facts on demand from a context that may be null.
 */
package ai.bellalin.core

import android.content.Context
import android.os.Build
import android.provider.Settings

/**
 * Facts about the device, read from [context] when asked.
 */
class DeviceInfo(private val context: Context?) {

    /**
     * The device's Settings.Secure.ANDROID_ID; null without a context or when the device has none.
     */
    fun deviceId(): String? {
        // Read anew on each call; nothing is cached.
        return context?.let { Settings.Secure.getString(it.contentResolver, Settings.Secure.ANDROID_ID) }
    }

    /**
     * The platform's HTTP user agent (the http.agent property), or "Android/<release>" when the
     * runtime sets none.
     */
    fun getUserAgent(): String {
        // With no http.agent set on Android 14, the result is "Android/14".
        return System.getProperty("http.agent") ?: "Android/${Build.VERSION.RELEASE}"
    }
}
