package component;

import javax.swing.JTable;

/**
 * A table whose cells cannot be edited; rows can still be selected.
 */
public class ReadonlyTable extends JTable {

    @Override
    public boolean isCellEditable(int row, int column) {
        return false;
    }
}
