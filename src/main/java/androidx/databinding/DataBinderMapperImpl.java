/*
 * Registers the mappers that the app's data binding lookups go through. The base adapters mapper
 * is added as a ready instance, while the application package and each package in MODULES are
 * added only by name. MergedDataBinderMapper asks its loaded mappers in the order they were added.
 * When none of them answers, it turns the registered names into mapper classes by reflection and
 * asks again.
 */
package androidx.databinding;

/**
 * The app's binding lookup, which DataBindingUtil creates: the application module's mapper and the
 * mappers of the modules that it lists, each loaded by name when a lookup first needs it. A module
 * whose mapper is not in the build is passed over, so the modules that are built bind their layouts.
 */
class DataBinderMapperImpl extends MergedDataBinderMapper {

    /** Packages of the module mappers that the application module's mapper lists. */
    private static final String[] MODULES = {
        "ru.gardetra.sbis.application_tools",
        "ru.gardetra.sbis.attachments",
        "ru.gardetra.sbis.attachments.loading",
        "ru.gardetra.sbis.attachments.models",
        "ru.gardetra.sbis.attachments.ui",
        "ru.gardetra.sbis.auth_obnera",
        "ru.gardetra.sbis.auth_settings",
        "ru.gardetra.sbis.auth_social",
        "ru.gardetra.sbis.barcodereader",
        "ru.gardetra.sbis.base_components",
        "ru.gardetra.sbis.catalog",
        "ru.gardetra.sbis.catalog_card",
        "ru.gardetra.sbis.catalog_common",
        "ru.gardetra.sbis.catalog_item_details",
        "ru.gardetra.sbis.catalog_screens",
        "ru.gardetra.sbis.common",
        "ru.gardetra.sbis.common_views",
        "ru.gardetra.sbis.communicator.crm.conversation",
        "ru.gardetra.sbis.communicator_support_channel_list",
        "ru.gardetra.sbis.complain_service",
        "ru.gardetra.sbis.date_picker",
        "ru.gardetra.sbis.design",
        "ru.gardetra.sbis.design.files_picker",
        "ru.gardetra.sbis.design.gallery",
        "ru.gardetra.sbis.design.message_view",
        "ru.gardetra.sbis.design.navigation",
        "ru.gardetra.sbis.design.profile",
        "ru.gardetra.sbis.design.sbis_text_view",
        "ru.gardetra.sbis.design.swipeback",
        "ru.gardetra.sbis.design.tab_panel",
        "ru.gardetra.sbis.design.toolbar",
        "ru.gardetra.sbis.design.utils",
        "ru.gardetra.sbis.design.view.input",
        "ru.gardetra.sbis.design.view_ext",
        "ru.gardetra.sbis.disk",
        "ru.gardetra.sbis.edo.additional_fields",
        "ru.gardetra.sbis.edo_decl",
        "ru.gardetra.sbis.employee_common",
        "ru.gardetra.sbis.frescoutils",
        "ru.gardetra.sbis.language",
        "ru.gardetra.sbis.link_opener",
        "ru.gardetra.sbis.list",
        "ru.gardetra.sbis.logging",
        "ru.gardetra.sbis.login.auth_devices",
        "ru.gardetra.sbis.login.common",
        "ru.gardetra.sbis.login.verification",
        "ru.gardetra.sbis.manage_features",
        "ru.gardetra.sbis.master_detail",
        "ru.gardetra.sbis.media",
        "ru.gardetra.sbis.modalwindows",
        "ru.gardetra.sbis.mvp",
        "ru.gardetra.sbis.mvp_extensions",
        "ru.gardetra.sbis.my_profile",
        "ru.gardetra.sbis.news",
        "ru.gardetra.sbis.notification_settings",
        "ru.gardetra.sbis.onboarding",
        "ru.gardetra.sbis.permission",
        "ru.gardetra.sbis.settings_screen",
        "ru.gardetra.sbis.settings_screen_common",
        "ru.gardetra.sbis.showcase.orderflow",
        "ru.gardetra.sbis.showcase.payment_settings",
        "ru.gardetra.sbis.showcase.purchasedetails",
        "ru.gardetra.sbis.socnet_comment",
        "ru.gardetra.sbis.socnet_rating",
        "ru.gardetra.sbis.verification_decl",
        "ru.gardetra.sbis.videocall",
        "ru.gardetra.sbis.viewer"
    };

    DataBinderMapperImpl() {
        // Added first and as an object, so it is asked before any mapper loaded by name.
        // MergedDataBinderMapper keeps one mapper per class, so this one is not added a second
        // time when another mapper lists it among its dependencies.
        addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        // Only the package name is stored here. The package's mapper class is looked up when a
        // lookup first misses, so building this mapper loads no module classes.
        addMapper("ru.obnera.application");
        // Module packages are registered after the application package and in array order, so
        // their loaded mappers are asked after its mapper, in the order of MODULES.
        for (String module : MODULES) {
            addMapper(module);
        }
    }
}
