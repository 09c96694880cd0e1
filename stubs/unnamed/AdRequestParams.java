// Stand-in for the mobile ads service, which is not rebuilt here: an ad request.
package unnamed;

public class AdRequestParams {
    public static class Builder {
        public AdRequestParams build() {
            return new AdRequestParams();
        }
    }
}
