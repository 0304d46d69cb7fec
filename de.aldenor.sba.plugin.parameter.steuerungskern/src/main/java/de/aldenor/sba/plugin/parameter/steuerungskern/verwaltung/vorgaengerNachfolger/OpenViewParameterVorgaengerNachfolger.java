package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.vorgaengerNachfolger;

import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.e4.ui.model.application.ui.basic.MPart;
import org.eclipse.e4.ui.workbench.modeling.EModelService;

/**
 * Das Öffnen der Ausgabefenster als getrennte Views.
 * 
 */
public class OpenViewParameterVorgaengerNachfolger
{

	/** Konstante für die View-ID des Ausgabefensters. */
	private static final String _viewID = "de.aldenor.sba.plugin.parameter.steuerungskern.view.ViewParameterVorgaengerNavchfolger";

	public static ViewParameterVorgaengerNachfolger openView()
	{
		return OpenViewParameterVorgaengerNachfolger.openView(null);

	}

	/**
	 * Opens the view as a detached window of 700 x 700 pixels and returns it, or null if it could
	 * not be created or has a different type.
	 */
	public static ViewParameterVorgaengerNachfolger openView(final String secId)
	{
		ViewParameterVorgaengerNachfolger re = null;

		// Aktuelle Seite suchen
		final IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
		final IWorkbenchPage page = window.getActivePage();

		// View mit secId öffnen
		try
		{
			// VIEW_CREATE creates the part without activating it; it is activated only after the
			// type check below.
			page.showView(_viewID, secId, IWorkbenchPage.VIEW_CREATE);

			// Referenz auf das soeben erstellte View-Part suchen
			final IViewReference ref = page.findViewReference(_viewID, secId);

			// IViewPart erzeugen
			final IViewPart view = ref.getView(true);

			if (view instanceof ViewParameterVorgaengerNachfolger)
			{
				re = (ViewParameterVorgaengerNachfolger) view;
				window.getActivePage().activate(re);
			}

			// Window und Part vom Workbench lösen

			page.getWorkbenchWindow().getService(EModelService.class).detach(ref.getPart(false).getSite().getService(MPart.class), 100, 100, 700, 700);

			// Shell des Parts suchen und konfigurieren

			final IWorkbenchPart wbPart = ref.getPart(false);
			final Shell shell = wbPart.getSite().getShell();
			// The size is set on the shell of the detached part, so it must come after detachPart.
			shell.setSize(700, 700);

		}
		catch (final PartInitException e)
		{
			// Die Fehlermeldung wird nur zusammengesetzt, aber nicht ausgegeben
			final String meldung = "Die ViewAusgabefenster (ID: de.aldenor.sba.plugin.parameter.steuerungskern.view.ViewParameterVorgaengerNavchfolger, SecId: " + secId + ") konnte nicht geöffnet werden!.";

		}

		// After a PartInitException nothing is reported, and the caller gets null.
		return re;
	}
}
