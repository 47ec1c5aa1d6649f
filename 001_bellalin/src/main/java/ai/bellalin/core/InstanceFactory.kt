/*
 * Supplies the list that JsonMapper fills, through ListTypeAdapter.
 */
package ai.bellalin.core

/**
 * Makes the empty list that [JsonMapper] fills with a list field's elements.
 */
interface InstanceFactory<T> {
    fun createList(): T
}
