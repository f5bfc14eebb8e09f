/*
 * Handles mouse input on the prediction results table: a right-button press rebuilds and shows the
 * frame's popup menu with options depending on how many hits have matches, and a left-button click
 * in column 5 or 9 opens that cell's value as a UniProt entry in a browser. Menus, items, hits and
 * the table are all reached through the prediction thread's frame.
 */
package gui.igps;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Iterator;

import javax.swing.SwingUtilities;

import gui.KinaseTreeHelper;

final class ResultsPopupListener extends MouseAdapter {
	private PredictionThread model0;

	ResultsPopupListener(PredictionThread model) {
		this.model0 = model;
	}

	public final void mousePressed(MouseEvent event) {
		if (SwingUtilities.isRightMouseButton(event)) {
			// Only hits with at least one match are counted.
			int count = 0;
			Iterator iterator = this.model0.frame.proteinHits.iterator();
			while (iterator.hasNext()) {
				ProteinHit hit;
				if ((hit = (ProteinHit) iterator.next()).getMatches().size() <= 0)
					continue;
				++count;
			}
			// Tiers by count: up to 10 shows the single-hit item alone; 11 to 20 a submenu with
			// view, export and close; 21 to 50 adds blast; above 50 also adds align. For example
			// 35 counted hits give view, blast, export, close.
			if (count <= 10) {
				this.model0.frame.popupMenu.remove(this.model0.frame.subMenu);
				this.model0.frame.popupMenu.add(this.model0.frame.singleHitItem);
			} else if (count <= 20) {
				this.model0.frame.popupMenu.remove(this.model0.frame.singleHitItem);
				// Emptied before refilling so items from an earlier press do not pile up.
				this.model0.frame.subMenu.removeAll();
				this.model0.frame.subMenu.add(this.model0.frame.viewItem);
				this.model0.frame.subMenu.add(this.model0.frame.exportItem);
				this.model0.frame.subMenu.add(this.model0.frame.closeItem);
				this.model0.frame.popupMenu.add(this.model0.frame.subMenu);
			} else if (count <= 50) {
				this.model0.frame.popupMenu.remove(this.model0.frame.singleHitItem);
				this.model0.frame.subMenu.removeAll();
				this.model0.frame.subMenu.add(this.model0.frame.viewItem);
				this.model0.frame.subMenu.add(this.model0.frame.blastItem);
				this.model0.frame.subMenu.add(this.model0.frame.exportItem);
				this.model0.frame.subMenu.add(this.model0.frame.closeItem);
				this.model0.frame.popupMenu.add(this.model0.frame.subMenu);
			} else {
				this.model0.frame.popupMenu.remove(this.model0.frame.singleHitItem);
				this.model0.frame.subMenu.removeAll();
				this.model0.frame.subMenu.add(this.model0.frame.viewItem);
				this.model0.frame.subMenu.add(this.model0.frame.blastItem);
				this.model0.frame.subMenu.add(this.model0.frame.alignItem);
				this.model0.frame.subMenu.add(this.model0.frame.exportItem);
				this.model0.frame.subMenu.add(this.model0.frame.closeItem);
				this.model0.frame.popupMenu.add(this.model0.frame.subMenu);
			}
			this.model0.frame.popupMenu.show(event.getComponent(), event.getX(), event.getY());
		}
	}

	public final void mouseClicked(MouseEvent event) {
		String id;
		// Values in columns 5 (Matched ID) and 9 (Kinase ID) are used as UniProt identifiers;
		// clicks in other columns do nothing. Other buttons leave the selection as it was, so they
		// open nothing.
		if (!SwingUtilities.isLeftMouseButton(event))
			return;
		if (this.model0.frame.resultTable.getSelectedColumn() == 5) {
			id = String.valueOf(
					this.model0.frame.resultTable.getValueAt(this.model0.frame.resultTable.getSelectedRow(), 5));
			KinaseTreeHelper.openInBrowser("http://www.uniprot.org/uniprot/" + id);
		} else if (this.model0.frame.resultTable.getSelectedColumn() == 9) {
			id = String.valueOf(
					this.model0.frame.resultTable.getValueAt(this.model0.frame.resultTable.getSelectedRow(), 9));
			KinaseTreeHelper.openInBrowser("http://www.uniprot.org/uniprot/" + id);
		}
	}
}
