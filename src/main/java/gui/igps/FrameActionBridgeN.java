/*
 * Passes every action event it receives to iGPSFrame.handleSuiteWindow, along with the frame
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
		iGPSFrame.handleSuiteWindow(this.frame, event);
	}
}
