// Stand-in for the cashbox's compositions of receipt lines (retail modifiers) and its comments for the cook:
// both are kept in the receipt line's record of "cashbox_sale_lines" ("compositions", "availableCompositions",
// "compositionsEditable", "cookComment"); the compositions window marks the chosen ones and writes them.
package ru.gardetra.sbis.stubs.cashbox

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.UUID
import ru.gardetra.retail.compositions_decl.CompositionsFeature
import ru.gardetra.sbis.catalog_card.comment.CommentFeature
import ru.gardetra.sbis.catalog_card.comment.CommentFeatureProvider
import ru.gardetra.sbis.stubs.NativeCoreData
import ru.gardetra.sbis.stubs.flag
import ru.gardetra.sbis.stubs.string

/** Составы и комментарии повару позиций чека. */
object StandInLineExtras : CompositionsFeature.DataSource, CompositionsFeature.Presentation {

    /** Поставщик источника составов. */
    val compositionsSource = object : CompositionsFeature.DataSource.Provider {
        override val retailCompositionsDataSourceFeature: CompositionsFeature.DataSource = StandInLineExtras
    }

    /** Поставщик окна составов. */
    val compositionsPresentation = object : CompositionsFeature.Presentation.Provider {
        override val retailCompositionsPresentationFeature: CompositionsFeature.Presentation = StandInLineExtras
    }

    /** Поставщик комментариев повару. */
    val cookComments = object : CommentFeatureProvider {
        override fun provideFeature(): CommentFeature = object : CommentFeature {
            private var line: UUID? = null

            override fun init(nomenclatureUUID: UUID) {
                line = nomenclatureUUID
            }

            override fun setComment(comment: String) {
                line(line)?.addProperty("cookComment", comment)
            }

            override val comment: String
                get() = line(line)?.string("cookComment").orEmpty()
        }
    }

    override suspend fun isEditAvailable(saleNomenclatureUUID: UUID): Boolean = line(saleNomenclatureUUID)?.flag("compositionsEditable") == true

    override suspend fun getCompositions(saleNomenclatureUUID: UUID): List<CompositionsFeature.DataSource.CompositionElement> =
        names(line(saleNomenclatureUUID), "compositions").map { CompositionsFeature.DataSource.CompositionElement(it) }

    override fun createCompositionsDialogFragment(mode: CompositionsFeature.Presentation.ModuleMode): DialogFragment? =
        (mode as? CompositionsFeature.Presentation.ModuleMode.CardMode)?.let { CompositionsDialog.newInstance(it.saleNomenclatureId) }

    internal fun line(uuid: UUID?): JsonObject? = NativeCoreData.table("cashbox_sale_lines").map { it.asJsonObject }
        .firstOrNull { it.string("uuid") == uuid.toString() }

    internal fun names(line: JsonObject?, name: String): List<String> = line?.getAsJsonArray(name)?.map { it.asString }.orEmpty()

    /** Окно составов позиции: отмеченные составы записываются в позицию, окно сообщает об изменении. */
    class CompositionsDialog : DialogFragment(), CompositionsFeature.Presentation.ActionListenerHolder {

        override var actionListener: CompositionsFeature.Presentation.ActionListener? = null

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val line = line(UUID.fromString(requireArguments().getString(LINE_KEY)))
            val available = names(line, "availableCompositions")
            val chosen = BooleanArray(available.size) { available[it] in names(line, "compositions") }
            return AlertDialog.Builder(requireContext())
                .setMultiChoiceItems(available.toTypedArray(), chosen) { _, which, checked -> chosen[which] = checked }
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    line?.add("compositions", JsonArray().apply { available.filterIndexed { index, _ -> chosen[index] }.forEach(::add) })
                    actionListener?.onCompositionsWasChanged()
                }
                .create()
        }

        companion object {
            private const val LINE_KEY = "LINE_KEY"

            /** Окно составов позиции чека [line]. */
            fun newInstance(line: UUID) = CompositionsDialog().apply { arguments = bundleOf(LINE_KEY to line.toString()) }
        }
    }
}
