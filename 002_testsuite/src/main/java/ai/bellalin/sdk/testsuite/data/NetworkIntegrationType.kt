/*
 * Lists the two integration kinds a network can have: SDK or S2S.
 */
package ai.bellalin.sdk.testsuite.data

enum class NetworkIntegrationType {
    SDK,
    S2S
}
