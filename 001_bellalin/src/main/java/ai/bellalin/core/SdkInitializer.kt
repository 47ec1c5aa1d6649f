/*
 * Base for SDK initialisers. initialize launches a coroutine on the IO dispatcher that first waits
 * for any preparation in progress, then runs the subclass's initializeAsync. It stores the outcome
 * in the initialized flag and in SdkState, then calls the listener on the main thread. A
 * SupervisorJob keeps the scope usable after one launched run fails. runInitialization is the
 * other entry point, running prepareAsync and then initializeFetch in that order.
 */
package ai.bellalin.core

import ai.bellalin.ads.BellalinAdRequestStatus
import ai.bellalin.common.utils.Logger
import ai.bellalin.sdk.BellalinSdkConfiguration
import ai.bellalin.sdk.BellalinSdkInitializationListener

import android.content.Context

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs an SDK's initialisation off the main thread and reports the outcome to the listener on the
 * main thread. The SDK counts as initialised while its last run succeeded.
 */
internal abstract class SdkInitializer {
    /**
     * Volatile because the IO coroutine writes it while isInitialized and isSdkInitialized may be
     * read from any thread.
     */
    @Volatile
    private var initialized = false

    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * The initializer whose state the bid fetchers read: this one.
     */
    val sdkInitializer: SdkInitializer
        get() = this

    abstract fun getRequiredConfigTypes(): Array<ConfigType>

    abstract suspend fun initializeAsync(context: Context?): Pair<Boolean, BellalinAdRequestStatus?>

    abstract suspend fun prepareAsync()

    abstract suspend fun initializeFetch(context: Context?): Pair<Boolean, BellalinAdRequestStatus?>

    /**
     * Waits for a preparation already under way, such as a config fetch, to end.
     */
    abstract suspend fun awaitPrepare()

    /**
     * The SDK's own user agent, sent to the config server.
     */
    abstract fun getUserAgent(): String

    /**
     * A failed run records its error in SdkState.lastError; a successful one clears it. An
     * exception thrown by the run is reported as an InternalError.
     */
    fun initialize(configuration: BellalinSdkConfiguration, listener: BellalinSdkInitializationListener?) {
        scope.launch {
            awaitPrepare()
            // Only Exception is caught here, and either branch yields the outcome pair; an
            // exception without a message falls back to its toString.
            val (success, status) = try {
                initializeAsync(configuration.context)
            } catch (e: Exception) {
                Pair(false, BellalinAdRequestStatus.InternalError(e.message ?: e.toString()))
            }
            // Written before the listener runs, so a listener that checks isInitialized sees this
            // run's result; a failed later run turns it back to false.
            initialized = success
            val failure = status ?: BellalinAdRequestStatus.InternalError("Initialization failed")
            // A ConfigFetchFailed keeps the server's ApiError, so its message reaches lastError
            // unchanged; every other failure becomes an INTERNAL_ERROR carrying the status
            // message.
            SdkState.getInstance().setLastError(
                if (success) null
                else (failure as? BellalinAdRequestStatus.ConfigFetchFailed)?.error
                    ?: ApiError(ApiError.ErrorType.INTERNAL_ERROR, failure.message)
            )
            if (!success) Logger.log(1, TAG, "Initialization failed: ${failure.message}")
            withContext(Dispatchers.Main) {
                if (success) listener?.onInitializationSucceeded() else listener?.onInitializationFailed(failure)
            }
        }
    }

    fun isInitialized(): Boolean = initialized

    fun isSdkInitialized(): Boolean = initialized

    /**
     * Prepares, then fetches and checks what the SDK needs.
     */
    suspend fun runInitialization(context: Context?): Pair<Boolean, BellalinAdRequestStatus?> {
        prepareAsync()
        return initializeFetch(context)
    }

    private companion object {
        const val TAG = "[Bellalin]"
    }
}
