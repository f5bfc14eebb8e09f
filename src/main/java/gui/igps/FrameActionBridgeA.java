/*
 * Passes every action event it receives to iGPSFrame.handleOpenResults, along with the frame
 * supplied at construction.
 */
package gui.igps;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FrameActionBridgeA implements ActionListener
{
	private iGPSFrame frame;

	FrameActionBridgeA(iGPSFrame frame)
	{
		this.frame = frame;
	}
	
	public final void actionPerformed(ActionEvent event)
	{
		iGPSFrame.handleOpenResults(this.frame, event);
	}
}
