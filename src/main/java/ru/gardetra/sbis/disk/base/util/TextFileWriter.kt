/*
 * Writes text into a file in the internal storage cache directory and returns that File, or null
 * if an IOException occurs. The two short overloads only choose the extension and content and then
 * delegate to the three-argument writeTextFile.
 */
package ru.gardetra.sbis.disk.base.util

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStreamWriter
import javax.inject.Inject
import ru.gardetra.sbis.storage.internal.SbisInternalStorage

/**
 * Класс для сохранения текстовых данных в файл
 */

class TextFileWriter @Inject constructor(private val sbisInternalStorage: SbisInternalStorage) {
    fun writeTextFile(fileName: String, fileExt: String, fileContent: CharSequence): File? {
        return try {
            // The name joins base and extension, e.g. "report" and "txt" give "report.txt".
            val file = File(sbisInternalStorage.cacheDir(), "$fileName.$fileExt")
            // Returns false when the file already exists; the result is ignored and the stream
            // below opens and truncates the file either way.
            file.createNewFile()
            val fOut = FileOutputStream(file)
            // use closes the writer and its stream even if write throws.
            OutputStreamWriter(fOut).use { myOutWriter ->
                myOutWriter.write(fileContent.toString())
            }
            file
        } catch (e: IOException) { // невозможно сохранить данные в текстовый файл
            null
        }
    }

    /**
     * Produces an INI-style ".url" shortcut with the same url under both the BASEURL and URL keys.
     */
    fun writeTextFileWithUrl(fileName: String, url: CharSequence): File? =
            writeTextFile(fileName, "url", "[DEFAULT]\nBASEURL=$url\nTARGET='_blank'\n[InternetShortcut]\nURL=$url")

    fun writeTextFile(fileName: String, fileContent: CharSequence): File? = writeTextFile(fileName, "txt", fileContent)
}
