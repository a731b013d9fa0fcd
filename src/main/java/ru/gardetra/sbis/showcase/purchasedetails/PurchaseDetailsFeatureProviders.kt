/*
 * Declares plain holders that group FeatureProvider references from other modules by purpose, so
 * the component builder takes a few typed objects instead of many single providers. Most holders
 * only keep their constructor values; three also carry a String destination key used for
 * navigation. Two add derived members: one returns the FirebasePerformance instance, and another
 * owns a PublishSubject for referral-join events. The last class implements
 * PurchaseDetailsFragmentProvider and creates the details fragment, choosing the title action from
 * the plugin options.
 */
package ru.gardetra.sbis.showcase.purchasedetails

import androidx.fragment.app.Fragment
import com.google.firebase.perf.FirebasePerformance
import io.reactivex.subjects.PublishSubject
import ru.evlaria.review.domain.ReviewCommandProvider
import ru.evlaria.review.impl.contract.ReviewProvider
import ru.evlaria.user_payment.decl.PaymentFragmentProvider
import ru.evlaria.user_payment.domain.payment.PaymentCommandProvider
import ru.obnera.declaration.feature.beautymasterdetails.ui.QueueDetailsFragmentProvider
import ru.obnera.declaration.feature.companiesdetailsmap.ui.CompanyDetailsMapFragmentProvider
import ru.obnera.declaration.feature.companydetails.ui.CompanyDetailsFragmentProvider
import ru.obnera.declaration.feature.loyalty_payment.ui.LoyaltyPaymentFragmentProvider
import ru.obnera.declaration.feature.orderflow.ui.OrderFlowHostFragmentProvider
import ru.obnera.declaration.feature.promocode.PromocodeDetailsFragmentProvider
import ru.obnera.declaration.feature.purchasedetails.ui.PurchaseDetailsFragmentProvider
import ru.obnera.declaration.feature.referral_card_details.ui.ReferralCardDetailsContentCreatorProvider
import ru.obnera.declaration.feature.referral_details.ReferralDetailsFragmentProvider
import ru.obnera.declaration.feature.referral_share.ui.ReferralShareContentCreatorProvider
import ru.obnera.declaration.feature.review_creator.ui.AddReviewContentCreatorProvider
import ru.obnera.declaration.feature.reviewdetails.ui.ReviewDetailsFragmentProvider
import ru.obnera.declaration.feature.webview.ui.WebViewFragmentProvider
import ru.obnera.domain.advertising.AdvertisingCommandProvider
import ru.obnera.domain.company.CompanyCommandProvider
import ru.obnera.domain.current_order.CurrentOrderCommandProvider
import ru.obnera.domain.geolocation_address.GeoLocationAddressCommandProvider
import ru.obnera.domain.obnera_domain_certificate.CertificateCommandProvider
import ru.obnera.domain.obnera_domain_referral.ReferralCommandProvider
import ru.obnera.domain.order.OrderCommandProvider
import ru.obnera.domain.order_from_table.OrderFromTableCommandProvider
import ru.obnera.domain.promocode.PromocodeCommandProvider
import ru.obnera.domain.utils.feature.AppNetworkService
import ru.obnera.domain.utils.feature.FirebasePerformanceProvider
import ru.obnera.domain.utils.feature.JoinReferralProgramEventProvider
import ru.gardetra.sbis.android_ext_decl.MainActivityProvider
import ru.gardetra.sbis.common_catalog_items_decl.screen_feature.CatalogItemDetailsFragmentProvider
import ru.gardetra.sbis.info_decl.news.ui.NewsListFragmentProvider
import ru.gardetra.sbis.plugin_struct.feature.FeatureProvider
import ru.gardetra.sbis.showcase.purchasedetails.di.PurchaseDetailsComponent
import ru.gardetra.sbis.showcase.purchasedetails.presentation.view.PurchaseDetailsFragment
import ru.obnera.models.model.PurchaseDetailsTitleAction
import ru.obnera.models.model.purchase.PurchaseDetailsParamBy
import ru.gardetra.sbis.verification_decl.login.LoginInterface
import ru.gardetra.sbis.viper.informer.GlobalInformerInterface

// Поставщики фич других модулей для детализации покупки, сгруппированные по назначению.
// Фичи хранятся поставщиками и создаются при первом обращении экрана.

/** Команды заказа. */
internal class PurchaseFeatureProviderImpl(
    val currentOrderCommandProvider: FeatureProvider<CurrentOrderCommandProvider>,
    val orderCommandProvider: FeatureProvider<OrderCommandProvider>,
    val orderFromTableCommandProvider: FeatureProvider<OrderFromTableCommandProvider>
)

/** Оплата заказа. */
internal class PaymentFeatureProviderImpl(
    val paymentFragmentProvider: FeatureProvider<PaymentFragmentProvider>,
    val loyaltyPaymentFeature: FeatureProvider<LoyaltyPaymentFragmentProvider>,
    val mainActivityProvider: FeatureProvider<MainActivityProvider>,
    val paymentCommandProvider: FeatureProvider<PaymentCommandProvider>
)

/** Компания заказа и её карта. */
internal class CompanyFeatureProviderImpl(
    val companyCommandProvider: FeatureProvider<CompanyCommandProvider>,
    val currentOrderCommandProvider: FeatureProvider<CurrentOrderCommandProvider>,
    val appNetworkService: FeatureProvider<AppNetworkService>,
    val companyDetailsMapFeature: FeatureProvider<CompanyDetailsMapFragmentProvider>
)

/** Адреса доставки. */
internal class GeoLocationAddressFeatureProviderImpl(
    val geoLocationAddressCommandProvider: FeatureProvider<GeoLocationAddressCommandProvider>
)

/** Отзывы о покупке. */
internal class ReviewsFeatureProviderImpl(
    val reviewCommandProvider: FeatureProvider<ReviewCommandProvider>,
    val reviewDetailsFragmentProvider: FeatureProvider<ReviewDetailsFragmentProvider>
)

/** Карточки позиций каталога. */
internal class CatalogItemsFeatureProviderImpl(
    val catalogItemDetailsFragmentProvider: FeatureProvider<CatalogItemDetailsFragmentProvider>
)

/** Оформление заказа. */
internal class OrderFlowFeatureProviderImpl(
    val orderFlowHostFragmentProvider: FeatureProvider<OrderFlowHostFragmentProvider>
)

/** Карточка мастера. */
internal class QueueDetailsFeatureProviderImpl(
    val queueDetailsFragmentProvider: FeatureProvider<QueueDetailsFragmentProvider>
)

/** Промокоды покупки; [promoCodeDestinationKey] — ключ перехода к промокоду. */
internal class PromocodeFeatureProviderImpl(
    val promocodeCommandProvider: FeatureProvider<PromocodeCommandProvider>,
    val promocodeDetailsFragmentProvider: FeatureProvider<PromocodeDetailsFragmentProvider>,
    val promoCodeDestinationKey: String
)

/** Реферальная программа. */
internal class ReferralFeatureProviderImpl(
    val referralCardDetailsContentCreatorProvider: FeatureProvider<ReferralCardDetailsContentCreatorProvider>,
    val referralDetailsFragmentProvider: FeatureProvider<ReferralDetailsFragmentProvider>,
    val referralCommandProvider: FeatureProvider<ReferralCommandProvider>,
    val referralShareContentCreatorProvider: FeatureProvider<ReferralShareContentCreatorProvider>
)

/** Сертификаты; [certificatesListDestinationKey] — ключ перехода к списку сертификатов. */
internal class CertificateFeatureProviderImpl(
    val certificateCommandProvider: FeatureProvider<CertificateCommandProvider>,
    val certificatesListDestinationKey: String
)

/** Создание отзыва; [addReviewDestinationKey] — ключ перехода к созданию отзыва. */
internal class AddReviewFeatureProviderImpl(
    val addReviewDestinationKey: String,
    val addReviewContentCreatorProvider: FeatureProvider<AddReviewContentCreatorProvider>
)

/** Веб-страницы. */
internal class WebViewFeatureProviderImpl(
    val webViewFragmentProvider: FeatureProvider<WebViewFragmentProvider>
)

/** Реклама и новости в детализации. */
internal class AdvertisingFeatureProvidersImpl(
    val advertisingCommandProvider: FeatureProvider<AdvertisingCommandProvider>,
    val newsListFragmentProvider: FeatureProvider<NewsListFragmentProvider>,
    val webViewFragmentProvider: FeatureProvider<WebViewFragmentProvider>
)

/** Метрики производительности. */
internal class FirebasePerformanceProviderImpl(
    val firebasePerformanceProvider: FeatureProvider<FirebasePerformanceProvider>
) {
    // A getter rather than a stored value: each read calls FirebasePerformance.getInstance, which
    // returns the library's shared instance, so this holder keeps no instance of its own.
    val firebasePerformance: FirebasePerformance get() = FirebasePerformance.getInstance()
}

/** Авторизация. */
internal class LoginInterfaceProviderImpl(
    val loginInterface: FeatureProvider<LoginInterface>
)

/** События вступления в реферальную программу, общие для экранов компонента. */
internal class JoinReferralProgramEventProviderImpl(
    val joinReferralProgramEventProvider: FeatureProvider<JoinReferralProgramEventProvider>
) {
    /**
     * Created once for each holder instance, so only code that receives this same holder, or the
     * subject taken from it, shares the events. As a PublishSubject it gives each subscriber only
     * the events emitted after that subscriber subscribed, with no replay, and emitting with no
     * subscribers loses the event.
     */
    val joinReferralProgramEventSubject: PublishSubject<Unit> = PublishSubject.create()
}

/** Отзывы. */
internal class ReviewProviderImpl(
    val reviewProvider: FeatureProvider<ReviewProvider>
)

/** Глобальные информеры. */
internal class GlobalInformerInterfaceImpl(
    val globalInformerInterface: FeatureProvider<GlobalInformerInterface>
)

/** Карточки компаний (опциональная фича). */
internal class DependencyHolderImpl(
    val companyDetailsFragmentProvider: FeatureProvider<CompanyDetailsFragmentProvider>
)

/** Фича детализации покупки над компонентом [purchaseDetailsComponent]. */
internal class PurchaseDetailsFragmentProviderImpl(
    val purchaseDetailsComponent: PurchaseDetailsComponent,
    val purchaseDestinationKey: String
) : PurchaseDetailsFragmentProvider {

    /**
     * Each call creates a new fragment for the given parameter and reads the plugin option at that
     * moment, so a changed option affects only fragments created afterwards.
     */
    override fun getPurchaseDetailsFragment(paramBy: PurchaseDetailsParamBy): Fragment =
        PurchaseDetailsFragment.newInstance(
            paramBy,
            if (PurchaseDetailsPlugin.customizationOptions.enableToCompanyAction) {
                // Example: with enableToCompanyAction true, the fragment gets TO_COMPANY_DETAILS
                // as its title action.
                PurchaseDetailsTitleAction.TO_COMPANY_DETAILS
            } else {
                // With the option false, the fragment gets NONE as its title action.
                PurchaseDetailsTitleAction.NONE
            }
        )
}
