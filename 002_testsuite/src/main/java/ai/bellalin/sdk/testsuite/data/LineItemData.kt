/*
 * Mutable line item record; every parameter has a default, so it can be built without arguments.
 */
package ai.bellalin.sdk.testsuite.data

import java.io.Serializable

data class LineItemData(
    var id: String = "",
    var name: String = "",
    var adUnitTypeId: Int = -1,
    var contentType: String = "",
    var adUnitData: AdUnitData? = null,
    var adUnitsAssociatedTo: List<String> = listOf()
) : HeaderBaseData(), Serializable
