package ru.gardetra.sbis.login.obnera.auth.di

import ru.gardetra.sbis.login.obnera.auth.contract.SabyClientsAuthDependency
import ru.gardetra.sbis.login.obnera.auth.host.domain.FastEntryProcedure
import ru.gardetra.sbis.viper.informer.GlobalInformerInterface

/**
 * Зависимости модуля авторизации, общие для всех его экранов.
 *
 * @property dependency зависимости модуля от других модулей.
 * @property fastEntryProcedure процедура входа.
 * @property globalInformer информеры приложения.
 */
class SabyClientsAuthSingletonComponent(
    val dependency: SabyClientsAuthDependency,
    val fastEntryProcedure: FastEntryProcedure,
    val globalInformer: GlobalInformerInterface
)
