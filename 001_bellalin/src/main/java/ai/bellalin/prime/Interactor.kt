package ai.bellalin.prime

/**
 * The SDK's side of the test suite: data observers and the line item id chosen per ad unit.
 */
interface Interactor {
    fun addDataObserver(observer: y)

    fun removeDataObserver(observer: y)

    fun clearDataObservers()

    fun putLineItemId(adUnitId: String, lineItemId: String)

    fun clearLineItemIds()

    fun getDataObservers(): List<y>

    fun getLineItemId(adUnitId: String): String?
}
