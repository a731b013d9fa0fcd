/*
 * Keeps catalog and document filter models as JSON in a SharedPreferences file per user, and
 * publishes their changes as a stream. At construction it opens the current account's file and
 * then follows account switches delivered on the IO scheduler. Each catalogFilterChanges
 * subscription adds a change listener to filterListeners, and switchUserAccount moves every such
 * listener from the old file to the new one. The monitor of filterListeners guards both the
 * preferences swap and listener registration, so a switch cannot miss a listener being added or
 * removed.
 */
package ru.gardetra.sbis.catalog.presentation.module.filter

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import ru.gardetra.sbis.catalog_decl.catalog.CatalogFeature
import ru.gardetra.sbis.verification_decl.account.UserAccount
import ru.gardetra.sbis.verification_decl.login.LoginInterface

/**
 * Реализация сервиса предоставления пользовательских настроек каталога для пользователя.
 *
 * @property context      Контекст, требуется для получения данных из SharedPreferences.
 *
 * @constructor Создает сервис с доступом к пользовательским настройкам.
 *
 * @param loginInterface  Интерфейс для управления активной сессией.
 */
class CatalogUserSettingsDataServiceImpl(
    private val context: Context,
    loginInterface: LoginInterface
) : CatalogUserSettingsDataService {

    companion object {

        /**
         * Имя .xml файла в котором хранятся пользовательские настройки.
         */
        private const val PREFERENCE_NAME = "catalog.user_settings"

        /**
         * FilterType CATALOG uses this key and any other filter type uses DOCUMENT_FILTER_KEY, as
         * chosen by toKey.
         */
        private const val CATALOG_FILTER_KEY = "catalogFilterKey"

        private const val DOCUMENT_FILTER_KEY = "documentFilterKey"
    }

    /**
     * Текущий [SharedPreferences] в рамках которого происходит работа с данными.
     * [null], если пользователь не выбран.
     */
    private var preferences: SharedPreferences? = null

    /**
     * Also holds strong references to the listeners, which SharedPreferences itself keeps only
     * weakly.
     */
    private val filterListeners = mutableSetOf<SharedPreferences.OnSharedPreferenceChangeListener>()

    private val gsonInstance: Gson by lazy { Gson() }

    init {
        // With no current account, preferences stays null: reads return an empty model and writes
        // are dropped until an account arrives.
        loginInterface.currentAccount?.also { switchUserAccount(it) }

        loginInterface.userAccountObservable
            .observeOn(Schedulers.io())
            .subscribe(UserAccountSwitchHandler(this), UserAccountErrorHandler)
    }

    internal fun switchUserAccount(user: UserAccount) {
        synchronized(filterListeners) {
            val oldPreferences = preferences
            // For example, userId 42 opens the file named catalog.user_settings.42.
            preferences = context.getSharedPreferences("$PREFERENCE_NAME.${user.userId}", Context.MODE_PRIVATE)
            // When there was no previous file, listeners are only registered on the new one.
            filterListeners.forEach {
                oldPreferences?.unregisterOnSharedPreferenceChangeListener(it)
                preferences?.registerOnSharedPreferenceChangeListener(it)
            }
        }
    }

    private fun toKey(filterType: CatalogFeature.FilterType): String {
        return if (filterType == CatalogFeature.FilterType.CATALOG) CATALOG_FILTER_KEY else DOCUMENT_FILTER_KEY
    }

    /**
     * share lets concurrent subscribers reuse one upstream listener, registered on the first
     * subscription and removed when the last one is disposed.
     */
    override fun catalogFilterChanges(filterType: CatalogFeature.FilterType): Observable<CatalogFilterModel> =
        Observable.create<String> { emitter ->
            val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
                if (key == toKey(filterType) && !emitter.isDisposed) {
                    // The key is only a trigger: flatMapSingle then reads and parses the stored
                    // model on IO, so each change yields the value current at read time.
                    emitter.onNext(key)
                }
            }

            // If no account is selected at subscription, nothing is emitted until one is selected.
            synchronized(filterListeners) {
                filterListeners.add(listener)
                preferences?.registerOnSharedPreferenceChangeListener(listener)
            }

            emitter.setCancellable {
                // Taken under the same lock so that a concurrent account switch cannot re-register
                // a removed listener.
                synchronized(filterListeners) {
                    filterListeners.remove(listener)
                    preferences?.unregisterOnSharedPreferenceChangeListener(listener)
                }
            }
        }.flatMapSingle { Single.fromCallable { getCatalogListFilterModel(filterType) }.subscribeOn(Schedulers.io()) }
            .share()

    override fun clearUserSettings() {
        // Clears only the current user's file; does nothing when no account is selected.
        preferences?.edit()?.clear()?.apply()
    }

    override fun getCatalogListFilterModel(filterType: CatalogFeature.FilterType): CatalogFilterModel {
        // A missing key or no account gives CatalogFilterModel(null); otherwise the stored JSON is
        // parsed by Gson.
        return preferences
            ?.getString(toKey(filterType), null)
            ?.let { gsonInstance.fromJson(it, CatalogFilterModel::class.java) }
            ?: CatalogFilterModel(null)
    }

    override fun saveCatalogListFilterModel(filterModel: CatalogFilterModel, filterType: CatalogFeature.FilterType) {
        // apply updates memory at once and writes to disk asynchronously; the change notifies
        // listeners and so feeds catalogFilterChanges.
        val json = gsonInstance.toJson(filterModel, object : TypeToken<CatalogFilterModel>() {}.type)
        preferences
            ?.edit()
            ?.putString(
                toKey(filterType),
                json
            )?.apply()
    }
}
