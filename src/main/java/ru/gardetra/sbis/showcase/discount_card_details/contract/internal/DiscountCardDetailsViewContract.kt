package ru.gardetra.sbis.showcase.discount_card_details.contract.internal

import java.io.File
import java.util.UUID
import ru.gardetra.sbis.modalwindows.dialogalert.PopupConfirmation
import ru.gardetra.sbis.mvp.presenter.BasePresenter
import ru.gardetra.sbis.viper.arch.router.RouterProxy
import ru.obnera.design.view.bonus.BonusCardViewModel
import ru.obnera.models.model.discountcard.ApplyableCompany

/**
 * Контракт экрана дисконтной карты.
 */
interface DiscountCardDetailsViewContract {

    /** Экран карты. */
    interface View : PopupConfirmation.DialogYesNoWithTextListener {

        /** Последняя загруженная компания блока компаний; null - не загружено ни одной. */
        val anchorModel: ApplyableCompany?

        /** Загруженные компании блока компаний. */
        var companiesLoad: List<ApplyableCompany>

        /** Папка снимков карты. */
        fun getDirectoryForDiscountCardCaptures(): String

        /** Uri файла [file] для других приложений. */
        fun getUriFromFile(file: File): String

        /** Показать ([enabled]) загрузку на кнопке "добавить в кошелёк". */
        fun setAddToWalletButtonProgressEnabled(enabled: Boolean)

        /** Добавить в блок компаний следующую страницу [companies]. */
        fun setCompaniesBlock(companies: ArrayList<ApplyableCompany>)

        /** Спросить подтверждение удаления фото; ответ придёт в onYes с кодом [dialogCode]. */
        fun showConfirmationDialog(dialogCode: Int)
    }

    /** Презентер экрана карты. */
    interface Presenter : BasePresenter<View> {
        val routerProxy: RouterProxy<Router>
        fun onCloseIconClick()
        fun onBonusesClick()
        fun onTitleClick()
        fun onPinIconClick()
        fun onEditIconClick()
        fun onFrontImageClick()
        fun onBackImageClick()
        fun onDeleteFrontImageClick()
        fun onDeleteBackImageClick()
        fun deleteImage(deleteFrontImage: Boolean = false, deleteBackImage: Boolean = false)
        fun onAddToWalletClick()
        fun onReferralButtonClick()
        fun onCompanyClick(company: ApplyableCompany)
        fun onLoadMoreCompaniesClick()
        fun onCardClicked(viewModel: BonusCardViewModel)
    }

    /** Переходы с экрана карты. */
    interface Router {

        /** Закрыть экран. */
        fun close()

        /** Открыть страницу компании [companyUuid]. */
        fun toCompany(companyUuid: UUID)

        /** Экран, которого в приложении нет: [name] для журнала. */
        fun notAvailable(name: String)
    }
}
