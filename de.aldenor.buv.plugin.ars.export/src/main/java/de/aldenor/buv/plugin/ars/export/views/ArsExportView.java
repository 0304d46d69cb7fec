/*
 * Eclipse view that places a resource viewer and a data specification list side by side and turns
 * the list into the shared ExportProfile. createPartControl builds both viewers, wires the toolbar
 * actions to the same list object, and hands the platform connection to the profile when online.
 * getProfile later refreshes that singleton profile from the list for whoever holds the view.
 */
package de.aldenor.buv.plugin.ars.export.views;

import de.aldenor.ars.export.Dataspecification;
import de.aldenor.ars.export.DataspecificationList;
import de.aldenor.ars.export.ExportProfile;
import de.aldenor.buv.plugin.ars.export.internal.RahmenwerkService;
import de.aldenor.buv.rw.basislib.Rahmenwerk;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.part.ViewPart;

/**
 * Ansicht des Archivdatenexports: links die Ressourcen (Typ, Attributgruppe, Aspekt, Objekt) zum
 * Markieren, rechts die Datenspezifikationen, die exportiert werden.
 */
public class ArsExportView extends ViewPart {

	/** Die Id der Ansicht. */
	public static final String ID = "de.aldenor.buv.plugin.ars.export.views.ArsExportView";

	private RessourceViewer ressourceViewer;

	private DataspecificationListViewer listViewer;

	@Override
	public void createPartControl(final Composite parent) {
		final SashForm sash = new SashForm(parent, SWT.HORIZONTAL);
		// The list viewer has to exist first because the RessourceViewer constructor takes it.
		listViewer = new DataspecificationListViewer(sash);
		ressourceViewer = new RessourceViewer(sash, listViewer);
		// moveBelow reorders the sash children so the resources come first (left) and the list
		// second (right).
		listViewer.getControl().moveBelow(ressourceViewer.getControl());
		final DataspecificationList liste = listViewer.getDataspecificationList();
		final IToolBarManager tbm = getViewSite().getActionBars().getToolBarManager();
		tbm.add(new UpdateRessourcesAction(ressourceViewer));
		// Load and save work on the viewer's own list instance rather than a copy.
		tbm.add(new LoadKonfigurationAction(liste));
		tbm.add(new SaveKonfigurationAction(liste));
		tbm.add(new ExportAction(this));
		final Rahmenwerk rahmenwerk = RahmenwerkService.getService().getRahmenWerk();
		if (rahmenwerk.isOnline()) {
			ExportProfile.SINGLETON_INSTANCE.setConnection(rahmenwerk.getDavVerbindung());
		}
	}

	/**
	 * @return das Exportprofil mit der Verbindung und den Datenspezifikationen der Liste, oder
	 *         {@code null} ohne Verbindung oder ohne Datenspezifikation
	 */
	public ExportProfile getProfile() {
		final Rahmenwerk rahmenwerk = RahmenwerkService.getService().getRahmenWerk();
		final DataspecificationList liste = listViewer.getDataspecificationList();
		// Offline or with an empty list there is nothing to export, so callers must handle null.
		if (!rahmenwerk.isOnline() || liste.getSize() == 0) {
			return null;
		}
		final List<Dataspecification> specs = new ArrayList<Dataspecification>();
		for (int i = 0, n = liste.getSize(); i < n; i++) {
			specs.add((Dataspecification) liste.getElementAt(i));
		}
		final ExportProfile profile = ExportProfile.SINGLETON_INSTANCE;
		// The connection is set again here because the view may have been created while offline.
		profile.setConnection(rahmenwerk.getDavVerbindung());
		// Every call overwrites the specifications of the one shared profile.
		profile.getDataSpecificationList().replaceDataspecificationWith(specs);
		return profile;
	}

	@Override
	public void setFocus() {
		ressourceViewer.getControl().setFocus();
	}
}
