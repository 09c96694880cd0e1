// Stand-in for the mobile ads service, which is not rebuilt here: the error of an ad that failed to load.
package unnamed;

public class LoadError extends AdShowError {
    public int code;
    public String domain;

    public LoadError(int code, String domain, String message) {
        super(message);
        this.code = code;
        this.domain = domain;
    }

    public int getCode() {
        return code;
    }

    public String getDomain() {
        return domain;
    }
}
