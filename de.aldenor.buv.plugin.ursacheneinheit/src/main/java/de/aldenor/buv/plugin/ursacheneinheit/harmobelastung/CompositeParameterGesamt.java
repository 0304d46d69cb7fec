/*
 * Builds a parameter panel with an optional pair of lists for assigning measuring cross-sections,
 * placed above a tab folder with four fixed tabs. Each tab shows a CompositeParameterAlgorithmus
 * fed from the item of the algorithm ResultData whose name is the tab label with spaces removed.
 * The constructor stores both ResultData and calls initialize, which creates the widgets and then
 * runs updateData. update and updateDataAlg replace the data later. The tab contents are created
 * on the first data pass and reused afterwards. dispose releases them before the composite itself.
 */
package de.aldenor.buv.plugin.ursacheneinheit.harmobelastung;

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

public class CompositeParameterGesamt extends Composite
{
	/**
	 * Guards the console output in setList1; since it is a false constant, those prints never run.
	 */
	private static final boolean _isDebug = false;

	/**
	 * DAV Result Data für die Messquerschnitte
	 */
	private ResultData _resultDataMq;

	/**
	 * DAV Result Data für die Algorithmus-Parameter
	 */
	private ResultData _resultDataAlg;

	/**
	 * Liste moeglicher Messquerschnitte
	 */
	private List<String> _listeMoeglicherObjekte;

	/**
	 * Inner one-column container holding the selection group, when present, above the parameter
	 * group.
	 */
	private Composite _composite;

	private class MyComparator implements Comparator<String>
	{
		/**
		 * Orders names with String.compareTo; a null first argument counts as equal to anything.
		 */
		public int compare(final String o1, final String o2)
		{
			int ret = 0;
			if(o1 != null)
			{
				ret = o1.compareTo(o2);
			}
			return ret;
		}

	}

	/**
	 * Für die Sortierung der ListBox
	 */
	private MyComparator _comp = new MyComparator();

	private Group _groupMessQuerschnitte;

	private Composite _compositeMessQuerschnitte = null;

	private Composite _compositeButtons = null;

	private org.eclipse.swt.widgets.List _listMoeglich = null;

	private org.eclipse.swt.widgets.List _listZugeordnet = null;

	private Button _addButton = null;

	private Button _subButton = null;

	private CTabFolder _tabFolder = null;

	/**
	 * Tab labels in tab order; updataDataAlgorithmus also derives the data item names from them by
	 * stripping spaces.
	 */
	private ArrayList<String> _list;

	/**
	 * Composite für die Algorithmen
	 */
	private CompositeParameterAlgorithmus[] _compositeAlg;
 /**
  * When false, no selection widgets are created, so _listMoeglich and _listZugeordnet stay null
  * and getList1/getList2 return null.
  */
 private boolean _auswahlMQ;
 private Group _groupParameter;

	/**
	 * Erzeugt das Composite mit der Messquerschnitt-Auswahl und den Parametern
	 * @param parent
	 * @param style
	 * @param resultDataMq
	 * @param resultDataAlg
	 * @param listMoeglicheMessQuerschnitte
	 * @param auswahlMQ
	 */
	CompositeParameterGesamt(final Composite parent, final int style, final ResultData resultDataMq, final ResultData resultDataAlg,
				final List<String> listMoeglicheMessQuerschnitte, final boolean auswahlMQ)
	{
		// The fields must be set before initialize, because initialize ends in updateData, which
		// reads them.
		super(parent, style);
		_resultDataMq = resultDataMq;
		_resultDataAlg = resultDataAlg;
		_auswahlMQ = auswahlMQ;
		_listeMoeglicherObjekte = listMoeglicheMessQuerschnitte;
		initialize();
	}

	/**
	 * This method initializes this
	 */
	private void initialize()
	{
		GridData gridDataSelf = new GridData();
		gridDataSelf.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridDataSelf.grabExcessHorizontalSpace = true;
		gridDataSelf.grabExcessVerticalSpace = true;
		gridDataSelf.heightHint = SWT.DEFAULT;
		gridDataSelf.widthHint = SWT.DEFAULT;
		gridDataSelf.horizontalIndent = 0;
		gridDataSelf.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;
		this.setLayout(new GridLayout(1, false));
		this.setLayoutData(gridDataSelf);

		GridLayout gridLayout = new GridLayout();
		gridLayout.makeColumnsEqualWidth = false;
		gridLayout.numColumns = 1;
		GridData gridDataComposite = new GridData();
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
		// Creating the selection group first puts it above the parameter group in the one-column
		// grid of _composite.
		if(_auswahlMQ)
		  createMessquerschnittAuswahl();
		createCompositeTab();

		// create fuer jeden Fahrstreifen einen TabItem

		// fixe Anzahl von Fahrstreifen
		_list = new ArrayList<String>();
		_list.add("1 Fahrstreifen");
		_list.add("2 Fahrstreifen");
		_list.add("3 Fahrstreifen");
		_list.add("4 Fahrstreifen");

		// One slot per tab; slots stay null until updataDataAlgorithmus creates the tab contents.
		_compositeAlg = new CompositeParameterAlgorithmus[_list.size()];

		// The tabs must exist before updateData, because updataDataAlgorithmus finds them by
		// label.
		erzeugeTabItems(_list);

		updateData();
	}

	/**
	 * Replaces both data sets and rebuilds the tabs and the selection lists; synchronized on this
	 * composite, as is updateDataAlg.
	 */
	public synchronized void update(final ResultData resultDataMq, final ResultData resultDataAlg)
	{
		_resultDataMq = resultDataMq;
		_resultDataAlg = resultDataAlg;
		updateData();
	}

	/**
	 * Refreshes only the parameter tabs; the selection lists keep their current contents.
	 */
	public synchronized void updateDataAlg(final ResultData resultDataAlg)
	{
		_resultDataAlg = resultDataAlg;
		updataDataAlgorithmus();
	}

	private void updateData()
	{
		if(_resultDataAlg != null)
			updataDataAlgorithmus();

		// The selection lists exist only when _auswahlMQ is set.
		if((_resultDataMq != null) && _auswahlMQ)
			updateDataMessQuerschnitt();
	}

	/**
	 * For each label, finds its tab, then either creates the CompositeParameterAlgorithmus (empty
	 * tab) or updates the existing one with the matching data item.
	 */
	private void updataDataAlgorithmus()
	{
		int index = 0;
		for(final String s : _list)
		{
			final CTabItem[] tabItems = _tabFolder.getItems();
			CTabItem item = null;
			for(final CTabItem tabItem : tabItems)
			{
				// erzeugeTabItems stores each label under a key equal to its own text, so this
				// lookup yields the label again.
				final String pid = (String) tabItem.getData(tabItem.getText());
				if(pid.equals(s))
					item = tabItem;
			}
			if(item != null)
			{
				final Composite c = (Composite) item.getControl();
				final Control[] children = c.getChildren();
				CompositeParameterAlgorithmus compPar = null;

				Data data = null;
				// Without data the composite receives a null item.
				if(_resultDataAlg.hasData())
				{
					// For example, "3 Fahrstreifen" becomes the item name "3Fahrstreifen".
					final String kennung = s.replace(" ", "");
					data = _resultDataAlg.getData().getItem(kennung);
				}

				// An empty tab content marks the first pass. index counts only created composites,
				// so _compositeAlg fills in tab order.
				if(children.length == 0)
				{

					compPar = new CompositeParameterAlgorithmus(c, SWT.NONE, _resultDataAlg, data);
					_compositeAlg[index++] = compPar;

					compPar.layout(true);

					c.layout(true);

					// Refreshing the table viewer makes the new values visible after the layout
					// pass.
					compPar.getTvParameter().refresh();
				}
				else
				{
					// Relies on the only child being the CompositeParameterAlgorithmus created on
					// the first pass.
					compPar = (CompositeParameterAlgorithmus) children[0];
					compPar.update(_resultDataAlg, data);
					compPar.layout(true);
					c.layout(true);
					compPar.getTvParameter().refresh();
				}
			}
		}
	}

	private void updateDataMessQuerschnitt()
	{
		// Rebuilds both lists from scratch: every possible cross-section starts on the left and
		// the right list starts empty.
		_listMoeglich.removeAll();
		_listZugeordnet.removeAll();
		for(final String str : _listeMoeglicherObjekte)
		{
			_listMoeglich.add(str);
		}

		String[] items = _listMoeglich.getItems();
		Arrays.sort(items, _comp); // sortiert
		_listMoeglich.setItems(items);

		items = _listZugeordnet.getItems();
		Arrays.sort(items, _comp); // sortiert
		_listZugeordnet.setItems(items);

		// Without data the state stays all possible, none assigned.
		if((_resultDataMq == null) || !_resultDataMq.hasData())
			return;
		// parse Data
		final Data data = _resultDataMq.getData();
		// Each referenced cross-section is moved from left to right by its name. Example: possible
		// A, B, C with a reference to B gives left A, C and right B. A null reference yields an
		// empty-string entry.
		final Data.Array arrayMQ = data.getArray("MessQuerschnitt");
		for(int k = 0; k < arrayMQ.getLength(); ++k)
		{
			String text = "";
			final Data.ReferenceValue refValue = arrayMQ.getReferenceValue(k);
			if(refValue != null)
			{
				text = Tools.getName(refValue.getSystemObject());
			}
			if(_listMoeglich.indexOf(text) >= 0)
			{
				_listMoeglich.remove(text);
			}
			// Added even if the name was not among the possible ones, in array order and without
			// re-sorting.
			_listZugeordnet.add(text);
		}
	}

	private void createMessquerschnittAuswahl()
	{
		final FillLayout fillLayout = new FillLayout();
		fillLayout.type = SWT.HORIZONTAL;

		final RowLayout rowLayout = new RowLayout();
		rowLayout.type = org.eclipse.swt.SWT.VERTICAL;
		rowLayout.justify = false;
		rowLayout.wrap = false;
		rowLayout.pack = false;
		// Vertical gap between the two stacked move buttons.
		rowLayout.spacing = 25;
		rowLayout.fill = false;

		final GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 4;
		gridLayout.marginHeight = 5;
		gridLayout.marginWidth = 5;

		GridData gridDataButtons = new GridData();
		gridDataButtons.horizontalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		gridDataButtons.grabExcessVerticalSpace = false;
		gridDataButtons.grabExcessHorizontalSpace = false;
		gridDataButtons.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;

		GridData gridDataGroup = new GridData();
		gridDataGroup.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridDataGroup.grabExcessHorizontalSpace = true;
		gridDataGroup.grabExcessVerticalSpace = false;
		// Fixes the group height so the lists do not take space from the parameter tabs.
		gridDataGroup.heightHint = 110;
		gridDataGroup.widthHint = SWT.DEFAULT;
		gridDataGroup.horizontalIndent = 0;
		gridDataGroup.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;

		_groupMessQuerschnitte = new Group(_composite, SWT.NONE);
		_groupMessQuerschnitte.setText("Messquerschnitte");
		_groupMessQuerschnitte.setLayout(fillLayout);
		_groupMessQuerschnitte.setLayoutData(gridDataGroup);

		GridData gridDataListZugeordnet = new GridData();
		gridDataListZugeordnet.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridDataListZugeordnet.grabExcessHorizontalSpace = true;
		gridDataListZugeordnet.grabExcessVerticalSpace = true;
		gridDataListZugeordnet.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;

		GridData gridDataLabelZugeordnet = new GridData();
		gridDataLabelZugeordnet.horizontalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		gridDataLabelZugeordnet.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;

		GridData gridDataLabelMoeglich = new GridData();
		gridDataLabelMoeglich.horizontalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		gridDataLabelMoeglich.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;

		GridData gridDataListMoeglich = new GridData();
		gridDataListMoeglich.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridDataListMoeglich.grabExcessHorizontalSpace = true;
		gridDataListMoeglich.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridDataListMoeglich.grabExcessVerticalSpace = true;

		_compositeMessQuerschnitte = new Composite(_groupMessQuerschnitte, SWT.NONE);
		Label label = new Label(_compositeMessQuerschnitte, SWT.NONE);
		label.setText("mögliche Messquerschnitte");
		label.setLayoutData(gridDataLabelMoeglich);
		_compositeMessQuerschnitte.setLayout(gridLayout);

		// create Dummy Label
		new Label(_compositeMessQuerschnitte, SWT.NONE);

		// The dummy labels fill the second and fourth cells of the first row. In the four-column
		// grid this puts the headings above the left list (column one) and the right list (column
		// three), with the buttons in column two.
		Label labelZugeordnet = new Label(_compositeMessQuerschnitte, SWT.NONE);
		labelZugeordnet.setText("zugeordnete Messquerschnitte");
		labelZugeordnet.setLayoutData(gridDataLabelZugeordnet);

		// create Dummy Label
		new Label(_compositeMessQuerschnitte, SWT.NONE);

		// SWT.MULTI lets several names be selected and moved in one press.
		_listMoeglich = new org.eclipse.swt.widgets.List(_compositeMessQuerschnitte, SWT.BORDER |
					SWT.V_SCROLL | SWT.MULTI);
		_listMoeglich.setLayoutData(gridDataListMoeglich);

		_compositeButtons = new Composite(_compositeMessQuerschnitte, SWT.NONE);
		_compositeButtons.setLayoutData(gridDataButtons);
		_compositeButtons.setLayout(rowLayout);
		_addButton = new Button(_compositeButtons, SWT.NONE);
		_addButton.setText("<");
		// Reacts to mouseDown rather than a selection event, so it fires when the mouse is
		// pressed.
		_addButton.addMouseListener(new MouseAdapter()
		{
			@Override
			public void mouseDown(final MouseEvent e)
			{
				// move selected elements back to the possible list
				final String[] selection = _listZugeordnet.getSelection();
				for(final String selectedName : selection)
				{
					_listMoeglich.add(selectedName);
					// remove(String) drops the first item with that text, so entries are matched
					// by name only.
					_listZugeordnet.remove(selectedName);
				}

				// sort list
				String[] items = _listMoeglich.getItems();
				// Both lists are re-sorted after each move so they stay alphabetical.
				Arrays.sort(items, _comp); // sortiert

				_listMoeglich.setItems(items);

				// update List
				items = _listZugeordnet.getItems();
				Arrays.sort(items, _comp); // sortiert
				_listZugeordnet.setItems(items);
			}
		});
		_subButton = new Button(_compositeButtons, SWT.NONE);
		_subButton.setText(">");
		_subButton.addMouseListener(new MouseAdapter()
		{
			@Override
			public void mouseDown(final MouseEvent e)
			{
				// move selected elements to the assigned list
				final String[] selection = _listMoeglich.getSelection();
				for(final String selectedName : selection)
				{
					_listZugeordnet.add(selectedName);
					_listMoeglich.remove(selectedName);
				}

				// sort list
				String[] items = _listZugeordnet.getItems();
				Arrays.sort(items, _comp); // sortiert
				_listZugeordnet.setItems(items);

				// update List
				items = _listMoeglich.getItems();
				Arrays.sort(items, _comp); // sortiert
				_listMoeglich.setItems(items);
			}
		});
		// Created after the button composite so it lands in the third grid column.
		_listZugeordnet = new org.eclipse.swt.widgets.List(_compositeMessQuerschnitte, SWT.BORDER |
					SWT.V_SCROLL | SWT.MULTI);
		_listZugeordnet.setLayoutData(gridDataListZugeordnet);
		_listMoeglich.setSize(_listMoeglich.getSize().x, 100);

	}

	private void createCompositeTab()
	{

		GridData gridDataGroup = new GridData();
		gridDataGroup.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridDataGroup.grabExcessHorizontalSpace = true;
		gridDataGroup.grabExcessVerticalSpace = true;
		gridDataGroup.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;
		GridData gridDataTabFolder = new GridData();
		gridDataTabFolder.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gridDataTabFolder.grabExcessHorizontalSpace = true;
		gridDataTabFolder.grabExcessVerticalSpace = true;
		gridDataTabFolder.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;

		_groupParameter = new Group(_composite, SWT.NONE);
		_groupParameter.setText("Parameter");
		_groupParameter.setLayout(new GridLayout(1, false));
		_groupParameter.setLayoutData(gridDataGroup);

		_tabFolder = new CTabFolder(_groupParameter, SWT.NONE);
		_tabFolder.setLayout(new GridLayout());
		_tabFolder.setLayoutData(gridDataTabFolder);
		_tabFolder.addSelectionListener(new SelectionListener()
		{

			public void widgetDefaultSelected(final SelectionEvent e)
			{}

			public void widgetSelected(final SelectionEvent e)
			{
				final CTabFolder folder = (CTabFolder) e.getSource();
				final CTabItem itemSel = folder.getSelection();
				final Composite cSel = (Composite) itemSel.getControl();
				// Erneut auslegen, sobald der gewählte Reiter gezeichnet ist: bei diesem Zeichnen verliert seine Tabelle im abgetrennten
				// Fenster die Spaltenbreiten; ein gleich beim Wechsel eingereihtes asyncExec liefe kurz nach dem Öffnen noch davor
				cSel.addListener(SWT.Paint, new Listener() {
					// The listener removes itself on the first paint, so it fires once per tab
					// switch. A new one is added on each selection, and the isDisposed check
					// covers a composite gone before the queued run.
					public void handleEvent(Event ev) {
						cSel.removeListener(SWT.Paint, this);
						cSel.getDisplay().asyncExec(() -> { if (!cSel.isDisposed()) cSel.layout(true, true); });
					}
				});

				// The tab content is still empty when no algorithm data has arrived yet.
				if(cSel.getChildren().length > 0)
				{
					final CompositeParameterAlgorithmus compParSel = (CompositeParameterAlgorithmus) cSel
								.getChildren()[0];
					final TableViewer tvParameter = compParSel.getTvParameter();
					tvParameter.refresh();
				}
			}
		});
	}

	/**
	 * Erzeugt den TabFolder mit den Beschreibungen (tabName)
	 * @param list
	 */
	public void erzeugeTabItems(final List<String> list)
	{
		String tabName = "";

		// Each label becomes a tab's text and its data under the same key. Each tab gets an empty
		// GridLayout composite that updataDataAlgorithmus fills later.
		for(int i = 0; i < list.size(); ++i)
		{
			final String name = list.get(i);

			final CTabItem tabItem = new CTabItem(_tabFolder, SWT.NONE);
			tabName = name;
			tabItem.setText(tabName);
			tabItem.setData(tabName, name);

			GridData gridData = new GridData();
			gridData.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
			gridData.grabExcessHorizontalSpace = true;
			gridData.grabExcessVerticalSpace = true;
			gridData.verticalAlignment = org.eclipse.swt.layout.GridData.FILL;

			final Composite tabContent = new Composite(_tabFolder, SWT.NONE);
			tabContent.setLayout(new GridLayout());
			tabContent.setLayoutData(gridData);

			tabItem.setControl(tabContent);
		}
		// Shows the first tab initially.
		_tabFolder.setSelection(0);
	}

	/**
	 * Replaces only the left list with the given names, unsorted; a null or empty list leaves it
	 * unchanged.
	 */
	public void setList1(final List<String> list)
	{
		if((list != null) && (list.size() > 0))
		{
			if(_isDebug)
			{
				System.out.println("TabItemLister \t ++ setList1");
				System.out.println("TabItemLister \t\t" + list.size());
			}

			if(_isDebug)
				System.out.println("TabItemLister \t -- setList1");

			_listMoeglich.removeAll();
			for(final String str : list)
			{
				_listMoeglich.add(str);
			}
		}
		else
		{
			if(_isDebug)
				System.err.println("Die von StringList1 = " + list +
							" durch TabItemListener zurueck gegeben handelt sich um null oder leere Liste");
		}
	}

	public org.eclipse.swt.widgets.List getList1()
	{
		return _listMoeglich;
	}

	public org.eclipse.swt.widgets.List getList2()
	{
		return _listZugeordnet;
	}

	/**
	 * Slots are null for tabs whose contents have not been created yet.
	 */
	public CompositeParameterAlgorithmus[] getCompositeAlg()
	{
		return _compositeAlg;
	}

	@Override
	public void dispose()
	{
		// Disposes each tab's algorithm composite, checking at every level because items or
		// contents may already be disposed, and only then disposes this composite.
		final CTabItem[] tabItems = _tabFolder.getItems();

		for(final CTabItem item : tabItems)
		{
			// ueberpruefe , ob das Item schon disposed ist
			if(!item.isDisposed())
			{
				final Composite c = (Composite) item.getControl();
				if(!c.isDisposed())
				{
					final Control[] children = c.getChildren();

					if(children.length != 0)
					{
						final CompositeParameterAlgorithmus compPar = (CompositeParameterAlgorithmus) children[0];
						if(!compPar.isDisposed())
							compPar.dispose();
					}
				}
			}
		}
		super.dispose();
	}
}
