/*
 * Empty open class that other classes can extend; it has no members.
 */
package ai.bellalin.sdk.testsuite.data

open class HeaderBaseData
