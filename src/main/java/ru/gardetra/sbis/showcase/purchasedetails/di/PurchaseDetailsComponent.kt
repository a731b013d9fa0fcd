/*
 * Dagger component, scoped @Singleton, that exposes the purchase details dependencies to the
 * screen-level graph. Values passed to the builder with @BindsInstance come back unchanged from
 * the matching getters, while context, networkUtils, rxBus and resourceProvider have to be
 * supplied by CommonSingletonComponent, which the builder requires.
 */
package ru.gardetra.sbis.showcase.purchasedetails.di

import android.content.Context
import com.google.firebase.perf.FirebasePerformance
import dagger.BindsInstance
import dagger.Component
import io.reactivex.subjects.PublishSubject
import javax.inject.Singleton
import ru.obnera.domain.utils.feature.AppNetworkService
import ru.gardetra.sbis.common.di.CommonSingletonComponent
import ru.gardetra.sbis.common.rx.RxBus
import ru.gardetra.sbis.common.util.NetworkUtils
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.showcase.purchasedetails.contract.PurchaseDetailsDependency
import ru.gardetra.sbis.verification_decl.login.LoginInterface

/**
 * Singleton-компонент детализации покупки.
 */
@Singleton
@Component(dependencies = [CommonSingletonComponent::class])
internal interface PurchaseDetailsComponent {
    val context: Context
    val dependency: PurchaseDetailsDependency

    /** Id контейнера, в который открываются экраны. */
    val containerId: Int
    val networkUtils: NetworkUtils
    val domainCommandProvider: DomainCommandProvider
    val appNetworkService: AppNetworkService
    val rxBus: RxBus
    /**
     * The caller's own PublishSubject instance, so whoever built the component and whoever reads
     * it here share one stream; it replays nothing to late subscribers.
     */
    val joinReferralProgramEventSubject: PublishSubject<Unit>
    val firebasePerformance: FirebasePerformance
    val resourceProvider: ResourceProvider
    val loginInterface: LoginInterface

    @Component.Builder
    interface Builder {
        fun commonSingletonComponent(commonSingletonComponent: CommonSingletonComponent): Builder

        @BindsInstance
        fun domainProvider(domainProvider: DomainCommandProvider): Builder

        @BindsInstance
        fun appNetworkService(appNetworkService: AppNetworkService): Builder

        @BindsInstance
        fun firebasePerformance(firebasePerformance: FirebasePerformance): Builder

        @BindsInstance
        fun loginInterface(loginInterface: LoginInterface): Builder

        @BindsInstance
        fun dependency(dependency: PurchaseDetailsDependency): Builder

        /**
         * Binds a bare Int with no qualifier, so it is the only Int this graph can provide.
         */
        @BindsInstance
        fun containerId(containerId: Int): Builder

        @BindsInstance
        fun joinReferralProgramEventSubject(joinReferralProgramEventSubject: PublishSubject<Unit>): Builder

        fun build(): PurchaseDetailsComponent
    }
}
