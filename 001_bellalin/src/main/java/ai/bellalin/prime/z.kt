package ai.bellalin.prime

import android.content.Context
import android.widget.Toast

class z {
    companion object a {
        /**
         * Shows [text] in a short toast.
         */
        fun a(context: Context, text: String) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
        }
    }
}
