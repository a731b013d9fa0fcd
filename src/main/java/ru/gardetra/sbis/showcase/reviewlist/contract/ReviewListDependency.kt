package ru.gardetra.sbis.showcase.reviewlist.contract

import androidx.fragment.app.Fragment
import java.util.UUID

/**
 * Экраны других модулей, которые открываются из списка отзывов; null - модуль не подключён.
 */
interface ReviewListDependency {

    /** Промокод [promocodeUuid], выданный за отзыв. */
    fun getPromocodeFragment(promocodeUuid: UUID): Fragment?

    /** Вход в приложение. */
    fun getAuthorizationFragment(): Fragment?
}
