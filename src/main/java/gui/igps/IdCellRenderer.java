/*
 * Renders an id cell as a centred, blue, underlined link; the table's mouse listener opens it.
 */
package gui.igps;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

public class IdCellRenderer extends DefaultTableCellRenderer {

    public IdCellRenderer() {
        setHorizontalAlignment(SwingConstants.CENTER);
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean selected, boolean focus, int row, int column) {
        return super.getTableCellRendererComponent(table, "<html><u><font color=blue>" + value + "</font></u></html>", selected, focus, row, column);
    }
}
