package unnamed;

/**
 * Static and not final, so a change reaches every later share.
 */
public class ShareText {
    // Sent as text with every shared picture.
    public static String message = "Made with Nature Photo Frame";
}
