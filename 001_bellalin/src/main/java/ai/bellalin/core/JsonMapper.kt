/*
 * fromJson and toJson are the entry points, and both catch every exception, log a warning and
 * return null. Reading makes an instance with the no-argument constructor and sets each field from
 * fieldsOf whose key is present. Values go through readValue; lists with an adapter go through
 * readList, and nested classes go through readObject again. Writing walks the same fields through
 * writeObject and writeValue. Adapters are keyed by field name and declaring class, so same-named
 * lists in different classes can differ.
 */
package ai.bellalin.core

import ai.bellalin.common.utils.Logger

import org.json.JSONArray
import org.json.JSONObject

import java.lang.reflect.Field
import java.lang.reflect.Modifier

/**
 * Maps JSON objects to instances of T and back, by reflection over the declared fields of the
 * class and of its superclasses. A JSON key fills the field of the same name; keys with no field
 * are ignored and fields with no key keep the value the no-argument constructor gave them (a
 * Kotlin class whose constructor parameters all have defaults has one). Final fields are set too.
 * Nested objects are built the same way. A list field is read only when an adapter is registered
 * for it; its elements are plain values or nested objects. Static, transient and synthetic fields
 * are skipped.
 */
class JsonMapper<T> {
    private val adapters = HashMap<JsonFieldKey, ListTypeAdapter>()

    /**
     * Returns the mapper so registrations can be chained; a second adapter for the same key
     * replaces the first.
     */
    fun registerAdapter(key: JsonFieldKey, adapter: ListTypeAdapter): JsonMapper<T> {
        adapters[key] = adapter
        return this
    }

    /**
     * Null when [cls] or a nested class has no no-argument constructor, or a value does not fit
     * its field.
     */
    fun fromJson(json: JSONObject, cls: Class<T>): T? {
        return try {
            cls.cast(readObject(json, cls))
        } catch (e: Exception) {
            Logger.log(1, TAG, "Could not read ${cls.simpleName} from JSON: $e")
            null
        }
    }

    /**
     * Null fields are left out; lists become arrays and enums their names.
     */
    fun toJson(obj: T): JSONObject? {
        return try {
            writeObject(obj as Any)
        } catch (e: Exception) {
            Logger.log(1, TAG, "Could not write JSON: $e")
            null
        }
    }

    private fun readObject(json: JSONObject, cls: Class<*>): Any {
        val constructor = cls.getDeclaredConstructor()
        // Needed to call a private constructor.
        constructor.isAccessible = true
        val instance = constructor.newInstance()
        for (field in fieldsOf(cls)) {
            // A missing key leaves the constructor's value.
            if (!json.has(field.name)) continue
            val raw = json.get(field.name)
            if (raw == JSONObject.NULL) {
                // JSON null clears an object field, while a primitive field keeps its value
                // because it cannot hold null.
                if (!field.type.isPrimitive) field.set(instance, null)
            } else if (List::class.java.isAssignableFrom(field.type)) {
                // Without an adapter the list field keeps the constructor's value; a value that is
                // not an array throws, and fromJson then gives null.
                val adapter = adapters[JsonFieldKey(field.name, field.declaringClass)] ?: continue
                field.set(instance, readList(raw as JSONArray, adapter))
            } else {
                field.set(instance, readValue(raw, field.type))
            }
        }
        return instance
    }

    private fun readList(array: JSONArray, adapter: ListTypeAdapter): List<Any?> {
        val list = adapter.newList()
        for (i in 0 until array.length()) {
            val raw = array.get(i)
            // [1, null, 3] with elementClass Integer gives [1, null, 3].
            list.add(if (raw == JSONObject.NULL) null else readValue(raw, adapter.elementClass))
        }
        return list
    }

    private fun readValue(raw: Any, type: Class<*>): Any? {
        return when (type) {
            // Any value becomes its text, so 5 gives "5".
            String::class.java -> raw.toString()
            // Numbers are cut to fit, so 2.7 gives 2; text such as "12" is parsed, and non-numeric
            // text throws.
            Int::class.java, Int::class.javaObjectType -> (raw as? Number)?.toInt() ?: raw.toString().toInt()
            Long::class.java, Long::class.javaObjectType -> (raw as? Number)?.toLong() ?: raw.toString().toLong()
            Double::class.java, Double::class.javaObjectType -> (raw as? Number)?.toDouble() ?: raw.toString().toDouble()
            Float::class.java, Float::class.javaObjectType -> (raw as? Number)?.toFloat() ?: raw.toString().toFloat()
            // Only "true" and "false" are accepted as text; "yes" throws.
            Boolean::class.java, Boolean::class.javaObjectType -> raw as? Boolean ?: raw.toString().toBooleanStrict()
            // JSONObject and JSONArray fields get the value untouched.
            JSONObject::class.java, JSONArray::class.java -> raw
            else -> readObject(raw as JSONObject, type)
        }
    }

    private fun writeObject(obj: Any): JSONObject {
        val json = JSONObject()
        for (field in fieldsOf(obj.javaClass)) {
            // Null fields are skipped, so reading the JSON back gives those fields the
            // constructor's value.
            val value = field.get(obj) ?: continue
            json.put(field.name, writeValue(value))
        }
        return json
    }

    private fun writeValue(value: Any): Any {
        return when (value) {
            is String, is Number, is Boolean, is JSONObject, is JSONArray -> value
            is Enum<*> -> value.name
            is Collection<*> -> JSONArray().apply {
                // A null element becomes JSONObject.NULL so that positions are kept.
                value.forEach { put(if (it == null) JSONObject.NULL else writeValue(it)) }
            }
            else -> writeObject(value)
        }
    }

    /**
     * The mapped fields of [cls] and its superclasses, up to the first class of the JDK.
     */
    private fun fieldsOf(cls: Class<*>): List<Field> {
        val fields = ArrayList<Field>()
        var current: Class<*>? = cls
        // Stops at the first java.* class, such as java.lang.Object, and lists subclass fields
        // before superclass ones. RootConfig gives url and disableSDK, while Config's transient
        // configType is skipped.
        while (current != null && !current.name.startsWith("java.")) {
            for (field in current.declaredFields) {
                val modifiers = field.modifiers
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic) continue
                // Lets private fields be read and set.
                field.isAccessible = true
                fields.add(field)
            }
            current = current.superclass
        }
        return fields
    }

    private companion object {
        const val TAG = "[Bellalin]"
    }
}
