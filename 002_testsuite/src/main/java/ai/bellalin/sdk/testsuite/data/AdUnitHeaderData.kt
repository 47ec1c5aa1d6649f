/*
 * Header row for ad units that holds a name and a count, both as text.
 */
package ai.bellalin.sdk.testsuite.data

import java.io.Serializable

data class AdUnitHeaderData(
    var headerName: String,
    var headerCount: String
) : AdUnitBaseData(), Serializable
