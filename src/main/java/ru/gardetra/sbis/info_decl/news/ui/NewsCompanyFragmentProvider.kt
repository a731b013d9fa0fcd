package ru.gardetra.sbis.info_decl.news.ui

import androidx.fragment.app.Fragment
import java.util.UUID
import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Фабрика фрагмента новостей юридического лица.
 */
interface NewsCompanyFragmentProvider : Feature {

    /** Фрагмент карточки компании [companyUuid]; null, если карточка недоступна. */
    fun getCompanyDetailFragment(companyUuid: UUID): Fragment?
}
