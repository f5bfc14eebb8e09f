/*
 * Passes every action event it receives to MainPanel.handleClearFiles, along with the panel
 * supplied at construction.
 */
package gui.igps;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class GActionBridgeB implements ActionListener
{
	private MainPanel panel;

	GActionBridgeB(MainPanel panel)
	{
		this.panel = panel;
	}
	
	public final void actionPerformed(ActionEvent event)
	{
		MainPanel.handleClearFiles(this.panel, event);
	}
}
