/*
 * Stand-in for the early Beans Binding API, which no package registry serves. It keeps only the
 * members this program's forms call; javax.beans.binding.Binding hands the work to beansbinding
 * 1.2.1 (org.jdesktop.beansbinding, org.jdesktop.swingbinding, org.jdesktop.observablecollections).
 */
package javax.swing.binding;

/**
 * Keys of the parameters a child binding of a table "elements" binding takes.
 */
public final class ParameterKeys {

    /**
     * The table column of the child binding (an Integer; columns are ordered by it).
     */
    public static final String COLUMN = "COLUMN";

    /**
     * The class of the values of that column (a Class; the table picks its renderer by it).
     */
    public static final String COLUMN_CLASS = "COLUMN_CLASS";

    private ParameterKeys() {
    }
}
