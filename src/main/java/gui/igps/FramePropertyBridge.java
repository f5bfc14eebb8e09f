/*
 * Passes every property change event to iGPSFrame.handlePredictEnabled with the frame supplied
 * at construction, without filtering by property name.
 */
package gui.igps;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class FramePropertyBridge implements PropertyChangeListener
{
	private iGPSFrame frame;

	FramePropertyBridge(iGPSFrame frame)
	{
		this.frame = frame;
	}
	
	public final void propertyChange(PropertyChangeEvent event)
	{
		iGPSFrame.handlePredictEnabled(this.frame, event);
	}
}
