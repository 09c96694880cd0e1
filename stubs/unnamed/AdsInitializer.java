// Stand-in for the mobile ads service, which is not rebuilt here: its initializer.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AdsInitializer {
    public static void initialize(Context context, final InitListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInitialized(new InitStatus());
            }
        });
    }
}
