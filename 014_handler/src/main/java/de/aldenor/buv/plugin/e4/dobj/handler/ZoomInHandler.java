package de.aldenor.buv.plugin.e4.dobj.handler;

import jakarta.inject.Inject;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.e4.core.di.annotations.CanExecute;
import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.e4.core.services.events.IEventBroker;
import org.eclipse.e4.ui.model.application.ui.basic.MPart;
import org.eclipse.e4.ui.workbench.UIEvents;
import org.eclipse.gef.editparts.ZoomManager;

/**
 * Eclipse 4 handler that zooms the selected part in one step through its GEF zoom manager.
 */
public class ZoomInHandler
{

	private final IEventBroker eventBroker;

	@Inject
	public ZoomInHandler(final IEventBroker eventBroker)
	{
		this.eventBroker = eventBroker;
	}

	@Execute
	public void execute(final MPart selectedPart)
	{
		if (selectedPart != null)
		{
			final Object object = selectedPart.getObject();
			// Parts that are not adaptable, or adapt to no zoom manager, are silently ignored.
			if (object instanceof IAdaptable)
			{
				final IAdaptable adpatable = (IAdaptable) object;
				final ZoomManager zoomManager = (ZoomManager) adpatable.getAdapter(ZoomManager.class);
				if (zoomManager != null)
				{
					zoomManager.zoomIn();
					// Synchronous broadcast asking the workbench to re-evaluate every handler's
					// enabled state, since zooming may have reached the maximum level.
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
			final Object object = selectedPart.getObject();
			if (object instanceof IAdaptable)
			{
				final IAdaptable adpatable = (IAdaptable) object;
				final ZoomManager zoomManager = (ZoomManager) adpatable.getAdapter(ZoomManager.class);
				if (zoomManager != null)
				{
					// Enabled only while the manager reports a higher zoom level remains; missing
					// part or manager disables it.
					return zoomManager.canZoomIn();
				}
			}
		}
		return false;
	}
}
