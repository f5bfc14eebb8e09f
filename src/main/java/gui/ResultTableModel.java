/*
 * Table model of a result table: the given column names and rows, read-only, each column typed by
 * its values.
 */
package gui;

import javax.swing.table.DefaultTableModel;

public class ResultTableModel extends DefaultTableModel {

    public ResultTableModel(String[] columns, Object[][] rows) {
        super(rows, columns);
    }

    public boolean isCellEditable(int row, int column) {
        return false;
    }

    /** the class of the column's first value, so that the row sorter compares numbers as numbers */
    public Class getColumnClass(int column) {
        return getRowCount() > 0 && getValueAt(0, column) != null ? getValueAt(0, column).getClass() : Object.class;
    }
}
