/*
 * Passes every action event it receives to iGPSFrame.handleViewHits, along with the frame
 * supplied at construction.
 */
package gui.igps;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FrameActionBridgeQ implements ActionListener
{
	private iGPSFrame frame;

	FrameActionBridgeQ(iGPSFrame frame)
	{
		this.frame = frame;
	}
	
	public final void actionPerformed(ActionEvent event)
	{
		iGPSFrame.handleViewHits(this.frame, event);
	}
}
