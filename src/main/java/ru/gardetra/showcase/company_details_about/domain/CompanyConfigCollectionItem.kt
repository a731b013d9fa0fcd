package ru.gardetra.showcase.company_details_about.domain

import ru.obnera.models.model.company_config.CompanyWidget

/**
 * Виджет экрана "О компании" на своей позиции [source].
 */
class CompanyConfigCollectionItem(private val source: IndexedValue<CompanyWidget>) {

    /** Виджет. */
    val widget: CompanyWidget get() = source.value

    /** Позиция виджета на экране. */
    val index: Int get() = source.index

    override fun equals(other: Any?) = other is CompanyConfigCollectionItem && other.source == source

    override fun hashCode() = source.hashCode()
}
