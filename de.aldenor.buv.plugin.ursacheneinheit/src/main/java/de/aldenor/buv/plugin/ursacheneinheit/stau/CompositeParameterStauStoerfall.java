/*
 * Builds an SWT panel for editing congestion detection parameters: a "Parameter" group whose tab
 * folder holds one tab per lane-count label, followed by an evaluation group from
 * CompositeBewertung. The constructor and update store two ResultData objects, and updateData
 * pushes them into the widgets. Each tab's per-lane panel is created on the first algorithm update
 * and reused on later ones. getData reads the spinners and the quality value back into a
 * caller-supplied Data tree. dispose releases the per-lane panels before the composite itself.
 */
package de.aldenor.buv.plugin.ursacheneinheit.stau;

import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.ResultData;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Spinner;

/**
 * Widget methods are meant for the SWT UI thread; update is synchronized, but the widgets it
 * touches are not guarded beyond that.
 */
public class CompositeParameterStauStoerfall extends Composite {

	/** Debug-Flag */
	private static final boolean _isDebug = false;

	private ResultData _resultDataAlg = null;

	private ResultData _resultDataBewertung = null;

	private Composite _composite = null;

	private CTabFolder _tabFolder = null;
	/**
	 * Tab labels in tab order; the position of each label is the index used for _compositeAlg.
	 */
	private ArrayList<String> _list;

	/**
	 * One slot per label; a slot stays null until that tab's panel has been created by an
	 * algorithm update.
	 */
	private CompositeParameterStauStoerfallProFahrstreifen[] _compositeAlg;

	private CompositeBewertung _bewertung;

	/**
	 * Konstruktor
	 * 
	 * @param parent
	 *            Parentcomposite
	 * @param style
	 *            SWT-Style
	 * @param resultDataAlg
	 *            Es wird ein Objekt mit den Daten eines Stauerkennungsalgorithmus erwartet (z.B. NueberlastungSw)
	 * @param resultDataBewertung
	 *            Es wird ein Objekt mit den Daten zur Bewertung erwartet
	 */
	CompositeParameterStauStoerfall(Composite parent, int style, ResultData resultDataAlg, ResultData resultDataBewertung) {
		super(parent, style);

		_resultDataAlg = resultDataAlg;
		_resultDataBewertung = resultDataBewertung;
		// initialize builds the widgets and applies any data already passed in, so a panel
		// constructed with null data starts with empty tabs.
		initialize();
	}

	private void initialize() {
		GridData gridDataParent = new GridData();
		gridDataParent.horizontalAlignment = GridData.FILL;
		gridDataParent.grabExcessHorizontalSpace = true;
		gridDataParent.grabExcessVerticalSpace = true;
		gridDataParent.heightHint = SWT.DEFAULT;
		gridDataParent.widthHint = SWT.DEFAULT;
		gridDataParent.horizontalIndent = 0;
		gridDataParent.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;

		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 1;
		gridLayout.makeColumnsEqualWidth = false;

		GridLayout gridLayoutParent = new GridLayout();
		gridLayoutParent.numColumns = 1;
		gridLayoutParent.makeColumnsEqualWidth = false;
		this.setLayout(gridLayoutParent);
		this.setLayoutData(gridDataParent);

		GridData gridDataComposite = new GridData();
		gridDataComposite.horizontalAlignment = GridData.FILL;
		gridDataComposite.grabExcessHorizontalSpace = true;
		gridDataComposite.grabExcessVerticalSpace = true;
		gridDataComposite.heightHint = SWT.DEFAULT;
		gridDataComposite.widthHint = SWT.DEFAULT;
		gridDataComposite.horizontalIndent = 0;
		gridDataComposite.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;

		_composite = new Composite(this, SWT.NONE);
		_composite.setLayoutData(gridDataComposite);
		_composite.setLayout(gridLayout);

		// The order is required: the tab folder must exist before erzeugeTabItems adds tabs, and
		// _bewertung must exist before updateData calls setGuete or update on it.
		createCompositeTab();
		_bewertung = new CompositeBewertung();
		_bewertung.createGroupBewertung(_composite);

		_list = new ArrayList<String>();
		_list.add("2 Fahrstreifen");
		_list.add("3 Fahrstreifen");
		// The array is sized from the label list, giving two slots for the two labels.
		_compositeAlg = new CompositeParameterStauStoerfallProFahrstreifen[_list.size()];
		erzeugeTabItems(_list);

		updateData();
	}

	/**
	 * @param resultDataAlg
	 *            Es wird ein Objekt mit den Daten eines Stauerkennungsalgorithmus erwartet (z.B. NueberlastungSw)
	 * @param resultDataBewertung
	 *            Es wird ein Objekt mit den Daten zur Bewertung erwartet
	 */
	public synchronized void update(ResultData resultDataAlg, ResultData resultDataBewertung) {
		// Null arguments are allowed; updateData skips whichever part is null, so the widgets keep
		// their previous content for that part.
		_resultDataAlg = resultDataAlg;
		_resultDataBewertung = resultDataBewertung;
		updateData();
	}

	private void updateData() {
		if(_resultDataAlg != null) {
			updataDataAlgorithmus();
		}
		if(_resultDataBewertung != null) {
			updataDataBewertung();
		}
	}

	private void updataDataBewertung() {
		Data data = null;
		// Without data nothing changes; otherwise only the sub-item "Staukriterium3" is passed to
		// the evaluation group.
		if(_resultDataBewertung.hasData()) {
			data = _resultDataBewertung.getData();
			 Data kriterium =  data.getItem("Staukriterium3");
			_bewertung.update(kriterium);
		}
		
	}

	private void updataDataAlgorithmus() {
		Data data = null;
		// Nothing happens unless the result carries data, including the quality value at the end.
		if(_resultDataAlg.hasData()) {

			data = _resultDataAlg.getData();
			int index = 0;
			for(String name : _list) {
				CTabItem[] items = _tabFolder.getItems();
				CTabItem item = null;

				// Finds the tab whose data entry, stored under its own label, equals the label;
				// erzeugeTabItems stores the label under itself, so the match succeeds for every
				// created tab.
				for(CTabItem ti : items) {
					String pid = (String)ti.getData(ti.getText());
					if(pid.equals(name)) {
						item = ti;
					}
				}
				if(item != null) {
					Composite c = (Composite)item.getControl();
					Control[] children = c.getChildren();
					CompositeParameterStauStoerfallProFahrstreifen compPar = null;
					// Derives the sub-item name by removing the space before the lane word, e.g.
					// the label "2 Fahrstreifen" becomes "2Fahrstreifen".
					String kennung = item.getText().replace(" Fahrstreifen", "Fahrstreifen");
					Data aktuell = data.getItem(kennung);

					// An empty tab composite means this is the first update, so the per-lane panel
					// is created and recorded; later updates reuse child 0 and only pass the new
					// data.
					if(children.length == 0) {
						compPar = new CompositeParameterStauStoerfallProFahrstreifen(c, SWT.NONE, _resultDataAlg, aktuell);
						_compositeAlg[index] = compPar;
						compPar.layout(true);
						c.layout(true);
						compPar.getTvParameter().refresh();

					}
					else {
						compPar = (CompositeParameterStauStoerfallProFahrstreifen)children[0];
						compPar.update(_resultDataAlg, aktuell);
						compPar.layout(true);
						c.layout(true);
						compPar.getTvParameter().refresh();
					}
					// index advances only for matched tabs, keeping it aligned with the label
					// position as long as every label has a tab.
					index++;
				}

			}
			// The quality value is read after all tabs are filled and is forwarded to the
			// evaluation group.
			float f = data.getScaledValue("Güte").floatValue();
			_bewertung.setGuete(f);
		}
	}

	private void createCompositeTab() {

		GridData gridDataGroup = new GridData();
		gridDataGroup.horizontalAlignment = GridData.FILL;
		gridDataGroup.grabExcessHorizontalSpace = true;
		gridDataGroup.grabExcessVerticalSpace = true;
		gridDataGroup.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;

		GridData gridDataTabFolder = new GridData();
		gridDataTabFolder.horizontalAlignment = GridData.FILL;
		gridDataTabFolder.grabExcessHorizontalSpace = true;
		gridDataTabFolder.grabExcessVerticalSpace = true;
		gridDataTabFolder.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;
		// A fixed height hint of 300 keeps the tab folder from collapsing before its tabs contain
		// tables.
		gridDataTabFolder.heightHint = 300;

		Group groupParameter = new Group(_composite, SWT.NONE);
		groupParameter.setText("Parameter");
		groupParameter.setLayout(new GridLayout(1, false));
		groupParameter.setLayoutData(gridDataGroup);
		_tabFolder = new CTabFolder(groupParameter, SWT.NONE);
		_tabFolder.setLayout(new GridLayout());
		_tabFolder.setLayoutData(gridDataTabFolder);
		
		// Only plain selection is handled; the default-selection callback does nothing.
		_tabFolder.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				
			}

			@Override
			public void widgetSelected(SelectionEvent e) {
				CTabFolder folder = (CTabFolder)e.getSource();
				 CTabItem itemSel = folder.getSelection();
				 Composite cSel = (Composite)itemSel.getControl();
				 // Erneut auslegen, wenn der Reiter steht: sonst bleiben die Spalten einer verdeckt gefüllten Tabelle ohne Breite
				 cSel.getDisplay().asyncExec(() -> { if (!cSel.isDisposed()) cSel.layout(true, true); });
				 // A tab whose panel has not been created yet has no children, so there is no
				 // table to refresh.
				 if(cSel.getChildren().length >0) {
					 CompositeParameterStauStoerfallProFahrstreifen compParSel =
							 (CompositeParameterStauStoerfallProFahrstreifen)cSel.getChildren()[0];
					 TableViewer tvParameter = compParSel.getTvParameter();
					 tvParameter.refresh();
				 }
			}
		
			
		});

	}

	/**
	 * Erzeugt Parameterliste für Staukriterium
	 */
	private void createCompositeStauKriterium() {
		new CompositeParameterStauStoerfallProFahrstreifen(_composite, SWT.NONE, _resultDataAlg, null);
	}

	public void erzeugeTabItems(List<String> list) {
		for(int i = 0; i < list.size(); i++) {
			String so = list.get(i);

			CTabItem tabItem = new CTabItem(_tabFolder, SWT.NONE);
			String tabName = so;
			tabItem.setText(tabName);
			// The label is stored as data under the label itself; the tab lookups retrieve it with
			// getData(getText()).
			tabItem.setData(tabName, so);

			GridData gridDataTab = new GridData();
			gridDataTab.horizontalAlignment = GridData.FILL;
			gridDataTab.grabExcessHorizontalSpace = true;
			gridDataTab.grabExcessVerticalSpace = true;
			gridDataTab.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;

			Composite c1 = new Composite(_tabFolder, SWT.NONE);
			c1.setLayout(new GridLayout());
			c1.setLayoutData(gridDataTab);
			tabItem.setControl(c1);

		}
		// The first tab is selected so that a visible tab exists before any panel is created.
		_tabFolder.setSelection(0);
		_tabFolder.redraw();
		_tabFolder.layout(true);
	}

	/**
	 * Entries may be null for tabs that have not yet received algorithm data.
	 */
	public CompositeParameterStauStoerfallProFahrstreifen[] getCompositeParameterStauBeleg() {
		return _compositeAlg;
	}

	public void getData(Data data) {
		CTabItem[] items = _tabFolder.getItems();
		for(int i = 0; i < items.length; i++) {
			CTabItem cTab = items[i];
			// Uses the same label-to-item conversion as the update path, so values go back to the
			// item they were read from.
			String kennung = cTab.getText().replace(" Fahrstreifen", "Fahrstreifen");
			Data aktuell = data.getItem(kennung);
			Composite c = (Composite)cTab.getControl();
			Control[] children = c.getChildren();
			// Tabs without a panel contribute nothing, and their items in data stay unchanged.
			CompositeParameterStauStoerfallProFahrstreifen cAlg = children.length > 0
					? (CompositeParameterStauStoerfallProFahrstreifen)children[0] : null;
			if(cAlg != null) {
				for(int j = 0; j < cAlg.getAnzahlItems(); j++) {
					String item = cAlg.getItemName(j);
					Spinner sp = cAlg.getSpinner(j);
					Integer selection = sp.getSelection();
					// Spinners with no decimal places write their raw integer; others are scaled
					// by getWert before writing.
					if(cAlg.getSpinner(j).getDigits() == 0) {
						aktuell.getItem(item).asScaledValue().set(selection.intValue());
					}
					else {
						float wert = getWert(sp);
						aktuell.getScaledValue(item).set(wert);
					}
				}
			}
		}
		// The quality value is written in every call, even when no tab had a panel.
		float guete = _bewertung.getGuete();
		data.getScaledValue("Güte").set(guete);
	}

	/**
	 * Only tabs that already hold a panel are laid out again and have their tables refreshed;
	 * empty tabs are skipped.
	 */
	public void refreshTabelle() {
		for(String name : _list) {
			CTabItem[] items = _tabFolder.getItems();
			CTabItem item = null;

			for(CTabItem ti : items) {
				String pid = (String)ti.getData(ti.getText());
				if(pid.equals(name)) {
					item = ti;
				}
			}
			if(item != null) {
				Composite c = (Composite)item.getControl();
				Control[] children = c.getChildren();
				CompositeParameterStauStoerfallProFahrstreifen compPar = null;

				if(children.length != 0) {

					compPar = (CompositeParameterStauStoerfallProFahrstreifen)children[0];
					compPar.layout(true);
					c.layout(true);
					compPar.getTvParameter().refresh();

				}

			}

		}
	}


	public CompositeBewertung getBewertung() {
		return _bewertung;
	}

	/**
	 * Liefert den Spinnerwert unter Beruecksichtigung der Nachkommastellen.
	 * 
	 * @param spinner
	 *            Spinner
	 * @return skalierter Wert
	 */
	private float getWert(Spinner spinner) {
		Integer selection = spinner.getSelection();
		int digits = spinner.getDigits();
		double wert;
		// The raw selection is divided by ten to the power of the digit count, e.g. selection 125
		// with 2 digits gives 1.25, and 125 with 0 digits stays 125.0.
		wert = selection / Math.pow(10, digits);
		return (float)wert;
	}

	@Override
	public void dispose() {
		// Every level is checked for disposal, so calling this after parts of the tree are already
		// gone does not touch disposed widgets.
		CTabItem[] items = _tabFolder.getItems();
		for(CTabItem i : items) {
			if(!i.isDisposed()) {
				Composite c = (Composite)i.getControl();
				if(!c.isDisposed()) {
					Control[] children = c.getChildren();
					if(children.length != 0) {
						CompositeParameterStauStoerfallProFahrstreifen cAlg = (CompositeParameterStauStoerfallProFahrstreifen)children[0];
						if(!cAlg.isDisposed()) {
							cAlg.dispose();
						}
					}
				}
			}
		}

		// The composite and its remaining children are disposed only after the per-lane panels
		// have been handled.
		super.dispose();
	}
}
