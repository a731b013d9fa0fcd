package ru.gardetra.sbis.common.util

/** Коллекция как [ArrayList]: сама, если она уже ArrayList, иначе копия. */
fun <T> Collection<T>.asArrayList(): ArrayList<T> = this as? ArrayList<T> ?: ArrayList(this)
