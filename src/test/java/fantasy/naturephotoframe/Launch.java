package fantasy.naturephotoframe;

import android.app.Application;
import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import fantasy.naturephotoframe.Activity.MainActivity;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Android does: MyApplication from the manifest (Robolectric's part), the
 * manifest's lifecycle provider, which Robolectric does not create, then the launcher activity.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class Launch {

    public static ActivityController<MainActivity> launch() {
        // Must run before the activity is built, so that its start and resume reach
        // ProcessLifecycleOwner as they would when the app starts.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        return Robolectric.buildActivity(MainActivity.class, launcher()).setup();
    }

    public static Intent launcher() {
        Application app = RuntimeEnvironment.getApplication();
        // Null when the manifest declares no launcher activity, and launch() then has no intent to
        // start.
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    // Robolectric keeps ProcessLifecycleOwner's singleton from test to test, where each test is a
    // new process to the app: this ends its lifecycle as the process's end would.
    @After
    public void endProcess() throws Exception {
        Lifecycle lifecycle = ProcessLifecycleOwner.get().getLifecycle();
        // The next test starts a new application, which registers itself; the old one must not
        // hear that test's events.
        lifecycle.removeObserver((LifecycleObserver) RuntimeEnvironment.getApplication());
        ((LifecycleRegistry) lifecycle).setCurrentState(Lifecycle.State.CREATED);
        // Zeroed counters and true flags make the next test's first start and resume count from
        // nothing. A renamed field makes getDeclaredField throw, which fails every test's
        // teardown.
        for (String name : new String[]{"mStartedCounter", "mResumedCounter", "mPauseSent", "mStopSent"}) {
            Field field = ProcessLifecycleOwner.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(ProcessLifecycleOwner.get(), name.endsWith("Sent") ? (Object) true : (Object) 0);
        }
    }
}
