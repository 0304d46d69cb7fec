/*
 * Shows the jam speed parameters as one tab per lane, plus a rating group, and writes edited
 * values back. The lane count is the length of the array GrenzwerteFahrstreifen in the algorithm
 * result. erzeugeBenoetigteReiter adds or disposes tabs to match that count. Each tab's first
 * child is a CompositeParameterStauGeschwindigkeitProFahrstreifen fed with the matching array
 * entry. The lane spinner also calls erzeugeBenoetigteReiter. CompositeBewertung receives Güte
 * from the algorithm result and Staukriterium2 from the rating result. getData reverses the path,
 * copying spinner values and Güte into a Data record.
 */
package de.aldenor.buv.plugin.ursacheneinheit.stau;

import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.ResultData;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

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

public class CompositeParameterStauGeschwindigkeit extends Composite {

	private static final boolean _isDebug = false;
	private ResultData _resultDataAlg;
	private Composite _composite;
	private Composite _compositeSpinnerFahrstreifen = null;
	private CTabFolder _tabFolder = null;
	/**
	 * Tab labels "Fahrstreifen 1" to "Fahrstreifen n", rebuilt on every change of the lane count;
	 * refreshTabelle finds tabs by these labels.
	 */
	private ArrayList<String> _list;
	/**
	 * Lane composites by tab index; an entry stays null until its tab has received data from the
	 * algorithm result.
	 */
	private CompositeParameterStauGeschwindigkeitProFahrstreifen[] _compositeAlg;
	/**
	 * Number of tabs currently built; starts at 0 and is changed only by erzeugeBenoetigteReiter.
	 */
	private int _anzahlFahrstreifen;
	private Spinner _spinnerAnzahlFahrstreifen;
	private Group groupFahrstreifen;
	private ResultData _resultDataBewertung;
	private CompositeBewertung _bewertung;

	/**
	 * Both results are stored before initialize, which reads them to build the tabs and fill them.
	 */
	CompositeParameterStauGeschwindigkeit(Composite parent, int style, ResultData resultDataAlg, ResultData resultDataBewertung) {
		super(parent, style);

		_resultDataAlg = resultDataAlg;
		_resultDataBewertung = resultDataBewertung;

		initialize();

	}

	private void initialize() {
		GridData gridData1 = new GridData();
		gridData1.horizontalAlignment = GridData.FILL;
		gridData1.grabExcessHorizontalSpace = true;
		gridData1.grabExcessVerticalSpace = true;
		gridData1.heightHint = SWT.DEFAULT;
		gridData1.widthHint = SWT.DEFAULT;
		gridData1.horizontalIndent = 0;
		gridData1.verticalAlignment = GridData.FILL;
		setLayout(new GridLayout(1, false));
		setLayoutData(gridData1);
		GridLayout gridLayout = new GridLayout();
		gridLayout.makeColumnsEqualWidth = false;
		gridLayout.numColumns = 1;
		GridData gridData2 = new GridData();
		gridData2.horizontalAlignment = GridData.FILL;
		gridData2.grabExcessHorizontalSpace = true;
		gridData2.grabExcessVerticalSpace = true;
		gridData2.heightHint = SWT.DEFAULT;
		gridData2.widthHint = SWT.DEFAULT;
		gridData2.horizontalIndent = 0;
		gridData2.verticalAlignment = GridData.FILL;

		_composite = new Composite(this, SWT.NONE);
		_composite.setLayoutData(gridData2);
		_composite.setLayout(gridLayout);

		_list = new ArrayList<String>();

		// The spinner group must exist first, since createCompositeTab places the tab folder
		// inside groupFahrstreifen; _list and _bewertung must also exist before the first
		// erzeugeBenoetigteReiter and updateData.
		createSpinnerAnzahlFahrspuren();
		createCompositeTab();

		_bewertung = new CompositeBewertung();
		_bewertung.createGroupBewertung(_composite);

		int anzahl = bestimmeAnzahlFahrstreifen();
		erzeugeBenoetigteReiter(anzahl);
		updateData();
	}

	/**
	 * Returns 0 when the algorithm result carries no data; on the first call this matches the
	 * initial _anzahlFahrstreifen of 0, so no tab is built.
	 */
	private int bestimmeAnzahlFahrstreifen() {

		int anzahl = 0;

		if (_resultDataAlg.hasData()) {
			Data data = _resultDataAlg.getData();
			anzahl = data.getArray("GrenzwerteFahrstreifen").getLength(); //$NON-NLS-1$
		}
		return anzahl;
	}

	/**
	 * Replaces both results, then adjusts the tab count before refreshing, so updateData finds a
	 * tab for every lane in the new array.
	 */
	public synchronized void update(ResultData resultDataAlg, ResultData resultDataBewertung) {
		_resultDataAlg = resultDataAlg;
		_resultDataBewertung = resultDataBewertung;

		int anzahl = bestimmeAnzahlFahrstreifen();
		erzeugeBenoetigteReiter(anzahl);
		updateData();

	}

	private void updateData() {

		if (_resultDataAlg != null) {
			updataDataAlgorithmus();
		}
		if (_resultDataBewertung != null) {
			updataDataBewertung();
		}
	}

	/**
	 * Only the item Staukriterium2 is handed to the rating group; without data the group keeps
	 * what it showed before.
	 */
	private void updataDataBewertung() {
		Data data = null;
		if (_resultDataBewertung.hasData()) {
			data = _resultDataBewertung.getData();
			Data staukriterium = data.getItem("Staukriterium2"); //$NON-NLS-1$

			_bewertung.update(staukriterium);
		}

	}

	private void erzeugeBenoetigteReiter(int anzahl) {

		// An unchanged count keeps all tabs and their lane composites as they are.
		if (anzahl == _anzahlFahrstreifen) {
			return;
		}

		// Selects the last tab after a change: going from 2 to 4 lanes selects index 3. On the
		// very first build _compositeAlg is null, so index 0 is chosen. When the count drops to 0
		// the index is -1 and no selection is made.
		int indexAnwahl = 0;
		if (_compositeAlg != null) {
			indexAnwahl = anzahl - 1;
		}

		if (_spinnerAnzahlFahrstreifen != null) {
			_spinnerAnzahlFahrstreifen.setSelection(anzahl);
		}

		_list.clear();

		for (int i = 0; i < anzahl; i++) {
			_list.add("Fahrstreifen " + ((i + 1))); //$NON-NLS-1$
		}

		/*
		 * jetzt delta berechnen
		 */
		Vector<CompositeParameterStauGeschwindigkeitProFahrstreifen> tmp = new Vector<CompositeParameterStauGeschwindigkeitProFahrstreifen>();
		if (_compositeAlg != null) {
			for (CompositeParameterStauGeschwindigkeitProFahrstreifen cpa : _compositeAlg) {
				tmp.add(cpa);
			}
		}

		// Tabs beyond the new count are disposed from the end backwards; going from 4 to 2 lanes
		// disposes items 3 and then 2.
		CTabItem[] items = _tabFolder.getItems();
		for (int i = items.length - 1; i >= anzahl; i--) {
			items[i].dispose();
		}

		// The array is rebuilt at the new size and keeps the composites of the surviving leading
		// tabs.
		_compositeAlg = new CompositeParameterStauGeschwindigkeitProFahrstreifen[_list.size()];

		for (int i = 0; i < tmp.size() && i < anzahl; i++) {
			_compositeAlg[i] = tmp.get(i);
		}

		// Only the added tabs are created, each filled at once from its array entry through
		// updataDataAlgorithmus(i).
		if (anzahl > _anzahlFahrstreifen) {
			for (int i = _anzahlFahrstreifen; i < anzahl; i++) {
				erzeugeTabItem(_list.get(i));
				updataDataAlgorithmus(i);
			}
		}
		_anzahlFahrstreifen = anzahl;

		if (indexAnwahl >= 0) {
			_tabFolder.setSelection(indexAnwahl);
		}
		_tabFolder.redraw();

	}

	/**
	 * Refreshes every tab first, then passes Güte to the rating group.
	 */
	private void updataDataAlgorithmus() {
		for (int index = 0; index < _tabFolder.getItems().length; index++) {
			updataDataAlgorithmus(index);
		}
		if (_resultDataAlg.hasData()) {
			Data data = _resultDataAlg.getData();
			float guete = data.getScaledValue("Güte").floatValue(); //$NON-NLS-1$
			_bewertung.setGuete(guete);
		}

	}

	private void updataDataAlgorithmus(int indexReiter) {
		Data data = null;
		if (_resultDataAlg.hasData()) {
			data = _resultDataAlg.getData();
			CTabItem[] items = _tabFolder.getItems();
			CTabItem item = items[indexReiter];
			if (item != null) {

				Composite c = (Composite) item.getControl();
				Control[] children = c.getChildren();
				CompositeParameterStauGeschwindigkeitProFahrstreifen compPar = null;

				Data aktuell;
				Data.Array grenzwerte = data.getArray("GrenzwerteFahrstreifen"); //$NON-NLS-1$
				// A tab without a matching array entry gets null; this happens when the spinner
				// asks for more lanes than the result holds.
				if (grenzwerte.getLength() > indexReiter) {
					aktuell = data.getArray("GrenzwerteFahrstreifen").getItem(indexReiter); //$NON-NLS-1$
				} else {
					aktuell = null;
				}
				// An empty tab gets a new lane composite, stored at its index. Otherwise child 0
				// is taken as the tab's lane composite and updated in place.
				if (children.length == 0) {
					compPar = new CompositeParameterStauGeschwindigkeitProFahrstreifen(c, SWT.NONE, _resultDataAlg, aktuell);
					_compositeAlg[indexReiter] = compPar;
				} else {
					compPar = (CompositeParameterStauGeschwindigkeitProFahrstreifen) children[0];
					compPar.update(_resultDataAlg, aktuell);
				}
				compPar.layout(true);
				c.layout(true);
				compPar.getTvParameter().refresh();
			}
		}
	}

	private void createSpinnerAnzahlFahrspuren() {

		GridData gridData2 = new GridData();
		gridData2.horizontalAlignment = GridData.FILL;
		gridData2.grabExcessHorizontalSpace = true;
		gridData2.grabExcessVerticalSpace = false;

		groupFahrstreifen = new Group(_composite, SWT.NONE);
		groupFahrstreifen.setText("Anzahl Fahrstreifen"); //$NON-NLS-1$
		groupFahrstreifen.setLayout(new GridLayout(1, false));
		groupFahrstreifen.setLayoutData(gridData2);
		_compositeSpinnerFahrstreifen = new Composite(groupFahrstreifen, SWT.NONE);
		_compositeSpinnerFahrstreifen.setLayout(new GridLayout(1, false));
		_spinnerAnzahlFahrstreifen = new Spinner(_compositeSpinnerFahrstreifen, SWT.BORDER);
		// Shows the current lane count; user changes go straight to erzeugeBenoetigteReiter, which
		// adds or removes tabs.
		_spinnerAnzahlFahrstreifen.setSelection(_anzahlFahrstreifen);

		_spinnerAnzahlFahrstreifen.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				if (e.getSource() instanceof Spinner) {

					Spinner sp = (Spinner) e.getSource();
					int selection = sp.getSelection();

					erzeugeBenoetigteReiter(selection);
				}

			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {

			}
		});
	}

	private void createCompositeTab() {

		final GridData gridDataGroup = new GridData();
		gridDataGroup.horizontalAlignment = GridData.FILL;
		gridDataGroup.grabExcessHorizontalSpace = true;
		gridDataGroup.grabExcessVerticalSpace = true;
		gridDataGroup.verticalAlignment = GridData.FILL;

		final GridData gridDataTabFolder = new GridData();
		gridDataTabFolder.horizontalAlignment = GridData.FILL;
		gridDataTabFolder.grabExcessHorizontalSpace = true;
		gridDataTabFolder.grabExcessVerticalSpace = true;
		gridDataTabFolder.verticalAlignment = GridData.FILL;
		gridDataTabFolder.heightHint = 300;
		_tabFolder = new CTabFolder(groupFahrstreifen, SWT.NONE);
		_tabFolder.setLayout(new GridLayout());
		_tabFolder.setLayoutData(gridDataTabFolder);

		_tabFolder.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {

			}

			@Override
			public void widgetSelected(SelectionEvent e) {
				CTabFolder folder = (CTabFolder) e.getSource();
				CTabItem itemSel = folder.getSelection();
				Composite cSel = (Composite) itemSel.getControl();
				// Erneut auslegen, wenn der Reiter steht: sonst bleiben die Spalten einer verdeckt gefüllten Tabelle ohne Breite
				cSel.getDisplay().asyncExec(() -> { if (!cSel.isDisposed()) cSel.layout(true, true); });
				// Refreshes the table of the selected lane, but only if the tab already holds its
				// lane composite.
				if (cSel.getChildren().length > 0) {

					CompositeParameterStauGeschwindigkeitProFahrstreifen compParSel = (CompositeParameterStauGeschwindigkeitProFahrstreifen) cSel.getChildren()[0];
					TableViewer tvParameter = compParSel.getTvParameter();
					tvParameter.refresh();
				}

			}
		});
	}

	/**
	 * Appends one empty tab per name and selects the first; neither _list nor the lane count
	 * changes here, and no lane composite is created.
	 */
	public void erzeugeTabItems(List<String> list) {
		for (int i = 0; i < list.size(); i++) {
			erzeugeTabItem(list.get(i));
		}

		_tabFolder.setSelection(0);
		_tabFolder.redraw();
		_tabFolder.layout(true);
	}

	private void erzeugeTabItem(String name) {

		String so = name;

		CTabItem tabItem;
		tabItem = new CTabItem(_tabFolder, SWT.NONE);
		String tabName = so;
		tabItem.setText(tabName);
		// Stores the label under its own text as key; refreshTabelle reads it back with
		// getData(getText()) to match tabs against _list.
		tabItem.setData(tabName, so);
		final GridData gridData2 = new GridData();
		gridData2.horizontalAlignment = GridData.FILL;
		gridData2.grabExcessHorizontalSpace = true;
		gridData2.grabExcessVerticalSpace = true;
		gridData2.verticalAlignment = GridData.FILL;
		Composite c1 = null;

		c1 = new Composite(_tabFolder, SWT.NONE);
		c1.setLayout(new GridLayout());
		c1.setLayoutData(gridData2);
		// The plain composite becomes the tab's control; updataDataAlgorithmus later places the
		// lane composite inside it as first child.
		tabItem.setControl(c1);

	}

	public CompositeParameterStauGeschwindigkeitProFahrstreifen[] getCompositeParameterStauGeschwindigkeitProFahrstreifen() {
		return _compositeAlg;
	}

	/**
	 * Resizes the target array to the tab count and copies each lane's spinner values into its
	 * entry by item name. It then writes Güte from the rating group.
	 */
	public void getData(Data data) {
		Data.Array a = data.getItem("GrenzwerteFahrstreifen").asArray(); //$NON-NLS-1$
		a.setLength(_anzahlFahrstreifen);
		CTabItem[] items = _tabFolder.getItems();
		for (int i = 0; i < _anzahlFahrstreifen; i++) {
			CTabItem cTab = items[i];
			Data aktuell = a.getItem(i);
			Composite c = (Composite) cTab.getControl();
			Control[] children = c.getChildren();

			// A tab that holds no lane composite yet is skipped.
			CompositeParameterStauGeschwindigkeitProFahrstreifen cAlg = children.length > 0 ? (CompositeParameterStauGeschwindigkeitProFahrstreifen) children[0] : null;
			if (cAlg != null) {

				for (int j = 0; j < cAlg.getAnzahlItems(); j++) {
					String item = cAlg.getItemName(j);
					Spinner sp = cAlg.getSpinner(j);
					Integer selection = sp.getSelection();

					// Spinners with digits hold scaled integers: a selection of 1234 with 2 digits
					// is written as 12.34, one with 0 digits as 1234 directly.
					int digits = sp.getDigits();

					if (cAlg.getSpinner(j).getDigits() == 0) {
						aktuell.getItem(item).asScaledValue().set(selection.intValue());
					} else {
						double wert = selection.intValue() / Math.pow(10, digits);
						aktuell.getScaledValue(item).set(wert);
					}
				}
			}
		}
		double guete = _bewertung.getGuete();
		data.getScaledValue("Güte").set(guete);
	}

	public CompositeBewertung getBewertung() {
		return _bewertung;
	}

	/**
	 * For each label in _list, the last tab with that label is used; its lane composite is laid
	 * out again and its table refreshed.
	 */
	public void refreshTabelle() {

		for (String s : _list) {
			CTabItem[] items = _tabFolder.getItems();
			CTabItem item = null;

			for (CTabItem ti : items) {
				String pid = (String) ti.getData(ti.getText());

				if (pid.equals(s)) {
					item = ti;
				}
			}
			if (item != null) {
				Composite c = (Composite) item.getControl();
				Control[] children = c.getChildren();
				CompositeParameterStauGeschwindigkeitProFahrstreifen compPar = null;
				if (children.length != 0) {
					compPar = (CompositeParameterStauGeschwindigkeitProFahrstreifen) children[0];
					compPar.layout(true);
					c.layout(true);
					compPar.getTvParameter().refresh();
				}

			}
		}

	}

	@Override
	public void dispose() {
		// Disposes the lane composite of each tab, skipping anything already disposed, before
		// super.dispose removes the rest.
		CTabItem[] items = _tabFolder.getItems();

		for (CTabItem item : items) {
			if (!item.isDisposed()) {
				Composite c = (Composite) item.getControl();
				if (!c.isDisposed()) {
					Control[] children = c.getChildren();
					if (children.length != 0) {
						CompositeParameterStauGeschwindigkeitProFahrstreifen compPar = (CompositeParameterStauGeschwindigkeitProFahrstreifen) children[0];
						if (!compPar.isDisposed()) {
							compPar.dispose();
						}
					}
				}
			}
		}

		super.dispose();
	}

}
