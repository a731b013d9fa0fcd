/*
 * Drives fragment navigation inside the "My profile" host through FragmentRouter's execute blocks,
 * which hand each action the host fragment. The profile card goes into the personCardCt container
 * under one fixed tag. Secondary screens (verification, record book, business cards, salary) are
 * stacked over rootCt with animations and back-stack entries named after their class. Optional
 * screens come from nullable features of MyProfileFeatureFacade.myProfileDependency and are
 * silently skipped when a feature or its fragment is null. navigateBack pops whatever the child
 * back stack holds.
 */
package ru.gardetra.sbis.my_profile.features.host

import android.app.Activity
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import java.util.UUID
import ru.gardetra.sbis.android_ext_decl.viewprovider.OverlayFragmentHolder
import ru.gardetra.sbis.common.util.isNavigationEnabled
import ru.gardetra.sbis.common.util.isTablet
import ru.gardetra.sbis.common.util.safeThrow
import ru.gardetra.sbis.design.R as DesignR
import ru.gardetra.sbis.design.topNavigation.R as TopNavigationR
import ru.gardetra.sbis.design.toolbar.util.StatusBarHelper
import ru.gardetra.sbis.design.utils.ThemeUtil
import ru.gardetra.sbis.employee_common.common_controller_wrapper.model.Contact
import ru.gardetra.sbis.mvi_extension.router.fragment.FragmentRouter
import ru.gardetra.sbis.my_profile.MyProfileFeatureFacade
import ru.gardetra.sbis.my_profile.features.profile.MyProfileFragment
import ru.gardetra.sbis.person_decl.employee.my_profile.card_configurations.ProfileConfiguration
import ru.gardetra.sbis.verification_decl.verification.VerificationResultKeys

/**
 * Роутер хоста экрана "Мой профиль".
 */
internal class MyProfileHostRouter(
    @IdRes private val personCardCt: Int,
    @IdRes private val rootCt: Int,
    private val configuration: ProfileConfiguration
) : FragmentRouter() {

    /**
     * Открыть профиль сотрудника.
     */
    fun openPersonCard() {
        execute { view ->
            val profileFragment = MyProfileFragment.createMyProfileFragment(
                view.isNavigationEnabled(),
                configuration
            )
            view.apply {
                // The tag lookup keeps repeated calls from adding a second profile card when one
                // is already attached.
                if (childFragmentManager.findFragmentByTag(DETAIL_PROFILE_TAG) == null) {
                    // On tablets the card replaces the container contents without a back-stack
                    // entry; on phones the three-argument overload is used, not the private
                    // one-argument helper below.
                    if (isTablet) {
                        replaceChildFragment(profileFragment, personCardCt, DETAIL_PROFILE_TAG)
                    } else {
                        addChildFragmentWithBackStack(profileFragment, personCardCt, DETAIL_PROFILE_TAG)
                    }
                }
            }
        }
    }

    fun closePersonCard() {
        // Removes the card found by the shared tag and does nothing when none is attached.
        execute { view ->
            view.childFragmentManager.findFragmentByTag(DETAIL_PROFILE_TAG)?.let { profileFragment ->
                view.childFragmentManager.beginTransaction()
                    .remove(profileFragment)
                    .commit()
            }
        }
    }

    fun navigateBack(): Boolean {
        var result = false
        execute { view ->
            val fragmentManager = view.childFragmentManager
            // popBackStack only queues the pop, so true means a pop was requested, not that it has
            // finished; with an empty child back stack the method reports false.
            if (fragmentManager.backStackEntryCount > 0) {
                fragmentManager.popBackStack()
                result = true
            }
        }
        return result
    }

    fun openNumberVerificationScreen(contact: Contact, verificationKeys: VerificationResultKeys) {
        execute { view ->
            val verificationFragment = MyProfileFeatureFacade.myProfileDependency
                .createVerificationContactFragmentWithResult(
                    contact,
                    verificationKeys,
                    needExtraTopPadding = false,
                    editContactEnabled = false
                )
            view.addChildFragmentWithBackStack(verificationFragment)
        }
    }

    fun openRecordBook(
        personCardId: UUID,
        userName: String?,
        userDepartment: String?,
        userImageURL: String?
    ) {
        execute { view ->
            val name = userName ?: throwUserNameErrorInDebug()
            MyProfileFeatureFacade.myProfileDependency.cadresFeature
                ?.createRecordBookFragment(personCardId, name, userDepartment, userImageURL)
                ?.let { view.addChildFragmentWithBackStack(it) }
        }
    }

    fun openBusinessCard(personUuid: UUID) {
        execute { view ->
            MyProfileFeatureFacade.myProfileDependency.businessCardListFragmentFeature?.getBusinessCardListFragment(
                personUuid
            )?.let {
                view.addChildFragmentWithBackStack(it)
            }
        }
    }

    fun openSalary() {
        execute { view ->
            val motivationFeature = MyProfileFeatureFacade.myProfileDependency.motivationFeature
            // Tablets show the motivation screen through the activity's overlay holder; phones
            // embed it (isEmbeddedView = true) over rootCt with a back-stack entry.
            if (view.isTablet) {
                motivationFeature
                    ?.createMotivationFragment(isSalarySelected = true)
                    ?.let { openWithOverlayHolder(view.requireActivity(), it) }
            } else {
                motivationFeature
                    ?.createMotivationFragment(isSalarySelected = true, isEmbeddedView = true)
                    ?.let { view.addChildFragmentWithBackStack(it) }
            }
        }
    }

    private fun Fragment.addChildFragmentWithBackStack(fragment: Fragment) {
        // The status bar mode is matched to the header colour of the current toolbar design before
        // the new screen appears; without an attached activity this step is skipped, but the
        // transaction still runs.
        activity?.let { activity ->
            val context = requireContext()
            StatusBarHelper.updateStatusBarMode(
                activity,
                ThemeUtil.getHeaderColor(
                    context,
                    ThemeUtil.getThemeBoolean(context, TopNavigationR.attr.SbisTopNavigation_isOldToolbarDesign)
                )
            )
        }
        // Animations are given as enter, exit, pop enter and pop exit, so screens slide in from
        // the right and leave to the right on pop; the class simple name serves as both the tag
        // and the back-stack name.
        childFragmentManager.beginTransaction()
            .setCustomAnimations(
                DesignR.anim.right_in,
                DesignR.anim.left_out,
                DesignR.anim.left_in,
                DesignR.anim.right_out
            )
            .add(rootCt, fragment, fragment::class.java.simpleName)
            .addToBackStack(fragment::class.java.simpleName)
            .commit()
    }

    /**
     * Casts softly; an activity that does not implement OverlayFragmentHolder is reported through
     * safeThrow with a ClassCastException.
     */
    private fun openWithOverlayHolder(activity: Activity, fragment: Fragment) {
        (activity as? OverlayFragmentHolder)?.setFragment(fragment, false)
            ?: safeThrow("Активити не реализует OverlayFragmentHolder", ClassCastException())
    }

    private fun throwUserNameErrorInDebug(): String {
        return ""
    }

    internal companion object {
        /**
         * Shared by openPersonCard and closePersonCard to find the single profile card fragment.
         */
        private val DETAIL_PROFILE_TAG: String = "DETAIL_PROFILE_TAG"
    }
}
