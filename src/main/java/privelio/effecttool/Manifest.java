/*
 * Holds the app's C2D_MESSAGE permission name as a constant.
 */
package privelio.effecttool;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "privelio.effecttool.permission.C2D_MESSAGE";
    }
}
