package ru.gardetra.brands.declaration.purchase_list

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Фабрика фрагмента списка покупок бренда.
 */
interface PurchaseListFragmentProvider : Feature
