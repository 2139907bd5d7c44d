package adapters;

/**
 * Declared as a field of Employee_View_Report; the screen shows its expenses without it.
 */
public class Expences_View_Adapter {
}
