/*
 * Holds direct references to the views of the favor_fragment layout, with no data bound to them.
 * The constructor has mapBindings walk the inflated tree once and place each view in a slot, and
 * keeps the EmptyRecyclerView and the empty TextView in public fields. The dirty flags only drive
 * the rebind cycle: invalidateAll sets them, executeBindings clears them and hasPendingBindings
 * reports them. A view model can be stored, but no code here reads it.
 */
package com.evtatec.funnywords.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtatec.funnywords.R;
import com.evtatec.funnywords.ui.custom.EmptyRecyclerView;
import com.evtatec.funnywords.viewmodel.FavorViewModel;

public class FavorFragmentBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers for mapBindings: slot 0 is the root, the recycler view goes to bindings[1]
        // and the empty view to bindings[2].
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.emptyView, 2);
    }

    public final TextView emptyView;
    private FavorViewModel favorViewModel;
    /**
     * Starts at -1 so that a binding is reported as pending; the constructor's invalidateAll then
     * replaces it with 2.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout rootLayout;
    public final EmptyRecyclerView recyclerView;

    public FavorFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 tells the base class that this binding watches no observable fields.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, FavorFragmentBinding.sViewsWithIds);
        this.emptyView = (TextView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag the layout put on the root once mapBindings has used it to find the view.
        this.rootLayout.setTag(null);
        this.recyclerView = (EmptyRecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public static FavorFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FavorFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FavorFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.favor_fragment, root, attachToRoot, bindingComponent);
    }

    /**
     * Only stores the reference. It sets no dirty flag and schedules no rebind.
     */
    public void setViewModel(FavorViewModel favorViewModel) {
        this.favorViewModel = favorViewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every variable id, so the view model can be set only through
        // setViewModel.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough to make hasPendingBindings true until the next
            // executeBindings.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
