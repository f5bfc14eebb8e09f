/*
 * Passes every item state change it receives to iGPSFrame.handleThreshold, along with the
 * frame supplied at construction.
 */
package gui.igps;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class FrameItemBridgeB implements ItemListener
{
	private iGPSFrame frame;

	FrameItemBridgeB(iGPSFrame frame)
	{
		this.frame = frame;
	}
	
	public final void itemStateChanged(ItemEvent event)
	{
		iGPSFrame.handleThreshold(this.frame, event);
	}
}
