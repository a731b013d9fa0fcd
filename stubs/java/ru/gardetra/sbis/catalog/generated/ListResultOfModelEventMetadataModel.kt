// Stand-in for the native core's ListResultOfModelEventMetadataModel record (binding
// ru.gardetra.sbis.catalog.generated): one page of a catalog Controller list.
package ru.gardetra.sbis.catalog.generated

/**
 * Страница списка каталога.
 *
 * @property result позиции страницы
 * @property haveMore есть ли следующая страница
 * @property metadata метаданные списка
 */
class ListResultOfModelEventMetadataModel(
    var result: ArrayList<Model>,
    var haveMore: Boolean,
    var metadata: EventMetadataModel
)
