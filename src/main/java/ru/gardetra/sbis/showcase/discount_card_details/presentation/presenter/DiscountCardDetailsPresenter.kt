/*
 * Presenter for one card's screen. On construction it reads the card by cardId into the view model
 * and, once, the bonus info for the card's sale point. Pinning and photo deletion send a command
 * through the card wrapper and, on success, reread the card without bonus info. All subscriptions
 * go into one CompositeDisposable that onDestroy disposes, together with the router proxy. The
 * view is held only between attachView and detachView, and every view call is null-safe. Actions
 * whose screens the app lacks go to notAvailable.
 */
package ru.gardetra.sbis.showcase.discount_card_details.presentation.presenter

import io.reactivex.disposables.CompositeDisposable
import ru.gardetra.sbis.common.rx.plusAssign
import ru.gardetra.sbis.showcase.discount_card_details.contract.internal.DiscountCardDetailsViewContract
import ru.gardetra.sbis.showcase.discount_card_details.presentation.view.DiscountCardDetailsFragment
import ru.gardetra.sbis.showcase.discount_card_details.presentation.viewmodel.DiscountCardDetailsViewModel
import ru.gardetra.sbis.viper.arch.router.RouterProxy
import ru.obnera.design.view.bonus.BonusCardViewModel
import ru.obnera.domain.company.command.CompanyCommandWrapper
import ru.obnera.domain.discount_card.command.DiscountCardCommandWrapper
import ru.obnera.models.model.discountcard.ApplyableCompany
import ru.obnera.models.model.discountcard.isNotStub
import timber.log.Timber

/**
 * Презентер экрана дисконтной карты [cardId]: карта и реферальная программа её компании кладутся в
 * [viewModel]; закрепление и удаление фото меняют карту в ядре, после чего она перечитывается.
 * Фото удаляется только после подтверждения.
 *
 * @param enableToCompanyAction нажатие на название карты открывает её компанию.
 */
internal class DiscountCardDetailsPresenter(
    private val cardId: String,
    private val viewModel: DiscountCardDetailsViewModel,
    private val cardCommandWrapper: DiscountCardCommandWrapper,
    private val companyCommandWrapper: CompanyCommandWrapper,
    private val enableToCompanyAction: Boolean,
    override val routerProxy: RouterProxy<DiscountCardDetailsViewContract.Router>
) : DiscountCardDetailsViewContract.Presenter {

    private val disposer = CompositeDisposable()
    private var view: DiscountCardDetailsViewContract.View? = null

    init {
        // Loading starts before any view is attached. Results land in LiveData, which keeps the
        // last value for a view that subscribes later.
        loadCard(withBonusInfo = true)
    }

    private fun loadCard(withBonusInfo: Boolean = false) {
        // Read errors are only logged, and the view model keeps whatever card it held before.
        disposer += cardCommandWrapper.read(cardId).subscribe({ card ->
            viewModel.card.value = card
            if (withBonusInfo) {
                // take(1) keeps only the first bonus info emission, so later changes on the server
                // side do not reach the screen.
                disposer += companyCommandWrapper.getCompanyBonusInfo(card.salePoint.uuid).take(1)
                    .subscribe(viewModel.bonusInfo::setValue, Timber::w)
            }
        }, Timber::w)
    }

    override fun attachView(view: DiscountCardDetailsViewContract.View) {
        this.view = view
    }

    override fun detachView() {
        view = null
    }

    /**
     * After dispose, any subscription added with += is disposed at once by RxJava, so late clicks
     * start no work.
     */
    override fun onDestroy() {
        disposer.dispose()
        routerProxy.onDestroy()
    }

    override fun onCloseIconClick() = routerProxy.executeWithoutThrottle { close() }

    override fun onPinIconClick() {
        val card = viewModel.card.value ?: return
        // The inverted flag is sent: a card with isPinned true is sent false. The card is reloaded
        // only on success.
        disposer += cardCommandWrapper.setPinned(card.id, !card.isPinned).subscribe({ loadCard() }, Timber::w)
    }

    override fun onDeleteFrontImageClick() {
        view?.showConfirmationDialog(DiscountCardDetailsFragment.DISCOUNT_CARD_DELETE_FRONT_IMAGE_KEY)
    }

    override fun onDeleteBackImageClick() {
        view?.showConfirmationDialog(DiscountCardDetailsFragment.DISCOUNT_CARD_DELETE_BACK_IMAGE_KEY)
    }

    override fun deleteImage(deleteFrontImage: Boolean, deleteBackImage: Boolean) {
        val card = viewModel.card.value ?: return
        // A call is made only when a requested side holds a real image. Example: front requested
        // but its image is a stub, back not requested, so no call. The wrapper gets front =
        // deleteFrontImage, so a request with both flags true makes a single call with front true.
        if (deleteFrontImage && card.frontImage.isNotStub() || deleteBackImage && card.backImage.isNotStub()) {
            disposer += cardCommandWrapper.deleteImage(card.id, front = deleteFrontImage).subscribe({ loadCard() }, Timber::w)
        }
    }

    override fun onTitleClick() {
        val card = viewModel.card.value ?: return
        // The title click is silently ignored unless the action is enabled and the sale point is
        // published.
        if (enableToCompanyAction && card.salePoint.published) routerProxy.execute { toCompany(card.salePoint.uuid) }
    }

    override fun onCompanyClick(company: ApplyableCompany) = routerProxy.execute { toCompany(company.uuid) }

    override fun onLoadMoreCompaniesClick() {
        val card = viewModel.card.value ?: return
        val view = view ?: return
        // Paging by offset: the companies already shown are skipped and the next block is taken.
        // Example: 12 companies, 5 shown, block size 5 gives items 6 to 10. At 10 shown it gives
        // 11 and 12. At 12 shown the list is empty and nothing is sent.
        val next = card.companies.drop(view.companiesLoad.size).take(DiscountCardDetailsFragment.FIRST_PAGE_COMPANIES_BLOK_SIZE)
        if (next.isNotEmpty()) view.setCompaniesBlock(ArrayList(next))
    }

    /** Кошелька в приложении нет: карта в него не добавляется. */
    override fun onAddToWalletClick() {
        routerProxy.execute { notAvailable("wallet") }
        // Nothing is added to a wallet, so the button's progress is turned off right after the
        // notice.
        view?.setAddToWalletButtonProgressEnabled(false)
    }

    override fun onBonusesClick() = routerProxy.execute { notAvailable("bonuses") }

    override fun onEditIconClick() = routerProxy.execute { notAvailable("card editor") }

    override fun onFrontImageClick() = routerProxy.execute { notAvailable("card photo") }

    override fun onBackImageClick() = routerProxy.execute { notAvailable("card photo") }

    override fun onReferralButtonClick() = routerProxy.execute { notAvailable("referral program") }

    override fun onCardClicked(viewModel: BonusCardViewModel) = routerProxy.execute { notAvailable("loyalty details") }
}
