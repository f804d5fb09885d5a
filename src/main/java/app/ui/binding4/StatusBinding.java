/*
 * Binds a status screen to a MeanViewModel, whose title, count and flag LiveData values drive the
 * text and visibility of four views. setViewModel or a LiveData change sets bits in mDirtyFlags
 * and requests a rebind. executeBindings then takes and clears those bits under the lock, re-reads
 * and re-registers only the affected LiveData, and updates only the views tied to those bits.
 * Registrations use local field ids 0 for title, 1 for count and 2 for flag, and onFieldChange
 * routes on the same ids, so the two must stay aligned.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BR;
import app.model.viewmodel.MeanViewModel;
import app.common.text.codec.strings.StringDecoder;
import com.android.rich.mean.battery.R;
import com.y.nativecodec.NativeStringDecoder;
import com.evtelin.TitleBar;

public class StatusBinding extends BaseStatusBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids map views to slots 5 to 13. Slots 1 to 4 are absent from this table, so they are not
        // filled by id; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.p17, 5);
        sViewsWithIds.put(R.id.lm9, 6);
        sViewsWithIds.put(R.id.omk, 7);
        sViewsWithIds.put(R.id.gkn, 8);
        sViewsWithIds.put(R.id.v9w, 9);
        sViewsWithIds.put(R.id.x2x, 10);
        sViewsWithIds.put(R.id.lgl, 11);
        sViewsWithIds.put(R.id.v5b, 12);
        sViewsWithIds.put(R.id.oa0, 13);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public StatusBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private StatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields back the three LiveData registrations made in executeBindings. The
        // superclass parameter order differs from slot order, so each cast must match the view
        // actually placed in that slot.
        super(bindingComponent, root, 3
            , (ImageView) bindings[12]
            , (ConstraintLayout) bindings[3]
            , (RecyclerView) bindings[11]
            , (TextView) bindings[9]
            , (TextView) bindings[13]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TitleBar) bindings[6]
            , (TextView) bindings[1]
            , (RecyclerView) bindings[10]
            , (ImageView) bindings[5]
            , (ImageView) bindings[8]
            , (TextView) bindings[7]
            );
        // initialize
        this.statusIcon.setTag(null);
        this.captionView.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        this.rootLayout = (ConstraintLayout) root;
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is the full-refresh bit. Every block mask in executeBindings includes it, so
            // all four views are recomputed on the next pass.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view model variable is accepted; any other id returns false, telling the caller
        // it was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((MeanViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MeanViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in all three block masks, so swapping the view model re-reads and
            // re-registers title, count and flag.
            mDirtyFlags |= 0x8L;
        }
        // Notifies listeners of this binding that the viewModel property changed, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids match the updateLiveDataRegistration calls (0 title, 1 count, 2 flag); each cast
        // relies on that pairing.
        switch (localFieldId) {
            case 0 :
                return onTitleChange((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onCountChange((MutableLiveData<Integer>) object, fieldId);
            case 2 :
                return onFlagChange((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChange(MutableLiveData<String> viewModelTitle, int fieldId) {
        switch (fieldId) {
            // Only BR.VALUE, the id reported when a LiveData value changes, sets the title bit 0x1
            // and returns true to request a rebind. Other ids change nothing.
            case BR.VALUE: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onCountChange(MutableLiveData<Integer> viewModelCount, int fieldId) {
        switch (fieldId) {
            // Sets 0x2, which only the count mask 0x1a contains, so a new count updates caption
            // and subtitle but leaves the title and the icon untouched.
            case BR.VALUE: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onFlagChange(MutableLiveData<Boolean> viewModelFlag, int fieldId) {
        switch (fieldId) {
            case BR.VALUE: {
                // Sets 0x4, which only mask 0x1c covers, so only the icon's visibility is
                // recomputed.
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under one lock means a change reported during this pass sets bits
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelTitleValue = null;
        String viewModelCountSubtitleText = null;
        int viewModelFlagVisibility = 0;
        String viewModelCountCaptionText = null;
        // Read once into a local, so all three blocks in this pass use the same view model.
        MeanViewModel viewModel = mViewModel;

        // 0x1f is the union of all five input bits; if none is set, nothing is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 covers full refresh, view model and title. For example, after setViewModel
            // dirtyFlags is 0x8, and 0x8 & 0x19 is 0x8, so this block runs, as do the two below.
            if ((dirtyFlags & 0x19L) != 0) {

                    // read viewModel.title
                    LiveData<String> viewModelTitle = null;
                if (viewModel != null) {
                    viewModelTitle = viewModel.getTitle();
                }

                // Registering under id 0 replaces any earlier title observer. With no view model,
                // null is passed, which drops the old observation.
                updateLiveDataRegistration(0, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.getValue()
                    viewModelTitleValue = viewModelTitle.getValue();
                }
            }
            // 0x1a covers full refresh, view model and count.
            if ((dirtyFlags & 0x1aL) != 0) {

                    // read viewModel.count
                    LiveData<Integer> viewModelCount = null;
                    // read viewModel.count.getValue()
                    Integer viewModelCountValue = null;
                    // read viewModel.count.getValue() == 0
                    boolean viewModelCountIsZero = false;
                if (viewModel != null) {
                    viewModelCount = viewModel.getCount();
                }

                updateLiveDataRegistration(1, viewModelCount);


                if (viewModelCount != null) {
                    viewModelCountValue = viewModelCount.getValue();
                }
                // safeUnbox turns a null Integer into 0, so a missing view model or an unset count
                // takes the zero branch.
                viewModelCountIsZero = ViewDataBinding.safeUnbox(viewModelCountValue) == 0;
                // Bits 0x20 to 0x100 record which branch was taken, as listed in the flag mapping.
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelCountIsZero) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }


                // Subtitle and caption each pick one of two fixed strings depending on whether the
                // count is zero; the count's own value is not written to any view here.
                viewModelCountSubtitleText = ((viewModelCountIsZero) ? (NativeStringDecoder.decodeString(new byte[]{}, 134)) : (NativeStringDecoder.decodeString(new byte[]{}, 113)));
                viewModelCountCaptionText = ((viewModelCountIsZero) ? (NativeStringDecoder.decodeString(new byte[]{}, 68)) : (StringDecoder.decodeString(new byte[]{}, 57)));
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    // read viewModel.flag
                    LiveData<Boolean> viewModelFlag = null;
                    // read viewModel.flag.getValue()
                    Boolean viewModelFlagValue = null;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.flag.getValue())
                    boolean viewModelFlagUnboxed = false;
                if (viewModel != null) {
                    viewModelFlag = viewModel.getFlag();
                }

                // Registering under id 2 lets a later flag change reach onFlagChange.
                updateLiveDataRegistration(2, viewModelFlag);


                if (viewModelFlag != null) {
                    viewModelFlagValue = viewModelFlag.getValue();
                }
                // A null Boolean unboxes to false, so with no view model or no value the icon is
                // GONE.
                viewModelFlagUnboxed = ViewDataBinding.safeUnbox(viewModelFlagValue);
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelFlagUnboxed) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                // GONE rather than INVISIBLE, so the hidden icon takes no space in the layout.
                viewModelFlagVisibility = ((viewModelFlagUnboxed) ? (View.VISIBLE) : (View.GONE));
            }
            }

        // A view is written only when its mask matched. The local values of blocks that were
        // skipped keep their defaults and are not applied.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.statusIcon.setVisibility(viewModelFlagVisibility);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.captionView, viewModelCountCaptionText);
            TextViewBindingAdapter.setText(this.subtitleView, viewModelCountSubtitleText);
        }
        // The title may be null when the view model or its value is absent.
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, viewModelTitleValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.count
        flag 2 (0x4L): viewModel.flag
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L), flag 7 (0x80L): viewModel.count.getValue() != 0
        flag 6 (0x40L), flag 8 (0x100L): viewModel.count.getValue() == 0
        flag 9 (0x200L): viewModel.flag.getValue() is false, GONE
        flag 10 (0x400L): viewModel.flag.getValue() is true, VISIBLE
    flag mapping end*/
}
