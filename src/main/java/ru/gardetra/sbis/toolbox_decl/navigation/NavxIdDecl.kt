package ru.gardetra.sbis.toolbox_decl.navigation

import java.io.Serializable

/**
 * Идентификатор пункта навигации (navx id).
 * Сериализуем: сохраняется в состоянии экранов.
 */
interface NavxIdDecl : Serializable {

    /** Строковый идентификатор пункта навигации. */
    val id: String
}
