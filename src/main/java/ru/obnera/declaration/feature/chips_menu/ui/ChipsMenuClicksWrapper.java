package ru.obnera.declaration.feature.chips_menu.ui;

import androidx.annotation.NonNull;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import kotlin.Pair;
import kotlin.Unit;

import ru.gardetra.sbis.common_catalog_items_decl.models.menu_elements.CatalogClickParams;
import ru.gardetra.sbis.common_catalog_items_decl.models.menu_elements.MenuListClickModel;
import ru.obnera.models.model.chips_menu_elements.ChipsMenuFolderItem;

/**
 * Клики меню чипсов, общие для его вью и холдеров: папки-чипсы, плитки папок в списке, позиции,
 * счётчики позиций, кнопка «ещё» (панель всех папок) и строка поиска.
 */
public class ChipsMenuClicksWrapper {

    private final Subject<ChipsMenuFolderItem> folderClicks = PublishSubject.create();
    private final Subject<Pair<ChipsMenuFolderItem, Integer>> listItemFolderClicks = PublishSubject.create();
    private final Subject<CatalogClickParams> menuItemClicks = PublishSubject.create();
    private final Subject<MenuListClickModel> changeCountClicks = PublishSubject.create();
    private final Subject<Unit> moreButtonClicks = PublishSubject.create();
    private final Subject<String> searchTextChanges = PublishSubject.create();

    /** Нажатия на папки (чипсы и плитки-папки). */
    @NonNull
    public Subject<ChipsMenuFolderItem> getFolderClicks() {
        return folderClicks;
    }

    /** Нажатия на папку в строке плиток папок: папка и её позиция в строке. */
    @NonNull
    public Subject<Pair<ChipsMenuFolderItem, Integer>> getListItemFolderClicks() {
        return listItemFolderClicks;
    }

    /** Нажатия на позиции меню. */
    @NonNull
    public Subject<CatalogClickParams> getMenuItemClicks() {
        return menuItemClicks;
    }

    /** Нажатия на «+» и «−» позиций. */
    @NonNull
    public Subject<MenuListClickModel> getChangeCountClicks() {
        return changeCountClicks;
    }

    /** Нажатия на кнопку «ещё». */
    @NonNull
    public Subject<Unit> getMoreButtonClicks() {
        return moreButtonClicks;
    }

    /** Изменения строки поиска. */
    @NonNull
    public Subject<String> getSearchTextChanges() {
        return searchTextChanges;
    }
}
