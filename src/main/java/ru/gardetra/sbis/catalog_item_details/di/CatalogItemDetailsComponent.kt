package ru.gardetra.sbis.catalog_item_details.di

import dagger.Component
import ru.gardetra.sbis.catalog_item_details.contract.CatalogItemDetailsDependency
import ru.gardetra.sbis.common.di.CommonSingletonComponent

/**
 * Синглтон компонент модуля детальной страницы товара.
 */
@Component(dependencies = [CommonSingletonComponent::class, CatalogItemDetailsDependency::class])
internal interface CatalogItemDetailsComponent {

    /**
     * Фабрика компонента.
     */
    @Component.Factory
    interface Factory {

        /** Создать компонент. */
        fun create(
            commonSingletonComponent: CommonSingletonComponent,
            dependency: CatalogItemDetailsDependency
        ): CatalogItemDetailsComponent
    }
}
