/*
 * Declares an empty class with no fields or methods.
 */
package adapters;

public class Blood_Adapter1 {
}
