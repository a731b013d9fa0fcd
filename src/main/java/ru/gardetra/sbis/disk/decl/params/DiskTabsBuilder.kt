package ru.gardetra.sbis.disk.decl.params

import androidx.annotation.StringRes

/**
 * Билдер конфигурации вкладок, используется в рамках [DiskParamsBuilder]
 */
interface DiskTabsBuilder {

    /**
     * Every method returns the builder, so calls chain inside the activeTabs lambda. That lambda's
     * result type is Any, so the value of the chain itself is discarded.
     */
    fun all(): DiskTabsBuilder

    /**
     * Passes a buffer tab.
     * @param tabNameResId tab name resource id.
     */
    fun buffer(@StringRes tabNameResId: Int? = null): DiskTabsBuilder

    /**
     * Passes a myDocuments tab.
     * @param tabNameResId tab name resource id.
     */
    fun myDocuments(@StringRes tabNameResId: Int? = null): DiskTabsBuilder

    /**
     * Passes a companyDocuments tab.
     * @param tabNameResId tab name resource id.
     */
    fun companyDocuments(@StringRes tabNameResId: Int? = null): DiskTabsBuilder

    /**
     * Sets a tab which will be active.
     * Will invalidate the previously set active tabs.
     */
    fun activeBuffer(): DiskTabsBuilder

    /**
     * Sets a tab which will be active.
     * Will invalidate the previously set active tabs.
     */
    fun activeMyDocuments(): DiskTabsBuilder

    /**
     * Sets a tab which will be active.
     * Will invalidate the previously set active tabs.
     */
    fun activeCompanyDocuments(): DiskTabsBuilder

    /**
     * Sets a tab which will be active.
     * Will invalidate the previously set active tabs.
     */
    fun activeLastSelected(): DiskTabsBuilder
}
