/*
 * Holds the call module's app-wide objects and gives them out through getters. The WebRtcClient is
 * built lazily on first use from controller providers, the login interface from the dependency,
 * and new helper objects. The CallManager is built lazily on that same client, so both getters
 * return one shared instance per component.
 */
package ru.gardetra.sbis.videocall.di

import android.content.Context
import ru.gardetra.sbis.common.data.DependencyProvider
import ru.gardetra.sbis.common.util.NetworkUtils
import ru.gardetra.sbis.person.generated.PersonDetailedController
import ru.gardetra.sbis.verification_decl.login.LoginInterface
import ru.gardetra.sbis.videocall.data.CallManager
import ru.gardetra.sbis.videocall.data.CallStateHolder
import ru.gardetra.sbis.videocall.data.WebRtcClient
import ru.gardetra.sbis.videocall.data.contract.CallErrorHandler
import ru.gardetra.sbis.videocall.data.interactor.ProfileLoadInteractor
import ru.gardetra.sbis.videocall.generated.IVideocallReportController
import ru.gardetra.sbis.videocall.generated.IVideocallcontroller

/** Зависимости модуля звонков от других модулей. */
interface VideocallDependency {
    fun getLoginInterface(): LoginInterface
}

/** Объекты модуля звонков, одни на приложение: клиент звонков и начало звонков. */
class VideocallSingletonComponent(private val context: Context, private val dependency: VideocallDependency) {

    /**
     * The same provider is passed to the profile loader and returned by
     * getPersonDetailedController.
     */
    private val personController = DependencyProvider { PersonDetailedController.instance() }

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still build one client.
     * getLoginInterface is called only at that moment.
     */
    private val client: WebRtcClient by lazy {
        WebRtcClient(
            context,
            DependencyProvider { IVideocallcontroller.instance() },
            DependencyProvider { IVideocallReportController.instance() },
            dependency.getLoginInterface(),
            ProfileLoadInteractor(personController),
            NetworkUtils(context),
            CallErrorHandler(),
            CallStateHolder()
        )
    }

    /**
     * Asking for the manager also creates the client.
     */
    private val manager: CallManager by lazy { CallManager(context, client) }

    fun getContext(): Context = context

    fun getDependency(): VideocallDependency = dependency

    fun getPersonDetailedController(): DependencyProvider<PersonDetailedController> = personController

    fun getWebRtcClient(): WebRtcClient = client

    fun getCallManager(): CallManager = manager
}
