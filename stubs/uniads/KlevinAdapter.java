// Stand-in for the Klevin ad SDK's version adapter that the Klevin provider checks.
package uniads;

public final class KlevinAdapter {
    private KlevinAdapter() {
    }

    public static String getVersion() {
        return "1.5.0.28";
    }
}
