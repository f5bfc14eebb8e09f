/*
 * Passes every action event it receives to MainPanel.handleBatch, along with the panel
 * supplied at construction.
 */
package gui.igps;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class GActionBridgeD implements ActionListener
{
	private MainPanel panel;

	GActionBridgeD(MainPanel panel)
	{
		this.panel = panel;
	}
	
	public final void actionPerformed(ActionEvent event)
	{
		MainPanel.handleBatch(this.panel, event);
	}
}
