/*
 * Handles mouse input on the result table. A right-button press opens the frame's popup menu at
 * the cursor. A left-button click in column 4 (substrate id) or column 8 (kinase id) opens that
 * id's UniProt entry through KinaseTreeHelper.
 */
package gui.pnc;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

import gui.KinaseTreeHelper;

final class ResultTableMouseAdapter extends MouseAdapter
{
	private SiteSearchThread owner;

	ResultTableMouseAdapter(SiteSearchThread owner)
	{
		super();
		this.owner = owner;
	}

	public final void mousePressed(MouseEvent click)
	{
		if(SwingUtilities.isRightMouseButton(click))
			owner.frame.popupMenu.show(click.getComponent(), click.getX(), click.getY());
	}

	public final void mouseClicked(MouseEvent click)
	{
		// Selected column and row are view indexes, matching the cell getValueAt reads even after
		// sorting. Other buttons leave the selection as it was, so they open nothing.
		if(!SwingUtilities.isLeftMouseButton(click))
			return;
		if(owner.frame.resultTable.getSelectedColumn() == 4)	// open substrate Id
		{
			Object id = owner.frame.resultTable.getValueAt(owner.frame.resultTable.getSelectedRow(), 4);
			String idName = String.valueOf(id);
			String task = "http://www.uniprot.org/uniprot/" + idName;
			KinaseTreeHelper.openInBrowser(task);
		}
		else if(owner.frame.resultTable.getSelectedColumn() == 8)	// open kinase Id
		{
			Object id = owner.frame.resultTable.getValueAt(owner.frame.resultTable.getSelectedRow(), 8);
			String idName = String.valueOf(id);
			String task = "http://www.uniprot.org/uniprot/" + idName;
			KinaseTreeHelper.openInBrowser(task);
		}
	}
}
