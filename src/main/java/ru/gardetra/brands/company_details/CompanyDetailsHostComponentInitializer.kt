/*
 * Builds a CompanyDetailsHostComponent whose properties forward to the providers held by
 * CompanyDetailsHostPlugin. Every property except the referral subject is a getter, so each read
 * calls the matching provider's get() again and nothing is cached in the object. The referral
 * subject is created once for each call of this function and is stored in the object, so all
 * screens sharing that component instance use one stream.
 */
package ru.gardetra.brands.company_details

import io.reactivex.subjects.PublishSubject
import ru.gardetra.brands.company_details.di.CompanyDetailsHostComponent

/**
 * Компонент над зависимостями [CompanyDetailsHostPlugin]; каждая читается у её поставщика при обращении.
 */
internal fun singletonComponentInitializer(): CompanyDetailsHostComponent = CompanyDetailsHostPlugin.let { plugin ->
    object : CompanyDetailsHostComponent {
        override val commonSingletonComponent get() = plugin.commonSingletonComponent.get()
        // Unwraps the container frame id from its provider on each read.
        override val containerId get() = plugin.containerFrameIdProvider.get().containerFrameId
        override val companyCommandProvider get() = plugin.companyCommandProvider.get()
        override val discountCardCommandProvider get() = plugin.discountCardCommandProvider.get()
        override val cartCommandProvider get() = plugin.cartCommandProvider.get()
        override val appNetworkService get() = plugin.appNetworkService.get()
        override val loginInterface get() = plugin.loginInterfaceProvider.get()
        override val companyDetailsAboutFragmentProvider get() = plugin.companyDetailsAboutFragmentProvider.get()
        override val discountCardDetailsFragmentProvider get() = plugin.discountCardDetailsFragmentProvider.get()
        override val companyChainChooserFragmentProvider get() = plugin.companyChainChooserFragmentProvider.get()
        override val reviewListFragmentProvider get() = plugin.reviewListFragmentProvider.get()
        override val orderFlowHostFragmentProvider get() = plugin.orderFlowHostFragmentProvider.get()
        // A property initializer, not a getter: each component made here gets its own
        // PublishSubject, and the subject delivers only to observers subscribed at the time of
        // emission.
        override val joinReferralProgramEventSubject: PublishSubject<Unit> = PublishSubject.create()
    }
}
