package classes;

/**
 * The name under which a few adapters import the backend helper; the same implementation.
 */
public class NetworkUtils extends com.solnevo.flyct.agriInsta.NetworkUtils {
}
