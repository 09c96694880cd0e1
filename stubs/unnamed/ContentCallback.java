// Stand-in for the mobile ads service, which is not rebuilt here: the callback of an ad on screen.
package unnamed;

public interface ContentCallback {
    void onShowFailed(AdShowError adError);

    void onImpression();

    void onDismissed();
}
