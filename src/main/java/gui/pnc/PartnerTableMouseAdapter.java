/*
 * Handles mouse input on the partner table. A right-button press opens the frame's popup menu at
 * the cursor. A left-button click in the first or third column opens the selected cell's id as a
 * UniProt entry through KinaseTreeHelper, using view indexes so sorting does not change which cell
 * is read.
 */
package gui.pnc;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

import gui.KinaseTreeHelper;

final class PartnerTableMouseAdapter extends MouseAdapter
{
	private SiteSearchThread owner;

	PartnerTableMouseAdapter(SiteSearchThread owner)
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
		if(!SwingUtilities.isLeftMouseButton(click))
			return;
		if(owner.frame.partnerTable.getSelectedColumn() == 0)
		{
			Object id = owner.frame.partnerTable.getValueAt(owner.frame.partnerTable.getSelectedRow(), 0);
			String idName = String.valueOf(id);
			String task = "http://www.uniprot.org/uniprot/" + idName;
			KinaseTreeHelper.openInBrowser(task);
		}
		else if(owner.frame.partnerTable.getSelectedColumn() == 2)
		{
			Object id = owner.frame.partnerTable.getValueAt(owner.frame.partnerTable.getSelectedRow(), 2);
			String idName = String.valueOf(id);
			String task = "http://www.uniprot.org/uniprot/" + idName;
			KinaseTreeHelper.openInBrowser(task);
		}
	}
}
