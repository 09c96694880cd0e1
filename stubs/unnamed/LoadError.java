// Stand-in for the mobile ads service, which is not rebuilt here: the error of an ad that failed to load.
package unnamed;

public class LoadError extends AdShowError {

    public LoadError(String message) {
        super(message);
    }
}
