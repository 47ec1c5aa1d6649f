/*
 * Inspects mediation adapters for the test suite by loading their classes through this object's
 * class loader. All lookups share load, which maps a blank name, a missing class or a linkage
 * failure to null. As a result, no public method throws for an absent adapter.
 */
package ai.bellalin.prime

/**
 * Checks a mediation network's adapter, named by its class name, against the app's class path.
 */
object NetworkAdapterChecker {

    /**
     * Null when the adapter class is found; else what is wrong.
     */
    fun getAdapterError(adapterName: String): String? {
        if (adapterName.isBlank()) return "No adapter name"
        // Loads without initialising, so the adapter's static initialisers do not run just to
        // check that the class is present.
        return if (load(adapterName, false) == null) "Adapter $adapterName not found" else null
    }

    /**
     * Whether the adapter's network SDK is present, as far as the class name lets this check:
     * the adapter class loads and initialises, which fails with a linkage error when classes
     * it needs there are missing.
     */
    fun isSDKDependencyAdded(adapterName: String): Boolean = load(adapterName, true) != null

    /**
     * The adapter's version: the Implementation-Version of the jar its package comes from;
     * null when the adapter is absent or the jar names none.
     */
    fun getAdapterVersion(adapterName: String): String? = load(adapterName, false)?.`package`?.implementationVersion

    /**
     * The network SDK's version. Nothing tells it from the adapter's name, so this is null;
     * the test suite then shows its plain text.
     */
    @Suppress("UNUSED_PARAMETER")
    fun getSDKVersion(adapterName: String): String? = null

    private fun load(className: String, initialize: Boolean): Class<*>? {
        if (className.isBlank()) return null
        return try {
            // With initialize true the class's static initialisers run, which is where missing
            // dependencies surface as linkage errors.
            Class.forName(className, initialize, NetworkAdapterChecker::class.java.classLoader)
        } catch (e: Exception) {
            null
        } catch (e: LinkageError) {
            null
        }
    }
}
