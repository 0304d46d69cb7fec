package de.aldenor.buv.plugin.ursacheneinheit.harmobelastungunruhe120;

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
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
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

/**
 * Enthaelt alle Elemente der graphischen Darstellung der Parameterliste der Algorithmen
 */
public class CompositeParameterGesamt extends Composite {

	/**
	 * Wenn <code>true</code>, so wird eine Konsolenausgabe getaetigt.
	 */
	private static final boolean _isDebug = false;

	/**
	 * Daten der zugeordneten Messquerschnitte
	 */
	private ResultData _resultDataMq;

	/**
	 * Daten der Algorithmusparameter
	 */
	private ResultData _resultDataAlg;

	/**
	 * Liste der moeglichen Messquerschnitte
	 */
	private List<String> _listeMoeglicherObjekte;

	/**
	 * Composite (des Plugins) mit Layout GridLayout und nur einer Spalte
	 */
	private Composite _composite;

	/**
	 * Comperator zum sortieren der zwecks Ausgabe der statischen Daten in einer List-Box
	 * gespeicherten Algorithmen bzw. Messquerschnitte
	 */
	private class MyComparator implements Comparator<String> {

		/**
		 * Vergleicht 2 String-Objekte
		 * 
		 * @param o1
		 *            erstes String-Objekt
		 * @param o2
		 *            zweites String-Objekt
		 * @return Ergebnis von o1.compareTo(o2), 0, falls o1 <code>null</code> ist
		 */
		@Override
		public int compare(String o1, String o2) {
			int ret = 0;
			if (o1 != null) {
				// Only a null o1 is handled; a null o2 with a non-null o1 makes compareTo throw a
				// NullPointerException.
				ret = o1.compareTo(o2);
			}
			return ret;
		}
	}

	private MyComparator _comp = new MyComparator();

	/**
	 * Gruppe fuer die Elemente zur Messquerschnittauswahl Zuordnung
	 */
	private Group _groupMessQuerschnitte;

	/**
	 * Composite fuer zur Messquerschnittauswahl Zuordnung (Inhalt: Listboxen, Labes fuer die
	 * Listenauschriften und Pfeilbuttons)
	 */
	private Composite _compositeMessQuerschnitte = null;

	/**
	 * Composite fuer die Pfeilbuttons (Struktur: Zeile - Spalte - Zelle)
	 */
	private Composite _composite1 = null;

	/**
	 * Listbox fuer die moeglichen Messquerschnitte
	 */
	private org.eclipse.swt.widgets.List _list1 = null;

	/**
	 * Listbox fuer die zugeordneten Messquerschnitte
	 */
	private org.eclipse.swt.widgets.List _list2 = null;

	/**
	 * Button fuer die Messquerschnittauswahl Zuordnung (zum transferieren von der einen zur anderen
	 * List-Box)
	 */
	private Button _addButton = null;

	/**
	 * Button fuer die Messquerschnittauswahl Zuordnung (zum transferieren von der anderen zur einen
	 * List-Box)
	 */
	private Button _subButton = null;

	/**
	 * Tab Folder mit Basisrechenanteilen
	 */
	private CTabFolder _tabFolder = null;

	/**
	 * Liste der durch die Anzahl der Fahrstreifen vorgegebenen Basisrechenanteile
	 */
	private ArrayList<String> _list;

	/**
	 * Composite mit den Daten der jeweiligen Basisrechenanteile
	 */
	private CompositeParameterAlgorithmus[] _compositeAlg;

	/**
	 * Wenn <code>true</code>, so soll die Messquerschnittauswahl gezeigt werden, ansonsten nicht.
	 */
	private boolean _auswahlMQ;

	/**
	 * Groupe mit den Daten der jeweiligen Basisrechenanteile
	 */
	private Group _groupParameter;

	/**
	 * Konstruktor
	 * 
	 * @param parent
	 *            Parent
	 * @param style
	 *            Stil
	 */
	CompositeParameterGesamt(Composite parent, int style, ResultData resultDataMq,
			ResultData resultDataAlg, List<String> listMoeglicheMessQuerschnitte, boolean auswahlMQ) {
		super(parent, style);
		_resultDataMq = resultDataMq;
		_resultDataAlg = resultDataAlg;
		_auswahlMQ = auswahlMQ;
		_listeMoeglicherObjekte = listMoeglicheMessQuerschnitte;
		initialize();
	}

	/**
	 * This method initializes this
	 * 
	 */
	private void initialize() {
		GridData gridDataSelf = new GridData();
		gridDataSelf.horizontalAlignment = GridData.FILL;
		gridDataSelf.grabExcessHorizontalSpace = true;
		gridDataSelf.grabExcessVerticalSpace = true;
		gridDataSelf.heightHint = SWT.DEFAULT;
		gridDataSelf.widthHint = SWT.DEFAULT;
		gridDataSelf.horizontalIndent = 0;
		gridDataSelf.verticalAlignment = GridData.FILL;
		setLayout(new GridLayout(1, false));
		setLayoutData(gridDataSelf);
		GridLayout gridLayout = new GridLayout();
		gridLayout.makeColumnsEqualWidth = false;
		gridLayout.numColumns = 1;
		GridData gridDataComposite = new GridData();
		gridDataComposite.horizontalAlignment = GridData.FILL;
		gridDataComposite.grabExcessHorizontalSpace = true;
		gridDataComposite.grabExcessVerticalSpace = true;
		gridDataComposite.heightHint = SWT.DEFAULT;
		gridDataComposite.widthHint = SWT.DEFAULT;
		gridDataComposite.horizontalIndent = 0;
		gridDataComposite.verticalAlignment = GridData.FILL;
		_composite = new Composite(this, SWT.NONE);
		_composite.setLayoutData(gridDataComposite);
		_composite.setLayout(gridLayout);
		if (_auswahlMQ) {
			createMessquerschnittAuswahl();
		}
		createCompositeTab();
		_list = new ArrayList<String>();
		_list.add("1 Fahrstreifen");
		_list.add("2 Fahrstreifen");
		_list.add("3 Fahrstreifen");
		_list.add("4 Fahrstreifen");
		_compositeAlg = new CompositeParameterAlgorithmus[_list.size()];
		erzeugeTabItems(_list);
		updateData();
	}

	/**
	 * Update der Daten
	 * 
	 * @param resultDataMq
	 * @param resultDataAlg
	 */
	public synchronized void update(ResultData resultDataMq, ResultData resultDataAlg) {
		_resultDataMq = resultDataMq;
		_resultDataAlg = resultDataAlg;
		updateData();
	}

	/**
	 * Update der Daten Algorithmus
	 * 
	 * @param resultDataAlg
	 */
	public synchronized void updateDataAlg(ResultData resultDataAlg) {
		_resultDataAlg = resultDataAlg;
		updataDataAlgorithmus();
	}

	/**
	 * Fuellt die Parameter-Tabs und ggf. die Messquerschnitt-Listboxen neu.
	 */
	private void updateData() {
		if (_resultDataAlg != null) {
			updataDataAlgorithmus();
		}

		if (_resultDataMq != null && _auswahlMQ) {
			updateDataMessQuerschnitt();
		}
	}

	/**
	 * Fuellt die Tabs mit den Parametern fuer die Algorithmen
	 */
	private void updataDataAlgorithmus() {
		int index = 0;
		/**
		 * Durchlaeuft alle Fahrstreifenabhaengigen Tabs
		 */
		for (String s : _list) {
			CTabItem[] items = _tabFolder.getItems();
			CTabItem item = null;
			/**
			 * Sucht das passende Tab
			 */
			for (CTabItem ti : items) {
				// The tab's data is stored under its own title as key, so the lookup key is the
				// title text and the value is the list entry that created the tab.
				String pid = (String)ti.getData(ti.getText());
				// A tab without that data entry yields null here and throws; every tab must be
				// created through erzeugeTabItems.
				if (pid.equals(s)) {
					item = ti;
				}
			}

			/**
			 * Fuegt in das Tab das Composite hinzu, oder uebergibt den Datensatz zum aktualisieren
			 * der Daten
			 */
			if (item != null) {
				Composite c = (Composite)item.getControl();
				Control[] children = c.getChildren();
				CompositeParameterAlgorithmus compPar = null;
				Data data = null;

				/**
				 * Ermittelt den zum Algortihmus gehoerigen Data-Block
				 */
				if (_resultDataAlg.hasData()) {
					// The attribute item name is the tab title without blanks, e.g. "2
					// Fahrstreifen" becomes "2Fahrstreifen".
					String kennung = s.replace(" ", "");
					data = _resultDataAlg.getData().getItem(kennung);
				}

				/**
				 * Wenn das Composite noch nicht vorhanden ist, so wird eins erzeugt
				 */
				if (children.length == 0) {
					compPar = new CompositeParameterAlgorithmus(c, SWT.NONE, _resultDataAlg, data);
					// index only advances when a composite is first created, so _compositeAlg is
					// filled in tab order on the first run and left unchanged on later updates.
					_compositeAlg[index++] = compPar;
					compPar.layout(true);
					c.layout(true);
					// The table viewer is refreshed after the layout so that rows edited in place
					// are shown completely.
					compPar.getTvParameter().refresh();
				}
				else {
					compPar = (CompositeParameterAlgorithmus)children[0];
					compPar.update(_resultDataAlg, data);
					compPar.layout(true);
					c.layout(true);
					compPar.getTvParameter().refresh();
				}
			}
		}
	}

	/**
	 * Fuellt die List-Boxen mit den moeglichen und den zugeordneten Messquerschnitten
	 */
	private void updateDataMessQuerschnitt() {
		// The possible list is rebuilt from the stored candidates on every update, so entries
		// moved by hand are reset.
		_list1.removeAll();
		_list2.removeAll();
		for (String objekt : _listeMoeglicherObjekte) {
			_list1.add(objekt);
		}

		String[] items = _list1.getItems();
		Arrays.sort(items, _comp);
		_list1.setItems(items);

		if (_resultDataMq != null && _resultDataMq.hasData()) {
			Data data = _resultDataMq.getData();
			Data.Array arrayMQ = data.getArray("MessQuerschnitt");
			for (int i = 0; i < arrayMQ.getLength(); i++) {
				// A missing reference adds an empty string to the assigned list.
				String text = "";
				Data.ReferenceValue rV = arrayMQ.getReferenceValue(i);
				if (rV != null && rV.getSystemObject() != null) {
					text = Tools.getName(rV.getSystemObject());
				}

				// Assigned entries are removed from the possible list so that a cross-section
				// never appears in both lists.
				if (_list1.indexOf(text) >= 0) {
					_list1.remove(text);
				}
				_list2.add(text);
			}
		}

		// The assigned list is sorted after the entries are added.
		items = _list2.getItems();
		Arrays.sort(items, _comp);
		_list2.setItems(items);
	}

	/**
	 * Erzeugt die Messquerschnittauswahl
	 */
	private void createMessquerschnittAuswahl() {
		FillLayout fillLayout = new FillLayout();
		fillLayout.type = SWT.HORIZONTAL;
		RowLayout rowLayout = new RowLayout();
		rowLayout.type = SWT.VERTICAL;
		rowLayout.justify = false;
		rowLayout.wrap = false;
		rowLayout.pack = false;
		rowLayout.spacing = 25;
		rowLayout.fill = false;
		GridData gridDataComposite1 = new GridData();
		gridDataComposite1.horizontalAlignment = GridData.CENTER;
		gridDataComposite1.grabExcessVerticalSpace = false;
		gridDataComposite1.grabExcessHorizontalSpace = false;
		gridDataComposite1.verticalAlignment = GridData.CENTER;
		GridData gridDataGroup = new GridData();
		gridDataGroup.horizontalAlignment = GridData.FILL;
		gridDataGroup.grabExcessHorizontalSpace = true;
		gridDataGroup.grabExcessVerticalSpace = false;
		gridDataGroup.heightHint = 110;
		gridDataGroup.widthHint = SWT.DEFAULT;
		gridDataGroup.horizontalIndent = 0;
		gridDataGroup.verticalAlignment = GridData.CENTER;
		_groupMessQuerschnitte = new Group(_composite, SWT.NONE);
		_groupMessQuerschnitte.setText("Messquerschnitte");
		_groupMessQuerschnitte.setLayout(fillLayout);
		_groupMessQuerschnitte.setLayoutData(gridDataGroup);
		GridData gridDataList2 = new GridData();
		gridDataList2.horizontalAlignment = GridData.FILL;
		gridDataList2.grabExcessHorizontalSpace = true;
		gridDataList2.grabExcessVerticalSpace = true;
		gridDataList2.verticalAlignment = GridData.FILL;
		GridData gridDataLabel1 = new GridData();
		gridDataLabel1.horizontalAlignment = GridData.CENTER;
		gridDataLabel1.verticalAlignment = GridData.CENTER;
		GridData gridDataLabel = new GridData();
		gridDataLabel.horizontalAlignment = GridData.CENTER;
		gridDataLabel.verticalAlignment = GridData.CENTER;
		GridData gridDataList1 = new GridData();
		gridDataList1.horizontalAlignment = GridData.FILL;
		gridDataList1.grabExcessHorizontalSpace = true;
		gridDataList1.verticalAlignment = GridData.FILL;
		gridDataList1.grabExcessVerticalSpace = true;
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 4;
		gridLayout.marginHeight = 5;
		gridLayout.marginWidth = 5;
		_compositeMessQuerschnitte = new Composite(_groupMessQuerschnitte, SWT.NONE);
		Label labelMoeglich = new Label(_compositeMessQuerschnitte, SWT.NONE);
		labelMoeglich.setText("m\u00f6gliche Messquerschnitte");
		labelMoeglich.setLayoutData(gridDataLabel);
		// The grid has four columns: possible list, buttons, assigned list and a blank fourth
		// cell; the empty labels keep the header row aligned with this order.
		_compositeMessQuerschnitte.setLayout(gridLayout);

		// Platzhalter
		new Label(_compositeMessQuerschnitte, SWT.NONE);

		Label labelZugeordnet = new Label(_compositeMessQuerschnitte, SWT.NONE);
		labelZugeordnet.setText("zugeordnete Messquerschnitte");
		labelZugeordnet.setLayoutData(gridDataLabel1);

		// Platzhalter
		new Label(_compositeMessQuerschnitte, SWT.NONE);

		_list1 = new org.eclipse.swt.widgets.List(_compositeMessQuerschnitte, SWT.BORDER
				| SWT.V_SCROLL | SWT.MULTI);
		_list1.setLayoutData(gridDataList1);
		_composite1 = new Composite(_compositeMessQuerschnitte, SWT.NONE);
		_composite1.setLayoutData(gridDataComposite1);
		_composite1.setLayout(rowLayout);
		_addButton = new Button(_composite1, SWT.NONE);
		// "<" moves the selection from the assigned list on the right back to the possible list on
		// the left.
		_addButton.setText("<");
		_addButton.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				/**
				 * Verschiebt die Eintraege von der einen in die andere List-Box
				 */
				String[] selection = _list2.getSelection();
				for (String item : selection) {
					_list1.add(item);
					_list2.remove(item);
				}

				// Both lists are re-sorted because add appends at the end.
				String[] items = _list1.getItems();
				Arrays.sort(items, _comp);
				_list1.setItems(items);

				items = _list2.getItems();
				Arrays.sort(items, _comp);
				_list2.setItems(items);
			}
		});
		_subButton = new Button(_composite1, SWT.NONE);
		// ">" moves the selection from the possible list to the assigned list.
		_subButton.setText(">");
		_subButton.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				/**
				 * Verschiebt die Eintraege von der anderen List-Box in die eine List-Box
				 */
				String[] selection = _list1.getSelection();
				for (String item : selection) {
					_list2.add(item);
					_list1.remove(item);
				}

				String[] items = _list2.getItems();
				Arrays.sort(items, _comp);
				_list2.setItems(items);

				items = _list1.getItems();
				Arrays.sort(items, _comp);
				_list1.setItems(items);
			}
		});
		_list2 = new org.eclipse.swt.widgets.List(_compositeMessQuerschnitte, SWT.BORDER
				| SWT.V_SCROLL | SWT.MULTI);
		_list2.setLayoutData(gridDataList2);
		// Sets the list height to 100 pixels while keeping its current width; the layout may
		// override this later.
		_list1.setSize(_list1.getSize().x, 100);
	}

	/**
	 * Erzeugt das Composite fuer die Parameterliste der Algorithmen
	 */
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

			public void widgetDefaultSelected(SelectionEvent e) {
			}

			public void widgetSelected(SelectionEvent e) {
				/**
				 * Das Aktualisieren ist noetig, damit bei Aenderungen die betreffende
				 * TableEditorZeile komplett angezeigt wird
				 */
				CTabFolder folder = (CTabFolder)e.getSource();
				CTabItem itemSel = folder.getSelection();
				Composite cSel = (Composite)itemSel.getControl();
				// Erneut auslegen, sobald der gewählte Reiter gezeichnet ist: bei diesem Zeichnen verliert seine Tabelle im abgetrennten
				// Fenster die Spaltenbreiten; ein gleich beim Wechsel eingereihtes asyncExec liefe kurz nach dem Öffnen noch davor
				cSel.addListener(SWT.Paint, new Listener() {
					public void handleEvent(Event ev) {
						cSel.removeListener(SWT.Paint, this);
						cSel.getDisplay().asyncExec(() -> { if (!cSel.isDisposed()) cSel.layout(true, true); });
					}
				});
				// A tab whose content is still empty has no table to refresh.
				if (cSel.getChildren().length > 0) {
					CompositeParameterAlgorithmus compParSel = (CompositeParameterAlgorithmus)cSel
							.getChildren()[0];
					TableViewer tvParameter = compParSel.getTvParameter();
					tvParameter.refresh();
				}
			}
		});
	}

	/**
	 * Erzeugt fuer jeden Eintrag der Liste ein Tab mit einem leeren Composite
	 */
	public void erzeugeTabItems(List<String> list) {
		/**
		 * Ueberlaeuft die verschiedenen Tab-Titel
		 */
		for (int i = 0; i < list.size(); i++) {
			String text = list.get(i);

			/**
			 * Erzeugt ein ersten Item in diesem Ordner
			 */
			CTabItem tabItem = new CTabItem(_tabFolder, SWT.NONE);
			String tabName = text;
			tabItem.setText(tabName);
			// The title is used both as the key and as the value, so updataDataAlgorithmus can
			// find the tab again by its title.
			tabItem.setData(tabName, text);

			/**
			 * Ordnet dem Tab (Reiter) ein Composite mit GridLayout zu
			 */
			GridData gridData = new GridData();
			gridData.horizontalAlignment = GridData.FILL;
			gridData.grabExcessHorizontalSpace = true;
			gridData.grabExcessVerticalSpace = true;
			gridData.verticalAlignment = GridData.FILL;
			Composite tabContent = new Composite(_tabFolder, SWT.NONE);
			tabContent.setLayout(new GridLayout());
			tabContent.setLayoutData(gridData);

			tabItem.setControl(tabContent);
		}
		// Selects the first tab; this assumes the list passed in is not empty.
		_tabFolder.setSelection(0);
	}

	public void setList1(List<String> list) {
		// A null or empty list leaves the current entries untouched instead of clearing them.
		if (list == null || list.size() <= 0) {
			return;
		}
		_list1.removeAll();
		for (String objekt : list) {
			_list1.add(objekt);
		}
	}

	public org.eclipse.swt.widgets.List getList1() {
		return _list1;
	}

	public org.eclipse.swt.widgets.List getList2() {
		return _list2;
	}

	public CompositeParameterAlgorithmus[] getCompositeAlg() {
		return _compositeAlg;
	}

	@Override
	public void dispose() {
		// The algorithm composites are disposed explicitly before the parent, skipping anything
		// already disposed.
		CTabItem[] items = _tabFolder.getItems();
		for (CTabItem item : items) {
			if (!item.isDisposed()) {
				Composite c = (Composite)item.getControl();
				if (!c.isDisposed()) {

					Control[] children = c.getChildren();
					if (children.length != 0) {
						CompositeParameterAlgorithmus compPar = (CompositeParameterAlgorithmus)children[0];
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
