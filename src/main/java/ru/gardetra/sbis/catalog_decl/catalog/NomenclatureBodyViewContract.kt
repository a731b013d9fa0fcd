package ru.gardetra.sbis.catalog_decl.catalog

import android.content.Context
import android.view.View

/**
 * Вью с информацией о номенклатуре (описание, характеристики), встраиваемая другими модулями.
 */
interface NomenclatureBodyViewContract {

    /** Показать данные [data]. */
    fun setData(data: NomenclatureBodyViewData)

    /** Вью для встраивания. */
    fun getView(): View

    /**
     * Фабрика вью.
     */
    interface Factory {

        /** Создать вью в контексте [context]. */
        fun createInstance(context: Context): NomenclatureBodyViewContract
    }
}
