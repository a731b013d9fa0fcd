// Stand-in for the native core's barcode processor (binding ru.gardetra.service.bps.mobile.generated):
// it cleans a scanned value of control characters and checks the check digit of EAN/UPC codes.
package ru.gardetra.service.bps.mobile.generated

class BarcodeProcessorService private constructor() {

    /** Значение без управляющих символов и пробелов по краям. */
    fun fixCode(code: String): String = code.filter { it >= ' ' || it == '\u001D' }.trim()

    /** Допустим ли код: непустой; у EAN-8, UPC-A и EAN-13 сходится контрольная цифра. */
    fun isLegal(code: String): Boolean {
        if (code.isEmpty()) return false
        if (!code.all(Char::isDigit) || code.length !in setOf(8, 12, 13)) return true
        val digits = code.map { it - '0' }
        val sum = digits.dropLast(1).reversed().withIndex().sumOf { (i, d) -> if (i % 2 == 0) d * 3 else d }
        return (10 - sum % 10) % 10 == digits.last()
    }

    companion object {
        private val service = BarcodeProcessorService()

        @JvmStatic
        fun instance(): BarcodeProcessorService = service
    }
}
