package com.evtatec.funnywords.ui;

import static com.evtatec.funnywords.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.evtatec.funnywords.MainActivity;
import com.evtatec.funnywords.R;
import com.evtatec.funnywords.viewmodel.ViewModelProviderFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app starts from its launcher against the version server named by its setting (the
 * stubs/ server when it runs, else a refused connection) and reaches MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherIsInjectedFromTheGraphAndReachesMain() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.evtatec.funnywords");
        final SplashActivity splash = (SplashActivity) Robolectric
                .buildActivity(SplashActivity.class, launch).setup().get();
        assertTrue(splash.viewModelFactory instanceof ViewModelProviderFactory);

        final Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(splash).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), started[0].getComponent().getClassName());

        // MainActivity and its first screen are injected from the same graph: one view-model
        // factory for the whole app.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, started[0]).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        WordsFragment words = (WordsFragment) main.getSupportFragmentManager()
                .findFragmentById(R.id.mainContentLayout);
        assertSame(splash.viewModelFactory, words.viewModelFactory);
    }
}
