/*
 * Contract that InteractorProvider loads by reflection: a set of data observers plus a line item
 * id per ad unit, where getLineItemId may return null.
 */
package ai.bellalin.prime

/**
 * The SDK's side of the test suite: data observers and the line item id chosen per ad unit.
 */
interface Interactor {
    fun addDataObserver(observer: DataObserver)

    fun removeDataObserver(observer: DataObserver)

    fun clearDataObservers()

    fun putLineItemId(adUnitId: String, lineItemId: String)

    fun clearLineItemIds()

    fun getDataObservers(): List<DataObserver>

    fun getLineItemId(adUnitId: String): String?
}
