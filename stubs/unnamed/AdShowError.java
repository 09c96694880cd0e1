// Stand-in for the mobile ads service, which is not rebuilt here: the error of an ad that failed to show.
package unnamed;

public class AdShowError {
    public String message;

    public AdShowError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
