package ru.gardetra.showcase.appcommon.helper

/** Номер телефона: +7/8, затем 10 цифр, возможно через пробелы, дефисы и скобки. */
private val PHONE_NUMBER = Regex("""(\+7|8)[\s\-(]*\d{3}[\s\-)]*\d{3}[\s\-]*\d{2}[\s\-]*\d{2}""")

/** Первый номер телефона в тексте, как он записан; null, если его нет. */
fun String.findPhoneNumber(): String? = PHONE_NUMBER.find(this)?.value
