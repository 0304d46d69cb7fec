/*
 * Zooms in the zoom manager that the active workbench part offers. The injected part is turned
 * into its content object by teilObjekt, and that object must be IAdaptable and adapt to a
 * ZoomManager. canExecute reports the manager's canZoomIn, so the command is off when there is no
 * manager or no higher zoom level. After zooming, execute asks for enablement to be re-evaluated,
 * so canExecute runs again.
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
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IViewPart;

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
			final Object object = teilObjekt(selectedPart);
			if (object instanceof IAdaptable)
			{
				final IAdaptable adpatable = (IAdaptable) object;
				final ZoomManager zoomManager = adpatable.getAdapter(ZoomManager.class);
				if (zoomManager != null)
				{
					zoomManager.zoomIn();
					// Without this request the zoom items could keep their old enablement, for
					// example staying enabled after the highest level is reached.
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
			final Object object = teilObjekt(selectedPart);
			if (object instanceof IAdaptable)
			{
				final IAdaptable adpatable = (IAdaptable) object;
				final ZoomManager zoomManager = adpatable.getAdapter(ZoomManager.class);
				if (zoomManager != null)
				{
					return zoomManager.canZoomIn();
				}
			}
		}
		// A null part, an object that is not adaptable, or a missing ZoomManager all disable the
		// command.
		return false;
	}

	/**
	 * Liefert das Objekt des Teils; fuer einen Eclipse-3-View oder -Editor (Kompatibilitaetsschicht) den View bzw.
	 * Editor, den die Schicht im Kontext des Teils ablegt.
	 */
	static Object teilObjekt(final MPart part)
	{
		final Object object = part.getObject();
		// A part that has no context cannot be looked up further, so its object is returned even
		// when it is not adaptable; callers then treat it as having no zoom.
		if (object instanceof IAdaptable || part.getContext() == null)
		{
			return object;
		}
		final IViewPart view = part.getContext().getLocal(IViewPart.class);
		// The view is checked before the editor. If neither is set locally, the result is null,
		// and the callers' instanceof checks reject it.
		return view != null ? view : part.getContext().getLocal(IEditorPart.class);
	}
}
