/*
 * Shows a nomenclature's codes and, when the arguments enable change mode, lets the user add and
 * remove codes and then send the edited list back. The working list codes is built in onCreate
 * from saved state or the argument CodesModel. Adapter clicks, addCode and the confirmation answer
 * change it, and updateList redraws it. Adding a code goes through trimming, local checks,
 * checkCode on an IO thread and onCheckResult on the main thread. onCheckResult either appends the
 * code or opens a dialog whose answer returns through onContentAction and pendingCode. Save sends
 * UpdateCodesModel and presses back.
 */
package ru.gardetra.sbis.catalog_screens.presentation.codes.view

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import ru.gardetra.sbis.android_ext_decl.getParcelableUniversally
import ru.gardetra.sbis.catalog_common.data.CheckCodeResult
import ru.gardetra.sbis.catalog_common.data.CodesModel
import ru.gardetra.sbis.catalog_common.data.NomenclatureCode
import ru.gardetra.sbis.catalog_common.events.UpdateCodesModel
import ru.gardetra.sbis.catalog_common.showConfirmationDialog
import ru.gardetra.sbis.catalog_screens.CatalogScreenPlugin
import ru.gardetra.sbis.catalog_screens.R
import ru.gardetra.sbis.catalog_screens.presentation.SelectionAdapter
import ru.gardetra.sbis.design_dialogs.dialogs.container.ContentActionHandler
import timber.log.Timber

/**
 * Экран кодов номенклатуры: список кодов, а в режиме изменения - добавление кода с проверкой в ядре
 * (код другой номенклатуры добавляется после подтверждения, если ядро это позволяет) и сохранение:
 * новые коды уходят карточке событием [UpdateCodesModel].
 */
internal class NomCodesFragment : Fragment(R.layout.catalog_screens_fragment_codes), ContentActionHandler {

    /**
     * Holds the checkCode subscriptions, which are cleared in onDestroyView so that a late result
     * does not touch a destroyed view.
     */
    private val disposables = CompositeDisposable()

    /**
     * Working copy of the codes. It is lateinit because it needs the arguments, and it is set in
     * onCreate before any click or updateList can reach it.
     */
    private lateinit var codes: MutableList<NomenclatureCode>

    /** Коды; в режиме изменения нажатие убирает код. */
    private val adapter = SelectionAdapter<NomenclatureCode>({ _, code -> code.code }, { false }) { code ->
        if (requireArguments().getBoolean(CHANGE_MODE_KEY)) {
            codes.remove(code)
            updateList()
        }
    }

    /** Код, ждущий подтверждения добавления. */
    private var pendingCode: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state is read before the arguments, so additions and removals made before
        // recreation are kept. On first creation the argument model is used, and codesModel()
        // throws if it is absent.
        codes = (savedInstanceState?.getParcelableUniversally(CODES_MODEL_KEY, CodesModel::class.java) ?: codesModel())
            .codeList.toMutableList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val changeMode = requireArguments().getBoolean(CHANGE_MODE_KEY)
        // Falls back to the generic title when no nomenclature name was passed.
        requireNotNull(view.findViewById<TextView>(R.id.catalog_screens_title)).text =
            requireArguments().getString(NOM_NAME_KEY) ?: getString(R.string.catalog_screens_nomenclature_codes)
        val list = requireNotNull(view.findViewById<RecyclerView>(R.id.catalog_screens_recycler_view))
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        updateList()
        val field = requireNotNull(view.findViewById<EditText>(R.id.code_edit_field))
        val add = requireNotNull(view.findViewById<Button>(R.id.add_button))
        val save = requireNotNull(view.findViewById<Button>(R.id.catalog_btn_save))
        // The field and both buttons are shown only in change mode. The adapter's click checks the
        // same flag, so the list is read-only otherwise.
        val editing = if (changeMode) View.VISIBLE else View.GONE
        listOf(field, add, save).forEach { it.visibility = editing }
        add.setOnClickListener { checkAndAdd(field) }
        save.setOnClickListener {
            // The sent model is the argument model with only codeList replaced, so its other
            // fields pass through unchanged.
            CatalogScreenPlugin.externalNavigationEvents.sendNavigationEvent(
                UpdateCodesModel(codesModel().copy(codeList = codes.toList()))
            )
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    /** Проверить код из [field] в ядре и добавить его, спросить подтверждение или показать ошибку. */
    private fun checkAndAdd(field: EditText) {
        // Trimming makes " 123 " and "123" the same code, so the duplicate check catches both.
        val code = field.text.toString().trim()
        // Empty and already listed codes get a field error with no core call. Only other codes go
        // to checkCode.
        when {
            code.isEmpty() -> field.error = getString(R.string.catalog_screens_eror_msg_empty_field)
            codes.any { it.code == code } -> field.error = getString(R.string.catalog_screens_retail_exist_error)
            else -> disposables.add(
                CatalogScreenPlugin.catalogScreenSingletonComponent.catalogDataService().checkCode(code)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ result ->
                        field.setText("")
                        // The field is cleared before the result is handled, also when the result
                        // still needs confirmation.
                        onCheckResult(code, result)
                    }, { error ->
                        Timber.e(error)
                        // On failure the error text is shown on the field and the typed code is
                        // kept.
                        field.error = error.message
                    })
            )
        }
    }

    private fun onCheckResult(code: String, result: CheckCodeResult) {
        if (result.isValid) {
            addCode(code)
        } else {
            // A code is pending only when the core allows adding an existing code. Otherwise
            // pendingCode is null, so no dialog action can add it.
            pendingCode = code.takeIf { result.allowAddExists }
            // The confirming action model is used only when adding is allowed; otherwise the
            // dialog gets ShowErrorLambda.
            showConfirmationDialog(
                CODE_DIALOG_TAG,
                title = getString(R.string.catalog_screens_retail_exist_attention_title),
                cause = result.message,
                actionModelCreator = if (result.allowAddExists) {
                    ShowAlertOnValidationCodeResultLambda(true)
                } else {
                    ShowErrorLambda
                }
            )
        }
    }

    /**
     * pendingCode is cleared for every action, cancel included. A code is added only for
     * ADD_EXIST_CODE_ACTION when one was pending.
     */
    override fun onContentAction(actionId: String, bundle: Bundle?) {
        val code = pendingCode
        pendingCode = null
        if (actionId == ADD_EXIST_CODE_ACTION && code != null) addCode(code)
    }

    private fun addCode(code: String) {
        // A code added here carries null as the second NomenclatureCode argument.
        codes.add(NomenclatureCode(code, null))
        updateList()
    }

    private fun updateList() {
        // The adapter gets a snapshot copy, never the mutable list itself.
        adapter.items = codes.toList()
    }

    /**
     * Always reads the original argument model; the edits live only in codes.
     */
    private fun codesModel(): CodesModel =
        requireNotNull(requireArguments().getParcelableUniversally(CODES_MODEL_KEY, CodesModel::class.java))

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved under the argument key, which onCreate reads back first.
        outState.putParcelable(CODES_MODEL_KEY, codesModel().copy(codeList = codes.toList()))
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    companion object {

        private const val CODES_MODEL_KEY = "CODES_MODEL_KEY"
        private const val CHANGE_MODE_KEY = "CHANGE_MODE_KEY"
        private const val NOM_NAME_KEY = "NOM_NAME_KEY"
        private const val CODE_DIALOG_TAG = "CODE_DIALOG_TAG"
        private const val ADD_EXIST_CODE_ACTION = "ADD_EXIST_CODE"

        /** Экран кодов [codesModel] номенклатуры [nomName]; [changeMode] - с изменением. */
        fun newInstance(codesModel: CodesModel, changeMode: Boolean, nomName: String?): Fragment =
            NomCodesFragment().apply {
                // nomName may be null, and the title then falls back to the generic string.
                arguments = bundleOf(
                    CODES_MODEL_KEY to codesModel,
                    CHANGE_MODE_KEY to changeMode,
                    NOM_NAME_KEY to nomName
                )
            }
    }
}
