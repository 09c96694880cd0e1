package unnamed;

public class nf {
    // Sent as text with every shared picture.
    public static String b = "Made with Nature Photo Frame";
}
