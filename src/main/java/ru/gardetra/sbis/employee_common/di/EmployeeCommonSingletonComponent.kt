package ru.gardetra.sbis.employee_common.di

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Общий компонент модулей сотрудников.
 */
interface EmployeeCommonSingletonComponent : Feature
