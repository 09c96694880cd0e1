// Stand-in for the mobile ads service, which is not rebuilt here: the initializer's listener.
package unnamed;

public interface InitListener {
    void onInitialized(InitStatus initStatus);
}
