// Stand-in for the mobile ads service, which is not rebuilt here: the app-open ad, an Interstitial under the
// service's short names.
package unnamed;

import android.app.Activity;
import android.content.Context;

public class f2 extends Interstitial {
    public static void a(Context context, String unitId, AdRequestParams request, int orientation, final a callback) {
        load(context, unitId, request, new InterstitialLoadCallback() {
            @Override
            public void onLoadFailed(LoadError loadAdError) {
                callback.a(loadAdError);
            }

            @Override
            public void onLoaded(Interstitial interstitialAd) {
                callback.b(new f2());
            }
        });
    }

    public void b(ContentCallback contentCallback) {
        setContentCallback(contentCallback);
    }

    public void c(Activity activity) {
        show(activity);
    }

    public interface a {
        void b(f2 ad);

        void a(LoadError loadAdError);
    }
}
