/*
 * Holds the company list filter criteria, cleans up placeholder values in its setters, and turns
 * them into the generated CompanyFilter request. queryBuilder copies the current property values
 * into a CompanyFilterBuilder and attaches the search query, and map() builds from it. build()
 * converts the nested models and derives pagination from the builder's anchor model and item
 * count. resetData returns most criteria to their defaults.
 */
package ru.obnera.models.model

import java.io.Serializable
import java.util.UUID

import ru.evlaria.clients.common.generated.CompanyAnchor
import ru.evlaria.clients.common.generated.CompanyFilter
import ru.evlaria.clients.common.generated.PaginationOfCompanyAnchor
import ru.obnera.models.model.company_characteristic.CompanyCharacteristic
import ru.obnera.models.model.company_characteristic.map
import ru.gardetra.sbis.common.data.model.base.BaseItem
import ru.gardetra.sbis.common.util.asArrayList
import ru.gardetra.sbis.common.util.isNotNil
import ru.gardetra.sbis.mvp.interactor.crudinterface.filter.ListFilter
import ru.gardetra.sbis.service.generated.DirectionType

/**
 * Фильтр для запроса списка компаний.
 *
 */
class CompanyListFilter : ListFilter(), Serializable {

    /**
     * Границы карты для отображения только компаний рядом.
     */
    var searchCoordinates: MapRectangle? = null
        set(value) {
            // A stub rectangle is stored as null, so build() sends a real rectangle or no area at
            // all.
            field = if (MapRectangle.isStubOrNull(value)) null else value
        }

    /**
     * идентификаторы иерархических рубрик категорий - выбранных на UI.
     */
    var categoriesIds: ArrayList<Int>? = null

    /**
     * Поиск в избранном.
     */
    var companyUuids: List<UUID>? = null
        set(value) {
            // Nil UUIDs are dropped. A null list, an empty list or one holding only nil UUIDs is
            // stored as null; for example [nil, u1] becomes [u1] and [nil] becomes null.
            val filtered = value?.filter { isNotNil(it) }
            field = if (filtered.isNullOrEmpty()) null else filtered
        }

    /**
     * Если false например при поиске в избранном, то не навигация не выполняется.
     */
    var queryNavigationNeeded = true

    /**
     * Родительская компания
     */
    var parentCompanyId: Int? = null
        set(value) {
            // -1 means "no parent" and is stored as null.
            field = if (value == NO_PARENT_ID) null else value
        }

    /**
     * Использовать фильтр "избранное"?
     */
    var favorite = false

    /**
     * uuid-идентификатор сети.
     */
    var chainCityId: String? = null

    /**
     * идентификатор торгового центра
     */
    var mallId: Int? = null

    /**
     *  Коллекция с характеристиками, выбранными пользователем.
     */
    var characteristics: ArrayList<CompanyCharacteristic> = arrayListOf()

    /**
     * Порядок сортировки
     */
    var sortingType: SortingType? = null

    /**
     * Наличие бонусов
     */
    var hasBonuses = false

    /**
     * Смещение (кол-во) при пагинации.
     */
    private val offset: Long = 0L

    /**
     * Выбранный город.
     */
    var currentCityId: String = ""

    /**
     * Мапит фильтр.
     */
    fun map(): CompanyFilter {
        // The cast holds because queryBuilder always creates a CompanyFilterBuilder, whose build
        // returns CompanyFilter.
        return queryBuilder().build() as CompanyFilter
    }

    override fun queryBuilder(): Builder<*, *> {
        // Values are copied in when this is called, so reassigning a property later does not
        // change a builder that already exists. The lists, however, are passed by reference.
        return CompanyFilterBuilder(
            currentCityId = currentCityId,
            searchCoordinates = searchCoordinates,
            characteristics = characteristics,
            categoriesIds = categoriesIds,
            companyUuids = companyUuids,
            queryNavigationNeeded = queryNavigationNeeded,
            parentCompanyId = parentCompanyId,
            mallId = mallId,
            chainCityId = chainCityId,
            favorite = favorite,
            hasBonuses = hasBonuses,
            sortingType = sortingType,
            offset = offset
        ).searchQuery(mSearchQuery)
    }

    /**
     * sortingType, hasBonuses and the search query keep their values. queryNavigationNeeded ends
     * up false, not its initial true.
     */
    fun resetData() {
        currentCityId = ""
        searchCoordinates = null
        characteristics = arrayListOf()
        categoriesIds = null
        companyUuids = null
        queryNavigationNeeded = false
        parentCompanyId = null
        mallId = null
        chainCityId = null
        favorite = false
    }

    /**
     * Holds a fixed set of filter values, while the search query, anchor model and item count come
     * from the base Builder.
     */
    class CompanyFilterBuilder(
        private val currentCityId: String,
        private val searchCoordinates: MapRectangle?,
        private val characteristics: ArrayList<CompanyCharacteristic>,
        private val categoriesIds: ArrayList<Int>?,
        private val companyUuids: List<UUID>?,
        private val queryNavigationNeeded: Boolean,
        private val parentCompanyId: Int?,
        private val mallId: Int?,
        private val chainCityId: String?,
        private val favorite: Boolean,
        private val hasBonuses: Boolean,
        private val sortingType: SortingType?,
        private val offset: Long
    ) : Builder<CompanyFilter, CompanyFilterBuilder>() {

        override fun build(): CompanyFilter {
            // mallId has no normalizing setter, so the -1 value is turned into null here, at build
            // time.
            return CompanyFilter(
                currentCityId,
                mSearchQuery,
                searchCoordinates?.map(),
                characteristics.map { it.map() }.asArrayList(),
                categoriesIds,
                companyUuids?.asArrayList(),
                pagination(),
                parentCompanyId,
                if (mallId == NO_PARENT_ID) null else mallId,
                chainCityId,
                favorite,
                hasBonuses,
                sortingType?.map(),
                offset
            )
        }

        private fun pagination(): PaginationOfCompanyAnchor {
            // An anchor exists only when navigation is needed and the anchor model's data is a
            // Company or a ChatContact. Otherwise the request starts without an anchor.
            val anchor = if (queryNavigationNeeded)
                anchorUuid()?.let {
                    CompanyAnchor(
                        it,
                        chainGroupOfAnchor()
                    )
                }
            else null

            val direction = DirectionType.FORWARD
            // With navigation, the base builder's item count is used. Without it, a fixed 10
            // records are requested.
            val recordsCount = if (queryNavigationNeeded) mItemsCount else NAVIGATION_PAGE_SIZE

            return PaginationOfCompanyAnchor(anchor, direction, recordsCount)
        }

        /**
         * UUID Сети (Необходим Id Сети для пагинации)
         */
        private fun chainGroupOfAnchor(): String? = (mAnchorModel as BaseItem<*>?)?.data.let {
            // `.let` is called without a safe call, so a null anchor model reaches the when as
            // null and falls into the else branch. Only a Company supplies a chain group.
            when (it) {
                is Company -> it.legalInfo.chainGroup
                else -> null
            }
        }

        /**
         * Company and ChatContact both expose a uuid. Any other data type, or a null anchor, gives
         * null and so no anchor.
         */
        private fun anchorUuid(): UUID? = (mAnchorModel as BaseItem<*>?)?.data.let {
            when (it) {
                is Company -> it.uuid
                is ChatContact -> it.uuid
                else -> null
            }
        }
    }

    companion object {
        /**
         * Shared "absent" marker for parentCompanyId in its setter and for mallId in build().
         */
        private const val NO_PARENT_ID = -1
        private const val NAVIGATION_PAGE_SIZE = 10L
    }
}
