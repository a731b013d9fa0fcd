package ru.gardetra.sbis.person_decl.employee.my_profile

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Фича модуля "Мой профиль".
 */
interface MyProfileProvider : Feature
