/*
 * Table model of a result table: the given column names and rows, read-only.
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
}
