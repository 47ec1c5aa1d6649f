/*
 * Tells whether a tracked lifecycle method was not called, succeeded or failed.
 */
package ai.bellalin.sdk.testsuite.data

enum class AdLifecycleMethodStatus { NOT_CALLED, SUCCESS, ERROR }
