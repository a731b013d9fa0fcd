package ru.gardetra.showcase.company_details_about.presentation.adapter.widget

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.UUID
import ru.gardetra.sbis.common.rx.plusAssign
import ru.obnera.domain.company.command.CompanyCommandWrapper
import ru.obnera.models.model.Company
import timber.log.Timber

/**
 * Загрузка компании виджетом.
 */
internal interface CompanyModelDelegate {

    /** Подписки виджета. */
    val disposer: CompositeDisposable

    /** Команды компаний. */
    val commandWrapper: CompanyCommandWrapper

    /**
     * Загрузить компанию и передать её в [onLoaded]; [isOnlyRefreshNeeded] - только обновить уже
     * показанные данные (тогда подойдёт и краткая модель из кэша).
     */
    fun loadCompanyDetails(isOnlyRefreshNeeded: Boolean, onLoaded: (Company) -> Unit)
}

/** [CompanyModelDelegate] компании [companyUuid]. */
internal class CompanyModelDelegateImpl(
    private val companyUuid: UUID,
    override val commandWrapper: CompanyCommandWrapper
) : CompanyModelDelegate {

    override val disposer = CompositeDisposable()

    override fun loadCompanyDetails(isOnlyRefreshNeeded: Boolean, onLoaded: (Company) -> Unit) {
        disposer += commandWrapper.read(ru.obnera.declaration.feature.companydetails.ui.CompanyDetailsParamBy.CompanyUuid(companyUuid), isOnlyRefreshNeeded)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ company -> company?.let(onLoaded) }, Timber::w)
    }
}
