package ru.gardetra.sbis.our_organisations.feature

import ru.gardetra.sbis.our_organisations.feature.data.Organisation

/**
 * Результат экрана выбора организации с обязательным выбором.
 */
sealed class OurOrgNecessaryFragmentResult {

    /** Выбрана организация [organisation]; null - выбор снят. */
    class OrganizationChanged(val organisation: Organisation?) : OurOrgNecessaryFragmentResult()

    /** Экран показал содержимое. */
    object OnShowContent : OurOrgNecessaryFragmentResult()

    /** Экран закрыт без выбора. */
    object OnClose : OurOrgNecessaryFragmentResult()
}
