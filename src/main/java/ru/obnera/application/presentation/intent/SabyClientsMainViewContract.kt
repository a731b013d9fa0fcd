package ru.obnera.application.presentation.intent

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import ru.gardetra.sbis.design.navigation.view.model.NavigationItem
import ru.gardetra.sbis.mvp.presenter.BasePresenter
import ru.gardetra.sbis.viper.helper.FragmentResultDelegateContract

/**
 * Контракт главного экрана приложения с вкладками [T].
 */
interface SabyClientsMainViewContract {

    /** View главного экрана. */
    interface View<T : NavigationItem> {

        /** Выбранная вкладка. */
        var currentSelectedNavTab: T?

        /** Вкладка, выбираемая по умолчанию. */
        var defaultNavTab: T

        /** Вкладки, которые открываются только после входа. */
        var tabsRequiredAuthorization: List<T>

        /** Вкладка покупок для типа компании. */
        var currentPurchasesTab: T?

        /** Выбрать вкладку [tab], как если бы на неё нажали. */
        fun setSelectedNavTab(tab: T)

        /** Обработать новый интент активити. */
        fun executeOnNewIntent(intent: Intent)

        /** Показать кнопку отладочных настроек. */
        fun initSettingsButton()
    }

    /** Презентер главного экрана. */
    interface Presenter<T : NavigationItem, V : View<T>> : BasePresenter<V> {

        /** Можно ли построить вкладки при создании view. */
        var initBottomNavigationAvailable: Boolean

        /** Экран открыт интентом активити [activity]. */
        fun onStartIntent(activity: FragmentActivity)

        /** Активити получила новый интент [intent]. */
        fun onNewIntent(intent: Intent, activity: FragmentActivity)

        /** Выполнен ли вход. */
        fun isAuthorized(): Boolean

        /** Запросить вход для открытия вкладки [tab]; вкладка откроется после входа. */
        fun requestAuthorizationPanel(tab: T)

        /** Обновить экран после ошибки. */
        fun onRefreshClick()

        /** То же, что [onRefreshClick]: действие заглушки. */
        fun refreshPage()

        /** Вкладка по имени (для автотестов); null, если такой нет. */
        fun getNavTabByName(navTabName: String): T?

        /** Экран, которому presenter передаёт обработку результатов фрагментов. */
        fun attachDelegateView(view: FragmentResultDelegateContract.View)

        /** @SelfDocumented */
        fun detachDelegateView()
    }
}
