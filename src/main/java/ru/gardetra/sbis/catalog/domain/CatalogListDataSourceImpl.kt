package ru.gardetra.sbis.catalog.domain

import io.reactivex.Single
import java.util.UUID
import ru.gardetra.sbis.catalog_common.data.items.CatalogDataService
import ru.gardetra.sbis.catalog_common.data.items.CatalogFilter
import ru.gardetra.sbis.catalog_decl.catalog.CatalogItemData
import ru.gardetra.sbis.catalog_decl.catalog.CatalogListDataSource
import ru.gardetra.sbis.catalog_decl.catalog.CatalogSortType
import ru.gardetra.sbis.catalog_decl.catalog.ExcludedUuidsProvider
import ru.gardetra.sbis.catalog_decl.warehouse.CurrentWarehouseProvider
import ru.gardetra.sbis.catalog_decl.catalog.ListResultWrapper

/**
 * Источник данных списка каталога по умолчанию: страницы каталога ядра с остатками текущего склада.
 *
 * @param catalogDataService служба каталога
 * @param priceListNomenclatureDataSource номенклатура прайс-листа; пока не объявляет запросов,
 * список строится по всему каталогу
 * @param currentWarehouseProvider текущий склад, по которому берутся остатки
 * @param excludedUuidsProvider скрываемая номенклатура; пока не объявляет запросов
 */
internal class CatalogListDataSourceImpl(
    private val catalogDataService: CatalogDataService,
    @Suppress("UNUSED_PARAMETER") priceListNomenclatureDataSource: PriceListNomenclatureDataSource?,
    private val currentWarehouseProvider: CurrentWarehouseProvider,
    @Suppress("UNUSED_PARAMETER") excludedUuidsProvider: ExcludedUuidsProvider?
) : CatalogListDataSource {

    /**
     * Первая страница запрашивается с облака, следующие читаются из списка, уже загруженного ядром.
     */
    override fun fetchItems(
        parentUuid: UUID?,
        searchText: String?,
        offset: Int,
        limit: Int,
        sortType: CatalogSortType?
    ): Single<ListResultWrapper<CatalogItemData>> =
        currentWarehouseProvider.defaultWarehouseIdRx
            .map { listOf(it) }
            .toSingle(emptyList())
            .flatMap { warehouse ->
                catalogDataService.fetchItemList(
                    CatalogFilter(
                        parent = parentUuid,
                        search = searchText?.takeIf { it.isNotBlank() },
                        offset = offset,
                        limit = limit,
                        useList = offset > 0,
                        sort = sortType
                    ),
                    warehouse.firstOrNull()
                )
            }
}
