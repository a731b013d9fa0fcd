package ru.gardetra.sbis.common_catalog_items_decl.models.menu_elements

import ru.gardetra.sbis.catalog_decl.catalog.CategoryType

/** Категория номенклатуры из модели ядра: значение того же имени. */
fun ru.gardetra.sbis.catalog.generated.CategoryType.mapToCatalogModel(): CategoryType = CategoryType.valueOf(name)
