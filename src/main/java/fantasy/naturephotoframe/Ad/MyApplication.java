/*
 * Keeps one app-open ad loaded and shows it each time the whole app returns to the foreground. The
 * application registers itself for activity callbacks to remember the latest started activity, and
 * for process lifecycle events so that every ON_START hands that activity to AppOpenAdManager. The
 * manager runs at most one load at a time and treats a loaded ad as usable for under four hours.
 * When a show ends or fails, it clears the ad, notifies the listener and starts the next load.
 * Other code can reach the same flow with its own completion listener through showAdIfAvailable.
 */
package fantasy.naturephotoframe.Ad;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.format.DateUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import fantasy.naturephotoframe.R;

import java.util.Date;

import unnamed.AdRequestParams;
import unnamed.AdShowError;
import unnamed.AdsInitializer;
import unnamed.AppOpenAd;
import unnamed.ContentCallback;
import unnamed.InitListener;
import unnamed.InitStatus;
import unnamed.LoadError;

public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    public AppOpenAdManager adManager;
    /**
     * Set only in onActivityStarted, and only while no ad is on screen; it is the activity that
     * foreground shows and reloads use.
     */
    public Activity currentActivity;

    public void showAdIfAvailable(Activity activity, OnShowAdCompleteListener listener) {
        adManager.showAdIfAvailableWithCallback(activity, listener);
    }

    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(this);
        AdsInitializer.initialize(this, new InitListener() {
            @Override
            public void onInitialized(InitStatus status) {
            }
        });
        // ProcessLifecycleOwner sends ON_START once for the whole app coming to the foreground,
        // not once per activity, so onMoveToForeground runs once per return to the app.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        // Must exist before any activity starts, because onActivityStarted and onMoveToForeground
        // both read it.
        adManager = new AppOpenAdManager();

    }


    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        // If no fresh ad is ready, this only starts a load, and the empty listener ignores
        // completion.
        adManager.showAdIfAvailable(currentActivity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Activities started while an ad is showing are not recorded, so the remembered activity
        // stays the one from before the ad.
        if (!adManager.isShowingAd) {
            currentActivity = activity;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    public class AppOpenAdManager {
        public AppOpenAd appOpenAd = null;
        public boolean isLoadingAd = false;
        public boolean isShowingAd = false;
        public long loadTime = 0;

        /**
         * Returns at once while a load is running or a fresh ad is held, so repeated triggers
         * never stack requests.
         */
        public final void loadAd(Context context) {
            if (isLoadingAd || isAdAvailable()) {
                return;
            }
            isLoadingAd = true;
            AdRequestParams request = new AdRequestParams.Builder().build();
            AppOpenAd.load(
                    context,
                    getString(R.string.AdMob_Appopen),
                    request,
                    1,
                    new AppOpenAd.LoadCallback() {
                        @Override
                        public void onLoaded(AppOpenAd ad) {
                            AppOpenAdManager.this.appOpenAd = ad;
                            AppOpenAdManager.this.isLoadingAd = false;
                            // Stamps the load time that isLoadedWithinHours measures against; it
                            // stays 0 until the first successful load.
                            loadTime = (new Date()).getTime();
                        }

                        @Override
                        public void onLoadFailed(LoadError loadAdError) {
                            AppOpenAdManager.this.isLoadingAd = false;
                        }
                    });
        }

        public final boolean isAdAvailable() {
            return appOpenAd != null && isLoadedWithinHours(4L);
        }

        public final boolean isLoadedWithinHours(long hours) {
            // Integer division truncates the hours. An ad loaded 3h59m ago gives 3 and is still
            // fresh, while one loaded exactly 4h ago gives 4 and is stale.
            long dateDifference = (new Date()).getTime() - this.loadTime;
            long numHours = dateDifference / DateUtils.HOUR_IN_MILLIS;
            return numHours < (hours);
        }

        public final void showAdIfAvailable(Activity activity) {
            showAdIfAvailableWithCallback(activity, new OnShowAdCompleteListener() {
                @Override
                public void onComplete() {

                }
            });
        }

        public final void showAdIfAvailableWithCallback(final Activity activity, final OnShowAdCompleteListener listener) {
            // A second call during a show does nothing and never calls the listener.
            if (isShowingAd) {
                return;
            }
            // With no fresh ad, the caller is released at once and a load starts for the next
            // foreground event.
            if (!isAdAvailable()) {
                listener.onComplete();
                loadAd(activity);
                return;
            }
            // The callback is set before show so that dismissal or failure always clears the flag
            // and the ad and then triggers a reload.
            appOpenAd.setContentCallback(
                    new ContentCallback() {
                        @Override
                        public void onImpression() {
                        }

                        @Override
                        public void onShowFailed(AdShowError adError) {
                            AppOpenAdManager.this.appOpenAd = null;
                            isShowingAd = false;
                            listener.onComplete();
                            loadAd(activity);
                        }


                        @Override
                        public void onDismissed() {
                            AppOpenAdManager.this.appOpenAd = null;
                            isShowingAd = false;
                            listener.onComplete();
                            loadAd(activity);
                        }
                    });
            // Set before show() so that any activity start caused by the ad is not recorded in
            // onActivityStarted.
            isShowingAd = true;
            appOpenAd.show(activity);
        }
    }

    public interface OnShowAdCompleteListener {
        void onComplete();
    }

}
