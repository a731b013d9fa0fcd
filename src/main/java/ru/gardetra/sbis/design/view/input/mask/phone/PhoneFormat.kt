package ru.gardetra.sbis.design.view.input.mask.phone

/**
 * Формат ввода номера телефона: маска, в которой '#' - место цифры, остальное ставится само.
 * Порядок значений задаёт атрибут inputView_phoneFormat.
 *
 * @property mask маска номера; null - номер из цифр без разметки
 */
enum class PhoneFormat(val mask: String?) {
    /** Мобильный номер: +7 999 123-45-67. */
    MOBILE("+# ### ###-##-##"),

    /** Любой номер: + и цифры как введены. */
    ANY(null);

    /** Номер из цифр [digits], размеченный по маске; лишние цифры идут без разметки. */
    fun format(digits: String): String {
        if (digits.isEmpty()) return ""
        val mask = mask ?: return "+$digits"
        val result = StringBuilder()
        var next = 0
        for (char in mask) {
            if (next == digits.length) break
            if (char == '#') result.append(digits[next++]) else result.append(char)
        }
        return result.append(digits.substring(next)).toString()
    }
}
