/*
 * Passes every item state change it receives to MainPanel.handleInteractionMode, along with the
 * panel supplied at construction.
 */
package gui.igps;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class GItemBridgeB implements ItemListener {
	private MainPanel panel;

	GItemBridgeB(MainPanel panel){
		this.panel = panel;
	}

	public final void itemStateChanged(ItemEvent event){
		MainPanel.handleInteractionMode(this.panel, event);
	}
}
