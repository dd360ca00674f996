/*
 * Checks that MainActivity opens on the words screen with its action bar, and that each drawer
 * item puts its fragment, with injected fields, into mainContentLayout. One activity stays alive
 * through all the switches, so each call to open replaces the fragment shown before it.
 */
package com.evtatec.funnywords.ui;

import static com.evtatec.funnywords.TestSupport.seed;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;

import com.evtatec.funnywords.MainActivity;
import com.evtatec.funnywords.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The main screen shows the words first, and its drawer opens each screen, injected.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Idles the main looper so that a pending fragment transaction is committed before the
     * container is read.
     */
    private static Fragment shown(MainActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.mainContentLayout);
    }

    /**
     * Fires the drawer item as a tap would, then returns the fragment that now fills the
     * container.
     */
    private static Fragment open(MainActivity activity, int item) {
        NavigationView navigation = activity.findViewById(R.id.navigationVew);
        navigation.getMenu().performIdentifierAction(item, 0);
        return shown(activity);
    }

    @Test
    public void drawerOpensEachScreenInjected() throws Exception {
        seed("a");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(activity.getSupportActionBar());

        // Only the words screen also gets an ad request.
        WordsFragment words = (WordsFragment) shown(activity);
        assertNotNull(words.viewModelFactory);
        assertNotNull(words.analytics);
        assertNotNull(words.adRequest);

        FavorFragment favor = (FavorFragment) open(activity, R.id.nav_favor);
        assertNotNull(favor.viewModelFactory);
        assertNotNull(favor.analytics);

        ReadFragment read = (ReadFragment) open(activity, R.id.nav_read);
        assertNotNull(read.viewModelFactory);
        assertNotNull(read.analytics);

        // No fields are checked on the privacy page; choosing the words item again brings back a
        // WordsFragment.
        assertTrue(open(activity, R.id.nav_privacy_policy) instanceof PrivacyPolicyFragment);
        assertTrue(open(activity, R.id.nav_words) instanceof WordsFragment);
    }
}
