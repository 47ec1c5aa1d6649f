/*
 * Ad unit row with an id, a name and a numeric type, defaulting to empty strings and -1.
 */
package ai.bellalin.sdk.testsuite.data

import java.io.Serializable

data class AdUnitData(
    var id: String = "",
    var name: String = "",
    var typeId: Int = -1
) : AdUnitBaseData(), Serializable
