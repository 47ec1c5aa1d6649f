/*
 * Read-only network record that can be built without arguments through its defaults; unlike
 * LineItemData its properties are val, though the nested line items stay mutable.
 */
package ai.bellalin.sdk.testsuite.data

import java.io.Serializable

data class NetworkData(
    val id: String = "",
    val name: String = "",
    val adapterName: String = "",
    val logo: String = "",
    val logoInt: Int = -1,
    val integrationTypeName: String = "",
    val activeBidder: Boolean = false,
    val supportsTestMode: Boolean = false,
    val credentialsSetup: Boolean = false,
    val enabled: Boolean = false,
    val lineItems: List<LineItemData> = listOf()
) : NetworkBaseData(), Serializable
