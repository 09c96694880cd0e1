// Stand-in for the mobile ads service, which is not rebuilt here: the status the initializer reports.
package unnamed;

public class InitStatus {
}
