/*
 * Shows a remote image in an ImageView through Picasso's shared instance, which loads it off the
 * main thread and sets it when ready.
 */
package ai.bellalin.sdk.testsuite.util

import android.widget.ImageView
import com.squareup.picasso.Picasso

/**
 * The same resource is shown while loading and kept if loading fails.
 */
fun ImageView.loadFromURL(url: String?, placeHolderResource: Int) {
    Picasso.get()
        .load(url)
        .placeholder(placeHolderResource)
        .error(placeHolderResource)
        .into(this)
}
