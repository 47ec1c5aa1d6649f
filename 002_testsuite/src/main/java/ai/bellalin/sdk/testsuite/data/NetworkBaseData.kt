/*
 * Empty open supertype that both NetworkData and NetworkHeaderData extend, so one declared type
 * covers either.
 */
package ai.bellalin.sdk.testsuite.data

open class NetworkBaseData
