/*
 * Passes every item state change it receives to iGPSFrame.handleFrameItem3600, along with the
 * frame supplied at construction.
 */
package gui.igps;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class FrameItemBridgeC implements ItemListener
{
	private iGPSFrame frame;

	FrameItemBridgeC(iGPSFrame frame)
	{
		this.frame = frame;
	}
	
	public final void itemStateChanged(ItemEvent event)
	{
		iGPSFrame.handleFrameItem3600(this.frame, event);
	}
}
