/*
 * Robolectric tests for the app-open ad held by MyApplication's adManager. The first foreground
 * loads an ad, the next one shows it, and a new ad is loaded after it closes. An ad counts as
 * fresh for under four hours. showAdIfAvailable runs its listener once per show, and at once when
 * nothing fresh is cached.
 */
package fantasy.naturephotoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.text.format.DateUtils;

import fantasy.naturephotoframe.Activity.MainActivity;
import fantasy.naturephotoframe.Ad.MyApplication;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.AppOpenAd;

public class AdTest extends Launch {
    public MyApplication app() {
        return (MyApplication) RuntimeEnvironment.getApplication();
    }

    @Test
    public void foregroundLoadsThenShowsAndReloads() {
        ActivityController<MainActivity> main = launch();
        // The first foreground found nothing cached, so it loaded one.
        AppOpenAd first = app().adManager.appOpenAd;
        assertNotNull(first);
        main.pause().stop();
        // Advancing the main looper by a second lets posted work, such as the load finishing, run
        // before the app comes back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.start();
        // The next foreground showed it; closed, it was cleared and another loaded.
        assertTrue(app().adManager.isShowingAd);
        // Running the queued tasks lets the shown ad close, after which a fresh ad must be cached
        // and the showing flag cleared.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(app().adManager.appOpenAd);
        assertNotSame(first, app().adManager.appOpenAd);
        assertFalse(app().adManager.isShowingAd);
    }

    @Test
    public void adExpiresAtFourHours() {
        launch();
        // An ad one minute short of four hours old still counts; one exactly four hours old does
        // not.
        app().adManager.loadTime = System.currentTimeMillis() - 4 * DateUtils.HOUR_IN_MILLIS + DateUtils.MINUTE_IN_MILLIS;
        assertTrue(app().adManager.isAdAvailable());
        app().adManager.loadTime = System.currentTimeMillis() - 4 * DateUtils.HOUR_IN_MILLIS;
        assertFalse(app().adManager.isAdAvailable());
    }

    @Test
    public void showAdIfAvailableRunsTheListener() {
        Activity main = launch().get();
        // An array because the lambdas can only change captured state through a final reference.
        // Slot 0 counts the first show's listener and slot 1 the later ones.
        int[] calls = new int[2];
        app().showAdIfAvailable(main, () -> calls[0]++);
        assertTrue(app().adManager.isShowingAd);
        // A second show while the ad is on screen returns.
        app().showAdIfAvailable(main, () -> calls[1]++);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, calls[0]);
        assertEquals(0, calls[1]);
        // With no fresh ad the listener runs at once and a load starts.
        app().adManager.loadTime = 0;
        app().showAdIfAvailable(main, () -> calls[1]++);
        assertEquals(1, calls[1]);
        assertTrue(app().adManager.isLoadingAd);
    }
}
