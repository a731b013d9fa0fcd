/*
 * Shows a debug settings screen built from its arguments, the shared preferences of MainPlugin's
 * singleton component and the current Server host. onViewCreated fills the company label from the
 * arguments and fills two spinners with the CloudStandType and CompanyType names. It preselects
 * the stand from the server host and the type from preferences, and loads the stored custom SPP
 * text. The proceed button writes the type and SPP to preferences, hands the chosen stand name to
 * the parent fragment manager as a fragment result, and pops this fragment.
 */
package ru.evlaria.clients.brand.presentation.main.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import java.util.UUID
import ru.evlaria.clients.brand.R
import ru.evlaria.clients.brand.application.MainPlugin
import ru.gardetra.sbis.network_native.httpclient.Server
import ru.obnera.models.model.CloudStandType
import ru.obnera.models.model.CompanyType

/**
 * Отладочные настройки главного экрана: стенд, тип компании и свой СПП компании. Тип и СПП
 * сохраняются сразу, выбранный стенд возвращается результатом [SETTINGS_RESULT_KEY].
 */
class BrandSettingsFragment : Fragment() {

    /**
     * Lazy, so the component is first read in onViewCreated.
     */
    private val preferences by lazy { MainPlugin.singletonComponent.getSharedPreferences() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.brand_settings_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws IllegalStateException if the fragment was created without
        // newInstance.
        val args = requireArguments()
        // The company name goes on the first line and the SPP UUID on the second; a missing
        // argument is printed as the text null.
        ViewCompat.requireViewById<TextView>(view, R.id.brand_settings_fragment_company_name).text =
            "${args.getString(ARG_COMPANY_NAME)}\n${args.getSerializable(ARG_SPP_UUID)}"

        val hosts = CloudStandType.entries.map { it.name }
        val hostSpinner = ViewCompat.requireViewById<Spinner>(view, R.id.brand_settings_fragment_host_spinner)
        hostSpinner.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, hosts)
        // If the current host name is not among the stand names, indexOf gives -1 and
        // coerceAtLeast(0) selects the first stand instead.
        hostSpinner.setSelection(hosts.indexOf(Server.getInstance().host.name).coerceAtLeast(0))

        val types = CompanyType.entries.map { it.name }
        val typeSpinner = ViewCompat.requireViewById<Spinner>(view, R.id.brand_settings_fragment_company_type_spinner)
        typeSpinner.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, types)
        // With no stored type, getString returns null, indexOf(null) gives -1, and the spinner
        // falls back to the first CompanyType entry.
        typeSpinner.setSelection(types.indexOf(preferences.getString(COMPANY_TYPE_KEY, null)).coerceAtLeast(0))

        val customIdSpp = ViewCompat.requireViewById<EditText>(view, R.id.brand_settings_fragment_custom_id_spp)
        // The empty default leaves the field blank when no custom SPP was saved.
        customIdSpp.setText(preferences.getString(COMPANY_CUSTOM_SPP_UUID_KEY, ""))

        ViewCompat.requireViewById<Button>(view, R.id.brand_settings_fragment_proceed_button).setOnClickListener {
            // apply writes asynchronously. The type is stored as the selected name string and the
            // SPP is trimmed, so a blank input is saved as an empty string.
            preferences.edit()
                .putString(COMPANY_TYPE_KEY, typeSpinner.selectedItem as String)
                .putString(COMPANY_CUSTOM_SPP_UUID_KEY, customIdSpp.text.toString().trim())
                .apply()
            // The stand is not persisted here. The listener registered under SETTINGS_RESULT_KEY
            // reads the name from the bundle under that same key.
            parentFragmentManager.setFragmentResult(
                SETTINGS_RESULT_KEY,
                bundleOf(SETTINGS_RESULT_KEY to hostSpinner.selectedItem as String)
            )
            // The result is set on the same parent manager that this pop uses.
            parentFragmentManager.popBackStack()
        }
    }

    companion object {
        /** Ключ результата: имя выбранного стенда. */
        const val SETTINGS_RESULT_KEY = "BRAND_SETTINGS_RESULT_KEY"

        /** @SelfDocumented */
        const val TAG = "BrandSettingsFragment"

        /**
         * Argument keys for newInstance, and preference keys for the settings that persist between
         * openings.
         */
        private const val ARG_SPP_UUID = "ARG_SPP_UUID"
        private const val ARG_COMPANY_NAME = "ARG_COMPANY_NAME"
        private const val COMPANY_TYPE_KEY = "COMPANY_TYPE_KEY"
        private const val COMPANY_CUSTOM_SPP_UUID_KEY = "COMPANY_CUSTOM_SPP_UUID_KEY"

        /** Настройки для компании [companyName] с СПП [sppUuid]. */
        fun newInstance(sppUuid: UUID, companyName: String) = BrandSettingsFragment().apply {
            // bundleOf stores the UUID as Serializable, which is why onViewCreated reads it with
            // getSerializable.
            arguments = bundleOf(ARG_SPP_UUID to sppUuid, ARG_COMPANY_NAME to companyName)
        }
    }
}
