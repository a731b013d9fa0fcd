/*
 * Declares what the main screen's view graph offers: presenter injection into MainFragment, plus
 * accessors for the click threshold manager, counters repository, dependency, login interface and
 * router. Its Builder takes the parent MainComponent, the screen's AndroidComponent, a PushCenter
 * and the autotest-host flag. DaggerMainViewComponent implements both and requires all four inputs
 * before build.
 */
package ru.evlaria.clients.brand.presentation.main.di.view

import ru.evlaria.clients.brand.presentation.main.contract.MainDependency
import ru.evlaria.clients.brand.presentation.main.contract.MainRouter
import ru.evlaria.clients.brand.presentation.main.di.MainComponent
import ru.evlaria.clients.brand.presentation.main.presentation.view.MainFragment
import ru.gardetra.sbis.android_ext_decl.AndroidComponent
import ru.gardetra.sbis.counter_provider.CountersRepository
import ru.gardetra.sbis.pushnotification.center.PushCenter
import ru.gardetra.sbis.verification_decl.login.LoginInterface
import ru.obnera.application.presentation.intent.SabyClientsClickThresholdManager

/**
 * Компонент экрана [MainFragment].
 */
internal interface MainViewComponent {

    /** Передать фрагменту презентер. */
    fun inject(fragment: MainFragment)

    fun getClickThresholdManager(): SabyClientsClickThresholdManager

    fun getCountersRepository(): CountersRepository

    fun getDependency(): MainDependency

    fun getLoginInterface(): LoginInterface

    /**
     * Every call on one component returns the same router instance.
     */
    fun getRouter(): MainRouter

    /** @SelfDocumented */
    interface Builder {

        fun component(component: MainComponent): Builder

        fun androidComponent(component: AndroidComponent): Builder

        fun pushCenter(pushCenter: PushCenter): Builder

        fun hasAutotestHost(hasAutotestHost: Boolean): Builder

        fun build(): MainViewComponent
    }
}
