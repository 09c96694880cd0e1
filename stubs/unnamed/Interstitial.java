// Stand-in for the mobile ads service, which is not rebuilt here: a full-screen ad. A load answers later on the main
// thread: an ad for a non-empty unit id, else a LoadError. Shown, it reports its impression, and
// it is closed on the next pass of the main thread.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class Interstitial {
    public ContentCallback contentCallback;

    public static void load(Context context, final String unitId, AdRequestParams request, final InterstitialLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (unitId == null || unitId.isEmpty()) {
                    callback.onLoadFailed(new LoadError("No ad unit id"));
                } else {
                    callback.onLoaded(new Interstitial());
                }
            }
        });
    }

    public void setContentCallback(ContentCallback contentCallback) {
        this.contentCallback = contentCallback;
    }

    public void show(Activity activity) {
        if (contentCallback == null) {
            return;
        }
        contentCallback.onImpression();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                contentCallback.onDismissed();
            }
        });
    }
}
