/*
 * Shows the objects available for selection in a multi-select tree, ordered by a default
 * ViewerComparator, which sorts by label text. createPartControl builds its own panel and tree,
 * attaches providers, listeners, selection provider, context menu and help id, and loads the root
 * input at once when the object factory is already connected. The view also supplies a legend
 * section for ILegende adapters and offers refresh to redraw the tree.
 */
package de.aldenor.buv.plugin.param.views;

import de.aldenor.buv.plugin.param.internal.RahmenwerkService;
import de.aldenor.buv.plugin.param.provider.AbstractParamPluginContentProvider;
import de.aldenor.buv.plugin.param.provider.AbstractParamPluginLabelProvider;
import de.aldenor.buv.plugin.param.provider.ObjektauswahlContentProvider;
import de.aldenor.buv.plugin.param.provider.ObjektauswahlLabelProvider;
import de.aldenor.buv.plugin.param.provider.ObjektauswahlLegendenAbschnitt;
import de.aldenor.buv.rw.basislib.legende.ILegende;

import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.ui.PlatformUI;

/**
 * Ansicht zum Auswaehlen der Objekte fuer die ein Parameter gesetzt/kopiert werden soll.
 */
public class ObjektauswahlView extends AbstractParamPluginView {

	/** Identifikation der Hilfe fuer diese Fachansicht */
	public static final String HILFE_ID = "de.aldenor.buv.plugin.param." + ObjektauswahlView.class.getSimpleName();

	/** Identifikation der Ansicht */
	static public final String ID = ObjektauswahlView.class.getName();
	
	/**
	 * ViewerComparator, der die Eintragen im {@link TreeViewer} alphabetisch nach den Namen der
	 * SystemObject-Eintraege ordnet
	 */
	private final ViewerComparator alphabetischerSortierer = new ViewerComparator();

	/**
    * {@inheritDoc}
    */
	public void createPartControl(final Composite parent) {
		setPanel(new Composite(parent, SWT.NONE));
		getPanel().setLayout(new GridLayout(1, false));
		
		final Tree tree = new Tree(getPanel(), SWT.BORDER | SWT.MULTI);
		tree.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		setContentViewer(new TreeViewer(tree));
		((TreeViewer)getContentViewer()).setComparer(new ParamViewerElementComparer());
		// getContentProvider creates a new ObjektauswahlContentProvider here because the viewer
		// has none yet; afterwards it returns this attached instance, so the 'kurzinfo' listener
		// below is added to the provider the viewer uses.
		getContentViewer().setContentProvider(getContentProvider());
		getContentViewer().setLabelProvider(getLabelProvider());
		

		((TreeViewer)getContentViewer()).setComparator(this.alphabetischerSortierer);
		
		// The alphabetical sorter set above compares label texts from the label provider just
		// attached.
		setControlsState(RahmenwerkService.getService().getObjektFactory().isVerbunden());
		RahmenwerkService.getService().getObjektFactory().addPropertyChangeListener("verbunden", this);
		getContentProvider().addPropertyChangeListener("kurzinfo", this);
		// The 'verbunden' listener only reacts to later changes, so with an existing connection
		// the root input is loaded now; otherwise setControlsState(false) shows the no-connection
		// text and the input arrives on connect.
		if (RahmenwerkService.getService().getObjektFactory().isVerbunden()) {
			verbindungAufgebaut();
		}
		
		getSite().setSelectionProvider(getContentViewer());
		
        createContextMenu();

        
		PlatformUI.getWorkbench().getHelpSystem().setHelp(getContentViewer().getControl(), HILFE_ID);
	}

	/**
    * {@inheritDoc}
    */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public Object getAdapter(final Class adapter) {
		// Any request for ILegende or one of its subtypes gets a new legend section built on the
		// panel on each call; all other adapter types go to the ViewPart default.
		if (ILegende.class.isAssignableFrom(adapter)) {
			return new ObjektauswahlLegendenAbschnitt(getPanel());
		}
		return super.getAdapter(adapter);
	}

	/**
    * {@inheritDoc}
    */
	@Override
	protected AbstractParamPluginContentProvider getContentProvider() {
		AbstractParamPluginContentProvider provider = null;
		if (getContentViewer() != null && getContentViewer().getContentProvider() != null) {
			provider = (AbstractParamPluginContentProvider)getContentViewer().getContentProvider();
        } else {
            provider = new ObjektauswahlContentProvider(this);
        }
		return provider;

	}
	
	/**
    * {@inheritDoc}
    */
	protected AbstractParamPluginLabelProvider getLabelProvider() {
		AbstractParamPluginLabelProvider provider = null;
		
        if (getContentViewer() != null && getContentViewer().getLabelProvider() != null && getContentViewer().getLabelProvider() instanceof AbstractParamPluginLabelProvider) {
        	provider = (AbstractParamPluginLabelProvider)getContentViewer().getLabelProvider();
        } else {
            provider = new ObjektauswahlLabelProvider();
        } 
        return provider;
	}

	/**
	 * Aktualisiert die Ansicht
	 */
	public void refresh() {
		// Requires createPartControl to have run; the viewer re-reads its elements from the
		// content provider.
		getContentViewer().refresh();
	}

	
}
