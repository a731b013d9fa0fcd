package ru.gardetra.sbis.design

/**
 * Иконки дизайна. Шрифта иконок в приложении нет, поэтому символ иконки - близкий по смыслу
 * знак Unicode, который рисуется обычным шрифтом.
 */
class SbisMobileIcon {

    /** Префикс имён иконок в маппинге: имя иконки - "${mappingPrefix}_<имя>". */
    val mappingPrefix: String = MAPPING_PREFIX

    /** Иконка по полному имени [name] (с префиксом маппинга), для неизвестного имени - [Icon.smi_navBarMore]. */
    fun getIcon(name: String): Icon = Icon.values().find { it.name == name } ?: Icon.smi_navBarMore

    /**
     * Иконка.
     *
     * @property character символ иконки.
     */
    @Suppress("EnumEntryName")
    enum class Icon(val character: Char) {
        smi_Motion('\u2197'),
        smi_Pin('\u25CF'),
        smi_PinNull('\u25CB'),
        smi_Recover('\u21BA'),
        smi_Skan('\u2317'),
        smi_addParticipant('\u263A'),
        smi_arrowBack('\u2190'),
        smi_attach('\u2398'),
        smi_breakUp('\u2702'),
        smi_delete('\u2715'),
        smi_discount('%'),
        smi_download('\u2193'),
        smi_edit('\u270E'),
        smi_menuDisk('\u25A4'),
        smi_navBarClose('\u2715'),
        smi_navBarFavorite('\u2606'),
        smi_navBarFavoriteBlack('\u2605'),
        smi_navBarMore('\u22EE'),
        smi_navBarRename('\u270E'),
        smi_office('\u25A6'),
        smi_share('\u21EA')
    }

    private companion object {
        const val MAPPING_PREFIX = "smi"
    }
}
