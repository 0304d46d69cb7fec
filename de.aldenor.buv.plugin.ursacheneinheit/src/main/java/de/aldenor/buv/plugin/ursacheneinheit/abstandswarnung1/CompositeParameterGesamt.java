/*
 * Builds an SWT panel that shows algorithm parameters in one tab per lane count, from "1
 * Fahrstreifen" to "4 Fahrstreifen". When asked, it also shows a two-list picker that moves
 * Messquerschnitt names between a possible list and an assigned list. The constructor stores two
 * ResultData sets, builds the widgets and fills them, and update and updateDataAlg later swap in
 * new data and refresh the same widgets. Each tab's content is a CompositeParameterAlgorithmus,
 * created on the first refresh that has a non-null algorithm ResultData and reused afterwards.
 * Tabs are matched to lane names through the data stored on each CTabItem under its own text.
 */
package de.aldenor.buv.plugin.ursacheneinheit.abstandswarnung1;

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
 * Klasse zum Darstellen jeweils einer Parameterdatei eines Algorithmus
 */
public class CompositeParameterGesamt extends Composite {

	private static final boolean _isDebug = false;

	/**
	 * die zu verwendende ResultData
	 */
	private ResultData _resultDataMq;

	/**
	 * die zu verwendende ResultData
	 */
	private ResultData _resultDataAlg;

	/**
	 * Liste der möglichen Messquerschnitte
	 */
	private List<String> _listeMoeglicherObjekte;

	/**
	 * {@link Composite} zur Aufnahme der Messquerschnittauswahl und der
	 * Parameter.
	 */
	private Composite _composite;
	
	/**
	 * Comparator zum Sortieren der Listen
	 */
	private class MyComparator implements Comparator<String> {

		@Override
		public int compare(String o1, String o2) {
			// A null first argument compares as equal to anything. Otherwise String.compareTo
			// orders by character codes, so "MQ10" sorts before "MQ2", because '1' precedes '2' at
			// the third position, and uppercase names sort before lowercase ones.
			int ret = 0;

			if (o1 != null) {
				ret = o1.compareTo(o2);
			}

			return ret;
		}
	};

	/**
	 * One shared instance sorts both picker lists in every refresh and in both button handlers.
	 */
	private MyComparator _comp = new MyComparator();

	private Group _groupMessQuerschnitte;
	private Composite _compositeMessQuerschnitte = null;
	private Composite _composite1 = null;
	/**
	 * _list1 holds the still selectable names and _list2 the assigned ones; both stay null when
	 * the picker is not built.
	 */
	private org.eclipse.swt.widgets.List _list1 = null;
	private org.eclipse.swt.widgets.List _list2 = null;
	private Button _addButton = null;
	private Button _subButton = null;

	private CTabFolder _tabFolder = null;

	/**
	 * Lane names, fixed to four entries in initialize. They serve as tab titles and, with spaces
	 * removed, as item keys into the algorithm data.
	 */
	private ArrayList<String> _list;

	/**
	 * One slot per entry of _list, filled in creation order by updataDataAlgorithmus. Slots stay
	 * null until a non-null algorithm ResultData has been processed.
	 */
	private CompositeParameterAlgorithmus[] _compositeAlg;

	/**
	 * When false, no picker is built, so the list and button fields stay null and the
	 * Messquerschnitt refresh is skipped.
	 */
	private boolean _auswahlMQ;

	private Group _groupParameter;

	/**
	 * Konstruktor
	 * 
	 * @param parent
	 *            Elternelement
	 * @param style
	 *            Stil des {@link Composite}
	 * @param resultDataMq
	 *            Daten der Messquerschnitte
	 * @param resultDataAlg
	 *            Daten des Algorithmus
	 * @param listMoeglicheMessQuerschnitte
	 *            liste der möglichen Messquerschnitte
	 * @param auswahlMQ
	 *            gibt an, ob die Auswahl der Messquerschnitte
	 *            selektiert/deselektiert werden kann
	 */
	CompositeParameterGesamt(final Composite parent, final int style, 
			final ResultData resultDataMq, final ResultData resultDataAlg, 
			final List<String> listMoeglicheMessQuerschnitte,
			final boolean auswahlMQ) {
		super(parent, style);
		
		_resultDataMq = resultDataMq;
		_resultDataAlg = resultDataAlg;
		_auswahlMQ = auswahlMQ;
		_listeMoeglicherObjekte = listMoeglicheMessQuerschnitte;

		// initialize needs the fields above already set, because it ends by filling the widgets
		// from them.
		initialize();
	}

	/**
	 * This method initializes this
	 */
	private void initialize() {

		final GridData gridDataSelf = new GridData();
		gridDataSelf.horizontalAlignment = GridData.FILL;
		gridDataSelf.grabExcessHorizontalSpace = true;
		gridDataSelf.grabExcessVerticalSpace = true;
		gridDataSelf.heightHint = SWT.DEFAULT;
		gridDataSelf.widthHint = SWT.DEFAULT;
		gridDataSelf.horizontalIndent = 0;
		gridDataSelf.verticalAlignment = GridData.FILL;

		// The GridData set on the panel itself only takes effect when the parent uses a
		// GridLayout.
		this.setLayout(new GridLayout(1, false));
		this.setLayoutData(gridDataSelf);
		
		final GridLayout gridLayout = new GridLayout();
		gridLayout.makeColumnsEqualWidth = false;
		gridLayout.numColumns = 1;

		final GridData gridDataComposite = new GridData();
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

		// The picker is created before the tab folder so that it sits above the parameters in
		// _composite's single column.
		if (_auswahlMQ) {
			createMessquerschnittAuswahl();
		}

		createCompositeTab();

		// The order of these names fixes the tab order and the order of the _compositeAlg slots.
		// With spaces removed, each text must match an item name in the algorithm data.
		_list = new ArrayList<String>();
		_list.add("1 Fahrstreifen");
		_list.add("2 Fahrstreifen");
		_list.add("3 Fahrstreifen");
		_list.add("4 Fahrstreifen");
		
		_compositeAlg = new CompositeParameterAlgorithmus[_list.size()];
		erzeugeTabItems(_list);

		// Fills tabs and picker from the constructor arguments; each part is skipped when its
		// ResultData is null.
		updateData();
	}

	/**
	 * aktualisiert die Daten
	 * 
	 * @param resultDataMq
	 *            Daten der Messquerschnitte
	 * @param resultDataAlg
	 *            Daten des Algorithmus
	 */
	public synchronized void update(final ResultData resultDataMq,
			final ResultData resultDataAlg) {

		// Both fields are replaced, even with null. A null value only suppresses that part of the
		// refresh, and the existing widgets keep their last content. The lock serializes callers
		// of update and updateDataAlg, but widget access still needs the SWT display thread.
		_resultDataMq = resultDataMq;
		_resultDataAlg = resultDataAlg;

		updateData();
	}

	/**
	 * aktualisiert alle paraemter innerhalb des composite
	 * 
	 * @param newResultAlgorithmus
	 *            neues ResultAlgorithmus
	 */
	public synchronized void updateDataAlg(final ResultData newResultAlgorithmus) {
		// The argument must not be null, because updataDataAlgorithmus calls hasData on it
		// directly. The Messquerschnitt lists are left untouched here.
		_resultDataAlg = newResultAlgorithmus;
		updataDataAlgorithmus();
	}

	/**
	 * aktualisiert alle Daten
	 */
	private void updateData() {

		if (_resultDataAlg != null) {
			updataDataAlgorithmus();
		}

		// The picker widgets exist only when _auswahlMQ is true, so this check keeps the refresh
		// away from null lists.
		if (_resultDataMq != null && _auswahlMQ) {
			updateDataMessQuerschnitt();
		}
	}

	/**
	 * aktualisiert die Daten für die Algorithmuskonfiguartion
	 */
	private void updataDataAlgorithmus() {

		// index counts only newly created panels, so on the first fill slots 0 to 3 follow the
		// order of _list. Later fills reuse the existing children and leave the array unchanged.
		int index = 0;
		for (final String s : _list) {

			final CTabItem[] items = _tabFolder.getItems();

			CTabItem item = null;

			// Scans all tabs without stopping. The stored value is keyed by the tab text and holds
			// the lane name, so with duplicate names the last matching tab wins.
			for (final CTabItem ti : items) {
				final String pid = (String) ti.getData(ti.getText());
				if (pid.equals(s)) {
					item = ti;
				}
			}

			// A lane name with no matching tab is skipped without notice.
			if (item != null) {

				final Composite c = (Composite) item.getControl();
				Control[] children = c.getChildren();

				CompositeParameterAlgorithmus compPar = null;

				Data data = null;
				if (_resultDataAlg.hasData()) {
					// The item name is the lane name without spaces; for example, "3 Fahrstreifen"
					// becomes "3Fahrstreifen". Without data, the panel receives null here.
					final String kennung = s.replace(" ", "");
					data = _resultDataAlg.getData().getItem(kennung);
				} 

				// An empty tab composite marks the first fill. The new panel becomes its first
				// child, which the else branch and the tab selection listener both read back as
				// children[0].
				if (children.length == 0) {
					compPar = new CompositeParameterAlgorithmus(c,
							SWT.NONE, _resultDataAlg, data);
					_compositeAlg[index++] = compPar;
					compPar.layout(true);
					c.layout(true);
					compPar.getTvParameter().refresh();
				} else {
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
	 * aktualisiert die Daten für die Messquerschnitte
	 */
	private void updateDataMessQuerschnitt() {

		// Rebuilds both lists from scratch: all possible names go to _list1, then each assigned
		// name is moved out of it into _list2.
		_list1.removeAll();
		_list2.removeAll();
		for (final String str : _listeMoeglicherObjekte) {
			_list1.add(str);
		}
		final String[] list1Items = _list1.getItems();
		Arrays.sort(list1Items, _comp);
		_list1.setItems(list1Items);

		final String[] list2Items = _list2.getItems();
		Arrays.sort(list2Items, _comp);
		_list2.setItems(list2Items);

		if (_resultDataMq != null && _resultDataMq.hasData()) {
			final Data data = _resultDataMq.getData();

			final Data.Array arrayMQ = data.getArray("MessQuerschnitt");

			// Example: possible names B, A, C and an array referencing C then A give _list1 = [B]
			// and _list2 = [C, A]. _list2 keeps the array order because it is not sorted again
			// after the additions.
			for (int k = 0; k < arrayMQ.getLength(); k++) {
				String text = "";
				final Data.ReferenceValue rV = arrayMQ.getReferenceValue(k);

				// A reference that is null or has no system object yields an empty name, which is
				// still added to _list2 as a blank entry.
				if (rV != null && rV.getSystemObject() != null) {
					text = Tools.getName(rV.getSystemObject());
				}

				// The indexOf check is needed because SWT's List.remove(String) throws when the
				// name is absent, as for an assigned name not among the possible ones. Only the
				// first equal entry is removed.
				if (_list1.indexOf(text) >= 0) {
					_list1.remove(text);
				}
				_list2.add(text);
			}
		}
	}

	/**
	 * erzeugt die Messquerschnittauswahl
	 */
	private void createMessquerschnittAuswahl() {

		final FillLayout fillLayout = new FillLayout();
		fillLayout.type = SWT.HORIZONTAL;

		final RowLayout rowLayout = new RowLayout();
		rowLayout.type = SWT.VERTICAL;
		rowLayout.justify = false;
		rowLayout.wrap = false;
		rowLayout.pack = false;
		rowLayout.spacing = 25;
		rowLayout.fill = false;

		final GridData gridDataButtons = new GridData();
		gridDataButtons.horizontalAlignment = GridData.CENTER;
		gridDataButtons.grabExcessVerticalSpace = false;
		gridDataButtons.grabExcessHorizontalSpace = false;
		gridDataButtons.verticalAlignment = GridData.CENTER;

		final GridData gridDataGroupMq = new GridData();
		gridDataGroupMq.horizontalAlignment = GridData.FILL;
		gridDataGroupMq.grabExcessHorizontalSpace = true;
		gridDataGroupMq.grabExcessVerticalSpace = false;
		gridDataGroupMq.heightHint = 110;
		gridDataGroupMq.widthHint = SWT.DEFAULT;
		gridDataGroupMq.horizontalIndent = 0;
		gridDataGroupMq.verticalAlignment = GridData.CENTER;
		// The fixed height hint of 110 pixels, with no vertical grab, keeps the picker short so
		// the parameter group below takes the remaining height.
		_groupMessQuerschnitte = new Group(_composite, SWT.NONE);
		_groupMessQuerschnitte.setText("Messquerschnitte");
		_groupMessQuerschnitte.setLayout(fillLayout);
		_groupMessQuerschnitte.setLayoutData(gridDataGroupMq);

		final GridData gridDataList2 = new GridData();
		gridDataList2.horizontalAlignment = GridData.FILL;
		gridDataList2.grabExcessHorizontalSpace = true;
		gridDataList2.grabExcessVerticalSpace = true;
		gridDataList2.verticalAlignment = GridData.FILL;

		final GridData gridDataLabel2 = new GridData();
		gridDataLabel2.horizontalAlignment = GridData.CENTER;
		gridDataLabel2.verticalAlignment = GridData.CENTER;

		final GridData gridDataLabel1 = new GridData();
		gridDataLabel1.horizontalAlignment = GridData.CENTER;
		gridDataLabel1.verticalAlignment = GridData.CENTER;

		final GridData gridDataList1 = new GridData();
		gridDataList1.horizontalAlignment = GridData.FILL;
		gridDataList1.grabExcessHorizontalSpace = true;
		gridDataList1.verticalAlignment = GridData.FILL;
		gridDataList1.grabExcessVerticalSpace = true;

		final GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 4;
		gridLayout.marginHeight = 5;
		gridLayout.marginWidth = 5;
		_compositeMessQuerschnitte = new Composite(_groupMessQuerschnitte,
				SWT.NONE);

		// Creation order fills the four-column grid row by row. The two unnamed labels occupy
		// columns two and four, so the headings sit over column one (_list1) and column three
		// (_list2).
		final Label labelMoeglich = new Label(_compositeMessQuerschnitte, SWT.NONE);
		labelMoeglich.setText("m\u00f6gliche Messquerschnitte");
		labelMoeglich.setLayoutData(gridDataLabel1);
		_compositeMessQuerschnitte.setLayout(gridLayout);

		final Label label2 = new Label(_compositeMessQuerschnitte, SWT.NONE);

		final Label labelZugeordnet = new Label(_compositeMessQuerschnitte, SWT.NONE);
		labelZugeordnet.setText("zugeordnete Messquerschnitte");
		labelZugeordnet.setLayoutData(gridDataLabel2);

		final Label label1 = new Label(_compositeMessQuerschnitte, SWT.NONE);

		_list1 = new org.eclipse.swt.widgets.List(_compositeMessQuerschnitte,
				SWT.MULTI | SWT.V_SCROLL | SWT.BORDER);
		_list1.setLayoutData(gridDataList1);

		// The button holder takes column two between the lists. Its buttons are its own children
		// and take no grid cells.
		_composite1 = new Composite(_compositeMessQuerschnitte, SWT.NONE);
		_composite1.setLayoutData(gridDataButtons);
		_composite1.setLayout(rowLayout);

		_addButton = new Button(_composite1, SWT.NONE);
		_addButton.setText("<");
		// Both buttons react on mouse down rather than on an SWT selection event, so activating
		// them from the keyboard moves nothing.
		_addButton.addMouseListener(new MouseAdapter() {

			/**
			 * fügt die ausgewählten Elemente zur List1 hinzu
			 */
			@Override
			public void mouseDown(final MouseEvent e) {
				// Moves the selected assigned names back to the possible list and re-sorts both
				// lists. With nothing selected, only the sorting happens.
				final String[] selection = _list2.getSelection();
				for (final String string : selection) {
					_list1.add(string);
					_list2.remove(string);
				}

				final String[] list1Items = _list1.getItems();
				Arrays.sort(list1Items, _comp);
				_list1.setItems(list1Items);

				final String[] list2Items = _list2.getItems();
				Arrays.sort(list2Items, _comp);
				_list2.setItems(list2Items);
			}
		});

		_subButton = new Button(_composite1, SWT.NONE);
		_subButton.setText(">");
		_subButton.addMouseListener(new MouseAdapter() {

			/**
			 * fügt die ausgewählten Elemente zur List2 hinzu
			 */
			@Override
			public void mouseDown(final MouseEvent e) {

				// Moves the selected possible names to the assigned list and re-sorts both lists,
				// the mirror of the other button.
				final String[] selection = _list1.getSelection();
				for (final String string : selection) {
					_list2.add(string);
					_list1.remove(string);
				}

				final String[] list2Items = _list2.getItems();
				Arrays.sort(list2Items, _comp);
				_list2.setItems(list2Items);

				final String[] list1Items = _list1.getItems();
				Arrays.sort(list1Items, _comp);
				_list1.setItems(list1Items);

			}
		});

		// Created after the button holder so that it lands in column three of the second grid row.
		_list2 = new org.eclipse.swt.widgets.List(_compositeMessQuerschnitte,
				SWT.MULTI | SWT.V_SCROLL | SWT.BORDER);
		_list2.setLayoutData(gridDataList2);

		_list1.setSize(_list1.getSize().x, 100);
	}

	/**
	 * Diese Methode erzeugt das Composite und die TabItems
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

		_tabFolder = new CTabFolder(_groupParameter, SWT.NONE);
		_tabFolder.setLayout(new GridLayout());
		_tabFolder.setLayoutData(gridDataTabFolder);

		_tabFolder.addSelectionListener(new SelectionListener() {

			/**
			 * löst auf Selektion des Tabs aus und aktualisiert die Tabelle
			 * des ausgewählten Tabs
			 */
			@Override
			public void widgetSelected(final SelectionEvent e) {
				final CTabFolder folder = (CTabFolder) e.getSource();

				final CTabItem itemSel = folder.getSelection();

				final Composite cSel = (Composite) itemSel.getControl();
				// Erneut auslegen, sobald der gewählte Reiter gezeichnet ist: bei diesem Zeichnen verliert seine Tabelle im abgetrennten
				// Fenster die Spaltenbreiten; ein gleich beim Wechsel eingereihtes asyncExec liefe kurz nach dem Öffnen noch davor
				cSel.addListener(SWT.Paint, new Listener() {
					public void handleEvent(Event ev) {
						// Removing itself first makes the listener act on one paint only, so each
						// tab switch adds at most one extra layout.
						cSel.removeListener(SWT.Paint, this);
						// The disposed check covers the panel being closed between the paint and
						// the queued run.
						cSel.getDisplay().asyncExec(() -> { if (!cSel.isDisposed()) cSel.layout(true, true); });
					}
				});

				// A tab that was never filled has no children and needs no refresh.
				if (cSel.getChildren().length > 0) {
					final CompositeParameterAlgorithmus compParSel = (CompositeParameterAlgorithmus) cSel
							.getChildren()[0];

					final TableViewer tvParameter = compParSel
							.getTvParameter();
					tvParameter.refresh();
				}
			}

			@Override
			public void widgetDefaultSelected(final SelectionEvent e) {
			}

		});
	}

	/**
	 * Diese Methode erzeugt die Tabitems
	 * 
	 * @param list zur Bestimmung der Anzahl der zu erzeugenden Subtabs
	 *            
	 */
	public void erzeugeTabItems(final List<String> list) {

		// Each name gives one tab whose control is a fresh empty composite; updataDataAlgorithmus
		// later places the parameter panel into it. Tabs whose name is not in _list are never
		// filled.
		for (int i = 0; i < list.size(); i++) {

			final String so = list.get(i);

			final CTabItem tabItem = new CTabItem(_tabFolder, SWT.NONE);

			final String tabName = so;

			tabItem.setText(tabName);
			// Stores the name under a key equal to the tab text. updataDataAlgorithmus reads it
			// back with that text, so a changed tab text would break the lookup.
			tabItem.setData(tabName, so);

			final GridData gridDataTab = new GridData();

			gridDataTab.horizontalAlignment = GridData.FILL;
			gridDataTab.grabExcessHorizontalSpace = true;
			gridDataTab.grabExcessVerticalSpace = true;
			gridDataTab.verticalAlignment = GridData.FILL;

			final Composite tabComposite = new Composite(_tabFolder, SWT.NONE);
			tabComposite.setLayout(new GridLayout());
			tabComposite.setLayoutData(gridDataTab);

			tabItem.setControl(tabComposite);
		}

		// Selecting the first tab from code sends no selection event, so the listener's table
		// refresh does not run here.
		_tabFolder.setSelection(0);
	}

	/**
	 * füllt die erste Liste mit Daten
	 * 
	 * @param list
	 *            eine Liste
	 */
	public void setList1(final List<String> list) {
		// A null or empty list leaves _list1 as it is. Otherwise its content is replaced in the
		// given order, unsorted, and _list2 is not touched. _list1 exists only when the picker was
		// built.
		if (list == null || list.size() <= 0) {
			return;
		}

		_list1.removeAll();

		for (final String str : list) {
			_list1.add(str);
		}
	}

	/**
	 * @return the _list1
	 */
	public org.eclipse.swt.widgets.List getList1() {
		// Returns null when the picker was not built.
		return _list1;
	}

	/**
	 * @return the _list2
	 */
	public org.eclipse.swt.widgets.List getList2() {
		return _list2;
	}

	/**
	 * @return _compositeAlg
	 */
	public CompositeParameterAlgorithmus[] getCompositeAlg() {
		// Returns the internal array itself. Its slots stay null until the first fill with
		// algorithm data.
		return _compositeAlg;
	}
}
