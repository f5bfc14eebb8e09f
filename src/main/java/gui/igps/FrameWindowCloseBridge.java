/*
 * Passes window-closing events to iGPSFrame.handleWindowClosing with the stored frame; other
 * window events keep WindowAdapter's empty defaults.
 */
package gui.igps;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class FrameWindowCloseBridge extends WindowAdapter
{
	private iGPSFrame frame;

	FrameWindowCloseBridge(iGPSFrame frame)
	{
		this.frame = frame;
	}
	
	public final void windowClosing(WindowEvent event)
	{
		iGPSFrame.handleWindowClosing(this.frame, event);
	}
}
