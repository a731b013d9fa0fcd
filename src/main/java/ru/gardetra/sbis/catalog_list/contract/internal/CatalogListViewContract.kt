package ru.gardetra.sbis.catalog_list.contract.internal

import io.reactivex.Observable
import ru.gardetra.sbis.common.data.model.base.BaseItem
import ru.gardetra.sbis.common_catalog_items_decl.models.CatalogListParams
import ru.gardetra.sbis.common_catalog_items_decl.models.menu_elements.ErrorInfo
import ru.gardetra.sbis.design.view.input.searchinput.SearchInput
import ru.gardetra.sbis.mvp.presenter.BasePresenter
import ru.gardetra.sbis.viper.arch.router.RouterProxy

/** Контракт view и презентера экрана списка каталога. */
interface CatalogListViewContract {

    /** Представление списка каталога. */
    interface View {

        /** Нажатия на кнопку фильтра поисковой панели. */
        fun getFilterClickObservable(): Observable<Any>

        /** Применить к списку действие очереди меню: (id действия из menu_domain R, данные). */
        fun onNextDataAction(pair: Pair<Int, Any?>)

        /** Передать экрану обновлённые входные параметры. */
        fun updateParams(params: CatalogListParams)

        /** Заголовок навигации по папкам. */
        fun setNavigationDataTitle(title: String)

        /** Показать или скрыть навигацию по папкам. */
        fun setNavigationDataVisible(visible: Boolean)

        /** Названия выбранных фильтров на поисковой панели. */
        fun setSelectedFilters(filters: List<String>)

        /** Показать или скрыть индикатор загрузки страницы внизу списка. */
        fun showListLoadingProgress(showLoadingProgress: Boolean)

        /** Сообщить об отсутствии сети. */
        fun showNetworkErrorMessage()

        /** Сообщить о недоступности сервиса. */
        fun showServiceUnavailableErrorInformer()

        /** Показать сообщение об ошибке [message]. */
        fun showErrorMessage(message: String)

        /** Сообщить, что набор пуст. */
        fun showEmptyKitError()

        /** Очистить список перед загрузкой. */
        fun clearListAndShowProgress()

        /** Очистить строку поиска. */
        fun clearSearchPanel()

        /** Индекс последнего элемента списка (0 для пустого). */
        fun getDataListLastIndex(): Int
    }

    /** Презентер списка каталога. */
    interface Presenter : BasePresenter<View> {

        /** Посредник роутера: роутер есть, пока экран запущен. */
        val routerProxy: RouterProxy<CatalogListRouterContract>

        /** Актуализированные входные параметры экрана. */
        var updatedParams: CatalogListParams?

        /** Заглушка подборки, пока подборка ещё не загружена; null, если она не нужна. */
        val catalogCollectionIfNeedShowSkeleton: BaseItem<Any>?

        /** Обработать «назад»; false — пусть обработает хост. */
        fun onBackPressed(): Boolean

        /** Показать ошибку операции меню [errorInfo]. */
        fun onErrorInfo(errorInfo: ErrorInfo)

        /** Пользователь ведёт пальцем по списку. */
        fun onListActionMove()

        /** Список прокручен на [dy]; при приближении к концу грузится следующая страница. */
        fun onScroll(dy: Int, lastVisibleItemPosition: Int, computeVerticalScrollOffset: Int)

        /** Подписаться на события поисковой панели [panel]. */
        fun setSearchPanelObservables(panel: SearchInput)
    }
}
