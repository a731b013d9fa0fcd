// Stand-in for the native core's crud records of binding ru.gardetra.sbis.catalog.warehouse.crud.generated:
// identifier tuples, search highlight ranges, the path model and the collection type that the given
// warehouse storage binding names. No screen of this app lists warehouses (no warehouse module).
package ru.gardetra.sbis.catalog.warehouse.crud.generated

import java.util.UUID

/** Идентификатор узла: его UUID. */
data class TupleOfUuid(var field0: UUID)

/** Диапазон подсветки найденного текста: начало и конец. */
data class TupleOfInt32Int32(var field0: Int, var field1: Int)

/** Поля, в которых подсвечивается найденный текст. */
enum class WarehouseViewModelSearchFields { NAME }

/** Папка пути: идентификатор [ident] и название [title]. */
data class PathModelOfWarehouseViewModelMapOfStringString(var ident: TupleOfUuid?, var title: String?)

/** Коллекция складов хранилища. */
class HierarchyCollectionOfWarehouseViewModel
