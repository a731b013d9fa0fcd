package ru.gardetra.sbis.disk.diskmain.ui

import android.os.Bundle
import ru.gardetra.sbis.design.navigation.util.NavigationDrawerStateListener
import ru.gardetra.sbis.disk.diskmain.ui.sort.DiskSortTypeChangingListener
import ru.gardetra.sbis.mvp.presenter.BasePresenter
import ru.gardetra.sbis.toolbox_decl.navigation.NavxIdDecl

/**
 * Определяет поведение экрана диска
 */
internal interface DiskPresenter : BasePresenter<DiskView>, DiskSortTypeChangingListener,
    NavigationDrawerStateListener {

    /**
     * Сохраняет в переданный [Bundle] актуальное состояние экрана для восстановления в дальнейшем.
     */
    fun saveState(state: Bundle)

    /**
     * Восстанавливает состояние экрана по переданному сохранённому [Bundle].
     */
    fun restoreState(savedState: Bundle)

    /**
     * Обрабатывает принудительный переход между табами.
     */
    fun onTabSelected(navxId: NavxIdDecl)

    /**
     * Обрабатывает возврат на экран.
     */
    fun onViewShown()

    /**
     * Обрабатывает "видимость" экрана.
     */
    fun onViewStarted()

    /**
     * Обрабатывает приостановку "видимости" экрана.
     */
    fun onViewStopped()

    /**
     * Обрабатывает нажатие на кнопку "Новое"
     */
    fun onAddBtnClick()

    /**
     * Обрабатывает нажатие на кнопку "Добавить"
     */
    fun onConfirmAddBtnClick()

    /**
     * Обрабатывает нажатие кнопки "Назад".
     * @return Если кнопка "Назад" обработана.
     */
    fun onBackPressed(): Boolean

    /**
     * Обрабатывает нажатие на свитчер сортировки в заголовке.
     */
    fun onSortSwitcherClick()
}
