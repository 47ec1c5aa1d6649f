/*
 * Pins the WrapConfig and RootConfig validity rules, the refresh interval lookup, and JsonMapper's
 * reading and writing. Robolectric supplies working org.json classes, which plain JVM unit tests
 * lack.
 */
package ai.bellalin.core

import ai.bellalin.common.configs.RootConfig
import ai.bellalin.common.core.configs.WrapConfig

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The rules the Wrap SDK rests on: config validity, JSON mapping, refresh interval lookup.
 */
@RunWith(RobolectricTestRunner::class)
class RulesTest {

    /**
     * Parses through WrapConfig's own serializer; the !! fails the test outright if parsing gives
     * null.
     */
    private fun wrap(json: String) = WrapConfig.serializer.fromJson(JSONObject(json), WrapConfig::class.java)!!

    @Test
    fun configValidity() {
        assertFalse("adUnits null", WrapConfig().isValid())
        // A getBid with only a zero timeout is valid. An empty or explicit null url, a negative
        // timeout or a null getBid each make the config invalid.
        assertTrue("empty adUnits, timeout 0", wrap("""{"adUnits":[],"getBid":{"timeout":0}}""").isValid())
        assertFalse("blank bid url", wrap("""{"adUnits":[],"getBid":{"url":""}}""").isValid())
        assertFalse("null bid url", wrap("""{"adUnits":[],"getBid":{"url":null}}""").isValid())
        assertFalse("negative timeout", wrap("""{"adUnits":[],"getBid":{"timeout":-1}}""").isValid())
        assertFalse("no getBid", wrap("""{"adUnits":[],"getBid":null}""").isValid())
        // Each ad unit needs an id, and its refresh must not be negative; a refresh of 0 is
        // allowed.
        assertFalse("unit without id", wrap("""{"adUnits":[{"refresh":0}]}""").isValid())
        assertFalse("negative refresh", wrap("""{"adUnits":[{"adUnitId":"a","refresh":-1}]}""").isValid())
        assertTrue(wrap("""{"adUnits":[{"adUnitId":"a","refresh":0}]}""").isValid())
        assertFalse("root without url", RootConfig().isValid())
        assertTrue(RootConfig("https://config.adsdk.example/configs").isValid())
    }

    @Test
    fun refreshIntervalLookup() {
        // "a" is listed twice, and the lookup below returns 500, so the first matching unit wins.
        val config = wrap("""{"adUnits":[{"adUnitId":"a","refresh":500},{"adUnitId":"b","refresh":0},{"adUnitId":"a","refresh":9}]}""")
        assertEquals(500, config.getRefreshInterval("a"))
        assertEquals(0, config.getRefreshInterval("b"))
        // An unknown id and a null id both fall back to 30_000 ms, so refresh counts as enabled
        // for them; only an explicit 0 disables it.
        assertEquals(30_000, config.getRefreshInterval("unknown"))
        assertEquals(30_000, config.getRefreshInterval(null))
        assertTrue(config.isRefreshEnabled("a"))
        assertFalse(config.isRefreshEnabled("b"))
        assertTrue(config.isRefreshEnabled("unknown"))
    }

    @Test
    fun jsonMapperRoundTripsWrapConfig() {
        // refresh arrives as the string "750" and is read as the number 750; toJson does not write
        // the "type" key back.
        val config = wrap("""{"type":"WRAP","adUnits":[{"adUnitId":"a","refresh":"750"}],"getBid":{"url":"u","timeout":5}}""")
        val json = config.toJson()!!
        assertEquals("""{"adUnits":[{"adUnitId":"a","refresh":750}],"getBid":{"url":"u","timeout":5}}""", json.toString())
        assertEquals(750, wrap(json.toString()).adUnits!![0].refresh)
    }

    /**
     * Every property has a default, so Kotlin gives these classes a no-argument constructor.
     */
    data class Unit(val id: String = "", val typeId: Int = -1)
    data class Item(val name: String = "", val unit: Unit? = null, val tags: List<String> = listOf())
    open class Base
    data class Data(val items: List<Item> = listOf(), val units: List<Unit> = listOf(), val flag: Boolean = false) : Base()

    /**
     * List adapter whose factory supplies an empty mutable list, which is filled with elements
     * mapped as cls.
     */
    private fun <T> listAdapter(cls: Class<*>) = ListTypeAdapter(object : InstanceFactory<List<T>> {
        override fun createList(): List<T> = mutableListOf()
    }, cls)

    @Test
    fun jsonMapperReadsKotlinDataClassesWithNestedObjectsAndLists() {
        // Adapters are keyed by field name and declaring class: items on Data, tags on Item.
        val mapper = JsonMapper<Data>()
            .registerAdapter(JsonFieldKey("items", Data::class.java), listAdapter<Item>(Item::class.java))
            .registerAdapter(JsonFieldKey("tags", Item::class.java), listAdapter<String>(String::class.java))
        // "extra" matches no property and is skipped. The nested unit object needs no adapter, and
        // the second item takes its defaults.
        val json = """{"flag":true,"units":[{"id":"x"}],"extra":1,
            "items":[{"name":"n","unit":{"id":"u1","typeId":2},"tags":["t1","t2"]},{"name":"m"}]}"""
        val data = mapper.fromJson(JSONObject(json), Data::class.java)!!
        val expected = Data(listOf(Item("n", Unit("u1", 2), listOf("t1", "t2")), Item("m")), flag = true)
        assertEquals("units has no adapter, so keeps its default", expected, data)
        // A typeId that is not a number makes the whole read return null rather than a partly
        // filled object.
        assertNull(mapper.fromJson(JSONObject("""{"items":[{"unit":{"typeId":"x"}}]}"""), Data::class.java))
    }
}
