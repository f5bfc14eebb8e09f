/*
 * Passes every action event it receives to iGPSFrame.handleExportHits, along with the frame
 * supplied at construction.
 */
package gui.igps;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FrameActionBridgeS implements ActionListener
{
	private iGPSFrame frame;

	FrameActionBridgeS(iGPSFrame frame)
	{
		this.frame = frame;
	}
	
	public final void actionPerformed(ActionEvent event)
	{
		iGPSFrame.handleExportHits(this.frame, event);
	}
}
