/*
 * Provides the shared behaviour of the plug-in's workbench views, each holding one panel and one
 * JFace content viewer that subclasses create in createPartControl and store through setPanel and
 * setContentViewer. The view listens to the 'verbunden' property of the framework's object factory
 * and to the 'kurzinfo' property of its content provider. A connection change enables or disables
 * the viewer, updates the content description and clears or loads the input, all posted via
 * asyncExec to the panel's display. Incoming workbench selections are reduced to SystemObject
 * instances and handed to the view's selection provider, and dispose removes both listeners again.
 */
package de.aldenor.buv.plugin.param.views;

import de.aldenor.buv.plugin.param.internal.RahmenwerkService;
import de.aldenor.buv.plugin.param.provider.AbstractParamPluginContentProvider;
import de.aldenor.buv.plugin.param.provider.AbstractParamPluginLabelProvider;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sys.funclib.bitctrl.modell.util.KappichModellUtil;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.ContentViewer;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.ISelectionListener;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.part.ViewPart;

/**
 * Abstrakte Basisklasse fuer alle Ansichten
 */
public abstract class AbstractParamPluginView extends ViewPart implements PropertyChangeListener, ISelectionListener {

	/**
	 * Panel der Ansicht
	 */
	private Composite panel;
	
	/**
    * ContentViewer der Ansicht
    */
	private ContentViewer contentViewer;
	
	/**
    * Setzt, ob Selektionen empfangen werden sollen
    */
	private boolean selektionEmpfangen;
	
	/**
	 * Liefert den passenden ContentProvider fuer die Ansicht
	 * 
	 * @return ContentProvider der Ansicht
	 */
	protected abstract AbstractParamPluginContentProvider getContentProvider();
	
	/**
	 * Liefert den passenden LabelProvider fuer die Ansicht
	 * 
	 * @return LabelProvider der Ansicht
	 */
	protected abstract AbstractParamPluginLabelProvider getLabelProvider();
	
	/**
	 * {@inheritDoc}
	 */
	public void setFocus() {
		// The viewer is null until a subclass has set it, and focus is left unchanged in that
		// case.
		if (contentViewer != null) {
			contentViewer.getControl().setFocus();
		}
	}

	/**
    * Setzt den Status aller Kontrollen abhaengig vom uebergebenen Parameter.
    * 
    * @param enabled Wenn true werden alle Kontrollen aktiviert, ansonsten deaktiviert 
    */
	protected void setControlsState(final boolean enabled) {
		// Both branches run later on the UI thread through asyncExec, so this method may be called
		// from any thread; with no panel, or a disposed one, nothing happens. Example:
		// enabled=false gives the description 'Keine Verbindung zum Datenverteiler' and a disabled
		// viewer control.
		if ((panel != null) && !panel.isDisposed()) {
			panel.getDisplay().asyncExec(() -> {
				if (enabled) {
					// When enabled, the description shows the content provider's Kurzinfo, or an
					// empty text if the view has no provider.
					if (getContentProvider() != null) {
						setContentDescription(getContentProvider().getKurzinfo());
					} else {
						setContentDescription("");
					}
				} else {
					setContentDescription("Keine Verbindung zum Datenverteiler");
				}

				// The control is checked again inside the runnable because it may have been
				// disposed between posting and running.
				if ((contentViewer != null) && (contentViewer.getControl() != null) && !contentViewer.getControl()
						.isDisposed()) {
					contentViewer.getControl().setEnabled(enabled);
				}
			});
		}
	}

	/**
    * {@inheritDoc}
    */
	public void propertyChange(final PropertyChangeEvent evt) {
		// Only a Boolean new value counts as a connection change: TRUE calls verbindungAufgebaut,
		// FALSE calls verbindungAbgebaut, and any other value, null included, is ignored.
		if ("verbunden".equals(evt.getPropertyName()) && evt.getNewValue() instanceof Boolean) {
			if (Boolean.TRUE.equals(evt.getNewValue())) {
				this.verbindungAufgebaut();
			} else {
				this.verbindungAbgebaut();
			}
		} else if ("kurzinfo".equals(evt.getPropertyName())) {
			// The new 'kurzinfo' value is taken as a String and shown as content description on
			// the UI thread, whichever thread fired the event; if the panel is gone the event is
			// dropped.
			if ((panel != null) && !panel.isDisposed()) {
				final String neueKurzinfo = (String) evt.getNewValue();
				panel.getDisplay().asyncExec(() -> setContentDescription(neueKurzinfo));
			}
		}
	}

	/**
    * Diese Methode wird aufgerufen, wenn die Verbindung zum Datenverteiler abgebaut wurde.
    */
	protected void verbindungAbgebaut() {
		// The state runnable is posted before the one that clears the input. Setting null input
		// empties the viewer.
		setControlsState(false);
		if ((panel != null) && !panel.isDisposed()) {
			panel.getDisplay().asyncExec((Runnable) () -> {
				// Here the viewer's control is what is checked for disposal, not the panel.
				if ((contentViewer != null) && !contentViewer.getControl().isDisposed()) {
					contentViewer.setInput(null);
				}
			});
		}

	}

	/**
    * Diese Methode wird aufgerufen, nachdem die Verbindung zum Datenverteiler aufgebaut wurde.
    */
	protected void verbindungAufgebaut() {
		// After the state update is posted, the runnable loads as input the object that
		// KappichModellUtil.getAOE returns for the framework's object factory, replacing whatever
		// the viewer showed. The guard checks the display rather than the panel for disposal.
		setControlsState(true);
		if ((panel != null) && (panel.getDisplay() != null) && !panel.getDisplay().isDisposed()) {
			panel.getDisplay().asyncExec(() -> {
				if (contentViewer != null) {
					contentViewer.setInput(KappichModellUtil.getAOE(RahmenwerkService.getService().getObjektFactory()));
				}
			});				
		}
	}

	/**
    * Erzeugt das Kontextmenue der Ansicht
    */
	protected final void createContextMenu() {
		// Requires the content viewer to be set, since it is dereferenced without a check.
		// 'additions' is the standard group where menu contributions from other plug-ins are
		// inserted, and registering the manager with the site, together with the viewer as
		// selection provider, lets the workbench add those contributions.
		MenuManager menuManager = new MenuManager();
		menuManager.add(new Separator("additions"));
		contentViewer.getControl().setMenu(menuManager.createContextMenu(contentViewer.getControl()));			
		getSite().registerContextMenu(menuManager, contentViewer);
	}
	
	/**
    * {@inheritDoc}
    */
	public void dispose() {
		// Removes the listeners that subclasses add in createPartControl. The 'kurzinfo' listener
		// is removed from getContentProvider(), which returns the viewer's provider once one is
		// attached, so that must be the instance the listener was added to.
		RahmenwerkService.getService().getObjektFactory().removePropertyChangeListener("verbunden", this);
		if (getContentProvider() != null) {
			getContentProvider().removePropertyChangeListener("kurzinfo", this);
		}
		super.dispose();
	}
	
    /**
     * {@inheritDoc}
     */
    public void selectionChanged(final IWorkbenchPart part, final ISelection selection) {
        
        // Subclasses make their content viewer the site's selection provider in createPartControl;
        // before that the provider is null and the first exception is thrown.
        ISelectionProvider selectionProvider = getViewSite().getSelectionProvider();
        
        if (selectionProvider == null) {
            throw new UnsupportedOperationException("Die Ansicht '" + getPartName() + "' unterstützt die Übernahme von Selektionen nicht, weil eine solche Übernahme nicht sinnvoll zu definieren ist.");
        } 
        
        // Only structured selections are accepted; any other kind throws
        // UnsupportedOperationException instead of being ignored.
        if (!(selection instanceof IStructuredSelection)) {
            throw new UnsupportedOperationException("Die Ansicht '" + getPartName() + "' erwartet eine strukturierte Selektion (IStructuredSelection).");
        }

        // An empty selection is passed on unchanged.
        if (selection.isEmpty()) {
            selectionProvider.setSelection(selection);
        } else {
            IStructuredSelection s = (IStructuredSelection) selection;

            // A HashSet collects the objects, so an object selected twice, or reached both
            // directly and by adaptation, appears once, and the original order is not kept.
            final Set<SystemObject> selectedSystemObjects = new HashSet<>();

            for (Iterator<?> selectedObjectsIterator = s.iterator(); selectedObjectsIterator.hasNext();) {
                Object nextSelectedObject = selectedObjectsIterator.next();
                if (nextSelectedObject instanceof SystemObject) {
                    selectedSystemObjects.add((SystemObject) nextSelectedObject);
                } else {
                	Object adapted;
                    // Elements that are not SystemObjects are converted: IAdaptable elements are
                    // asked themselves, others go to the platform adapter manager, and elements
                    // that yield no SystemObject are dropped. Example: a SystemObject A plus an
                    // adaptable wrapper of A gives the one-element selection [A].
                    if (nextSelectedObject instanceof IAdaptable) {
                    	adapted = ((IAdaptable) nextSelectedObject).getAdapter(SystemObject.class);
                    } else {
                    	adapted = Platform.getAdapterManager().getAdapter(nextSelectedObject, SystemObject.class);
                    }
                    if (adapted instanceof SystemObject) {
                        selectedSystemObjects.add((SystemObject) adapted);
                    }
                }
            }

            // If no element could be converted the resulting selection is empty and is still set.
            // A Viewer gets reveal=true so the selected elements are scrolled into view.
            final StructuredSelection systemObjectSelection = new StructuredSelection(selectedSystemObjects.toArray());
            if (selectionProvider instanceof Viewer) {
                ((Viewer) selectionProvider).setSelection(systemObjectSelection, true);
            } else {
                selectionProvider.setSelection(systemObjectSelection);
            }
       }
   }


	/**
	 * @return the panel
	 */
	protected final Composite getPanel() {
		return this.panel;
	}


	/**
	 * @param panel the panel to set
	 */
	protected final void setPanel(Composite panel) {
		this.panel = panel;
	}


	/**
	 * @return the contentViewer
	 */
	protected final ContentViewer getContentViewer() {
		return this.contentViewer;
	}


	/**
	 * @param contentViewer the contentViewer to set
	 */
	protected final void setContentViewer(ContentViewer contentViewer) {
		this.contentViewer = contentViewer;
	}


	/**
	 * @return the selektionEmpfangen
	 */
	public boolean isSelektionEmpfangen() {
		return selektionEmpfangen;
	}


	/**
	 * @param selektionEmpfangen the selektionEmpfangen to set
	 */
	public void setSelektionEmpfangen(boolean selektionEmpfangen) {
		this.selektionEmpfangen = selektionEmpfangen;
	}

    
}
