package ru.gardetra.sbis.employee_common.contact

/**
 * Зависимости общего компонента сотрудников от других модулей.
 */
interface EmployeeCommonDependency
