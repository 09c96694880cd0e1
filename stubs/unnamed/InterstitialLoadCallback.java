// Stand-in for the mobile ads service, which is not rebuilt here: the callback of an interstitial load.
package unnamed;

public interface InterstitialLoadCallback {
    void onLoadFailed(LoadError loadAdError);

    void onLoaded(Interstitial interstitialAd);
}
