package ru.gardetra.sbis.profile_service.models.employee

/**
 * Обёртка контроллера сотрудников ядра для модулей, которым нужны данные сотрудников.
 */
class EmployeesControllerWrapper
