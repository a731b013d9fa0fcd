/*
 * Converts nomenclature type records from the generated catalog models into the catalog_decl and
 * catalog_common models. Three enum translators turn generated AccountingType, SubAccountingType
 * and CategoryType values into their catalog_decl counterparts. The three public mappers call them
 * through safe calls, so a null enum field stays null and never becomes INVALID. NomTypeModel can
 * produce either a full NomenclatureTypeModel or a narrower NomenclatureTypeData. TypeViewModel
 * produces a NomenclatureTypeModel with only six fields set.
 */
package ru.gardetra.sbis.catalog_common.data.nomtype

import ru.gardetra.sbis.catalog.generated.AccountingType
import ru.gardetra.sbis.catalog.generated.CategoryType
import ru.gardetra.sbis.catalog.generated.NomTypeModel
import ru.gardetra.sbis.catalog.generated.SubAccountingType
import ru.gardetra.sbis.catalog.nomenclature.crud.generated.TypeViewModel
import ru.gardetra.sbis.catalog_common.data.NomenclatureTypeModel
import ru.gardetra.sbis.catalog_decl.catalog.NomenclatureTypeData
import ru.gardetra.sbis.catalog_decl.catalog.SubAccounting

/** Мапперы по работе с объектом типа номенклатуры. */
internal object NomenclatureTypeMapper {

    /** Преобразовать [AccountingType] в соответствующий аналог [AccountingType] из catalog_decl. */
    private fun AccountingType.matchAccountingType(): ru.gardetra.sbis.catalog_decl.catalog.AccountingType {
        // The when is an exhaustive expression with no else branch. A constant added to the
        // generated AccountingType therefore stops compilation until it gets a mapping here. Each
        // constant maps to the catalog_decl constant of the same name.
        return when (this) {
            AccountingType.COMPLECT_WITHOUT_ACCOUNTING -> {
                ru.gardetra.sbis.catalog_decl.catalog.AccountingType.COMPLECT_WITHOUT_ACCOUNTING
            }
            AccountingType.COUNT_AND_SUM -> ru.gardetra.sbis.catalog_decl.catalog.AccountingType.COUNT_AND_SUM
            AccountingType.SUM -> ru.gardetra.sbis.catalog_decl.catalog.AccountingType.SUM
            AccountingType.NONE -> ru.gardetra.sbis.catalog_decl.catalog.AccountingType.NONE
            AccountingType.MAX_ONLINE_VALUE -> ru.gardetra.sbis.catalog_decl.catalog.AccountingType.MAX_ONLINE_VALUE
            AccountingType.INVALID -> ru.gardetra.sbis.catalog_decl.catalog.AccountingType.INVALID
            AccountingType.COMPLECT_WITH_ACCOUNTING -> {
                ru.gardetra.sbis.catalog_decl.catalog.AccountingType.COMPLECT_WITH_ACCOUNTING
            }
        }
    }


    /** Преобразовать [SubAccountingType] в соответствующий аналог [SubAccounting] из catalog_decl. */
    private fun SubAccountingType.matchSubAccounting(): SubAccounting {
        // Most constants map by name, but the names differ in two cases: ALCO becomes ALCOHOLIC
        // and EXCISABLE becomes EXCISE. The exhaustive when forces a branch for every new
        // generated constant.
        return when (this) {
            SubAccountingType.ALCO -> SubAccounting.ALCOHOLIC
            SubAccountingType.DRUG -> SubAccounting.DRUG
            SubAccountingType.EXCISABLE -> SubAccounting.EXCISE
            SubAccountingType.MARKED -> SubAccounting.MARKED
            SubAccountingType.TOBACCO -> SubAccounting.TOBACCO
            SubAccountingType.VETERINARY -> SubAccounting.VETERINARY
            SubAccountingType.MARKED_VETERINARY -> SubAccounting.MARKED_VETERINARY
            SubAccountingType.TRACEABLE_PRODUCTS -> SubAccounting.TRACEABLE_PRODUCTS
            SubAccountingType.JEWELLERY -> SubAccounting.JEWELLERY
            SubAccountingType.GRAIN -> SubAccounting.GRAIN
            // These three generated values have no distinct target and all become
            // SubAccounting.INVALID. The result alone cannot tell which of them was received.
            SubAccountingType.NOT_USED_0,SubAccountingType.MAX_ONLINE_VALUE, SubAccountingType.INVALID -> SubAccounting.INVALID
        }
    }


    /** Преобразовать [CategoryType] в соответствующий аналог [CategoryType] из catalog_decl. */
    fun CategoryType.matchCategoryType(): ru.gardetra.sbis.catalog_decl.catalog.CategoryType {
        // Maps one-to-one by name, including the MAX_ONLINE_VALUE and INVALID sentinels. It has no
        // private modifier, so code outside this object can also call it.
        return when (this) {
            CategoryType.ALCOHOL -> ru.gardetra.sbis.catalog_decl.catalog.CategoryType.ALCOHOL
            CategoryType.COMPLECTS -> ru.gardetra.sbis.catalog_decl.catalog.CategoryType.COMPLECTS
            CategoryType.DRUGS -> ru.gardetra.sbis.catalog_decl.catalog.CategoryType.DRUGS
            CategoryType.FINISHED_GOODS -> ru.gardetra.sbis.catalog_decl.catalog.CategoryType.FINISHED_GOODS
            CategoryType.GIFTS_SHOP -> ru.gardetra.sbis.catalog_decl.catalog.CategoryType.GIFTS_SHOP
            CategoryType.GIFT_CERTIFICATE -> ru.gardetra.sbis.catalog_decl.catalog.CategoryType.GIFT_CERTIFICATE
            CategoryType.MATERIALS -> ru.gardetra.sbis.catalog_decl.catalog.CategoryType.MATERIALS
            CategoryType.PRODUCTS -> ru.gardetra.sbis.catalog_decl.catalog.CategoryType.PRODUCTS
            CategoryType.NON_EXCLUSIVE_RIGHTS -> ru.gardetra.sbis.catalog_decl.catalog.CategoryType.NON_EXCLUSIVE_RIGHTS
            CategoryType.SERVICES -> ru.gardetra.sbis.catalog_decl.catalog.CategoryType.SERVICES
            CategoryType.VETERINARY -> ru.gardetra.sbis.catalog_decl.catalog.CategoryType.VETERINARY
            CategoryType.MAX_ONLINE_VALUE -> ru.gardetra.sbis.catalog_decl.catalog.CategoryType.MAX_ONLINE_VALUE
            CategoryType.INVALID -> ru.gardetra.sbis.catalog_decl.catalog.CategoryType.INVALID
        }
    }


    /** Выполнить маппинг данных [nomTypeModel] в [NomenclatureTypeModel]. */
    fun toData(nomTypeModel: NomTypeModel): NomenclatureTypeModel {
        // Copies every field unchanged except the three enum fields, which go through the
        // translators above. For example, a model with accounting = SUM and category = null yields
        // accounting = SUM from catalog_decl and category = null.
        return NomenclatureTypeModel(
            id = nomTypeModel.id,
            parent = nomTypeModel.parent,
            originalId = nomTypeModel.originalId,
            isFolder = nomTypeModel.isFolder,
            accounting = nomTypeModel.accounting?.matchAccountingType(),
            name = nomTypeModel.name,
            category = nomTypeModel.category?.matchCategoryType(),
            snControl = nomTypeModel.snControl,
            isAlko = nomTypeModel.isAlko,
            flags = nomTypeModel.flags,
            subAccounting = nomTypeModel.subAccounting?.matchSubAccounting(),
            categoryName = nomTypeModel.categoryName,
        )
    }


    /** Выполнить маппинг данных [NomTypeModel] в [NomenclatureTypeData]. */
    fun toNomTypeData(nomType: NomTypeModel): NomenclatureTypeData {
        // Keeps only six fields. A null isAlko becomes false here, while toData passes it through
        // as null. The other fields keep their nullability.
        return NomenclatureTypeData(
            id = nomType.id,
            isAlko = nomType.isAlko ?: false,
            snControl = nomType.snControl,
            subAccounting = nomType.subAccounting?.matchSubAccounting(),
            flags = nomType.flags,
            category = nomType.category?.matchCategoryType()
        )
    }


    /** Выполнить маппинг данных из [TypeViewModel] в [NomenclatureTypeModel]. */
    fun toData(nomTypeModel: TypeViewModel): NomenclatureTypeModel {
        // Here id comes from id, while originalId comes from pk. Parent is read from the field0 of
        // the parent wrapper, and a missing wrapper gives null. A nodeType of null or false gives
        // isFolder = false. Category, subAccounting, flags, snControl, isAlko and categoryName are
        // not passed, so they take the defaults declared by NomenclatureTypeModel.
        return NomenclatureTypeModel(
            id = nomTypeModel.id,
            parent = nomTypeModel.parent?.field0,
            originalId = nomTypeModel.pk,
            isFolder = nomTypeModel.nodeType == true,
            accounting = nomTypeModel.accounting?.matchAccountingType(),
            name = nomTypeModel.name
        )
    }
}
