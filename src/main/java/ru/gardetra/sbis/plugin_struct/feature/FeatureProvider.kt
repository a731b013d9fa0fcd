package ru.gardetra.sbis.plugin_struct.feature

/** Поставщик фичи другого модуля; фича создаётся при обращении. */
fun interface FeatureProvider<T : Feature> {
    fun get(): T
}
