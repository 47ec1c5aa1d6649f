/*
 * Holds the networks and ad units of a test suite and builds a JsonMapper for this model.
 * getConverter registers a ListTypeAdapter for each list-valued field in the model, including
 * fields on NetworkData and LineItemData. Each adapter receives a factory that returns a new empty
 * mutable list, together with the element class of that list.
 */
package ai.bellalin.sdk.testsuite.data

import ai.bellalin.core.InstanceFactory
import ai.bellalin.core.JsonFieldKey
import ai.bellalin.core.JsonMapper
import ai.bellalin.core.ListTypeAdapter
import java.io.Serializable

/**
 * Both lists default to empty, so an instance built with no arguments has no networks and no ad
 * units.
 */
data class TestSuiteData(
        val networks: List<NetworkData> = listOf(),
        val adUnits: List<AdUnitData> = listOf()
) : Serializable {

    companion object {
        /**
         * Each call builds and returns a new mapper. Adapters are keyed by field name together
         * with the owning class, so one mapper covers the nested list fields as well.
         */
        fun getConverter(): JsonMapper<TestSuiteData> =
                JsonMapper<TestSuiteData>()
                        .registerAdapter(JsonFieldKey("networks",
                                TestSuiteData::class.java),
                                ListTypeAdapter(object : InstanceFactory<List<NetworkData>> {
                                    // Returns a fresh mutable list on each call, so decoded
                                    // instances never share a list.
                                    override fun createList(): List<NetworkData> {
                                        return mutableListOf<NetworkData>()
                                    }
                                }, NetworkData::class.java))
                        .registerAdapter(JsonFieldKey("adUnits",
                                TestSuiteData::class.java),
                                ListTypeAdapter(object : InstanceFactory<List<AdUnitData>> {
                                    override fun createList(): List<AdUnitData> {
                                        return mutableListOf<AdUnitData>()
                                    }
                                }, AdUnitData::class.java))
                        .registerAdapter(JsonFieldKey("lineItems",
                                NetworkData::class.java),
                                ListTypeAdapter(object : InstanceFactory<List<LineItemData>> {
                                    override fun createList(): List<LineItemData> {
                                        return mutableListOf<LineItemData>()
                                    }
                                }, LineItemData::class.java))
                        .registerAdapter(JsonFieldKey("adUnitsAssociatedTo",
                                LineItemData::class.java),
                                ListTypeAdapter(object : InstanceFactory<List<String>> {
                                    override fun createList(): List<String> {
                                        return mutableListOf<String>()
                                    }
                                }, String::class.java))
    }
}
