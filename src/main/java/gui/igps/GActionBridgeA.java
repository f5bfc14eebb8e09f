/*
 * Passes every action event it receives to MainPanel.handleAddFiles, along with the panel
 * supplied at construction.
 */
package gui.igps;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class GActionBridgeA implements ActionListener
{
	private MainPanel panel;

	GActionBridgeA(MainPanel panel)
	{
		this.panel = panel;
	}
	
	public final void actionPerformed(ActionEvent event)
	{
		MainPanel.handleAddFiles(this.panel, event);
	}
}
