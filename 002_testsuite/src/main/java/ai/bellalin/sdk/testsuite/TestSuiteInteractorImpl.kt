package ai.bellalin.sdk.testsuite

import ai.bellalin.prime.Interactor
import ai.bellalin.prime.DataObserver
import android.content.Context
import org.json.JSONObject
import java.io.Serializable

/**
 * Interaction with Bellalin infra for testing and integration purpose
 */
class TestSuiteInteractorImpl : Interactor, Serializable {
    //region Class Variables
    private val dataObservers: HashSet<DataObserver> = HashSet()

    /**Line item id for the same ad unit id will get overwritten. */
    private val lineItemIdsMap: MutableMap<String, String> = LinkedHashMap()
    //endregion

    /** Launch test suite to show data. */
    fun launchTestSuite(context: Context, data: JSONObject) {
        SdkTestSuiteActivity.launch(context, data)
    }

    /** Get all data observers registered via [addDataObserver] */
    override fun getDataObservers(): List<DataObserver> {
        // Returns a new list, so callers may iterate while observers are added or removed.
        return dataObservers.toList()
    }

    //region Interactor

    /** Add data observer for TestSuite. */
    override fun addDataObserver(observer: DataObserver) {
        // Backed by a HashSet, so adding the same observer twice registers it only once.
        dataObservers.add(observer)
    }

    /** Remove data observer for TestSuite. */
    override fun removeDataObserver(observer: DataObserver) {
        dataObservers.remove(observer)
    }

    /** Clear data observer for TestSuite. */
    override fun clearDataObservers() {
        dataObservers.clear()
    }

    /** Add Line item id associated with ad unit. */
    override fun putLineItemId(adUnitId: String, lineItemId: String) {
        lineItemIdsMap[adUnitId] = lineItemId
    }

    /** Get line item id associated with ad unit. */
    override fun getLineItemId(adUnitId: String): String? {
        // Null if no id was put for this ad unit, or if it was removed or cleared.
        return lineItemIdsMap[adUnitId]
    }

    /** Remove line item id associated with ad unit. */
    fun removeLineItemId(adUnitId: String) {
        lineItemIdsMap.remove(adUnitId)
    }

    /** Clear line item ids map */
    override fun clearLineItemIds() {
        lineItemIdsMap.clear()
    }

    //endregion

}
