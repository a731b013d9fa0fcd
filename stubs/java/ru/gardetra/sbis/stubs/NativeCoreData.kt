// Stand-in for the records of the native core behind the `*.generated.*` bindings: it keeps them in
// memory, loaded once from the JSON file that the system property `stubs.data` names.
package ru.gardetra.sbis.stubs

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File

object NativeCoreData {

    /** The whole data file: one array of records a table, by table name. */
    val root: JsonObject by lazy {
        System.getProperty("stubs.data")?.let { File(it) }?.takeIf { it.exists() }
            ?.let { JsonParser.parseString(it.readText()).asJsonObject }
            ?: JsonObject()
    }

    /** One lock for the tables: background threads read and write the records at once. */
    private val lock = Any()

    /** The records of one table; a table that the file lacks is empty. */
    fun table(name: String): JsonArray = synchronized(lock) { root.getAsJsonArray(name) ?: JsonArray().also { root.add(name, it) } }

    /** A copy of the records of table [name], read under the lock. */
    fun records(name: String): List<JsonObject> = synchronized(lock) { table(name).map { it.asJsonObject } }

    /** Adds [record] to table [name] under the lock. */
    fun add(name: String, record: JsonElement) = synchronized(lock) { table(name).add(record) }

    /** Removes [record] from table [name] under the lock. */
    fun remove(name: String, record: JsonElement): Boolean = synchronized(lock) { table(name).remove(record) }
}

/** A record's text field; absent or null gives null. */
fun JsonObject.string(name: String): String? = get(name)?.takeUnless { it.isJsonNull }?.asString

/** A record's number field; absent or null gives null. */
fun JsonObject.int(name: String): Int? = get(name)?.takeUnless { it.isJsonNull }?.asInt

/** A record's flag; absent or null gives false. */
fun JsonObject.flag(name: String): Boolean = get(name)?.takeUnless { it.isJsonNull }?.asBoolean ?: false
