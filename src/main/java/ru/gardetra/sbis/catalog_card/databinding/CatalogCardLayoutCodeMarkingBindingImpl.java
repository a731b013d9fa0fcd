/*
 * Binds a sale view state to a marking-code card. Changed observable fields are recorded as bits
 * in a dirty mask, and executeBindings reads only those fields, moves observers onto them and
 * pushes text, visibility and click handlers into the views. The number of marked goods picks
 * between a single code with a remove icon and a serial-number list, while three view-state values
 * decide whether the whole card is visible. Taps on either remove control return to the view state
 * as an entry index. The constructor maps views, creates click wrappers and requests a full bind;
 * a null view state binds defaults.
 */
package ru.gardetra.sbis.catalog_card.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.gardetra.sbis.catalog_card.BR;
import ru.gardetra.sbis.catalog_card.R;

/**
 * Implements both generated callback listener interfaces so the click wrappers built in the
 * constructor call back into this binding, which forwards to the current view state.
 */
public class CatalogCardLayoutCodeMarkingBindingImpl extends CatalogCardLayoutCodeMarkingBinding implements ru.gardetra.sbis.catalog_card.generated.callback.OnClickRemoveListener.Listener, ru.gardetra.sbis.catalog_card.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view IDs that carry no binding expression to their slots in the array built by
     * mapBindings: the flow helper lands at 7 and the warning icon at 8, after the seven tagged
     * views at 0 to 6.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.catalog_card_marking_code_flow, 7);
        sViewsWithIds.put(R.id.catalog_card_marking_code_warning_icon, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    @Nullable
    private final ru.gardetra.sbis.catalog_card.nom.view.SerialNumbersView.OnClickRemoveListener mCallback19;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CatalogCardLayoutCodeMarkingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree from root and fills an array of 9 slots, one per tagged
        // or listed view; the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CatalogCardLayoutCodeMarkingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots this binding can register, matching cases 0 to 4 of
        // onFieldChange and the indices passed to updateRegistration.
        super(bindingComponent, root, 5
            , (ru.gardetra.sbis.design.sbis_text_view.SbisTextView) bindings[3]
            , (ru.gardetra.sbis.design.sbis_text_view.SbisTextView) bindings[2]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[7]
            , (ru.gardetra.sbis.design.sbis_text_view.SbisTextView) bindings[5]
            , (ru.gardetra.sbis.design.sbis_text_view.SbisTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (ru.gardetra.sbis.design.sbis_text_view.SbisTextView) bindings[1]
            , (ru.gardetra.sbis.catalog_card.nom.view.SerialNumbersView) bindings[6]
            );
        // Clears the binding tags the layout put on each view once mapping has used them;
        // setRootTag then marks the root so the binding can be found from its view.
        this.catalogCardIconRemove.setTag(null);
        this.catalogCardMarkingCode.setTag(null);
        this.catalogCardMarkingCodeWarning.setTag(null);
        this.catalogCardMarkingCodeWarningLayout.setTag(null);
        this.catalogCardMarkingLabel.setTag(null);
        this.catalogCardSerialNumbers.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback19 = new ru.gardetra.sbis.catalog_card.generated.callback.OnClickRemoveListener(this, 2);
        // Both wrappers must exist before invalidateAll, because the first bind pass attaches them
        // to the views.
        mCallback18 = new ru.gardetra.sbis.catalog_card.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-refresh bit: it appears in every mask checked by
                // executeBindings, so the next pass reads every field and also attaches the two
                // click listeners, which no other pass does.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable exists here; any other id returns false so the caller knows
        // the layout lacks it, while a viewModel of the wrong type fails the cast with
        // ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((ru.gardetra.sbis.catalog_card.sale.viewmodel.SaleNomenclatureViewState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ru.gardetra.sbis.catalog_card.sale.viewmodel.SaleNomenclatureViewState ViewModel) {
        // The field is stored before the dirty bit is set so the pass scheduled below reads the
        // new state; 0x20 lies in every field mask, so all five observables are read again and
        // their registrations moved to the new state's objects.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; slots 0 to 4 set bits 0x1, 0x2,
        // 0x4, 0x8 and 0x10 in that order, and any other id returns false so no rebind is
        // requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMarkingCodeWarning((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMarkedGoodsParamsList((androidx.databinding.ObservableArrayList<ru.gardetra.sbis.cashboxes_lite_decl.model.MarkedGoodsParams>) object, fieldId);
            case 2 :
                return onChangeViewModelIsMarking((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelIsMarkingRequirementDisabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelMarkingLabel((androidx.databinding.ObservableField<ru.gardetra.sbis.design.theme.res.SbisString>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMarkingCodeWarning(androidx.databinding.ObservableField<java.lang.String> ViewModelMarkingCodeWarning, int fieldId) {
        // Only a whole-value notification, fieldId BR._all, marks the field dirty; returning true
        // makes the base class request a rebind, while false leaves the views untouched. The other
        // four handlers follow the same rule with their own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMarkedGoodsParamsList(androidx.databinding.ObservableArrayList<ru.gardetra.sbis.cashboxes_lite_decl.model.MarkedGoodsParams> ViewModelMarkedGoodsParamsList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsMarking(androidx.databinding.ObservableBoolean ViewModelIsMarking, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsMarkingRequirementDisabled(androidx.databinding.ObservableBoolean ViewModelIsMarkingRequirementDisabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMarkingLabel(androidx.databinding.ObservableField<ru.gardetra.sbis.design.theme.res.SbisString> ViewModelMarkingLabel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Bits 0x1 to 0x10 stand for the five observable slots, 0x20 for a new view state and 0x40
        // for a full refresh. Bits 0x80 to 0x400 never reach the field: they are set only in this
        // local copy to record outcomes of conditions. Copying and zeroing the field under the
        // lock means a change arriving while this pass runs sets fresh bits for the next pass
        // instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelMarkingCodeWarning = null;
        java.lang.String viewModelMarkingCodeWarningGet = null;
        androidx.databinding.ObservableArrayList<ru.gardetra.sbis.cashboxes_lite_decl.model.MarkedGoodsParams> viewModelMarkedGoodsParamsList = null;
        int viewModelMarkedGoodsParamsListSize = 0;
        boolean viewModelMarkedGoodsParamsListSizeMoreThanOne = false;
        boolean viewModelMarkedGoodsParamsListSizeLessThanTwo = false;
        boolean viewModelMarkedGoodsParamsListSizeEqualsOne = false;
        androidx.databinding.ObservableBoolean viewModelIsMarking = null;
        boolean viewModelIsMarkingGet = false;
        androidx.databinding.ObservableField<ru.gardetra.sbis.design.theme.res.SbisString> viewModelMarkingLabel = null;
        ru.gardetra.sbis.design.theme.res.SbisString viewModelMarkingLabelGet = null;
        java.lang.String viewModelMarkingLabelString = null;
        androidx.databinding.ObservableBoolean viewModelIsMarkingRequirementDisabled = null;
        boolean viewModelIsMarkingRequirementDisabledGet = false;
        boolean viewModelIsMarkingRequirementDisabledInv = false;
        boolean viewModelIsMarkingViewModelIsMarkingRequirementDisabledInv = false;
        boolean viewModelMarkedCodeAvailable = false;
        boolean viewModelIsMarkingViewModelIsMarkingRequirementDisabledInvViewModelMarkedCodeAvailable = false;
        ru.gardetra.sbis.catalog_card.sale.viewmodel.SaleNomenclatureViewState viewModel = mViewModel;

        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is full refresh, new view state or a warning change.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.markingCodeWarning
                        viewModelMarkingCodeWarning = viewModel.getMarkingCodeWarning();
                    }
                    // Moves the observer for slot 0 from the previously registered observable to
                    // the current one, or drops it when the state or its field is null, so later
                    // changes of this field reach onFieldChange with slot 0.
                    updateRegistration(0, viewModelMarkingCodeWarning);


                    if (viewModelMarkingCodeWarning != null) {
                        // read viewModel.markingCodeWarning.get()
                        viewModelMarkingCodeWarningGet = viewModelMarkingCodeWarning.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.markedGoodsParamsList
                        viewModelMarkedGoodsParamsList = viewModel.getMarkedGoodsParamsList();
                    }
                    updateRegistration(1, viewModelMarkedGoodsParamsList);


                    // A null list leaves the size at 0, so it binds exactly like an empty list.
                    if (viewModelMarkedGoodsParamsList != null) {
                        // read viewModel.markedGoodsParamsList.size()
                        viewModelMarkedGoodsParamsListSize = viewModelMarkedGoodsParamsList.size();
                    }


                    // read viewModel.markedGoodsParamsList.size() > 1
                    viewModelMarkedGoodsParamsListSizeMoreThanOne = (viewModelMarkedGoodsParamsListSize) > (1);
                    // read viewModel.markedGoodsParamsList.size() < 2
                    viewModelMarkedGoodsParamsListSizeLessThanTwo = (viewModelMarkedGoodsParamsListSize) < (2);
                    // read viewModel.markedGoodsParamsList.size() == 1
                    viewModelMarkedGoodsParamsListSizeEqualsOne = (viewModelMarkedGoodsParamsListSize) == (1);
            }
            // 0x6c joins isMarking and the requirement flag, because both feed the card's
            // visibility; a change in either recomputes the whole condition.
            if ((dirtyFlags & 0x6cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isMarking
                        viewModelIsMarking = viewModel.isMarking();
                    }
                    updateRegistration(2, viewModelIsMarking);


                    if (viewModelIsMarking != null) {
                        // read viewModel.isMarking.get()
                        viewModelIsMarkingGet = viewModelIsMarking.get();
                    }

                // The outcome of isMarking is recorded in the local mask, 0x400 for true and 0x200
                // for false, so the next block reads the requirement flag only when marking is on.
                if((dirtyFlags & 0x6cL) != 0) {
                    if(viewModelIsMarkingGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.markingLabel
                        viewModelMarkingLabel = viewModel.getMarkingLabel();
                    }
                    updateRegistration(4, viewModelMarkingLabel);


                    if (viewModelMarkingLabel != null) {
                        // read viewModel.markingLabel.get()
                        viewModelMarkingLabelGet = viewModelMarkingLabel.get();
                    }


                    // SbisString is resolved against the root view's context; a null field or
                    // value leaves the label text null.
                    if (viewModelMarkingLabelGet != null) {
                        // read viewModel.markingLabel.get().getString(getRoot().getContext())
                        viewModelMarkingLabelString = viewModelMarkingLabelGet.getString(getRoot().getContext());
                    }
            }
        }
        // batch finished

        if ((dirtyFlags & 0x400L) != 0) {

                // Runs only when isMarking was true, so the slot 3 registration is refreshed only
                // in that case; when marking is off, the inverted flag keeps its default false,
                // which the condition below does not use then.
                if (viewModel != null) {
                    // read viewModel.isMarkingRequirementDisabled
                    viewModelIsMarkingRequirementDisabled = viewModel.isMarkingRequirementDisabled();
                }
                updateRegistration(3, viewModelIsMarkingRequirementDisabled);


                if (viewModelIsMarkingRequirementDisabled != null) {
                    // read viewModel.isMarkingRequirementDisabled.get()
                    viewModelIsMarkingRequirementDisabledGet = viewModelIsMarkingRequirementDisabled.get();
                }


                // read !viewModel.isMarkingRequirementDisabled.get()
                viewModelIsMarkingRequirementDisabledInv = !viewModelIsMarkingRequirementDisabledGet;
        }

        // Example: isMarking true and requirement disabled false give true and set 0x100;
        // isMarking false gives false and sets 0x80 without the requirement flag having been read.
        if ((dirtyFlags & 0x6cL) != 0) {

                // read viewModel.isMarking.get() ? !viewModel.isMarkingRequirementDisabled.get() : false
                viewModelIsMarkingViewModelIsMarkingRequirementDisabledInv = ((viewModelIsMarkingGet) ? (viewModelIsMarkingRequirementDisabledInv) : (false));
            if((dirtyFlags & 0x6cL) != 0) {
                if(viewModelIsMarkingViewModelIsMarkingRequirementDisabledInv) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // batch finished

        if ((dirtyFlags & 0x100L) != 0) {

                // markedCodeAvailable is a plain getter with no registration, so it is read only
                // when the marking condition holds, and a change of it alone reaches the views
                // only when one of the 0x6c bits is next dirty.
                if (viewModel != null) {
                    // read viewModel.markedCodeAvailable
                    viewModelMarkedCodeAvailable = viewModel.isMarkedCodeAvailable();
                }
        }

        // Card visibility is true only when isMarking, not requirement disabled and marked code
        // available all hold; any false input, or a null view state, yields false.
        if ((dirtyFlags & 0x6cL) != 0) {

                // read viewModel.isMarking.get() ? !viewModel.isMarkingRequirementDisabled.get() : false ? viewModel.markedCodeAvailable : false
                viewModelIsMarkingViewModelIsMarkingRequirementDisabledInvViewModelMarkedCodeAvailable = ((viewModelIsMarkingViewModelIsMarkingRequirementDisabledInv) ? (viewModelMarkedCodeAvailable) : (false));
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {

            // The two wrappers never change, so they are attached only on the full-refresh pass.
            this.catalogCardIconRemove.setOnClickListener(mCallback18);
            this.catalogCardSerialNumbers.setOnClickRemoveListener(mCallback19);
        }
        // Worked sizes: 0 entries hide the remove icon and serial list and show the single-code
        // view; 1 entry shows the icon and the single-code view; 3 entries show only the serial
        // list. Both adapters receive the list itself, which may be null.
        if ((dirtyFlags & 0x62L) != 0) {

            ru.gardetra.sbis.design.utils.BindingKt.visibleOrGone(this.catalogCardIconRemove, viewModelMarkedGoodsParamsListSizeEqualsOne);
            ru.gardetra.sbis.catalog_card.nom.view.BindingAdaptersKt.setCodeMarkingOrPlaceholder(this.catalogCardMarkingCode, viewModelMarkedGoodsParamsList);
            ru.gardetra.sbis.design.utils.BindingKt.visibleOrGone(this.catalogCardMarkingCode, viewModelMarkedGoodsParamsListSizeLessThanTwo);
            ru.gardetra.sbis.catalog_card.nom.view.BindingAdaptersKt.setCodeMarkingList(this.catalogCardSerialNumbers, viewModelMarkedGoodsParamsList);
            ru.gardetra.sbis.design.utils.BindingKt.visibleOrGone(this.catalogCardSerialNumbers, viewModelMarkedGoodsParamsListSizeMoreThanOne);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The warning text and the visibility of its container come from the same string, so
            // they change together.
            this.catalogCardMarkingCodeWarning.setText(viewModelMarkingCodeWarningGet);
            ru.gardetra.sbis.catalog_card.nom.view.BindingAdaptersKt.visibleIfNotBlank(this.catalogCardMarkingCodeWarningLayout, viewModelMarkingCodeWarningGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.catalogCardMarkingLabel.setText(viewModelMarkingLabelString);
        }
        if ((dirtyFlags & 0x6cL) != 0) {

            ru.gardetra.sbis.commonstorekeeper.ExtensionKt.visible(this.mboundView0, viewModelIsMarkingViewModelIsMarkingRequirementDisabledInvViewModelMarkedCodeAvailable);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        ru.gardetra.sbis.catalog_card.sale.viewmodel.SaleNomenclatureViewState viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view state is read into a local once, so a setViewModel on another thread cannot
        // swap it between the null check and the call; with no state the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // Index 0 is fixed because the remove icon is visible only when the list holds exactly
            // one entry.
            viewModel.onClickRemoveCodeMarking(0);
        }
    }
    /**
     * Receives the entry index reported by the serial-number view's remove listener and passes it
     * unchanged to the view state; the source id is not used.
     */
    @Override
    public final void _internalCallbackOnClick1(int sourceId , int markedParamsIndex) {
        // localize variables for thread safety
        ru.gardetra.sbis.catalog_card.sale.viewmodel.SaleNomenclatureViewState viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onClickRemoveCodeMarking(markedParamsIndex);
        }
    }
}
