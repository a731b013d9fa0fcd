package ru.obnera.declaration.feature.chips_menu.ui

import android.os.Parcelable
import androidx.lifecycle.ViewModelStoreOwner
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.lang.ref.WeakReference
import ru.obnera.models.model.chips_menu_elements.ChipsIds

/** Чипсы папок 1-го и 2-го уровней меню с панелью поиска. */
interface LevelFolders {

    fun getFirstLevelScrollEvents(): Subject<Parcelable>

    fun getSecondLevelScrollEvents(): Subject<Parcelable>

    fun getTextChangeEvents(): Observable<String>

    fun getSearchVisibilityChangeEvents(): PublishSubject<Boolean>

    fun getFirstLevelFolderSelections(): Subject<FolderSelection>

    fun getSecondLevelFolderSelections(): Subject<FolderSelection>

    /** Загрузить папки; списки хранят данные у владельца [viewModelStoreOwnerReference]. */
    fun init(viewModelStoreOwnerReference: WeakReference<ViewModelStoreOwner?>)

    fun resetFolderState()

    fun selectFirstLevelFolder(folder: FolderSelection)

    fun selectSecondLevelFolder(folder: FolderSelection)

    /** Отметить чипсы папок, в которых лежит верхний видимый элемент списка. */
    fun selectFoldersByChipsIds(chipsIds: ChipsIds)

    fun setFirstLevelListState(state: Parcelable)

    fun setSecondLevelListState(state: Parcelable)

    fun setSearchPanelText(text: String)

    fun setSearchVisible(isVisible: Boolean)
}
