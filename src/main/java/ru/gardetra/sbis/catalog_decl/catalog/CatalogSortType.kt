package ru.gardetra.sbis.catalog_decl.catalog

/**
 * Сортировка списка каталога.
 */
enum class CatalogSortType {
    /** Пользовательский порядок. */
    USER,

    /** Пользовательский порядок, обратный. */
    USER_DESC,

    /** По алфавиту. */
    ALPHABET,

    /** По алфавиту, обратный. */
    ALPHABET_DESC
}
