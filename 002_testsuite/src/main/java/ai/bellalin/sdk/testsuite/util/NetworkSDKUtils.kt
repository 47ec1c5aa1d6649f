package ai.bellalin.sdk.testsuite.util

import ai.bellalin.prime.NetworkAdapterChecker
import ai.bellalin.sdk.testsuite.data.NetworkData

object NetworkSDKUtils {

    /**
     * Returns a count of problems. A network that is not "SDK" scores 0 to 2, and an
     * "SDK" one up to 4. For example, a disabled SDK network with no dependency scores 2.
     */
    fun countNetworkErrors(networkData: NetworkData): Int {
        val adapterError = getNetworkAdapterError(networkData)
        val dependencyAdded = checkIfNetworkSDKDependencyAdded(networkData)
        var errors = (if (!networkData.credentialsSetup) 1 else 0)
                .plus(if (!networkData.enabled) 1 else 0)
        // Adapter and dependency checks only apply to SDK integrations
        if (networkData.integrationTypeName == "SDK") {
            // Any non-null adapter error counts as exactly one.
            errors += (adapterError?.let { 1 } ?: 0)
                    .plus(if (!dependencyAdded) 1 else 0)
        }
        return errors
    }

    /**
     * Counts networks with at least one problem, not the total number of problems.
     */
    fun getNetworkErrorCount(networkList: List<NetworkData>): Int =
        networkList.filter { countNetworkErrors(it) > 0  }.size

    fun getNetworkAdapterError(networkData: NetworkData): String? = NetworkAdapterChecker.getAdapterError(networkData.adapterName)

    fun getNetworkAdapterVersion(networkData: NetworkData): String? = NetworkAdapterChecker.getAdapterVersion(networkData.adapterName)

    fun getNetworkSDKVersion(networkData : NetworkData): String? = NetworkAdapterChecker.getSDKVersion(networkData.adapterName)

    fun checkIfNetworkSDKDependencyAdded(networkData: NetworkData) : Boolean = NetworkAdapterChecker.isSDKDependencyAdded(networkData.adapterName)

}
