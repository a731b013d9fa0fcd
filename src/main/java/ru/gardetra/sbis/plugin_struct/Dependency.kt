/*
 * Builder collects entries in call order. After collecting providers, PluginManager walks the
 * entries and calls resolve with the provider it chose, which passes it to the callback or writes
 * it into a property. Missing required entries are gathered into one start error. Missing optional
 * entries are skipped, so their properties keep their earlier value.
 */
package ru.gardetra.sbis.plugin_struct

import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureProvider
import kotlin.reflect.KMutableProperty0

/**
 * Зависимости модуля от фич других модулей. Обязательная фича без поставщика — ошибка старта;
 * опциональная без поставщика не передаётся.
 */
class Dependency private constructor(val entries: List<Entry<*>>) {

    /** Одна требуемая фича и куда передать её поставщика. */
    class Entry<T : Feature>(
        val type: Class<T>,
        val required: Boolean,
        private val onResolved: (FeatureProvider<T>) -> Unit
    ) {
        /**
         * Unchecked cast; it holds because PluginManager looks up the provider by this entry's own
         * type.
         */
        @Suppress("UNCHECKED_CAST")
        fun resolve(provider: FeatureProvider<*>) = onResolved(provider as FeatureProvider<T>)
    }

    class Builder {
        private val entries = mutableListOf<Entry<*>>()

        fun <T : Feature> require(type: Class<T>, onResolved: (FeatureProvider<T>) -> Unit) =
            apply { entries += Entry(type, true, onResolved) }

        /**
         * Writes the provider into a property reference, for example require(X::class.java,
         * ::xProvider) with a lateinit var.
         */
        fun <T : Feature> require(type: Class<T>, property: KMutableProperty0<FeatureProvider<T>>) =
            require(type) { property.set(it) }

        /**
         * Both overloads erase to the same JVM signature, so JvmName keeps them apart.
         */
        @JvmName("requireNullable")
        fun <T : Feature> require(type: Class<T>, property: KMutableProperty0<FeatureProvider<T>?>) =
            require(type) { property.set(it) }

        fun <T : Feature> optional(type: Class<T>, onResolved: (FeatureProvider<T>) -> Unit) =
            apply { entries += Entry(type, false, onResolved) }

        fun <T : Feature> optional(type: Class<T>, property: KMutableProperty0<FeatureProvider<T>?>) =
            optional(type) { property.set(it) }

        /**
         * toList copies the entries, so later builder calls do not change a Dependency that is
         * already built.
         */
        fun build() = Dependency(entries.toList())
    }

    companion object {
        /** Модуль без зависимостей. */
        @JvmField
        val EMPTY = Builder().build()
    }
}
