package ru.obnera.declaration.feature.chips_menu.ui

import android.content.Context
import android.view.View
import androidx.lifecycle.ViewModelStoreOwner
import io.reactivex.Observable
import ru.obnera.models.model.CatalogParams

/**
 * Меню-чипсы каталога, встроенные в экран компании.
 */
interface ChipsMenuViewProvider {

    /** Переходы в каталог из меню. */
    val clicksWrapper: Observable<CatalogParams>

    /** Показ элементов меню в списке экрана. */
    fun getChipsMenuHolderHelperProvider(): ChipsMenuHolderProvider

    /** Шапка меню с чипсами папок, view-модели которой хранит [owner]. */
    fun getHeaderMenuView(context: Context, owner: ViewModelStoreOwner): View

    /** Подборки каталога; [onLoaded] - подборки загружены. */
    fun getCatalogCollectionLayout(context: Context, onLoaded: () -> Unit): View
}
