package ru.gardetra.sbis.employee_common.data

/**
 * Права на карточку персоны (их рассылает общий компонент сотрудников).
 */
class PersonPermissionResult
