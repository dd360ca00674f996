/*
 * Gives the activity direct references to its drawer, coordinator, content, toolbar and navigation
 * views, and binds no data to them. mapBindings fills five slots. Views with an id are matched
 * through sViewsWithIds, and the drawer (slot 0) and the coordinator (slot 1) are matched by their
 * layout tags, which are then cleared. There are no inflate helpers, so an instance comes from the
 * constructor or from the data binding utilities. The view model is stored but never read.
 */
package com.evtatec.funnywords.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;

import com.evtatec.funnywords.R;
import com.evtatec.funnywords.viewmodel.MainViewModel;

public class MainActivityBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 2 to 4. Slots 0 and 1 have no entry here, because those views carry binding tags
        // instead.
        sViewsWithIds.put(R.id.mainContentLayout, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.navigationVew, 4);
    }

    public final CoordinatorLayout coordinatorLayout;
    public final DrawerLayout drawerLayout;
    public final View mainContentLayout;
    private MainViewModel mainViewModel;
    /**
     * Starts at -1, then the constructor's invalidateAll sets it to 2.
     */
    private long mDirtyFlags = -1L;
    public final NavigationView navigationView;
    public final Toolbar toolbar;

    public MainActivityBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 means there are no observable fields to register.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.coordinatorLayout = (CoordinatorLayout) bindings[1];
        this.coordinatorLayout.setTag(null);
        this.drawerLayout = (DrawerLayout) bindings[0];
        this.drawerLayout.setTag(null);
        // Typed as plain View, so only View methods are available on the content layout without a
        // cast.
        this.mainContentLayout = (View) bindings[2];
        this.navigationView = (NavigationView) bindings[4];
        this.toolbar = (Toolbar) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only stores the reference. Nothing is marked dirty and no rebind is requested.
     */
    public void setViewModel(MainViewModel mainViewModel) {
        this.mainViewModel = mainViewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is recognised, so every call reports false.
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
            // Sets the only flag bit used here, which keeps hasPendingBindings true until
            // executeBindings runs.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
