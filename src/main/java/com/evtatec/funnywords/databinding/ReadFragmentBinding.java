/*
 * Holds the RecyclerView of the read_fragment layout under a LinearLayout root, and binds no data
 * to it. The constructor maps two slots (root and list), clears the root's tag and requests a
 * first pass. The view model setter only stores the reference and does not mark anything dirty.
 * The dirty flags just move between invalidateAll, which sets them, and executeBindings, which
 * clears them.
 */
package com.evtatec.funnywords.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.evtatec.funnywords.R;
import com.evtatec.funnywords.viewmodel.ReadViewModel;

public class ReadFragmentBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The recycler view goes to slot 1, and slot 0 is the root found by its tag.
        sViewsWithIds.put(R.id.recyclerView, 1);
    }

    /**
     * Starts at -1, and the constructor's invalidateAll replaces it with 2.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;
    public final RecyclerView recyclerView;
    private ReadViewModel readViewModel;

    public ReadFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 declares that no observable fields are registered.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the binding tag once the root has been mapped.
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public static ReadFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes the default binding component, and otherwise behaves like the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ReadFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ReadFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.read_fragment, root, attachToRoot, bindingComponent);
    }

    /**
     * Only keeps the reference. executeBindings does not read it and no rebind is scheduled.
     */
    public void setViewModel(ReadViewModel readViewModel) {
        this.readViewModel = readViewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected with false.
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
            // Marks a pending pass, which hasPendingBindings reports until executeBindings resets
            // the flags.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
