package ru.gardetra.sbis.catalog_common.data.nom_category

import ru.gardetra.sbis.catalog.nomenclature.crud.generated.CategoryViewModel

/** Маппер данных номенклатурных категорий. */
object CategoryMapper {

    /** Выполнить маппинг данных [nomCategoryModel] в [CategoryModel]. **/
    fun toData(nomCategoryModel: CategoryViewModel): CategoryModel {
        // A null nodeType counts as not a folder, so isFolder is never null here.
        return CategoryModel(
            id = nomCategoryModel.pk,
            name = nomCategoryModel.name,
            isFolder = nomCategoryModel.nodeType == true
        )
    }
}
