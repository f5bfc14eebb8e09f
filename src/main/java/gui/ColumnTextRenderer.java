/*
 * Renders a peptide cell centred, with the residue at the given index shown in bold red.
 */
package gui;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renders a table cell centred and, when the text is long enough, wraps it in HTML so the
 * character at the zero-based index is bold red and the rest stays plain.
 */
public class ColumnTextRenderer extends DefaultTableCellRenderer {
    private int index;

    public ColumnTextRenderer(int index) {
        this.index = index;
        setHorizontalAlignment(SwingConstants.CENTER);
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean selected, boolean focus, int row, int column) {
        String text = String.valueOf(value);
        // Text no longer than the index is shown unchanged. With index 7, "MKRRSSVAYGE" has its
        // 'A' in red, and a null value becomes "null", which is shown plain.
        if (text.length() > index)
            text = "<html>" + text.substring(0, index) + "<font color=red><b>" + text.charAt(index) + "</b></font>" + text.substring(index + 1) + "</html>";
        return super.getTableCellRendererComponent(table, text, selected, focus, row, column);
    }
}
