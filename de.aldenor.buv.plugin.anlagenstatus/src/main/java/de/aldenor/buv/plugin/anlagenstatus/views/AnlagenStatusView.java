/*
 * Eclipse view that shows the plug-in's anlagen model in a GEF viewer. createPartControl fetches
 * the model, which is built on its first request, and hands it to erzeugeViewer, which can also
 * serve another parent and model. The viewer gets its root, edit part factory and context menu
 * before setContents, because setting the contents creates the edit parts through that factory.
 */
package de.aldenor.buv.plugin.anlagenstatus.views;

import de.aldenor.buv.plugin.anlagenstatus.internal.PluginAnlagenStatus;
import de.aldenor.buv.plugin.anlagenstatus.modell.AnlagenStatusConnection;
import de.aldenor.buv.plugin.anlagenstatus.modell.AnlagenStatusModell;
import de.aldenor.buv.plugin.anlagenstatus.parts.AnlagenStatusConnectionEditPart;
import de.aldenor.buv.plugin.anlagenstatus.parts.AnlagenStatusEditPart;
import de.aldenor.buv.plugin.anlagenstatus.parts.AnlagenStatusRootEditPart;
import de.aldenor.buv.plugin.anlagenstatus.parts.AnlagenStatusTopEditPart;
import de.aldenor.buv.plugin.dobj.editparts.DoEditPartFactory;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.gef.EditDomain;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.ui.parts.ScrollingGraphicalViewer;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.part.ViewPart;

/**
 * Die Sicht auf den Status der Anlagen: die Geräte ab der VRZ mit ihren Verbindungen, die
 * Steuermodule mit ihren EAK und DE; der Rahmen jedes Knotens zeigt seinen Status. Das
 * Kontextmenü eines Knotens öffnet sein Status- und Versorgungsfenster.
 */
public class AnlagenStatusView extends ViewPart {

	/** die Id der Sicht */
	public static final String ID = "de.aldenor.buv.plugin.anlagenstatus.views.AnlagenStatusView";

	private GraphicalViewer viewer;

	@Override
	public void createPartControl(final Composite parent) {
		viewer = erzeugeViewer(parent, PluginAnlagenStatus.getDefault().getAnlagenModell());
		// Registering the viewer as selection provider lets the workbench see its selected edit
		// parts.
		getSite().setSelectionProvider(viewer);
	}

	/**
	 * Erzeugt den Viewer der Anlagen.
	 *
	 * @param parent das Eltern-Composite
	 * @param modell das Modell der Anlagen
	 * @return der Viewer
	 */
	public static GraphicalViewer erzeugeViewer(final Composite parent, final AnlagenStatusModell modell) {
		final ScrollingGraphicalViewer v = new ScrollingGraphicalViewer();
		// The SWT control must exist before its background can be set.
		v.createControl(parent);
		v.getControl().setBackground(ColorConstants.white);
		v.setEditDomain(new EditDomain());
		v.setRootEditPart(new AnlagenStatusRootEditPart());
		v.setEditPartFactory(new DoEditPartFactory() {
			@Override
			protected EditPart doCreateEditPart(final EditPart context, final Object model) {
				EditPart part = null;
				// Only the model root and connections are handled here; a node matches neither and
				// gets null, its display type having been set as DoTyp in
				// AnlagenStatusTopEditPart.getModelChildren.
				if (model instanceof AnlagenStatusModell) {
					part = new AnlagenStatusTopEditPart();
				} else if (model instanceof AnlagenStatusConnection) {
					part = new AnlagenStatusConnectionEditPart();
				}
				if (part != null) {
					part.setModel(model);
				}
				return part;
			}
		});
		final MenuManager menu = new MenuManager();
		// The menu is emptied each time it opens, so the listener rebuilds it for the current
		// selection instead of adding the same actions again.
		menu.setRemoveAllWhenShown(true);
		menu.addMenuListener(m -> {
			final Object o = ((IStructuredSelection) v.getSelection()).getFirstElement();
			// Only a node edit part gets entries, its status action and its supply data submenu;
			// for any other selection the menu stays empty.
			if (o instanceof AnlagenStatusEditPart) {
				final AnlagenStatusEditPart part = (AnlagenStatusEditPart) o;
				m.add(new Action("Status anzeigen") {
					@Override
					public void run() {
						part.zeigeStatusDaten();
					}
				});
				m.add(part.erzeugeVersorgungsDatenMenu());
			}
		});
		v.setContextMenu(menu);
		v.setContents(modell);
		return v;
	}

	@Override
	public void setFocus() {
		viewer.getControl().setFocus();
	}
}
