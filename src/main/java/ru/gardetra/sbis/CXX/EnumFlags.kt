package ru.gardetra.sbis.CXX

/**
 * Набор флагов-перечислений ядра, хранящийся битовой маской: флаг с порядковым номером n —
 * бит n.
 */
class EnumFlags<E : Enum<E>>(var value: Long) {

    /** Установлен ли флаг. */
    fun contains(flag: E): Boolean = value and (1L shl flag.ordinal) != 0L

    override fun equals(other: Any?): Boolean = other is EnumFlags<*> && other.value == value

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = "EnumFlags{value=$value}"
}
