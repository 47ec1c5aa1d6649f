/*
 * Reports a clicked list item; adFormat defaults to AdFormat.INVALID when left out.
 */
package ai.bellalin.sdk.testsuite.util

import ai.bellalin.sdk.testsuite.data.AdFormat

interface OnListItemClickListener<T> {
    fun onListItemClicked(data: T, adFormat: AdFormat = AdFormat.INVALID)
}
