/*
 * Drives the favourites list, the read list and the privacy policy page, each opened from
 * MainActivity's drawer, on words seeded into the app database. Each test sets favour or read
 * state through the DAO off the main thread, opens a screen with open(), then clicks row buttons
 * and checks both the rows shown and the database. Database checks poll with waitFor, because the
 * writes finish on another thread. Row views are looked up again after the main looper is idled,
 * since a click can change which rows are bound.
 */
package com.evtatec.funnywords.ui;

import static com.evtatec.funnywords.TestSupport.dao;
import static com.evtatec.funnywords.TestSupport.favorWords;
import static com.evtatec.funnywords.TestSupport.inBackground;
import static com.evtatec.funnywords.TestSupport.seed;
import static com.evtatec.funnywords.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evtatec.funnywords.MainActivity;
import com.evtatec.funnywords.R;
import com.evtatec.funnywords.data.db.WordDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The favourites list, the read list and the privacy policy page, opened from the drawer.
 */
@RunWith(RobolectricTestRunner.class)
public class ListScreensTest {
    /**
     * Set by the last call to open(); the tests reach its views, clipboard and started intents
     * through it.
     */
    private MainActivity activity;

    /**
     * Builds a fresh MainActivity, fires the drawer item as a tap would, then idles the main
     * looper so the fragment switch is committed before the view is looked up.
     */
    private View open(int item, int viewId) {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavigationView navigation = activity.findViewById(R.id.navigationVew);
        navigation.getMenu().performIdentifierAction(item, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(viewId);
    }

    /**
     * Idling first lets pending adapter changes be laid out; a position that has no bound holder
     * gives null, and the chained call then throws NullPointerException.
     */
    private static View row(RecyclerView list, int position, int viewId) {
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId);
    }

    /**
     * Gives the drawable resource the heart image was made from, for example
     * R.drawable.ic_favorite_red_500_36dp for a favourite.
     */
    private static int heart(RecyclerView list, int position) {
        return shadowOf(((ImageView) row(list, position, R.id.btnUpdateFavorStatus)).getDrawable())
                .getCreatedFromResId();
    }

    @Test
    public void favouritesListUnfavoursRowsUntilTheEmptyViewShows() throws Exception {
        seed("a", "b", "c");
        final WordDao dao = dao();
        inBackground(() -> {
            // Words 1 and 2 become favourites at 100 and 200, and word 3 stays out.
            dao.updateFavorStatus(1, true, 100);
            dao.updateFavorStatus(2, true, 200);
            return null;
        });
        final RecyclerView list = (RecyclerView) open(R.id.nav_favor, R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null);
        // Two rows, newest favour first, so b (200) sits at position 0.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("b", ((TextView) row(list, 0, R.id.tvContent)).getText().toString());
        assertEquals(R.drawable.ic_favorite_red_500_36dp, heart(list, 0));

        // Copy puts the row's text on the clipboard; share starts a chooser whose wrapped intent
        // carries that text as EXTRA_TEXT.
        row(list, 0, R.id.btnCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("b", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        row(list, 0, R.id.btnShare).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals("b", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        // On the favourites list, unfavouring removes the row at once, so a moves up to position
        // 0; the empty view stays hidden while any row remains.
        row(list, 0, R.id.btnUpdateFavorStatus).performClick();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("a", ((TextView) row(list, 0, R.id.tvContent)).getText().toString());
        View empty = activity.findViewById(R.id.emptyView);
        assertEquals(View.GONE, empty.getVisibility());

        // Removing the last row hides the list and shows the empty view; the database write is
        // checked last, by polling.
        row(list, 0, R.id.btnUpdateFavorStatus).performClick();
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        waitFor(() -> favorWords().isEmpty());
    }

    @Test
    public void readListTogglesTheHeartInPlace() throws Exception {
        // The words screen, shown first, marks c read now: a and b are read later than that.
        seed("a", "b", "c");
        final WordDao dao = dao();
        // With later for a and later + 1 for b, the read list puts b first, a second and c last.
        final long later = System.currentTimeMillis() + 60000;
        inBackground(() -> {
            dao.updateReadStatus(1, 1, later);
            dao.updateReadStatus(2, 1, later + 1);
            return null;
        });
        // b tops the read list and is not a favourite, so it shows the border heart.
        final RecyclerView list = (RecyclerView) open(R.id.nav_read, R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null);
        assertEquals("b", ((TextView) row(list, 0, R.id.tvContent)).getText().toString());
        assertEquals(R.drawable.ic_favorite_border_red_500_36dp, heart(list, 0));

        // Unlike the favourites list, the read list keeps the row in place and only swaps the
        // heart image.
        row(list, 0, R.id.btnUpdateFavorStatus).performClick();
        assertEquals(R.drawable.ic_favorite_red_500_36dp, heart(list, 0));
        assertEquals("b", ((TextView) row(list, 0, R.id.tvContent)).getText().toString());
        // Only word 2 may end up favoured.
        waitFor(() -> favorWords().size() == 1 && favorWords().get(0).id == 2);

        row(list, 0, R.id.btnUpdateFavorStatus).performClick();
        assertEquals(R.drawable.ic_favorite_border_red_500_36dp, heart(list, 0));
        waitFor(() -> favorWords().isEmpty());
    }

    @Test
    public void privacyPolicyPageFollowsLoadingAndHidesOnError() throws Exception {
        seed("a");
        WebView web = (WebView) open(R.id.nav_privacy_policy, R.id.webView);
        // The page address ends with /privacy_policy/ followed by a string resource, so the page
        // follows the app's language resources.
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/privacy_policy/" + activity.getString(R.string.privacy_policy_lang)));

        ProgressBar progress = activity.findViewById(R.id.progressBar);
        // The callbacks are called by hand on the clients the page registered: start shows the
        // bar, progress 40 sets it to 40, and finish hides it.
        WebViewClient client = shadowOf(web).getWebViewClient();
        client.onPageStarted(web, url, null);
        assertEquals(View.VISIBLE, progress.getVisibility());
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(40, progress.getProgress());
        client.onPageFinished(web, url);
        assertEquals(View.GONE, progress.getVisibility());

        // A load error hides the WebView itself.
        client.onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "no host", url);
        assertEquals(View.GONE, web.getVisibility());
    }
}
