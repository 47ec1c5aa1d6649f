/*
 * Holds the host app's PPM version for the whole process.
 */
package ai.bellalin.core

/**
 * The PPM version the host app set through BellalinWrap.setPPMVersion; bid requests carry it.
 */
object PpmVersionHolder {
    /**
     * Volatile so that a version set on one thread is seen by bid requests on another.
     */
    @Volatile
    private var version: String? = null

    fun setVersion(version: String?) {
        this.version = version
    }

    fun getVersion(): String? = version
}
