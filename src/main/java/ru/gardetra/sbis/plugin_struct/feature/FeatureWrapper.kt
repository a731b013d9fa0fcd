package ru.gardetra.sbis.plugin_struct.feature

/** Публикуемая фича модуля: её тип и поставщик. */
class FeatureWrapper<T : Feature>(val type: Class<T>, val provider: FeatureProvider<T>) {
    constructor(type: Class<T>, create: () -> T) : this(type, FeatureProvider { create() })
}
