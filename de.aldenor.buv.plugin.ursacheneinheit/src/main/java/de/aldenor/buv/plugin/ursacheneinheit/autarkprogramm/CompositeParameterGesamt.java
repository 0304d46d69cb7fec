/*
 * Builds a panel with a group "Parameter" holding a tab folder, and fills its single "Modus" tab
 * with a CompositeParameterModus made from the first element of a result data array. The
 * constructor stores its arguments and runs initialize, which creates the nested composite, the
 * tab folder and the tabs before the first data refresh. Later calls of update swap in a new array
 * and refresh the same Modus composite rather than rebuilding it. Selecting a tab schedules a deep
 * relayout of its content on the display thread.
 */
package de.aldenor.buv.plugin.ursacheneinheit.autarkprogramm;

import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.ResultData;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

public class CompositeParameterGesamt extends Composite {

	private static final boolean _isDebug = false;

	/**
	 * Only element 0 is read, as the Modus parameter data; the array must not be null and must
	 * have at least one element, and a null element 0 leaves the Modus tab empty.
	 */
	private ResultData[] _resultDataAlg;
	private Composite _composite;

	/**
	 * Comperator zum Sortieren der Strings
	 */
	private class MyComparator implements Comparator<String> {
		@Override
		public int compare(final String o1, final String o2) {
			int ret = 0;
			if (o1 != null) {
				ret = o1.compareTo(o2);
			}
			return ret;
		}
	}

	private CTabFolder _tabFolder = null;
	private ArrayList<String> _list; // Liste mit Basisdaten für alle Tabulatoren
	private Group _groupParameter;
	/** Composite zum Setzen der Parameter für Modus */
	private CompositeParameterModus _compositeParameterModus;
	/** Prefix für Erzeugen der Attribute */
	private String _anlage; // Beispiel 33.1
	private List<String> _listeMoeglicherAnzeigeQuerschnitte;

	/**
	 * The inputs are stored before initialize, because initialize already reads them through
	 * updateData.
	 */
	CompositeParameterGesamt(final Composite parent, final int style, final ResultData[] resultDataAlg,
			final String anlage, final List<String> listeAnzeigeQuerschnitte) {
		super(parent, style);
		_anlage = anlage;
		_listeMoeglicherAnzeigeQuerschnitte = listeAnzeigeQuerschnitte;
		_resultDataAlg = resultDataAlg;
		initialize();
	}

	/**
	 * This method initializes this
	 * 
	 */
	private void initialize() {
		GridData gridData1 = new GridData();
		gridData1.horizontalAlignment = GridData.FILL;
		gridData1.grabExcessHorizontalSpace = true;
		gridData1.grabExcessVerticalSpace = true;
		gridData1.heightHint = SWT.DEFAULT;
		gridData1.widthHint = SWT.DEFAULT;
		gridData1.horizontalIndent = 0;
		gridData1.verticalAlignment = GridData.FILL;
		// One-column grid that fills its parent cell; the layout data only takes effect if the
		// parent has a GridLayout.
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

		createCompositeTab();

		_list = new ArrayList<String>(); // Liste mit Namen der Tabulatoren
		_list.add("Modus");
		// Must follow erzeugeTabItems, because updateParameterModus takes its host composite from
		// the first tab.
		erzeugeTabItems(_list);
		updateData();
	}

	/**
	 * Replaces the whole array and refreshes the Modus tab; synchronized serialises concurrent
	 * callers, but as widgets are touched it still has to run on the SWT display thread.
	 */
	public synchronized void update(final ResultData[] resultDataAlg) {
		_resultDataAlg = resultDataAlg;
		updateData();
	}

	/**
	 * A null first element leaves the Modus tab as it is, keeping any values shown earlier.
	 */
	private void updateData() {
		// Modus
		if (_resultDataAlg[0] != null) {
			updateParameterModus(_resultDataAlg[0]);
		}
	}

	private void updateParameterModus(final ResultData resultData) {
		Data data = resultData.getData();

		CTabItem items[] = _tabFolder.getItems();
		CTabItem item = items[0]; // Mussfall, dass "Modus" als erstes gelistet wird
		if (item != null) {
			Composite c = (Composite) item.getControl();
			// Created on the first non-null data and reused afterwards, so each later update
			// refreshes the same widget instead of adding another.
			if (_compositeParameterModus == null) {
				_compositeParameterModus = new CompositeParameterModus(c, SWT.NONE, resultData, data, _anlage,
						_listeMoeglicherAnzeigeQuerschnitte);
				// Laying out both the Modus composite and its tab host gives newly created or
				// changed controls their size.
				_compositeParameterModus.layout(true);
				c.layout(true);
			} else {
				_compositeParameterModus.update(resultData, data);
				_compositeParameterModus.layout(true);
				c.layout(true);
			}
		}
	}

	private void createCompositeTab() {
		GridData gridDataGroup = new GridData();
		gridDataGroup.horizontalAlignment = GridData.FILL;
		gridDataGroup.grabExcessHorizontalSpace = true;
		gridDataGroup.grabExcessVerticalSpace = true;
		gridDataGroup.verticalAlignment = GridData.FILL;

		GridData gridDataTabFolder = new GridData();
		gridDataTabFolder.horizontalAlignment = GridData.FILL;
		gridDataTabFolder.grabExcessHorizontalSpace = true;
		gridDataTabFolder.grabExcessVerticalSpace = true;
		gridDataTabFolder.verticalAlignment = GridData.FILL;

		_groupParameter = new Group(_composite, SWT.NONE);
		_groupParameter.setText("Parameter");
		_groupParameter.setLayout(new GridLayout(1, false));
		_groupParameter.setLayoutData(gridDataGroup);
		_tabFolder = new CTabFolder(_groupParameter, SWT.NONE);
		_tabFolder.setLayout(new GridLayout());
		_tabFolder.setLayoutData(gridDataTabFolder);
		_tabFolder.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(final SelectionEvent e) {
			}

			public void widgetSelected(final SelectionEvent e) {
				CTabFolder folder = (CTabFolder) e.getSource();
				CTabItem itemSel = folder.getSelection();

				// The control is the Composite set by erzeugeTabItems, so the cast holds; the
				// disposed check covers a composite disposed before the queued runnable runs.
				Composite control = (Composite) itemSel.getControl();
				// Erneut auslegen, wenn der Reiter steht: sonst bleiben die Spalten einer verdeckt gefüllten Tabelle ohne Breite
				control.getDisplay().asyncExec(() -> { if (!control.isDisposed()) control.layout(true, true); });
			}
		});
	}

	/**
	 * Erzeugt im Tabulator <code>_tabFolder</code> für alle Bezeichnungen innerhalb <code>list
	 * </code> ein Unter<code>tabItem</code>.
	 * 
	 * @param list
	 *            Liste mit Namen der Untertabulatoren
	 */
	public void erzeugeTabItems(final List<String> list) {
		// Each name gets a tab whose control is a fresh one-column composite, with the name also
		// stored as tab data under itself as key; repeated calls append tabs, so Modus stays at
		// index 0.
		for (int i = 0; i < list.size(); i++) {
			String s = list.get(i);
			CTabItem tabItem = new CTabItem(_tabFolder, SWT.NONE);
			String tabName = s;
			tabItem.setText(tabName);
			tabItem.setData(tabName, s);
			GridData gridData2 = new GridData();
			gridData2.horizontalAlignment = GridData.FILL;
			gridData2.grabExcessHorizontalSpace = true;
			gridData2.grabExcessVerticalSpace = true;
			gridData2.verticalAlignment = GridData.FILL;

			Composite c1 = new Composite(_tabFolder, SWT.NONE);
			c1.setLayout(new GridLayout());
			c1.setLayoutData(gridData2);

			tabItem.setControl(c1);
		}

		// Selects the first tab, which is Modus after initialize.
		_tabFolder.setSelection(0);
	}

	/**
	 * Null until updateParameterModus has run once with non-null data.
	 */
	public CompositeParameterModus getCompositeModus() {
		return _compositeParameterModus;
	}

	public void erzeugeAttributGruppeBewertung(final Data data) {
	}

	/**
	 * Gibt Composite Parameter Modus zurück 
	 */
	public CompositeParameterModus getCompositeParameterModus() {
		return _compositeParameterModus;
	}

}
