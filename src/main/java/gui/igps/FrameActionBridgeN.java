/*
 * Passes every action event it receives to iGPSFrame.handleFrameAction4500, along with the frame
 * supplied at construction.
 */
package gui.igps;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FrameActionBridgeN implements ActionListener
{
	private iGPSFrame frame;

	FrameActionBridgeN(iGPSFrame frame)
	{
		this.frame = frame;
	}
	
	public final void actionPerformed(ActionEvent event)
	{
		iGPSFrame.handleFrameAction4500(this.frame, event);
	}
}
