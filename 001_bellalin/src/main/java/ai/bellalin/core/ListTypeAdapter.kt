/*
 * Pairs a list factory with an element class for one JsonMapper list field.
 */
package ai.bellalin.core

/**
 * Tells [JsonMapper] how to read one list field: [factory] makes the list and [elementClass] is
 * the type of its elements.
 */
class ListTypeAdapter(private val factory: InstanceFactory<*>, internal val elementClass: Class<*>) {

    /**
     * The factory's list; a new ArrayList when the factory gives null or no list.
     */
    @Suppress("UNCHECKED_CAST")
    internal fun newList(): MutableList<Any?> {
        // A factory returning a LinkedList gives that list; one returning null or a Set gives a
        // new ArrayList.
        return factory.createList() as? MutableList<Any?> ?: ArrayList()
    }
}
