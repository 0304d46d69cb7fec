/*
 * Builds a panel with an optional pair of lists for assigning measuring cross-sections
 * ("Messquerschnitte") and a "Parameter" group with one tab per lane count (1 to 4 lanes).
 * initialize() lays out the widgets, creates the tabs and fills them once from the two datasets.
 * update() and updateDataAlg() later swap in new datasets and refresh them. Each tab's composite
 * gets one CompositeParameterAlgorithmus child on the first refresh and reuses it after that. The
 * list pair is built only when auswahlMQ is true. Without it, _list1 and _list2 stay null and the
 * list code is skipped.
 */
package de.aldenor.buv.plugin.ursacheneinheit.lkwueberholverbotbelastung;

import de.aldenor.buv.plugin.ursacheneinheit.tools.Tools;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.ResultData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;

public class CompositeParameterGesamt extends Composite {
	/** Debug an aus. */
	private static final boolean _isDebug = false;

	private ResultData _resultDataMq;
	private ResultData _resultDataAlg;
	private List<String> _listeMoeglicherObjekte;
	private Composite _composite;

	/** Comperator für String */
	private class MyComparator implements Comparator<String> {
		@Override
		public int compare(String o1, String o2) {
			// A null first argument counts as equal to anything. Otherwise String.compareTo gives
			// the natural lexicographic order.
			int ret = 0;
			if (o1 != null) {
				ret = o1.compareTo(o2);
			}
			return ret;
		}
	}

	/** Initialisiere Comperator für String */
	private MyComparator _comp = new MyComparator();

	private Group _groupMessQuerschnitte;
	private Composite _compositeMessQuerschnitte = null;
	private Composite _compositeButtons = null;
	private org.eclipse.swt.widgets.List _list1 = null;
	private org.eclipse.swt.widgets.List _list2 = null;
	private Button _addButton = null;
	private Button _subButton = null;
	private CTabFolder _tabFolder = null;

	/**
	 * The tab labels. With the spaces removed, they also serve as item names in the algorithm
	 * dataset.
	 */
	private ArrayList<String> _list;
	/**
	 * Sized to the number of tabs. Slots fill in the order composites are first created and stay
	 * null until then.
	 */
	private CompositeParameterAlgorithmus[] _compositeAlg;
	/**
	 * When false, createMessquerschnittAuswahl is never called, so getList1 and getList2 return
	 * null.
	 */
	private boolean _auswahlMQ;
	private Group _groupParameter;

	CompositeParameterGesamt(Composite parent, int style,
			ResultData resultDataMq, ResultData resultDataAlg,
			List<String> listMoeglicheMessQuerschnitte, boolean auswahlMQ) {
		super(parent, style);
		_resultDataMq = resultDataMq;
		_resultDataAlg = resultDataAlg;
		_auswahlMQ = auswahlMQ;
		_listeMoeglicherObjekte = listMoeglicheMessQuerschnitte;
		initialize();
	}

	private void initialize() {

		final GridData gridDataSelf = new GridData();
		gridDataSelf.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridDataSelf.grabExcessHorizontalSpace = true;
		gridDataSelf.grabExcessVerticalSpace = true;
		gridDataSelf.heightHint = SWT.DEFAULT;
		gridDataSelf.widthHint = SWT.DEFAULT;
		gridDataSelf.horizontalIndent = 0;
		gridDataSelf.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;

		this.setLayout(new GridLayout(1, false));
		this.setLayoutData(gridDataSelf);

		final GridLayout gridLayout = new GridLayout();
		gridLayout.makeColumnsEqualWidth = false;
		gridLayout.numColumns = 1;

		final GridData gridDataComposite = new GridData();
		gridDataComposite.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridDataComposite.grabExcessHorizontalSpace = true;
		gridDataComposite.grabExcessVerticalSpace = true;
		gridDataComposite.heightHint = SWT.DEFAULT;
		gridDataComposite.widthHint = SWT.DEFAULT;
		gridDataComposite.horizontalIndent = 0;
		gridDataComposite.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;

		_composite = new Composite(this, SWT.NONE);
		_composite.setLayoutData(gridDataComposite);

		_composite.setLayout(gridLayout);
		// The selection group is created before the parameter group, so it sits above it in the
		// one-column layout of _composite.
		if (_auswahlMQ)
			createMessquerschnittAuswahl();
		createCompositeTab();

		// anlegen der Tabs..
		_list = new ArrayList<String>();
		_list.add("1 Fahrstreifen");
		_list.add("2 Fahrstreifen");
		_list.add("3 Fahrstreifen");
		_list.add("4 Fahrstreifen");

		// Must be allocated before updateData, which stores newly created parameter composites in
		// it.
		_compositeAlg = new CompositeParameterAlgorithmus[_list.size()];
		erzeugeTabItems(_list);
		updateData();
	}

	/**
	 * Replaces both datasets and refreshes everything. Either argument may be null: updateData
	 * skips the part whose dataset is null.
	 */
	public synchronized void update(ResultData resultDataMq,
			ResultData resultDataAlg) {
		_resultDataMq = resultDataMq;
		_resultDataAlg = resultDataAlg;
		updateData();
	}

	/**
	 * resultDataAlg must not be null. updataDataAlgorithmus calls hasData on it without a check as
	 * soon as a tab matches, which it does for every entry of _list.
	 */
	public synchronized void updateDataAlg(ResultData resultDataAlg) {
		_resultDataAlg = resultDataAlg;
		updataDataAlgorithmus();
	}

	/**
	 * Methode zum setzen der Werte.
	 */
	private void updateData() {
		if (_resultDataAlg != null) { // Updaten der Tabelle.
			updataDataAlgorithmus();
		}
		// The list widgets only exist when the selection was requested, so the cross-section part
		// needs both conditions.
		if ((_resultDataMq != null) && _auswahlMQ) {
			updateDataMessQuerschnitt();
		}
	}

	/**
	 * updataDataAlgorithmus
	 */
	private void updataDataAlgorithmus() {
		// Increments only when a composite is created, so it counts creations rather than tab
		// positions.
		int index = 0;
		for (String s : _list) {

			// suche das TabItem zur Kennung
			CTabItem item = null;

			// Each tab stores its identifier under its own text as key (see erzeugeTabItems).
			// Reading it back with getText finds the tab for label s.
			for (CTabItem ti : _tabFolder.getItems()) {
				String pid = (String) ti.getData(ti.getText());
				if (pid.equals(s))
					item = ti;
			}
			if (item != null) {
				Composite c = (Composite) item.getControl();
				// Composite checken, oder neu erzeugen..
				Control[] children = c.getChildren();
				CompositeParameterAlgorithmus compPar = null;
				Data data = null;
				// Without data in the dataset, data stays null and the composite is created or
				// updated with null.
				if (_resultDataAlg.hasData()) {
					// The dataset item name is the label without spaces, for example "2
					// Fahrstreifen" becomes "2Fahrstreifen".
					String kennung = s.replace(" ", "");
					data = _resultDataAlg.getData().getItem(kennung);
				}
				// prüfe ob schon ein Composite vorhanden ist
				if (children.length == 0) {
					// anlegen..
					compPar = new CompositeParameterAlgorithmus(c, SWT.NONE,
							_resultDataAlg, data);
					_compositeAlg[index++] = compPar;
					compPar.layout(true);
					c.layout(true);
					// Refreshing the viewer after layout makes the table show the values just
					// passed in.
					compPar.getTvParameter().refresh();
				} else {
					// update
					compPar = (CompositeParameterAlgorithmus) children[0];
					compPar.update(_resultDataAlg, data);
					compPar.layout(true);
					c.layout(true);
					compPar.getTvParameter().refresh();
				}
			}
		}
	}

	/**
	 * Rebuilds list 1 from all possible objects, then moves those referenced in the dataset into
	 * the cleared list 2.
	 */
	private void updateDataMessQuerschnitt() {

		// alle möglichen Objekte
		_list1.removeAll();
		_list2.removeAll();
		// befülle liste 1 mit allen möglichen Objekten
		for (String str : _listeMoeglicherObjekte) {
			_list1.add(str);
		}

		// und sortiere das ganze.
		String[] items = _list1.getItems();
		// The sort goes through a copied array and setItems, because the SWT List has no sort of
		// its own.
		Arrays.sort(items, _comp);
		_list1.setItems(items);

		items = _list2.getItems();
		Arrays.sort(items, _comp);
		_list2.setItems(items);
		// prüfen ob Result vorhanden sind...
		if ((_resultDataMq == null) || !_resultDataMq.hasData()) {
			if (_isDebug)
				System.err.println(" (updateData) Daten leer!!");
			return;
		}
		// die im Datensatz zugeordneten MQ von list1 nach list2 verschieben
		Data data = _resultDataMq.getData();
		// Reads the reference array "MessQuerschnitt". Each element names one assigned
		// cross-section.
		Data.Array arrayMQ = data.getArray("MessQuerschnitt");

		for (int k = 0; k < arrayMQ.getLength(); k++) {
			String text = "";
			Data.ReferenceValue rV = arrayMQ.getReferenceValue(k);
			// A missing reference or object leaves text empty, and that empty string is still
			// added to list 2.
			if (rV != null && rV.getSystemObject() != null) {
				text = Tools.getName(rV.getSystemObject());
			}
			// The name leaves list 1 only if it is a candidate but is added to list 2 either way.
			// For example, an assigned "MQ7" that is not among the candidates still shows up in
			// list 2.
			if (_list1.indexOf(text) >= 0) {
				_list1.remove(text);
			}
			_list2.add(text);
		}
	}

	/**
	 * This method initializes composite which contains the Messquerschnitt selection
	 *
	 */
	private void createMessquerschnittAuswahl() {
		final FillLayout fillLayout = new FillLayout();
		fillLayout.type = org.eclipse.swt.SWT.HORIZONTAL;

		final RowLayout rowLayout = new RowLayout();
		rowLayout.type = org.eclipse.swt.SWT.VERTICAL;
		rowLayout.justify = false;
		rowLayout.wrap = false;
		rowLayout.pack = false;
		rowLayout.spacing = 25;
		rowLayout.fill = false;
		final GridData gridDataButtons = new GridData();
		gridDataButtons.horizontalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		gridDataButtons.grabExcessVerticalSpace = false;
		gridDataButtons.grabExcessHorizontalSpace = false;
		gridDataButtons.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		final GridData gridDataGroupMq = new GridData();
		gridDataGroupMq.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridDataGroupMq.grabExcessHorizontalSpace = true;
		gridDataGroupMq.grabExcessVerticalSpace = false;
		// Fixes the group at 110 pixels high and lets it grow only horizontally.
		gridDataGroupMq.heightHint = 110;
		gridDataGroupMq.widthHint = SWT.DEFAULT;
		gridDataGroupMq.horizontalIndent = 0;
		gridDataGroupMq.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		_groupMessQuerschnitte = new Group(_composite, org.eclipse.swt.SWT.NONE);
		_groupMessQuerschnitte.setText("Messquerschnitte");
		_groupMessQuerschnitte.setLayout(fillLayout);

		_groupMessQuerschnitte.setLayoutData(gridDataGroupMq);

		// erzeuge Layout Daten
		final GridData gridDataList2 = new GridData();
		gridDataList2.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridDataList2.grabExcessHorizontalSpace = true;
		gridDataList2.grabExcessVerticalSpace = true;
		gridDataList2.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;
		final GridData gridDataLabel1 = new GridData();
		gridDataLabel1.horizontalAlignment = org.eclipse.swt.layout.GridData.CENTER;

		gridDataLabel1.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		final GridData gridDataLabel = new GridData();
		gridDataLabel.horizontalAlignment = org.eclipse.swt.layout.GridData.CENTER;

		gridDataLabel.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		final GridData gridDataList1 = new GridData();
		gridDataList1.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridDataList1.grabExcessHorizontalSpace = true;
		gridDataList1.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridDataList1.grabExcessVerticalSpace = true;

		final GridLayout gridLayout = new GridLayout();
		// Four columns. Row one holds the two captions, each followed by an empty spacer label.
		// Row two holds list 1, the button column and list 2.
		gridLayout.numColumns = 4;
		gridLayout.marginHeight = 5;
		gridLayout.marginWidth = 5;

		// Lege das Composite an..
		_compositeMessQuerschnitte = new Composite(_groupMessQuerschnitte,
				SWT.NONE);

		Label label = new Label(_compositeMessQuerschnitte, SWT.NONE);
		label.setText("mögliche Messquerschnitte");
		label.setLayoutData(gridDataLabel);

		_compositeMessQuerschnitte.setLayout(gridLayout);

		// Empty placeholder that keeps the second caption in the third column, above list 2.
		new Label(_compositeMessQuerschnitte, SWT.NONE);

		Label labelZugeordnet = new Label(_compositeMessQuerschnitte, SWT.NONE);
		labelZugeordnet.setText("zugeordnete Messquerschnitte");
		labelZugeordnet.setLayoutData(gridDataLabel1);
		new Label(_compositeMessQuerschnitte, SWT.NONE);

		_list1 = new org.eclipse.swt.widgets.List(_compositeMessQuerschnitte,
				org.eclipse.swt.SWT.BORDER | org.eclipse.swt.SWT.MULTI
						| org.eclipse.swt.SWT.V_SCROLL);
		_list1.setLayoutData(gridDataList1);

		_compositeButtons = new Composite(_compositeMessQuerschnitte,
				org.eclipse.swt.SWT.NONE);
		_compositeButtons.setLayoutData(gridDataButtons);

		_compositeButtons.setLayout(rowLayout);

		_addButton = new Button(_compositeButtons, org.eclipse.swt.SWT.NONE);
		// "<" moves the selected entries of list 2 back to list 1. ">" below does the reverse.
		_addButton.setText("<");
		_addButton.addMouseListener(new org.eclipse.swt.events.MouseAdapter() {
			@Override
			public void mouseDown(org.eclipse.swt.events.MouseEvent e) {

				// ausgewählte Elemente von List 2 nach List 1
				for (String string : _list2.getSelection()) {

					_list1.add(string);
					_list2.remove(string);
				}

				// und sortiere das ganze.
				String[] items = _list1.getItems();
				Arrays.sort(items, _comp);
				_list1.setItems(items);

				items = _list2.getItems();
				Arrays.sort(items, _comp);
				_list2.setItems(items);
			}
		});
		_subButton = new Button(_compositeButtons, org.eclipse.swt.SWT.NONE);
		_subButton.setText(">");
		_subButton.addMouseListener(new org.eclipse.swt.events.MouseAdapter() {
			@Override
			public void mouseDown(org.eclipse.swt.events.MouseEvent e) {
				// ausgewählte Elemente von List 1 nach List 2

				for (String string : _list1.getSelection()) {
					_list2.add(string);
					_list1.remove(string);
				}
				// und sortiere das ganze.
				String[] items = _list2.getItems();
				Arrays.sort(items, _comp);
				_list2.setItems(items);

				items = _list1.getItems();
				Arrays.sort(items, _comp);
				_list1.setItems(items);

			}
		});

		// Created after the button column so that it takes the third cell of the second row.
		_list2 = new org.eclipse.swt.widgets.List(_compositeMessQuerschnitte,
				org.eclipse.swt.SWT.BORDER | org.eclipse.swt.SWT.MULTI
						| org.eclipse.swt.SWT.V_SCROLL);
		_list2.setLayoutData(gridDataList2);

		_list1.setSize(_list1.getSize().x, 100);
	}

	/**
	 * Legt die Gruppe "Parameter" mit dem TabFolder an.
	 */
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

		_groupParameter = new Group(_composite, SWT.NONE);
		_groupParameter.setText("Parameter");
		_groupParameter.setLayout(new GridLayout(1, false));
		_groupParameter.setLayoutData(gridDataGroup);
		// erzeuge Tab Folder
		_tabFolder = new CTabFolder(_groupParameter, SWT.NONE);
		_tabFolder.setLayout(new GridLayout());
		_tabFolder.setLayoutData(gridDataTabFolder);

		// When the tab changes, the newly selected tab is laid out again and its table is
		// refreshed.
		_tabFolder.addSelectionListener(new SelectionListener() {

			public void widgetDefaultSelected(SelectionEvent e) {
			}

			/**
			 * Methode wird aufgerufen, wenn in das Reiter gewechselt wird.
			 */
			public void widgetSelected(SelectionEvent e) {
				CTabFolder folder = (CTabFolder) e.getSource();
				CTabItem itemSel = folder.getSelection();
				Composite cSel = (Composite) itemSel.getControl();
				// Erneut auslegen, sobald der gewählte Reiter gezeichnet ist: bei diesem Zeichnen verliert seine Tabelle im abgetrennten
				// Fenster die Spaltenbreiten; ein gleich beim Wechsel eingereihtes asyncExec liefe kurz nach dem Öffnen noch davor
				cSel.addListener(SWT.Paint, new Listener() {
					public void handleEvent(Event ev) {
						// The listener removes itself at once, so it runs only on the first paint
						// after each tab change.
						cSel.removeListener(SWT.Paint, this);
						// The tab may be disposed by the time the queued task runs, so it checks
						// first.
						cSel.getDisplay().asyncExec(() -> { if (!cSel.isDisposed()) cSel.layout(true, true); });
					}
				});
				// A tab whose composite has no child yet has not been filled by
				// updataDataAlgorithmus, so there is no table to refresh.
				if (cSel.getChildren().length > 0) {
					CompositeParameterAlgorithmus compParSel = (CompositeParameterAlgorithmus) cSel
							.getChildren()[0];
					TableViewer tvParameter = compParSel.getTvParameter();
					tvParameter.refresh();

				}
			}
		});

	}

	/**
	 * erzeuge für jeden Eintrag der Liste einen eigenen Reiter
	 */
	public void erzeugeTabItems(List<String> list) {
		for (int i = 0; i < list.size(); i++) {

			String itemName = list.get(i);

			CTabItem tabItem = new CTabItem(_tabFolder, SWT.NONE);
			String tabName = itemName;
			tabItem.setText(tabName);
			// Speichere Kennung im Reiter
			tabItem.setData(tabName, itemName);

			// Lege Composite für Parameter an
			final GridData gridDataTab = new GridData();
			gridDataTab.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
			gridDataTab.grabExcessHorizontalSpace = true;
			gridDataTab.grabExcessVerticalSpace = true;
			gridDataTab.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;
			// Composite anlegen..
			Composite tabComposite = new Composite(_tabFolder, SWT.NONE);
			tabComposite.setLayout(new GridLayout());
			tabComposite.setLayoutData(gridDataTab);
			// composite dem Item zuordnen
			tabItem.setControl(tabComposite);

		}
		// setzte Selektion auf das erste Element..
		_tabFolder.setSelection(0);
	}

	/**
	 * Method setList1.
	 *
	 * @param list
	 *            List the list to be set
	 */
	public void setList1(List<String> list) {
		// A null or empty list leaves list 1 unchanged. List 2 is not touched, and the new entries
		// are not sorted.
		if (list != null && list.size() > 0) {
			_list1.removeAll();
			for (String str : list) {
				_list1.add(str);
			}
		}
	}

	/**
	 * Method getList1.
	 *
	 * @return org.eclipse.swt.widgets.List return the list
	 */
	public org.eclipse.swt.widgets.List getList1() {
		return _list1;
	}

	/**
	 * Method getList2.
	 *
	 * @return org.eclipse.swt.widgets.List return the list
	 */
	public org.eclipse.swt.widgets.List getList2() {
		return _list2;
	}

	/**
	 * Methode zum zurückholen des CompositeParameterAlgorithmus
	 *
	 * @return CompositeParameterAlgorithmus
	 */
	public CompositeParameterAlgorithmus[] getCompositeAlg() {
		return _compositeAlg;
	}

	/**
	 *
	 * @see org.eclipse.swt.widgets.Widget#dispose()
	 */
	@Override
	public void dispose() {
		// Disposes the parameter composite of each tab first, skipping tabs and composites that
		// are already disposed.
		for (CTabItem item : _tabFolder.getItems()) {
			if (!item.isDisposed()) {
				Composite c = (Composite) item.getControl();
				if (!c.isDisposed()) {
					Control[] children = c.getChildren();
					if (children.length != 0) {
						CompositeParameterAlgorithmus compPar = (CompositeParameterAlgorithmus) children[0];
						if (!compPar.isDisposed()) {
							compPar.dispose();
						}
					}
				}

			}
		}

		// The superclass dispose runs last, after the per-tab cleanup.
		super.dispose();
	}
}
