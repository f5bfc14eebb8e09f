/*
 * Passes every action event it receives to iGPSFrame.handleViewSelectedHits, along with the frame
 * supplied at construction.
 */
package gui.igps;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FrameActionBridgeP implements ActionListener
{
	private iGPSFrame frame;

	FrameActionBridgeP(iGPSFrame frame)
	{
		this.frame = frame;
	}
	
	public final void actionPerformed(ActionEvent event)
	{
		iGPSFrame.handleViewSelectedHits(this.frame, event);
	}
}
