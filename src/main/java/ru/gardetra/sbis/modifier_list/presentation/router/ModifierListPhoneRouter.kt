package ru.gardetra.sbis.modifier_list.presentation.router

import ru.gardetra.sbis.android_ext_decl.AndroidComponent
import ru.gardetra.sbis.modifier_list.contract.internal.ModifierListRouter

/** Роутер списка модификаторов на телефоне: экраны открывались бы в контейнере [containerId]. */
@Suppress("UNUSED_PARAMETER")
internal class ModifierListPhoneRouter(androidComponent: AndroidComponent, containerId: Int) : ModifierListRouter
