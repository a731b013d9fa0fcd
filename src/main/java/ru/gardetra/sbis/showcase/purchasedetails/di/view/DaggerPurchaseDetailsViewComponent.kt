/*
 * Hand-written implementation of the screen-level builder and component. The builder keeps only
 * the parent component, the AndroidComponent and paramBy; the other setters return the builder and
 * drop their argument. Impl creates three click subjects once and shares them between both
 * adapters; the certificate and advertising subjects also go to the presenter, so a click in
 * either list reaches one presenter subscription, while ticketClicks is shared by the adapters
 * only.
 */
package ru.gardetra.sbis.showcase.purchasedetails.di.view

import io.reactivex.subjects.PublishSubject
import ru.gardetra.sbis.android_ext_decl.AndroidComponent
import ru.gardetra.sbis.showcase.purchasedetails.contract.internal.PurchaseDetailsRouter
import ru.gardetra.sbis.showcase.purchasedetails.contract.internal.PurchaseDetailsViewContract
import ru.gardetra.sbis.showcase.purchasedetails.di.PurchaseDetailsComponent
import ru.gardetra.sbis.showcase.purchasedetails.presentation.adapter.PurchaseDetailsAdapter
import ru.gardetra.sbis.showcase.purchasedetails.presentation.presenter.PurchaseDetailsPresenter
import ru.gardetra.sbis.showcase.purchasedetails.presentation.router.PurchaseDetailsPhoneRouter
import ru.gardetra.sbis.showcase.purchasedetails.presentation.view.PurchaseDetailsFragment
import ru.gardetra.sbis.viper.arch.router.RouterProxy
import ru.obnera.models.model.PurchaseDetailsTitleAction
import ru.obnera.models.model.advertising.Advertising
import ru.obnera.models.model.certificate.CertificateNomenclature
import ru.obnera.models.model.purchase.PurchaseDetailsParamBy
import ru.obnera.models.model.purchase_course.CourseTicket

/**
 * Граф экрана деталей покупки над [PurchaseDetailsComponent]. Презентеру не нужны id контейнера
 * карты, действие шапки, режим отзыва и ключ вкладки покупок: карты, карточки компании и создания
 * отзыва при открытии в приложении нет.
 */
internal object DaggerPurchaseDetailsViewComponent {

    fun builder(): PurchaseDetailsViewComponent.Builder = Builder()

    private class Builder : PurchaseDetailsViewComponent.Builder {
        // lateinit: build reads all three, so calling build before component, androidComponent and
        // paramBy throws UninitializedPropertyAccessException.
        private lateinit var component: PurchaseDetailsComponent
        private lateinit var androidComponent: AndroidComponent
        private lateinit var paramBy: PurchaseDetailsParamBy

        override fun component(component: PurchaseDetailsComponent) = apply { this.component = component }
        override fun androidComponent(androidComponent: AndroidComponent) = apply { this.androidComponent = androidComponent }
        // Returns the builder without storing the value.
        override fun mapFragmentContainerId(mapFragmentContainerId: Int) = this
        override fun paramBy(paramBy: PurchaseDetailsParamBy) = apply { this.paramBy = paramBy }
        override fun titleAction(titleAction: PurchaseDetailsTitleAction) = this
        override fun reviewCreatorMode(reviewCreatorMode: PurchaseDetailsViewContract.Presenter.ReviewCreatorMode) = this
        override fun keySelectPurchaseTab(keySelectPurchaseTab: String) = this
        // Each call makes a new Impl, hence a new presenter and new subjects.
        override fun build(): PurchaseDetailsViewComponent = Impl(component, androidComponent, paramBy)
    }

    private class Impl(
        private val component: PurchaseDetailsComponent,
        private val androidComponent: AndroidComponent,
        paramBy: PurchaseDetailsParamBy
    ) : PurchaseDetailsViewComponent {

        /**
         * PublishSubject delivers only items emitted after subscription; the presenter subscribes
         * in its init while Impl is built, before inject hands the subjects to the adapters.
         */
        private val ticketClicks = PublishSubject.create<CourseTicket>()
        private val certificateClicks = PublishSubject.create<CertificateNomenclature>()
        private val advertisingClicks = PublishSubject.create<Advertising>()

        /**
         * Created eagerly with Impl and given a fresh RouterProxy, not the router below.
         */
        override val presenter: PurchaseDetailsViewContract.Presenter = PurchaseDetailsPresenter(
            paramBy, component.domainCommandProvider, component.resourceProvider, RouterProxy(), certificateClicks, advertisingClicks
        )

        /**
         * A getter, not a stored value: each read builds a new PurchaseDetailsPhoneRouter.
         */
        override val router: PurchaseDetailsRouter
            get() = PurchaseDetailsPhoneRouter(androidComponent, component.containerId, component.dependency, component.domainCommandProvider)

        override fun inject(fragment: PurchaseDetailsFragment) {
            // Both adapters get the same subjects, so subscribers cannot tell a click in the main
            // list from one in the additional list.
            fragment.contentAdapter = PurchaseDetailsAdapter(ticketClicks, certificateClicks, advertisingClicks)
            fragment.additionalContentAdapter = PurchaseDetailsAdapter(ticketClicks, certificateClicks, advertisingClicks)
        }
    }
}
