package ru.gardetra.sbis.my_profile.contract.providers

/**
 * Тип конфигурации экрана профиля: набор разделов под приложение.
 */
enum class ProfileConfigurationType {
    Communicator,
    SabyGet
}
