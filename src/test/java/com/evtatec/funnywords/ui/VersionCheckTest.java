/*
 * Runs SplashActivity's version check against a MockWebServer, whose address is set in the
 * funnywords.server.url system property around each test. Each test enqueues one response and
 * launches the splash. A versionCode above the manifest's 1 shows an update dialog and stores the
 * returned link and interstitial limit. An equal code, a dropped connection, or a 500 with no body
 * each lead on to MainActivity. Dialog buttons are clicked through ShadowAlertDialog, and the main
 * looper is idled after each click.
 */
package com.evtatec.funnywords.ui;

import static com.evtatec.funnywords.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.evtatec.funnywords.MainActivity;
import com.evtatec.funnywords.R;
import com.evtatec.funnywords.data.AppPreferences;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The splash screen's version check, against a server on this machine. The manifest's
 * versionCode is 1.
 */
@RunWith(RobolectricTestRunner.class)
public class VersionCheckTest {
    /**
     * Served in the response and expected back both in preferences and in the store intent.
     */
    private static final String LINK = "market://details?id=com.evtatec.funnywords";
    private final MockWebServer server = new MockWebServer();

    @Before
    public void startServer() throws Exception {
        server.start();
        // The property names the server root, ending with a slash; the request path checked later
        // is /app_version/android.
        System.setProperty("funnywords.server.url", server.url("/").toString());
    }

    @After
    public void stopServer() throws Exception {
        // Cleared before the shutdown, so nothing later in the same JVM reads a dead server's
        // address.
        System.clearProperty("funnywords.server.url");
        server.shutdown();
    }

    /**
     * Serves versionCode as given, with versionName 2.0, the link LINK and interstitialLimit 7;
     * versionCode 2 against the manifest's 1 brings up the update dialog.
     */
    private void answerVersion(int versionCode) {
        server.enqueue(new MockResponse().setBody("{\"data\": {\"versionCode\": " + versionCode
                + ", \"versionName\": \"2.0\", \"link\": \"" + LINK + "\", \"interstitialLimit\": 7}}"));
    }

    private SplashActivity launch() {
        // setup() runs the activity through create, start and resume, which sends the version
        // request.
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /** The dialog posts its button's handler to the main looper. */
    private static void click(int button) {
        // Takes the latest dialog; this fails with NullPointerException if no dialog was shown.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertGoesOnToMain(final SplashActivity splash) throws Exception {
        final Intent[] started = new Intent[1];
        // Polls until the splash starts any activity, then checks that it is MainActivity.
        waitFor(() -> (started[0] = shadowOf(splash).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), started[0].getComponent().getClassName());
    }

    @Test
    public void newerVersionOffersTheUpdateAndOpensTheStoredLink() throws Exception {
        answerVersion(2);
        SplashActivity splash = launch();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // The dialog shows the response was handled, so exactly one request is recorded by then.
        assertEquals("/app_version/android", server.takeRequest().getPath());

        AppPreferences preferences = AppPreferences.getInstance(splash);
        // The limit of 7 and the link come straight from the served JSON.
        assertEquals(7, preferences.getInterstitialLimit());
        assertEquals(LINK, preferences.getStoreUrl());

        click(DialogInterface.BUTTON_POSITIVE);
        Intent store = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(LINK, store.getDataString());
    }

    @Test
    public void updateDialogToastsWhereNothingOpensTheLinkAndNoGoesOn() throws Exception {
        answerVersion(2);
        SplashActivity splash = launch();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // With activity checking on, starting an intent that nothing resolves throws
        // ActivityNotFoundException; the splash then toasts instead of starting the store.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        click(DialogInterface.BUTTON_POSITIVE);
        assertEquals(splash.getString(R.string.alert_no_google_play_store), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Turned off again so the start of MainActivity after No is not refused.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        click(DialogInterface.BUTTON_NEGATIVE);
        assertGoesOnToMain(splash);
    }

    @Test
    public void sameVersionGoesOnToMain() throws Exception {
        answerVersion(1);
        assertGoesOnToMain(launch());
        // Equal version codes: no dialog is ever shown.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void failedRequestGoesOnToMain() throws Exception {
        // The connection drops before any response is sent.
        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
        assertGoesOnToMain(launch());
    }

    @Test
    public void errorStatusWithNoBodyGoesOnToMain() throws Exception {
        // An error status with an empty body still leads on to MainActivity.
        server.enqueue(new MockResponse().setResponseCode(500));
        assertGoesOnToMain(launch());
    }
}
