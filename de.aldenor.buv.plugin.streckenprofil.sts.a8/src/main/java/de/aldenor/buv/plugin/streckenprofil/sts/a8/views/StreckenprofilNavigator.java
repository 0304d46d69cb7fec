/*
 * Shows the saved profiles as a two-level tree. The roots are all EinstellungsArt values, and the
 * children of each root are the models that StreckenprofilEinstellungen returns for that kind.
 * createPartControl builds the viewer and registers it as the site's selection provider, so
 * commands act on its selection. refreshView re-reads the settings, and the tree is expanded fully
 * both after creation and after every refresh.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.views;

import de.aldenor.buv.plugin.streckenprofil.sts.a8.StreckenprofilEinstellungen;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenprofilEditorModel;
import de.aldenor.buv.rw.basislib.einstellungen.EinstellungenWaehler.EinstellungsArt;

import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IWorkbenchActionConstants;
import org.eclipse.ui.part.ViewPart;

/**
 * Zeigt die gespeicherten Streckenprofile, geordnet nach der Art der Einstellungen, unter der sie
 * gespeichert sind. Die Aktionen des Navigators (öffnen, löschen, exportieren, ...) arbeiten auf
 * der Auswahl dieses Views.
 */
public class StreckenprofilNavigator extends ViewPart {

	/**
	 * Set in createPartControl; refreshView and setFocus dereference it, so they must run after
	 * the part control exists.
	 */
	private TreeViewer viewer;

	/**
	 * Inhalt: die Arten der Einstellungen und darunter die Streckenprofile jeder Art.
	 */
	private static final class NavigatorContentProvider implements ITreeContentProvider {

		@Override
		public Object[] getElements(final Object inputElement) {
			// The input is ignored, and every kind appears as a root, even one with no saved
			// profiles.
			return EinstellungsArt.values();
		}

		@Override
		public Object[] getChildren(final Object parentElement) {
			if(parentElement instanceof EinstellungsArt) {
				// Asks the settings anew on every call, so a refresh shows profiles saved since;
				// hasChildren calls this too.
				return StreckenprofilEinstellungen.getInstance().getAlleModellEinstellungen((EinstellungsArt) parentElement).toArray();
			}
			return new Object[0];
		}

		@Override
		public Object getParent(final Object element) {
			// Models are not mapped back to their kind, so null is the only parent answer.
			return null;
		}

		@Override
		public boolean hasChildren(final Object element) {
			// Only kinds can have children, so models are leaves and an empty kind shows no
			// expander.
			return element instanceof EinstellungsArt && getChildren(element).length > 0;
		}

		@Override
		public void dispose() {
		}

		@Override
		public void inputChanged(final Viewer v, final Object oldInput, final Object newInput) {
		}
	}

	/**
	 * Beschriftung: der Name der Einstellungsart bzw. des Streckenzugs.
	 */
	private static final class NavigatorLabelProvider extends LabelProvider {

		@Override
		public String getText(final Object element) {
			if(element instanceof EinstellungsArt) {
				switch((EinstellungsArt) element) {
					case allgemeinLokal:
						return "Allgemein (lokal)";
					case allgemeinNetzweit:
						return "Allgemein (netzweit)";
					case benutzerLokal:
						return "Benutzer (lokal)";
					default:
						// Every other value of the enum gets this label.
						return "Benutzer (netzweit)";
				}
			}
			if(element instanceof StreckenprofilEditorModel) {
				final StreckenprofilEditorModel model = (StreckenprofilEditorModel) element;
				// A model without a StreckenZug is labelled "[Unbenannt]".
				return model.getStreckenZug() != null ? model.getStreckenZug().getName() : "[Unbenannt]";
			}
			// Anything else falls back to LabelProvider's default text.
			return super.getText(element);
		}
	}

	@Override
	public void createPartControl(final Composite parent) {
		viewer = new TreeViewer(parent, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL);
		viewer.setContentProvider(new NavigatorContentProvider());
		viewer.setLabelProvider(new NavigatorLabelProvider());
		// The settings singleton serves only as a non-null input; the content provider never reads
		// it.
		viewer.setInput(StreckenprofilEinstellungen.getInstance());
		// Expands all kinds so their profiles are visible at once.
		viewer.expandAll();
		getSite().setSelectionProvider(viewer);

		final MenuManager menuManager = new MenuManager();
		// The MB_ADDITIONS marker gives the workbench a place to insert contributed actions, and
		// registerContextMenu below offers the menu for such contributions.
		menuManager.add(new org.eclipse.jface.action.Separator(IWorkbenchActionConstants.MB_ADDITIONS));
		viewer.getControl().setMenu(menuManager.createContextMenu(viewer.getControl()));
		getSite().registerContextMenu(menuManager, viewer);
	}

	/**
	 * Liest die gespeicherten Streckenprofile neu ein.
	 */
	public void refreshView() {
		viewer.refresh();
		// Expands again after the refresh, so children added by it are shown expanded as well.
		viewer.expandAll();
	}

	@Override
	public void setFocus() {
		viewer.getControl().setFocus();
	}
}
