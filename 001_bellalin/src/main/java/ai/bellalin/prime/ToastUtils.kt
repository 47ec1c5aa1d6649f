/*
 * Displays a brief toast; Toast needs a thread with a Looper, normally the main thread.
 */
package ai.bellalin.prime

import android.content.Context
import android.widget.Toast

object ToastUtils {
    /**
     * Shows [text] in a short toast.
     */
    fun showToast(context: Context, text: String) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }
}
