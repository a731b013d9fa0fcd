/*
 * Converts one page of core company results into paged list items; CompanyModule binds it as the
 * company list mapper.
 */
package ru.obnera.domain.company.command

import android.content.Context
import ru.evlaria.clients.common.generated.ListResultOfCompanyMapOfStringString
import ru.obnera.models.R
import ru.obnera.models.model.Company
import ru.obnera.models.model.map
import ru.gardetra.sbis.common.data.mapper.base.toBaseItem
import ru.gardetra.sbis.common.data.model.base.BaseItem
import ru.gardetra.sbis.common.modelmapper.BaseModelMapper
import ru.gardetra.sbis.mvp.data.model.PagedListResult

/**
 * Страница компаний ядра в элементы списка (тип элемента - компания).
 */
internal class CompanyListMapper(context: Context) :
    BaseModelMapper<ListResultOfCompanyMapOfStringString, PagedListResult<BaseItem<Company>>>(context) {

    /**
     * Each company is converted with map and tagged with the company item id, keeping its order; a
     * page of 20 companies with haveMore true gives 20 items and haveMore true.
     */
    override fun apply(result: ListResultOfCompanyMapOfStringString): PagedListResult<BaseItem<Company>> =
        PagedListResult(result.result.map { toBaseItem(R.id.obnera_models_company_id, map(it)) }, null, result.haveMore, false)
}
