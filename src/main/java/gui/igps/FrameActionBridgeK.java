/*
 * Passes every action event it receives to iGPSFrame.handleClearResults, along with the frame
 * supplied at construction.
 */
package gui.igps;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FrameActionBridgeK implements ActionListener
{
	private iGPSFrame frame;

	FrameActionBridgeK(iGPSFrame frame)
	{
		this.frame = frame;
	}
	
	public final void actionPerformed(ActionEvent event)
	{
		iGPSFrame.handleClearResults(this.frame, event);
	}
}
