/*
 * Passes every action event it receives to MainPanel.handleBrowseFolder, along with the panel
 * supplied at construction.
 */
package gui.igps;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class GActionBridgeC implements ActionListener
{
	private MainPanel panel;

	GActionBridgeC(MainPanel panel)
	{
		this.panel = panel;
	}
	
	public final void actionPerformed(ActionEvent event)
	{
		MainPanel.handleBrowseFolder(this.panel, event);
	}
}
