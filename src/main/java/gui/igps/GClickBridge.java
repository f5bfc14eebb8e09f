/*
 * Sends each mouse click to MainPanel.handleResultClick with the stored panel; other mouse events
 * keep MouseAdapter's empty defaults.
 */
package gui.igps;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class GClickBridge extends MouseAdapter
{
	private MainPanel panel;

	GClickBridge(MainPanel panel)
	{
		this.panel = panel;
	}
	
	public final void mouseClicked(MouseEvent event)
	{
		MainPanel.handleResultClick(this.panel, event);
	}
}
