package ru.obnera.chips_menu.chips_menu.di

import ru.gardetra.sbis.cart_domain.command.CartCommandWrapper
import ru.gardetra.sbis.menu_domain.command.MenuCommandWrapper
import ru.gardetra.sbis.queue_domain.command.QueueDomainCommandWrapper

/** Команды доменов, с которыми работает меню чипсов. */
interface DomainCommandProvider {

    /** Команды меню; у каждого обращения свой открытый список меню. */
    val menuWrapper: MenuCommandWrapper

    val cartWrapper: CartCommandWrapper

    val queueWrapper: QueueDomainCommandWrapper
}
