package ru.gardetra.sbis.catalog_decl.catalog.sale

import androidx.fragment.app.Fragment

/**
 * Фабрика карточки продаваемой номенклатуры.
 */
fun interface SaleNomenclatureCardFragmentFactory {

    /**
     * Создать карточку с параметрами [params].
     */
    fun create(params: SellingNomenclatureInitParams): Fragment
}
