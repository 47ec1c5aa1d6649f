/*
 * Header entry in the NetworkBaseData hierarchy; unlike NetworkData, its fields are mutable var.
 */
package ai.bellalin.sdk.testsuite.data

import java.io.Serializable

data class NetworkHeaderData(var headerName: String, var headerCount: String) : NetworkBaseData(), Serializable
