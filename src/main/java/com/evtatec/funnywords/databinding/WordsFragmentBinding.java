/*
 * Connects the words_fragment layout to a WordsViewModel. setViewModel marks bit 2 and schedules a
 * rebind. executeBindings then reads the view model's text field, shows it in wordText and
 * attaches the copy and share handlers. The text field is registered as observable slot 0, so a
 * change to it reaches onWordsChanged through onFieldChange and marks only bit 1, and the next
 * pass then refreshes the text without touching the listeners. The two listener objects are
 * created on first use and then reused, with their target view model replaced in place.
 */
package com.evtatec.funnywords.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evtatec.funnywords.R;
import com.evtatec.funnywords.viewmodel.WordsViewModel;

/**
 * Binding for words_fragment. It observes the view model's text field and wires btnCopy and
 * btnShare to the view model.
 */
public class WordsFragmentBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 4 to 7 follow the three tagged views. Slot 0 is the root.
        sViewsWithIds.put(R.id.scrollView, 4);
        sViewsWithIds.put(R.id.btnNextWords, 5);
        sViewsWithIds.put(R.id.bottomLayout, 6);
        sViewsWithIds.put(R.id.btnUpdateFavorStatus, 7);
    }

    public final LinearLayout bottomLayout;
    public final ImageView btnCopy;
    public final Button btnNextWords;
    public final ImageView btnShare;
    public final ImageView btnUpdateFavorStatus;
    // 脏标记：1 = text 变化，2 = viewModel 变化，4 = 全部失效
    private long mDirtyFlags = -1L;
    /**
     * Created lazily in executeBindings, then kept and re-targeted for any later view model.
     */
    private ShareClickListener mShareListener;
    private CopyClickListener mCopyListener;
    private final RelativeLayout rootLayout;
    public final ScrollView scrollView;
    public final TextView wordText;
    private WordsViewModel wordsViewModel;

    public WordsFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable-field slot, local id 0, which executeBindings points at
        // the view model's text.
        super(bindingComponent, root, 1);
        // Eight slots. Slots 1 to 3 (wordText, btnCopy, btnShare) have no id entry and are
        // found by their tags, which are cleared below.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, WordsFragmentBinding.sViewsWithIds);
        this.bottomLayout = (LinearLayout) bindings[6];
        this.btnCopy = (ImageView) bindings[2];
        this.btnCopy.setTag(null);
        this.btnNextWords = (Button) bindings[5];
        this.btnShare = (ImageView) bindings[3];
        this.btnShare.setTag(null);
        this.btnUpdateFavorStatus = (ImageView) bindings[7];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scrollView = (ScrollView) bindings[4];
        this.wordText = (TextView) bindings[1];
        this.wordText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static WordsFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static WordsFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (WordsFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.words_fragment, root, attachToRoot, bindingComponent);
    }

    private boolean onWordsChanged(ObservableField<String> words, int fieldId) {
        // fieldId 0 means the whole field changed, which is what ObservableField.set reports.
        // Returning true makes the base class schedule a rebind, and other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    public void setViewModel(WordsViewModel wordsViewModel) {
        this.wordsViewModel = wordsViewModel;
        synchronized (this) {
            // Bit 2 makes the next pass both re-read the text and re-attach both button listeners.
            this.mDirtyFlags |= 2L;
        }
        // Tells any observers of this binding that property id 1 changed, before the pass is
        // scheduled.
        notifyPropertyChanged(1);
        // Schedules executeBindings instead of running it now, so several changes before the next
        // frame are handled in one pass.
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local id 0 is the only slot, the text field registered in executeBindings.
                return this.onWordsChanged((ObservableField<String>) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String viewModelTextGet = null;
        synchronized (this) {
            // Copies and resets the flags under the lock. Changes that arrive during this pass set
            // new bits for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        WordsViewModel viewModel = this.wordsViewModel;
        WordsFragmentBinding.ShareClickListener viewModelShareListener = null;
        WordsFragmentBinding.CopyClickListener viewModelCopyListener = null;
        WordsFragmentBinding.ShareClickListener shareListener;
        WordsFragmentBinding.CopyClickListener copyListener;
        ObservableField<String> viewModelText;
        // 7 covers all three bits. Example: a text change alone leaves flags at 1, so this block
        // runs but the 6 test below fails, and only the text is refreshed.
        if ((dirtyFlags & 7L) != 0L) {
            // Listeners are set up only for a new view model (2) or a full invalidation (4), and
            // only when a view model is present.
            if ((dirtyFlags & 6L) != 0L && viewModel != null) {
                if (this.mShareListener == null) {
                    shareListener = new ShareClickListener();
                    this.mShareListener = shareListener;
                } else {
                    shareListener = this.mShareListener;
                }
                // For a non-null model, setViewModel returns the listener itself, which is what
                // gets attached below.
                viewModelShareListener = shareListener.setViewModel(viewModel);
                if (this.mCopyListener == null) {
                    copyListener = new CopyClickListener();
                    this.mCopyListener = copyListener;
                } else {
                    copyListener = this.mCopyListener;
                }
                viewModelCopyListener = copyListener.setViewModel(viewModel);
            }
            if (viewModel != null) {
                viewModelText = viewModel.text;
            } else {
                viewModelText = null;
            }
            // Points observable slot 0 at the current text field. A different field replaces the
            // old registration, and null removes it, so changes to a previous view model's text no
            // longer trigger rebinds.
            this.updateRegistration(0, viewModelText);
            if (viewModelText != null) {
                viewModelTextGet = viewModelText.get();
            }
        }
        if ((dirtyFlags & 6L) != 0L) {
            // With no view model both locals stay null, so the buttons lose their click listeners.
            // btnCopy goes to onCopyClick and btnShare to onShareClick.
            this.btnCopy.setOnClickListener(viewModelCopyListener);
            this.btnShare.setOnClickListener(viewModelShareListener);
        }
        if ((dirtyFlags & 7L) != 0L) {
            // Runs for any set bit. With no view model, or a field that holds no value, the text
            // is set to null.
            TextViewBindingAdapter.setText(this.wordText, viewModelTextGet);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, from a setter, a field change or invalidateAll, until
            // executeBindings clears them.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone passes both the 7 and the 6 masks, so the next pass refreshes the text
            // and the listeners.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * Click handler for btnCopy. It forwards to the view model's onCopyClick.
     */
    public static class CopyClickListener implements View.OnClickListener {
        private WordsViewModel viewModel;

        /**
         * Returning null for a null model lets the result go straight to setOnClickListener, where
         * null removes the handler.
         */
        public CopyClickListener setViewModel(WordsViewModel viewModel) {
            this.viewModel = viewModel;
            if (viewModel == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View view) {
            // Calls whichever view model was set last, because the same instance is reused across
            // rebinds.
            this.viewModel.onCopyClick(view);
        }
    }

    /**
     * Click handler for btnShare. It forwards to the view model's onShareClick.
     */
    public static class ShareClickListener implements View.OnClickListener {
        private WordsViewModel viewModel;

        /**
         * Behaves like CopyClickListener.setViewModel: it returns null for a null model, otherwise
         * this listener.
         */
        public ShareClickListener setViewModel(WordsViewModel viewModel) {
            this.viewModel = viewModel;
            if (viewModel == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View view) {
            // Uses the most recently set view model, because executeBindings reuses this instance.
            this.viewModel.onShareClick(view);
        }
    }
}
