package ru.gardetra.sbis.login.common.utils

import javax.inject.Scope

/** Область жизни зависимостей хост-фрагмента авторизации. */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class HostScope
