/*
 * Checks that strings of modules the app links only for their resources resolve to the expected
 * Russian text. Each string is read through the app context by the owning module's own R class, so
 * a missing id or a changed text fails the test.
 */
package ru.gardetra.sbis.edo

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.gardetra.sbis.attachments.app

/** AT-15, AT-16: модули, от которых в приложении есть только ресурсы. */
@RunWith(RobolectricTestRunner::class)
class ResourcesOnlyTest {

    @Test
    fun `AT-15 the additional fields' validation errors resolve under their given ids`() {
        // The fully qualified R class names the module that owns each id, and the app's merged
        // resources must still hold it.
        assertEquals("Нет связи с сервером, значение не проверено",
            app.getString(ru.gardetra.sbis.edo.additional_fields.R.string.edoaddfields_validation_network_error))
        assertEquals("Не удалось проверить значение",
            app.getString(ru.gardetra.sbis.edo.additional_fields.R.string.edoaddfields_validation_unknown_error))
    }

    @Test
    fun `AT-16 the file browser's empty-folder stub and actions resolve under their given ids`() {
        assertEquals("Папка пуста", app.getString(ru.gardetra.sbis.app_file_browser.R.string.app_file_browser_stub_folder_is_empty))
        assertEquals("Удалить", app.getString(ru.gardetra.sbis.app_file_browser.R.string.app_file_browser_delete))
        assertEquals("Показать размер", app.getString(ru.gardetra.sbis.app_file_browser.R.string.app_file_browser_show_size))
    }
}
