/*
 * Holds the views of one words_item card: the content text, the bottom bar and the favor, copy and
 * share buttons. mapBindings places six views by slot, with the CardView root at 0, found by its
 * tag, and the others at 1 to 5 through sViewsWithIds. setWord only keeps the Word.
 * executeBindings writes nothing into the views, so callers fill them through the public fields.
 * The dirty flags follow the same cycle as the other bindings: invalidateAll sets them,
 * executeBindings clears them and hasPendingBindings reports them.
 */
package com.evtatec.funnywords.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evtatec.funnywords.R;
import com.evtatec.funnywords.data.model.Word;

public class WordItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 5. The constructor below casts each slot to the widget type of its view.
        sViewsWithIds.put(R.id.tvContent, 1);
        sViewsWithIds.put(R.id.bottomLayout, 2);
        sViewsWithIds.put(R.id.btnUpdateFavorStatus, 3);
        sViewsWithIds.put(R.id.btnCopy, 4);
        sViewsWithIds.put(R.id.btnShare, 5);
    }

    public final LinearLayout bottomLayout;
    public final ImageView btnCopy;
    public final ImageView btnShare;
    public final ImageView btnUpdateFavorStatus;
    /**
     * Starts at -1 and is replaced by 2 in the constructor.
     */
    private long mDirtyFlags = -1L;
    private final CardView rootCard;
    public final TextView tvContent;
    private Word word;

    public WordItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 means no observable fields are watched.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.bottomLayout = (LinearLayout) bindings[2];
        this.btnCopy = (ImageView) bindings[4];
        this.btnShare = (ImageView) bindings[5];
        this.btnUpdateFavorStatus = (ImageView) bindings[3];
        this.rootCard = (CardView) bindings[0];
        // Clears the root card's binding tag once mapBindings has found it.
        this.rootCard.setTag(null);
        this.tvContent = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public static WordItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. Item bindings are often inflated with attachToRoot
        // false, so that a RecyclerView can attach the view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static WordItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The layout resource is words_item, and the cast matches this class.
        return (WordItemBinding) DataBindingUtil.inflate(inflater, R.layout.words_item, root, attachToRoot, bindingComponent);
    }

    /**
     * Stores the Word without marking anything dirty or requesting a rebind.
     */
    public void setWord(Word Word) {
        this.word = Word;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected, so the Word can be given only through setWord.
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
            // Any non-zero value makes hasPendingBindings true until executeBindings clears it.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
