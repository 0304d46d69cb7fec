/*
 * Shows noise algorithm parameters in a "Parameter" group that holds a tab folder with two tabs,
 * "Lärm" and "Lärmberechnung". Slot 0 of the result array feeds the first tab and slot 1 the
 * second. Each tab's child composite is created on the first non-null record for its slot and is
 * only updated after that. update swaps in a new array and refreshes both tabs. Choosing a tab
 * queues a relayout for after its next paint and refreshes the chosen child's table.
 */
package de.aldenor.buv.plugin.ursacheneinheit.laerm;

import de.aldenor.dav.daf.main.ResultData;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Listener;

public class CompositeParameterGesamt extends Composite {

	/**
	 * Statusmeldungen ggf. auf der Konsole ausgeben
	 */
	private static final boolean _isDebug = false;

	/**
	 * Slot 0 belongs to the "Lärm" tab and slot 1 to the "Lärmberechnung" tab, so the array needs
	 * at least two slots. A null slot leaves its tab untouched.
	 */
	private ResultData[] _resultDataAlg;
	/**
	 * These three candidate lists are passed unchanged to the Lärm tab's child composite only.
	 */
	private List<String> _listeMoeglicherUmfeldDatenSensoren;
	private List<String> _listeMoeglicherMessQuerschnitte;
	private List<String> _listeMoeglicherEreignisTypen;

	private Composite _composite;
	
	private CTabFolder _tabFolder = null;
	
	/**
	 * Holds the tab titles in tab order. The selection listener compares the chosen tab's text
	 * with these entries to decide which table to refresh.
	 */
	private ArrayList<String> _list;
	
	private Group _groupParameter;
	
	/**
	 * Both child composites stay null until their record first arrives. After that they are
	 * reused, never recreated.
	 */
	private CompositeParameterLaerm _compositeParameterLaerm;
	private CompositeParameterLaermBerechnung _compositeParameterLaermBerechnung;

	
	/**
	 * The whole UI is built and filled here, so the first records appear without a separate update
	 * call.
	 */
	CompositeParameterGesamt(final Composite parent, final int style, ResultData[] resultDataAlg, List<String> listMoeglicheUmfeldDatenSensoren, List<String> listMoeglicheMessQuerschnitte, List<String> listMoeglicheEreignisTypen) {
		super(parent, style);
		
		_resultDataAlg = resultDataAlg;
		_listeMoeglicherUmfeldDatenSensoren = listMoeglicheUmfeldDatenSensoren;
		_listeMoeglicherMessQuerschnitte = listMoeglicheMessQuerschnitte;
		_listeMoeglicherEreignisTypen = listMoeglicheEreignisTypen;


		initialize();
	}
	
	private void initialize() {
		final GridData gridDataThis = new GridData();
		gridDataThis.horizontalAlignment = SWT.FILL;
		gridDataThis.grabExcessHorizontalSpace = true;
		gridDataThis.grabExcessVerticalSpace = true;
		gridDataThis.heightHint = SWT.DEFAULT;
		gridDataThis.widthHint = SWT.DEFAULT;
		gridDataThis.horizontalIndent = 0;
		gridDataThis.verticalAlignment = SWT.FILL;
		setLayout(new GridLayout(1, false));
		setLayoutData(gridDataThis);

		GridLayout gridLayout = new GridLayout();
		gridLayout.makeColumnsEqualWidth = false;
		gridLayout.numColumns = 1;

		final GridData gridDataComposite = new GridData();
		gridDataComposite.horizontalAlignment = SWT.FILL;
		gridDataComposite.grabExcessHorizontalSpace = true;
		gridDataComposite.grabExcessVerticalSpace = true;
		gridDataComposite.heightHint = SWT.DEFAULT;
		gridDataComposite.widthHint = SWT.DEFAULT;
		gridDataComposite.horizontalIndent = 0;
		gridDataComposite.verticalAlignment = SWT.FILL;
		_composite = new Composite(this, SWT.NONE);
		_composite.setLayoutData(gridDataComposite);
		_composite.setLayout(gridLayout);
		
		// Gruppe mit dem CTabFolder erzeugen
		createCompositeTab();
		
		_list = new ArrayList<String>();
		_list.add("Lärm");
		_list.add("Lärmberechnung");

		// The tab folder must already exist at this point, which is why createCompositeTab runs
		// first. This call creates exactly the two tabs that updateLaerm and updateLaermBerechnung
		// reach through items[0] and items[1].
		erzeugeTabItems(_list);
		
		// Tabs mit den vorhandenen Datensätzen füllen
		updateData();
	}
	
	/**
	 * The array is replaced as a whole. A slot that is null in the new array keeps showing the
	 * content from an earlier call.
	 */
	public synchronized void update(ResultData[] resultDataAlg) {
		// Neue Daten setzen
		_resultDataAlg = resultDataAlg;

		// Gui entsprechend aktualisieren
		updateData();
	}
	
	/**
	 * Aktualisiert die gui mit den übergebenen Daten
	 *
	 */
	private void updateData() {
		System.out.println("CompositeParameterGesamt.updateData()");

		// For example, with {a, null} only the Lärm tab is created or refreshed from a, while the
		// second tab keeps its earlier content or stays empty.
		if(_resultDataAlg[0] != null){
			updateLaerm(_resultDataAlg[0]);
		}

		if(_resultDataAlg[1] != null){
			updateLaermBerechnung(_resultDataAlg[1]);
		}
	}
	
	private void updateLaerm(ResultData resultDataAlgorithmus) {
		
		final Composite c;
		final CTabItem[] items = _tabFolder.getItems();
		final CTabItem item = items[0];

		if (item != null) {
			// This control is the empty per-tab composite made in erzeugeTabItems, and it becomes
			// the parent of the child composite.
			c = (Composite) item.getControl();
			
			if (_compositeParameterLaerm == null) {
				// On the first call the child receives the record, its data and the three
				// candidate lists.
				_compositeParameterLaerm = new CompositeParameterLaerm(c, SWT.NONE, resultDataAlgorithmus, resultDataAlgorithmus.getData(), _listeMoeglicherUmfeldDatenSensoren, _listeMoeglicherMessQuerschnitte, _listeMoeglicherEreignisTypen);
				_compositeParameterLaerm.layout(true);
				// The tab composite is laid out again so that the newly added child gets sized
				// inside the tab.
				c.layout(true);
			} 
			else {
				// On later calls the existing child receives the new record, so no second child is
				// ever stacked in the same tab.
				_compositeParameterLaerm.update(resultDataAlgorithmus, resultDataAlgorithmus.getData());
				_compositeParameterLaerm.layout(true);
				c.layout(true);
			}
		}
	}
	
	private void updateLaermBerechnung(ResultData resultDataAlgorithmus) {
		
		final Composite c;
		final CTabItem[] items = _tabFolder.getItems();
		final CTabItem item = items[1];

		if (item != null) {
			c = (Composite) item.getControl();
			
			if (_compositeParameterLaermBerechnung == null) {
				// Unlike the Lärm child, this child receives no candidate lists.
				_compositeParameterLaermBerechnung = new CompositeParameterLaermBerechnung(c, SWT.NONE, resultDataAlgorithmus, resultDataAlgorithmus.getData());
				_compositeParameterLaermBerechnung.layout(true);
				c.layout(true);
			} 
			else {
				_compositeParameterLaermBerechnung.update(resultDataAlgorithmus, resultDataAlgorithmus.getData());
				_compositeParameterLaermBerechnung.layout(true);
				c.layout(true);
			}
		}
	}

	private void createCompositeTab() {
		final GridData gridDataGroup;
		gridDataGroup = new GridData();
		gridDataGroup.horizontalAlignment = SWT.FILL;
		gridDataGroup.grabExcessHorizontalSpace = true;
		gridDataGroup.grabExcessVerticalSpace = true;
		gridDataGroup.verticalAlignment = SWT.FILL;

		final GridData gridDataTabFolder;
		gridDataTabFolder = new GridData();
		gridDataTabFolder.horizontalAlignment = SWT.FILL;
		gridDataTabFolder.grabExcessHorizontalSpace = true;
		gridDataTabFolder.grabExcessVerticalSpace = true;
		gridDataTabFolder.verticalAlignment = SWT.FILL;
		_groupParameter = new Group(_composite, SWT.NONE);
		_groupParameter.setText("Parameter");
		_groupParameter.setLayout(new GridLayout(1,false));
		_groupParameter.setLayoutData(gridDataGroup);

		_tabFolder = new CTabFolder(_groupParameter, SWT.NONE);
		_tabFolder.setLayout(new GridLayout());
		_tabFolder.setLayoutData(gridDataTabFolder);
		_tabFolder.addSelectionListener(new SelectionListener(){
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}

			@Override
			public void widgetSelected(SelectionEvent e) {
				final CTabFolder folder = (CTabFolder) e.getSource();
		        final CTabItem itemSel = folder.getSelection();
		        
		        final Composite cSel = (Composite) itemSel.getControl();
		        // Erneut auslegen, sobald der gewählte Reiter gezeichnet ist: bei diesem Zeichnen verliert seine Tabelle im abgetrennten
		        // Fenster die Spaltenbreiten; ein gleich beim Wechsel eingereihtes asyncExec liefe kurz nach dem Öffnen noch davor
		        cSel.addListener(SWT.Paint, new Listener() {
		        	public void handleEvent(Event ev) {
		        		// The listener removes itself on its first paint, so each selection
		        		// triggers one relayout rather than one per repaint.
		        		cSel.removeListener(SWT.Paint, this);
		        		// The disposed check covers the case where the composite is gone by the
		        		// time the queued runnable runs.
		        		cSel.getDisplay().asyncExec(() -> { if (!cSel.isDisposed()) cSel.layout(true, true); });
		        	}
		        });
		        // A tab whose child composite has not been created yet has no children and is
		        // skipped.
		        if(cSel.getChildren().length > 0) {
		        
			        // The tab text identifies which child belongs to the chosen tab, and the null
			        // check guards a child that does not exist yet.
			        if(itemSel.getText().equals(_list.get(0)) && _compositeParameterLaerm != null) {
			        	_compositeParameterLaerm.refreshTabelle();
			        }
			        if(itemSel.getText().equals(_list.get(1)) && _compositeParameterLaermBerechnung != null) {
			        	_compositeParameterLaermBerechnung.refreshTabelle();
			        }
		        }
			}
		});
	}
	
	/**
	 * Each call appends new tabs to any that already exist. The update methods only ever read the
	 * first two tabs by index.
	 */
	public void erzeugeTabItems(List<String> list){
		for (int i = 0; i < list.size(); i++) {
			final String s = list.get(i);
			final CTabItem tabItem = new CTabItem(_tabFolder, SWT.NONE);
			final String tabName = s;
			tabItem.setText(tabName);
			// The title is also stored as item data under a key equal to itself.
			tabItem.setData(tabName, s);
			
			final GridData gridDataTabItem;
			gridDataTabItem = new GridData();
			gridDataTabItem.horizontalAlignment = SWT.FILL;
			gridDataTabItem.grabExcessHorizontalSpace = true;
			gridDataTabItem.grabExcessVerticalSpace = true;
			gridDataTabItem.verticalAlignment = SWT.FILL;

			// Each tab gets its own empty composite as its control, which is filled later by the
			// update methods.
			final Composite c1 = new Composite(_tabFolder, SWT.NONE);
			c1.setLayout(new GridLayout());
			c1.setLayoutData(gridDataTabItem);
			tabItem.setControl(c1);
		}
		_tabFolder.setSelection(0);

	}
	
	/**
	 * Gibt die CompositeParameterLaerm-Instanz zurück
	 * @return
	 */
	public CompositeParameterLaerm getCompositeParameterLaerm(){
		// Returns null until the first record for slot 0 has arrived.
		return _compositeParameterLaerm;
	}
	
	/**
	 * Gibt die CompositeParameterLaermBerechnung-Instanz zurück
	 * @return
	 */
	public CompositeParameterLaermBerechnung getCompositeParameterLaermBerechnung(){
		// Returns null until the first record for slot 1 has arrived.
		return _compositeParameterLaermBerechnung;
	}
	
}
