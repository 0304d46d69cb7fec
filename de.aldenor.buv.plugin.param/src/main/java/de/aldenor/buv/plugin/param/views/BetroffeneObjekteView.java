/*
 * Shows, in a multi-column table, the objects delivered by a BetroffeneObjekteContentProvider that
 * is set to list affected and non-modifiable objects. createPartControl builds its own panel and
 * table and creates the columns from the table label provider. It then connects the content and
 * label providers, the connection and 'kurzinfo' listeners, the selection provider, the context
 * menu, a listener on the SelektionsTransfer instance and the help id. The provider getters return
 * the viewer's providers once attached and otherwise create new ones, which makes the order of
 * steps in createPartControl matter.
 */
package de.aldenor.buv.plugin.param.views;

import de.aldenor.buv.plugin.param.handler.ParamDoubleClickListener;
import de.aldenor.buv.plugin.param.internal.RahmenwerkService;
import de.aldenor.buv.plugin.param.provider.AbstractParamPluginContentProvider;
import de.aldenor.buv.plugin.param.provider.AbstractParamPluginLabelProvider;
import de.aldenor.buv.plugin.param.provider.AbstractParamPluginTableLabelProvider;
import de.aldenor.buv.plugin.param.provider.BetroffeneObjekteContentProvider;
import de.aldenor.buv.plugin.param.provider.BetroffeneObjekteLabelProvider;
import de.aldenor.buv.plugin.param.provider.ParameterSorter;
import de.aldenor.buv.plugin.param.provider.helper.BitCtrlSpaltenkopfListener;
import de.aldenor.buv.plugin.selektion.SelektionsTransfer;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.PlatformUI;

/**
 * Ansicht fuer Betroffene Objekte (enthaelt die Objekte, die von der Auswahl der Ansicht "Objektauswahl" betroffen sind)
 */
public class BetroffeneObjekteView extends AbstractParamPluginView  {
		public BetroffeneObjekteView() {
	}

	/** Identifikation der Hilfe fuer diese Fachansicht */
	private static final String HILFE_ID = "de.aldenor.buv.plugin.param." + BetroffeneObjekteView.class.getSimpleName();

	/** Identifikation der Ansicht */
	static public final String ID = BetroffeneObjekteView.class.getName();

	/**
    * {@inheritDoc}
    */
	public void createPartControl(final Composite parent) {
		// The view creates its own one-column grid composite as panel instead of using the parent
		// directly, and the table fills it through GridData FILL with grabbing in both directions.
		setPanel(new Composite(parent, SWT.NONE));
		getPanel().setLayout(new GridLayout(1, false));

		final Table table = new Table(getPanel(), SWT.BORDER | SWT.MULTI | SWT.FULL_SELECTION);
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		// No viewer exists yet, so this is a new BetroffeneObjekteLabelProvider; the cast relies
		// on its type. The same instance is set on the viewer further down.
		AbstractParamPluginTableLabelProvider labelProvider = (AbstractParamPluginTableLabelProvider)getLabelProvider();		
		setContentViewer(new TableViewer(table));

		// TableColumns erzeugen;
		for (int columnIndex = 0; columnIndex < labelProvider.getNumColumns(); ++columnIndex) {
			final TableColumn column = new TableColumn(table, SWT.NONE);
			String columnId = labelProvider.getColumnId(columnIndex);
			column.setText(columnId);
			column.setWidth(labelProvider.getPreferredColumnWidth(columnId));
			column.addSelectionListener(new BitCtrlSpaltenkopfListener(column, (TableViewer)getContentViewer()));
		}
		
		((TableViewer)getContentViewer()).setComparator(new ParameterSorter());
		((TableViewer)getContentViewer()).addDoubleClickListener(new ParamDoubleClickListener());
		((TableViewer)getContentViewer()).setComparer(new ParamViewerElementComparer());
		
		// The viewer exists but has no content provider yet, so this creates a new provider, which
		// is configured before it is attached.
		BetroffeneObjekteContentProvider contentProvider = (BetroffeneObjekteContentProvider)getContentProvider();
		contentProvider.setBetroffeneObjekteZeigen(true);
		contentProvider.setNichtAenderbareObjekteZeigen(true);

		// From here on getContentProvider returns this instance, the one dispose later removes the
		// 'kurzinfo' listener from.
		getContentViewer().setContentProvider(contentProvider);							

		getContentViewer().setLabelProvider(labelProvider);
		setControlsState(RahmenwerkService.getService().getObjektFactory().isVerbunden());
		RahmenwerkService.getService().getObjektFactory().addPropertyChangeListener("verbunden", this);
		contentProvider.addPropertyChangeListener("kurzinfo", this);
		
		getSite().setSelectionProvider(getContentViewer());
		
		// createContextMenu needs the content viewer, which is set at this point.
		createContextMenu();
		
		SelektionsTransfer.getInstanz().addSelektionsListener(new ParamPluginSelektionsListener(this));
		
		PlatformUI.getWorkbench().getHelpSystem().setHelp(getContentViewer().getControl(), HILFE_ID);
	}

	@Override
	protected AbstractParamPluginContentProvider getContentProvider() {
		AbstractParamPluginContentProvider provider = null;
		if (getContentViewer() != null && getContentViewer().getContentProvider() != null) {
			provider = (AbstractParamPluginContentProvider)getContentViewer().getContentProvider();
        } else {
            // Each call made before the viewer holds a provider creates a separate instance for
            // this view.
            provider = new BetroffeneObjekteContentProvider(this);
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
            // A viewer label provider that is not an AbstractParamPluginLabelProvider is not used;
            // the method then returns a new BetroffeneObjekteLabelProvider without setting it on
            // the viewer.
            provider = new BetroffeneObjekteLabelProvider();
        } 
        return provider;
	}

		
}
