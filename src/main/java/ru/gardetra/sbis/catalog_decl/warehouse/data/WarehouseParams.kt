package ru.gardetra.sbis.catalog_decl.warehouse.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Параметры экрана выбора складов.
 *
 * @property currentSelectedIds идентификаторы уже выбранных складов
 * @property openFromAlias откуда открыт экран
 * @property showSection показывать разделы складов
 * @property needResultOnNotNecessarySelected присылать результат, когда выбор не обязателен
 * @property currentListAliasForArchive список, для которого показывается архив
 */
@Parcelize
data class WarehouseParams(
    val currentSelectedIds: Set<Long>,
    val openFromAlias: List<String>,
    val showSection: Boolean,
    val needResultOnNotNecessarySelected: Boolean,
    val currentListAliasForArchive: List<String>
) : Parcelable
