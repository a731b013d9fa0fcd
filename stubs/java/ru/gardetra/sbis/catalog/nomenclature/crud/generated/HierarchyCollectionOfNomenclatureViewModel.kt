// Stand-in for the native core's nomenclature collection records (binding ru.gardetra.sbis.catalog.nomenclature.crud.generated):
// the path model and the collection type that the given nomenclature storage binding names. The
// app's catalog lists read the catalog Controller instead.
package ru.gardetra.sbis.catalog.nomenclature.crud.generated

/** Папка пути: идентификатор [ident] и название [title]. */
data class PathModelOfNomenclatureViewModelMapOfStringString(var ident: TupleOfUuid?, var title: String?)

/** Коллекция номенклатуры хранилища. */
class HierarchyCollectionOfNomenclatureViewModel
