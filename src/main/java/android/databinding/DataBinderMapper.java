/*
 * Picks the binding class for an inflated layout. A root view's tag becomes a layout id through
 * getLayoutId, and getDataBinder then wraps that root in the binding class for that id.
 * convertBrIdToString turns a binding variable id back into its name. All three lookups answer an
 * unknown input with a neutral value (null or 0) instead of throwing.
 */
package android.databinding;

import android.view.View;

import com.evtatec.funnywords.R;
import com.evtatec.funnywords.databinding.FavorFragmentBinding;
import com.evtatec.funnywords.databinding.MainActivityBinding;
import com.evtatec.funnywords.databinding.PrivacyPolicyWebviewFragmentBinding;
import com.evtatec.funnywords.databinding.ReadFragmentBinding;
import com.evtatec.funnywords.databinding.SplashBinding;
import com.evtatec.funnywords.databinding.WordItemBinding;
import com.evtatec.funnywords.databinding.WordsFragmentBinding;

/**
 * Maps each of the app's layouts to its binding class in com.evtatec.funnywords.databinding.
 */
class DataBinderMapper {
    final static int TARGET_MIN_SDK = 16;

    // Binding variable names by id; 0 stands for all of them.
    private static final String[] BR_NAMES = {"_all", "viewModel", "word"};

    /**
     * Compares the id with each known layout in turn. For example, R.layout.words_item gives a
     * WordItemBinding built around the given root view.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.splash_activity) {
            return new SplashBinding(bindingComponent, view);
        } else if (layoutId == R.layout.main_activity) {
            return new MainActivityBinding(bindingComponent, view);
        } else if (layoutId == R.layout.words_fragment) {
            return new WordsFragmentBinding(bindingComponent, view);
        } else if (layoutId == R.layout.words_item) {
            return new WordItemBinding(bindingComponent, view);
        } else if (layoutId == R.layout.favor_fragment) {
            return new FavorFragmentBinding(bindingComponent, view);
        } else if (layoutId == R.layout.read_fragment) {
            return new ReadFragmentBinding(bindingComponent, view);
        } else if (layoutId == R.layout.privacy_policy_webview_fragment) {
            return new PrivacyPolicyWebviewFragmentBinding(bindingComponent, view);
        }
        // Any layout not listed above has no binding class, so the caller receives null.
        return null;
    }

    /**
     * No layout of the app has a merge root, so none binds to several views.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    /**
     * From a root's tag to its layout's id; 0 for any other tag.
     */
    int getLayoutId(String tag) {
        // A switch on a null String throws NullPointerException, so a missing tag is turned into 0
        // first.
        if (tag == null) {
            return 0;
        }
        // Each tag is "layout/", then the layout name, then "_0". For example,
        // "layout/read_fragment_0" maps to R.layout.read_fragment.
        switch (tag) {
            case "layout/splash_activity_0": return R.layout.splash_activity;
            case "layout/main_activity_0": return R.layout.main_activity;
            case "layout/words_fragment_0": return R.layout.words_fragment;
            case "layout/words_item_0": return R.layout.words_item;
            case "layout/favor_fragment_0": return R.layout.favor_fragment;
            case "layout/read_fragment_0": return R.layout.read_fragment;
            case "layout/privacy_policy_webview_fragment_0": return R.layout.privacy_policy_webview_fragment;
            default: return 0;
        }
    }

    String convertBrIdToString(int id) {
        // The bounds check returns null instead of throwing for ids outside the table. For
        // example, id 2 gives "word", while 3 or -1 give null.
        return id >= 0 && id < BR_NAMES.length ? BR_NAMES[id] : null;
    }
}
