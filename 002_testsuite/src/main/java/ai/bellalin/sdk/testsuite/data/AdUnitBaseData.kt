/*
 * Empty open parent class, so ad unit rows and headers share one type.
 */
package ai.bellalin.sdk.testsuite.data

open class AdUnitBaseData
