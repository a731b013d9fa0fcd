/*
 * Builds the entry screen's view model from fixed dependencies plus a SavedStateHandle. The
 * fragment's arguments are passed to the base factory as default arguments, so values in that
 * bundle can be read from the handle.
 */
package ru.gardetra.sbis.login.obnera.auth.entry.di

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import ru.gardetra.sbis.login.common.entry.presentation.viewmodel.apihost.ClickThresholdManager
import ru.gardetra.sbis.login.obnera.auth.entry.presentation.EntryFragment
import ru.gardetra.sbis.login.obnera.auth.entry.presentation.EntryRouter
import ru.gardetra.sbis.login.obnera.auth.entry.presentation.EntryViewModel
import ru.gardetra.sbis.login.obnera.auth.host.domain.FastEntryProcedure
import ru.gardetra.sbis.verification_decl.auth.auth_social.SocialAuthManager

/** Фабрика [EntryViewModel]: аргументы экрана [fragment] попадают в его сохраняемое состояние. */
class EntryViewModelFactory internal constructor(
    fragment: EntryFragment,
    private val entryRouter: EntryRouter,
    private val fastEntryProcedure: FastEntryProcedure,
    private val socialAuthManager: SocialAuthManager?,
    private val thresholdManager: ClickThresholdManager
) : AbstractSavedStateViewModelFactory(fragment, fragment.arguments) {

    /**
     * The key and the requested class are ignored, so every request yields a new EntryViewModel
     * with the same router, procedure, optional social manager and threshold manager, each with
     * its own handle.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
        EntryViewModel(entryRouter, fastEntryProcedure, socialAuthManager, thresholdManager, handle) as T
}
