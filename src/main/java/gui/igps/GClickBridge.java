/*
 * Sends each mouse click to MainPanel.handleClick1200 with the stored panel; other mouse events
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
		MainPanel.handleClick1200(this.panel, event);
	}
}
