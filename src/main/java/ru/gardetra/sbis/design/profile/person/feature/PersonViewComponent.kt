package ru.gardetra.sbis.design.profile.person.feature

import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureProvider

/**
 * Компонент отображения персон (фото, инициалы, статус), которым пользуются view персон модулей.
 */
interface PersonViewComponent : Feature

/**
 * Поставщик [PersonViewComponent], полученный модулем через [requirePersonViewComponent].
 */
object PersonViewComponentHolder {

    /** Поставщик компонента; null - ни один модуль его ещё не потребовал. */
    var provider: FeatureProvider<PersonViewComponent>? = null
        internal set
}

/**
 * Потребовать [PersonViewComponent]: модуль показывает персон, и без компонента он не стартует.
 */
fun Dependency.Builder.requirePersonViewComponent(): Dependency.Builder =
    require(PersonViewComponent::class.java) { PersonViewComponentHolder.provider = it }
