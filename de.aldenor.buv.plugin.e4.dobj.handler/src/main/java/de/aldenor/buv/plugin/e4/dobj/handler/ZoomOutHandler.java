/*
 * Zooms out the part's zoom manager. It finds the content through ZoomInHandler.teilObjekt, so
 * both handlers resolve views and editors from the compatibility layer the same way. canExecute
 * depends on canZoomOut, so the command is disabled at the lowest zoom level.
 */
package de.aldenor.buv.plugin.e4.dobj.handler;

import jakarta.inject.Inject;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.e4.core.di.annotations.CanExecute;
import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.e4.core.services.events.IEventBroker;
import org.eclipse.e4.ui.model.application.ui.basic.MPart;
import org.eclipse.e4.ui.workbench.UIEvents;
import org.eclipse.gef.editparts.ZoomManager;

public class ZoomOutHandler
{

	private final IEventBroker eventBroker;

	@Inject
	public ZoomOutHandler(final IEventBroker eventBroker)
	{
		this.eventBroker = eventBroker;
	}

	@Execute
	public void execute(final MPart selectedPart)
	{
		if (selectedPart != null)
		{
			final Object object = ZoomInHandler.teilObjekt(selectedPart);
			if (object instanceof IAdaptable)
			{
				final IAdaptable adpatable = (IAdaptable) object;
				final ZoomManager zoomManager = adpatable.getAdapter(ZoomManager.class);
				if (zoomManager != null)
				{
					zoomManager.zoomOut();
					// The enablement refresh also lets zoom-in become enabled again once zooming
					// out has left the highest level.
					eventBroker.send(UIEvents.REQUEST_ENABLEMENT_UPDATE_TOPIC, UIEvents.ALL_ELEMENT_ID);
				}
			}
		}
	}

	@CanExecute
	public boolean canExecute(final MPart selectedPart)
	{
		if (selectedPart != null)
		{
			final Object object = ZoomInHandler.teilObjekt(selectedPart);
			if (object instanceof IAdaptable)
			{
				final IAdaptable adpatable = (IAdaptable) object;
				final ZoomManager zoomManager = adpatable.getAdapter(ZoomManager.class);
				if (zoomManager != null)
				{
					return zoomManager.canZoomOut();
				}
			}
		}
		// Returns the same false result as zoom-in for a missing part, an object that is not
		// adaptable, or a missing ZoomManager.
		return false;
	}
}
