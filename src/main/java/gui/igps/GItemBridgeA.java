/*
 * Passes every item state change it receives to MainPanel.handleFormat, along with the panel
 * supplied at construction.
 */
package gui.igps;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class GItemBridgeA implements ItemListener {
	private MainPanel panel;

	GItemBridgeA(MainPanel panel){
		this.panel = panel;
	}

	public final void itemStateChanged(ItemEvent event){
		MainPanel.handleFormat(this.panel, event);
	}
}
