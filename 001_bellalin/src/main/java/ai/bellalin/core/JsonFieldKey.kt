package ai.bellalin.core

/**
 * Names one field for [JsonMapper]: the field's name and the class that declares it.
 */
data class JsonFieldKey(val name: String, val declaringClass: Class<*>)
