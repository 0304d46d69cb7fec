/*
 * Lists every object of type TYP_MQ that the Rahmenwerk's connection knows, in a sortable
 * multi-select table, and opens one Ganglinien editor per selected object on double click. The
 * list is read once, in createPartControl, through getMessQuerschnitte, which yields an empty list
 * when there is no Rahmenwerk, no connection or no such type. The context menu holds only the
 * MB_ADDITIONS group and is registered with the site, so other plug-ins fill it. The viewer is
 * also the site's selection provider, so those commands see the selected objects.
 */
package de.aldenor.buv.plugin.mq.ganglinien.parts;

import de.aldenor.buv.plugin.mq.ganglinien.Activator;
import de.aldenor.buv.plugin.mq.ganglinien.actions.GanglinienEditorInput;
import de.aldenor.buv.plugin.mq.ganglinien.internal.RahmenwerkService;
import de.aldenor.buv.rw.basislib.Rahmenwerk;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.daf.main.config.SystemObjectType;

import java.util.Collections;
import java.util.List;

import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IWorkbenchActionConstants;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.part.ViewPart;

/**
 * Navigator der Messquerschnitte ({@value #TYP_MQ}); ein Doppelklick öffnet die Ganglinien des Messquerschnitts,
 * das Kontextmenü nimmt die Befehle anderer Plug-ins auf.
 */
public class MqNavigator extends ViewPart {

	/** Typ der angezeigten Objekte */
	public static final String TYP_MQ = "typ.messQuerschnittAllgemein";

	/**
	 * Set in createPartControl; setFocus relies on that having run first.
	 */
	private TableViewer viewer;

	@Override
	public void createPartControl(final Composite parent) {
		// SWT.MULTI allows several rows to be selected, so one double click can open several
		// editors.
		viewer = new TableViewer(parent, SWT.MULTI | SWT.V_SCROLL | SWT.FULL_SELECTION);
		viewer.setContentProvider(ArrayContentProvider.getInstance());
		viewer.setLabelProvider(new LabelProvider() {
			@Override
			public String getText(final Object element) {
				// The cast holds because the input only ever comes from getMessQuerschnitte, whose
				// elements are SystemObjects.
				return ((SystemObject)element).getNameOrPidOrId();
			}
		});
		// A plain ViewerComparator sorts by the label text, that is by name, else pid, else id.
		viewer.setComparator(new ViewerComparator());
		// Read once here; nothing in this class reloads the list later.
		viewer.setInput(getMessQuerschnitte());
		viewer.addDoubleClickListener(e -> {
			// Each selected element gets its own openEditor call; a PartInitException is logged
			// and the loop goes on with the next element.
			for(final Object o : ((IStructuredSelection)e.getSelection()).toList()) {
				try {
					getSite().getPage().openEditor(new GanglinienEditorInput(o), GanglinienprognoseEditor.EDITOR_ID);
				}
				catch(final PartInitException ex) {
					Activator.getDefault().getLogger().error("\u00d6ffnen des MQ Ganglinieneditors fehlgeschlagen.", ex);
				}
			}
		});
		final MenuManager menu = new MenuManager();
		// The MB_ADDITIONS separator is the group into which contributions of other plug-ins are
		// placed.
		menu.add(new Separator(IWorkbenchActionConstants.MB_ADDITIONS));
		viewer.getControl().setMenu(menu.createContextMenu(viewer.getControl()));
		// Registering with the viewer as selection provider lets the contributed entries be
		// evaluated against the table's selection.
		getSite().registerContextMenu(menu, viewer);
		getSite().setSelectionProvider(viewer);
	}

	/**
	 * @return die Messquerschnitte des Datenverteilers (leer ohne Verbindung)
	 */
	static List<SystemObject> getMessQuerschnitte() {
		final Rahmenwerk rahmenwerk = RahmenwerkService.getService().getRahmenWerk();
		// Either a missing Rahmenwerk service or a missing connection gives an empty list rather
		// than an exception.
		if(rahmenwerk == null || rahmenwerk.getDavVerbindung() == null) {
			return Collections.emptyList();
		}
		final SystemObjectType typ = rahmenwerk.getDavVerbindung().getDataModel().getType(TYP_MQ);
		// A data model without this type also gives an empty list.
		return typ == null ? Collections.<SystemObject>emptyList() : typ.getElements();
	}

	@Override
	public void setFocus() {
		viewer.getControl().setFocus();
	}
}
