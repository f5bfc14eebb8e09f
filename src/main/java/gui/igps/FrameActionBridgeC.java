/*
 * Passes every action event it receives to iGPSFrame.handlePhosPepExample, along with the frame
 * supplied at construction.
 */
package gui.igps;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FrameActionBridgeC implements ActionListener
{
	private iGPSFrame frame;

	FrameActionBridgeC(iGPSFrame frame)
	{
		this.frame = frame;
	}
	
	public final void actionPerformed(ActionEvent event)
	{
		iGPSFrame.handlePhosPepExample(this.frame, event);
	}
}
