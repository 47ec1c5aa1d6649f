/*
 * Shares the HeaderBaseData supertype with LineItemData; headerCount is held as a String.
 */
package ai.bellalin.sdk.testsuite.data

import java.io.Serializable

data class LineItemHeaderData(var headerName: String, var headerCount: String) : HeaderBaseData(), Serializable
