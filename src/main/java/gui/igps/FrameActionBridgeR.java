/*
 * Passes every action event it receives to iGPSFrame.handleSaveResults, along with the frame
 * supplied at construction.
 */
package gui.igps;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FrameActionBridgeR implements ActionListener
{
	private iGPSFrame frame;

	FrameActionBridgeR(iGPSFrame frame)
	{
		this.frame = frame;
	}
	
	public final void actionPerformed(ActionEvent event)
	{
		iGPSFrame.handleSaveResults(this.frame, event);
	}
}
