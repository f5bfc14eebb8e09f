/*
 * Table model of a result table: the given column names and rows, read-only, number columns sorted
 * by value.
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

    /**
     * Comparable for a column of numbers, so that the row sorter compares them by value while the
     * table still draws them with its Object renderer; Object otherwise
     */
    public Class getColumnClass(int column) {
        return getRowCount() > 0 && getValueAt(0, column) instanceof Number ? Comparable.class : Object.class;
    }
}
