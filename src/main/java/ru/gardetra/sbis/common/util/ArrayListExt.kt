package ru.gardetra.sbis.common.util

/** Списки для кода, которому нужен именно [ArrayList]. */
object ArrayListExt {

    /** [collection] как [ArrayList]: тот же объект, если он уже [ArrayList], иначе копия. */
    @JvmStatic
    fun <T> asArrayList(collection: Collection<T>): ArrayList<T> = collection.asArrayList()
}
