package ru.gardetra.sbis.login.common.domain.datastructures.exceptions

/** Номер телефона задан неверно. */
class BadPhoneException(val phone: String) : Exception("Неверный номер телефона: $phone")

/** Номер телефона [phone] уже занят другой учётной записью. */
class PhoneBusyError(val phone: String) : Exception("Номер $phone уже используется")

/** Для продолжения требуется указать номер телефона. */
class PhoneFillingException : Exception()

/** Номер телефона [phone] требуется подтвердить кодом из СМС. */
class SmsVerificationException(val phone: String) : Exception()

/** Аккаунт соцсети уже зарегистрирован у другого пользователя. */
class ForeignSocialRegistrationException : Exception()

/** Нет соединения с интернетом. */
class InternetConnectionError(message: String) : Exception(message)

/** Сервер требует подтверждения (соглашения или объединения учётных записей). */
class ConfirmationRequiredException : Exception()
