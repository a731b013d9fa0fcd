package ru.gardetra.sbis.main_screen.widget.interactor

import ru.gardetra.sbis.verification_decl.permission.PermissionChecker

/**
 * Интерактор виджета главного экрана.
 *
 * @property permissionChecker проверка прав пользователя на разделы меню.
 */
class MainScreenWidgetInteractor(val permissionChecker: PermissionChecker)
