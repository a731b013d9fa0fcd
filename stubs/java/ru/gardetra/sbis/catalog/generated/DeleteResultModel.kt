// Stand-in for the native core's result of Controller.deleteNomenclature (binding ru.gardetra.sbis.catalog.generated).
package ru.gardetra.sbis.catalog.generated

/**
 * Результат удаления позиции каталога.
 *
 * @property result удалена ли позиция
 * @property userMsg сообщения об удалении
 * @property notDelUserMsg почему не удалена
 */
class DeleteResultModel(
    var result: Boolean,
    var userMsg: ArrayList<String>,
    var notDelUserMsg: ArrayList<String>
)
