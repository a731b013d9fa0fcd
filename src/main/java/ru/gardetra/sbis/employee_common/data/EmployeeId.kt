package ru.gardetra.sbis.employee_common.data

/**
 * Идентификатор сотрудника, открытого в карточке (его рассылает общий компонент сотрудников).
 */
class EmployeeId
