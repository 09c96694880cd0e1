// Stand-in for the mobile ads service, which is not rebuilt here: the app-open ad, an Interstitial
// loaded with an orientation.
package unnamed;

import android.content.Context;

public class AppOpenAd extends Interstitial {
    public static void load(Context context, String unitId, AdRequestParams request, int orientation, final LoadCallback callback) {
        load(context, unitId, request, new InterstitialLoadCallback() {
            @Override
            public void onLoadFailed(LoadError loadAdError) {
                callback.onLoadFailed(loadAdError);
            }

            @Override
            public void onLoaded(Interstitial interstitialAd) {
                callback.onLoaded(new AppOpenAd());
            }
        });
    }

    public interface LoadCallback {
        void onLoaded(AppOpenAd ad);

        void onLoadFailed(LoadError loadAdError);
    }
}
