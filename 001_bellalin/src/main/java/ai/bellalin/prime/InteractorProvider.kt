/*
 * Finds the Interactor implementation by class name, so the SDK needs no compile-time dependency
 * on it. The lazy lookup runs once, and any failure leaves null.
 */
package ai.bellalin.prime

/**
 * Gives the test suite's interactor when the test suite is on the class path.
 */
object InteractorProvider {
    private const val TEST_SUITE_INTERACTOR = "ai.bellalin.sdk.testsuite.TestSuiteInteractorImpl"

    /**
     * Created by class name on first use, then the same one each time.
     */
    private val instance: Interactor? by lazy {
        try {
            Class.forName(TEST_SUITE_INTERACTOR).getDeclaredConstructor().newInstance() as? Interactor
        } catch (e: Exception) {
            null
        } catch (e: LinkageError) {
            null
        }
    }

    /**
     * Null when the test suite is absent.
     */
    fun getInteractor(): Interactor? = instance
}
