/*
 * Declares what the code-request host hands to its nested screens: routing, resources, context,
 * the request delegate, the configuration, error handling and the back-press flag. A host fragment
 * exposes it through HasHostComponent. The property is nullable, so screens must handle its
 * absence.
 */
package ru.gardetra.sbis.auth_request_code.host.di

import android.content.Context
import android.content.res.Resources
import ru.gardetra.sbis.auth_request_code.code.RequestDelegate
import ru.gardetra.sbis.auth_request_code.host.presentation.RequestCodeConfig
import ru.gardetra.sbis.auth_request_code.host.presentation.router.CodeHostRouter
import ru.gardetra.sbis.login.common.utils.ErrorHandler

/** Зависимости, которые хост модуля кода отдаёт своим экранам. */
interface HostFragmentComponent {
    fun hostRouter(): CodeHostRouter
    fun resources(): Resources
    fun requestDelegate(): RequestDelegate
    fun context(): Context
    fun requestCodeConfig(): RequestCodeConfig
    fun errorHandler(): ErrorHandler
    fun provideCloseOnBackPress(): Boolean
}

/** Фрагмент, держащий [HostFragmentComponent] для вложенных экранов. */
interface HasHostComponent {
    val component: HostFragmentComponent?
}
