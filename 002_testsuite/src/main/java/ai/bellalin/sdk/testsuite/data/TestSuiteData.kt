package ai.bellalin.sdk.testsuite.data

import ai.bellalin.core.b0
import ai.bellalin.core.n0
import ai.bellalin.core.w
import ai.bellalin.core.x
import java.io.Serializable

data class TestSuiteData(
        val networks: List<NetworkData> = listOf(),
        val adUnits: List<AdUnitData> = listOf()
) : Serializable {

    companion object {
        /**
         * Covers every list property in this data tree, nested ones included, keyed by property
         * name and the class that declares it.
         */
        fun getConverter(): x<TestSuiteData> =
                x<TestSuiteData>()
                        .a(n0("networks",
                                TestSuiteData::class.java),
                                b0(object : w<List<NetworkData>> {
                                    override fun a(): List<NetworkData> {
                                        // Returns a new empty mutable list on every call, while
                                        // the constructor defaults are read-only listOf() lists.
                                        return mutableListOf<NetworkData>()
                                    }
                                }, NetworkData::class.java))
                        .a(n0("adUnits",
                                TestSuiteData::class.java),
                                b0(object : w<List<AdUnitData>> {
                                    override fun a(): List<AdUnitData> {
                                        return mutableListOf<AdUnitData>()
                                    }
                                }, AdUnitData::class.java))
                        .a(n0("lineItems",
                                NetworkData::class.java),
                                b0(object : w<List<LineItemData>> {
                                    override fun a(): List<LineItemData> {
                                        return mutableListOf<LineItemData>()
                                    }
                                }, LineItemData::class.java))
                        .a(n0("adUnitsAssociatedTo",
                                LineItemData::class.java),
                                b0(object : w<List<String>> {
                                    override fun a(): List<String> {
                                        return mutableListOf<String>()
                                    }
                                }, String::class.java))
    }
}
