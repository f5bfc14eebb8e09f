/*
 * Passes every action event it receives to iGPSFrame.handleFrameAction3200, along with the frame
 * supplied at construction.
 */
package gui.igps;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FrameActionBridgeD implements ActionListener
{
	private iGPSFrame frame;

	FrameActionBridgeD(iGPSFrame frame)
	{
		this.frame = frame;
	}
	
	public final void actionPerformed(ActionEvent event)
	{
		iGPSFrame.handleFrameAction3200(this.frame, event);
	}
}
