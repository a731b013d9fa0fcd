/*
 * Loads one catalog item through the plugin's custom catalog data source, shows it in the shared
 * nomenclature card, and commits it to the cart through a menu frame. load starts two separate
 * subscriptions. One reads the details model for the modifiers flag and related product names. The
 * other loads the nomenclature, fills viewState and then publishes a Page. addToCart uses the
 * details stored by load, so it does nothing until load has run with a CommonCatalogId. Results
 * reach the screen through page, messages and closes, and of the card listener callbacks only back
 * has an effect.
 */
package ru.gardetra.sbis.catalog_item_details.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import ru.gardetra.saby.clients.cart.generated.UnavailableCartItem
import ru.gardetra.sbis.catalog_card.nom.contract.DisplayReportsParams
import ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureViewState
import ru.gardetra.sbis.catalog_card.nom.viewmodel.NomenclatureViewStateListener
import ru.gardetra.sbis.catalog_common.domain.CatalogScopeCheckerImpl
import ru.gardetra.sbis.catalog_decl.catalog.CatalogUserPermission
import ru.gardetra.sbis.verification_decl.permission.PermissionLevel
import ru.gardetra.sbis.catalog_item_details.CatalogItemDetailsPlugin
import ru.gardetra.sbis.common.rx.plusAssign
import ru.gardetra.sbis.common_catalog_items_decl.models.CatalogDetailsBy
import ru.gardetra.sbis.saby_menu.generated.ARCBMenuFrameCommitResult
import ru.gardetra.sbis.saby_menu.generated.CatalogDetailsModel

/**
 * Вью модель детальной страницы позиции: загружает позицию источником данных каталога приложения и
 * добавляет её в корзину фреймом меню.
 */
internal class CatalogItemDetailsViewModel : ViewModel(), NomenclatureViewStateListener {

    /** Загруженная страница: можно ли заказать, есть ли модификаторы, связанные позиции. */
    data class Page(val canOrder: Boolean, val hasModifiers: Boolean, val related: ArrayList<String>)

    /** Состояние карточки для общей разметки. */
    val viewState = NomenclatureViewState(
        this,
        DisplayReportsParams(needDisplayReports = false, hasBalanceRights = false),
        hasAddImagePossibility = false,
        editMode = false,
        userPermission = READ_ONLY,
        restrictTransitionToCodes = true,
        descriptionMaxLines = DESCRIPTION_LINES,
        catalogScopeChecker = CatalogScopeCheckerImpl()
    )

    /** Загруженная страница; null — ещё грузится. */
    val page = MutableLiveData<Page?>()

    /** Сообщения для пользователя; пустое — позиция не загрузилась. */
    val messages: PublishSubject<String> = PublishSubject.create()

    /** Запросы закрыть экран. */
    val closes: PublishSubject<Unit> = PublishSubject.create()

    /**
     * Holds both load subscriptions so that onCleared can stop them together.
     */
    private val disposer = CompositeDisposable()

    /**
     * Details from the first load call; it blocks a second load and supplies the ids that
     * addToCart uses.
     */
    private var loaded: CatalogDetailsBy? = null

    /**
     * Set from the details model and copied into the Page at the moment the nomenclature result
     * arrives.
     */
    private var hasModifiers = false

    /**
     * Related product names, filled in the same way as hasModifiers and passed into the Page.
     */
    private var related = ArrayList<String>()

    /** Загрузить позицию [details], один раз на вью модель. */
    fun load(details: CatalogDetailsBy) {
        // Any call after the first is ignored, so the item is loaded once per view model.
        if (loaded != null) return
        loaded = details
        val source = CatalogItemDetailsPlugin.customCatalogDataSource.get()
        // Only the first emitted model is used. A model that is not a CatalogDetailsModel leaves
        // the modifiers flag and the related list unchanged. No scheduler is set, so the callback
        // runs on whatever thread the source emits on.
        disposer += source.detailsModels(details).take(1)
            .subscribe { model ->
                (model as? CatalogDetailsModel)?.let {
                    hasModifiers = it.hasModifiers
                    related = it.relatedProducts.mapTo(ArrayList()) { product -> product.name }
                }
            }
        // Loading runs on the io scheduler and results come back on the main thread, where the
        // view state and the LiveData are updated. Any error emits an empty message, which
        // messages defines as a failed load.
        disposer += source.getNomenclature(details)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ nomenclature ->
                viewState.onUpdateNomenclature(nomenclature, null, null, nomenclature.description, null, emptyList(), READ_ONLY)
                // Turns on the card body once it has been filled.
                viewState.showBody.set(true)
                // Ordering is allowed only for a CommonCatalogId whose createOrderAvailable is
                // true; any other kind of details gives false.
                val canOrder = (details as? CatalogDetailsBy.CommonCatalogId)?.createOrderAvailable == true
                page.value = Page(canOrder, hasModifiers, related)
            }, { messages.onNext("") })
    }

    /** Добавить позицию с выбранным составом в корзину. */
    fun addToCart() {
        // Does nothing unless load was called with a CommonCatalogId.
        val details = loaded as? CatalogDetailsBy.CommonCatalogId ?: return
        // A client id of -1 is passed as null: -1 becomes null, while 42 stays 42.
        val frame = CatalogItemDetailsPlugin.catalogUtilsProvider.get().setCartParams(details.clientId.takeIf { it != -1 }, details.cartParams)
        // Commits the item by nomId. Success asks the screen to close, and failures become user
        // messages.
        frame.get().commit(details.nomId, object : ARCBMenuFrameCommitResult() {
            override fun onDone() = closes.onNext(Unit)

            override fun onError(errorCode: Int, message: String?) {
                // Null or blank error messages are dropped, so nothing is shown for them.
                message?.takeIf { it.isNotBlank() }?.let(messages::onNext)
            }

            override fun onExceedingStopListLimitsException(unavailableCartItems: ArrayList<UnavailableCartItem?>) {
                // Reports the stop-list overflow as one message listing every non-null unavailable
                // item with the default comma separator, for example "Soup: 0, Tea: 2".
                messages.onNext(unavailableCartItems.filterNotNull().joinToString { "${it.name}: ${it.available}" })
            }
        })
    }

    /**
     * Disposing cancels both load subscriptions.
     */
    override fun onCleared() = disposer.dispose()

    /**
     * Back on the card closes the screen. The card is built with editing off and read permission,
     * and the remaining callbacks do nothing.
     */
    override fun onClickBack() = closes.onNext(Unit)

    override fun onClickMenu() = Unit

    override fun onClickSave() = Unit

    override fun onClickRemove() = Unit

    override fun onClickAddImage() = Unit

    override fun onClickCodes() = Unit

    override fun onClickUnits() = Unit

    override fun onClickBalance() = Unit

    override fun onClickWhReports() = Unit

    override fun onClickVatRate() = Unit

    override fun onClickNomType() = Unit

    override fun onClickNomenclatureCategory() = Unit

    override fun onClickResetNomenclatureCategory() = Unit

    override fun onClickMarkedProductionGroup() = Unit

    override fun onClickMarkedProductionType() = Unit

    private companion object {
        /** Позицию каталога клиента можно только смотреть. */
        val READ_ONLY = CatalogUserPermission(PermissionLevel.READ, stockBalances = false, balancesByCatalog = false)
        /**
         * Line limit passed to the card for the description.
         */
        const val DESCRIPTION_LINES = 5
    }
}
