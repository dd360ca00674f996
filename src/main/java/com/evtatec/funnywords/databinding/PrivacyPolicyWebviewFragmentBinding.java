/*
 * Holds the WebView and ProgressBar of the privacy_policy_webview_fragment layout for the fragment
 * that shows the policy page. This is the only binding here with no view model or variable setter.
 * Its dirty flag exists only to satisfy the rebind cycle of the base class: the constructor and
 * invalidateAll set it, and executeBindings clears it without touching any view. The two inflate
 * overloads differ only in whether the default binding component is used.
 */
package com.evtatec.funnywords.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.evtatec.funnywords.R;

public class PrivacyPolicyWebviewFragmentBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The web view goes to slot 1 and the progress bar to slot 2. Slot 0 is the RelativeLayout
        // root.
        sViewsWithIds.put(R.id.webView, 1);
        sViewsWithIds.put(R.id.progressBar, 2);
    }

    /**
     * Starts at -1, and the constructor's invalidateAll replaces it with 1.
     */
    private long mDirtyFlags = -1L;
    public final ProgressBar progressBar;
    private final RelativeLayout rootLayout;
    public final WebView webView;

    public PrivacyPolicyWebviewFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 means no observable fields are watched.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, PrivacyPolicyWebviewFragmentBinding.sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the binding tag on the root after mapBindings has located it.
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[2];
        this.webView = (WebView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public static PrivacyPolicyWebviewFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the application-wide default component, which may be null when none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PrivacyPolicyWebviewFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns this class's instance for it, hence the
        // cast.
        return (PrivacyPolicyWebviewFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.privacy_policy_webview_fragment, root, attachToRoot, bindingComponent);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no variables declared, every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and reset under the lock, so a concurrent invalidateAll is not lost.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero flag counts as pending, so a single invalidateAll keeps this true until
            // the next pass.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is used because this binding has no variables that need lower bits.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
