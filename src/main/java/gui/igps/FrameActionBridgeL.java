/*
 * Passes every action event it receives to iGPSFrame.handleBatchPredict, along with the frame
 * supplied at construction.
 */
package gui.igps;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FrameActionBridgeL implements ActionListener
{
	private iGPSFrame frame;

	FrameActionBridgeL(iGPSFrame frame)
	{
		this.frame = frame;
	}
	
	public final void actionPerformed(ActionEvent event)
	{
		iGPSFrame.handleBatchPredict(this.frame, event);
	}
}
