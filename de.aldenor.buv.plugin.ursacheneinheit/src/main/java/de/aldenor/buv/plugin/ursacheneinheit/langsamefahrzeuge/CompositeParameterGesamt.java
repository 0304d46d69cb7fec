/*
 * Builds an SWT panel that holds an optional selector for measuring cross-sections
 * (Messquerschnitte) above a "Parameter" group, which contains one CompositeParameterAlgorithmus.
 * The constructor stores two ResultData objects and the list of possible names, builds the widgets
 * and then fills them through updateData. update replaces both ResultData objects and refreshes
 * both parts, while updateDataAlg refreshes only the algorithm part. The two selector lists exist
 * only when auswahlMQ is true, and they are re-sorted after each change.
 */
package de.aldenor.buv.plugin.ursacheneinheit.langsamefahrzeuge;

import de.aldenor.buv.plugin.ursacheneinheit.tools.Tools;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.ResultData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

/**
 * Klasse, welche die Messquerschnittauswahl und die Parameter auf das Composite legt.
 * 
 * 
 */
public class CompositeParameterGesamt extends Composite {

	private static final boolean			_isDebug = false;

	/**
	 * Latest data for the cross-section assignment and for the algorithm parameters; update and
	 * updateDataAlg replace them before refreshing.
	 */
	private ResultData						_resultDataMq;
	private ResultData						_resultDataAlg;

	/**
	 * Names offered in the left list, set once in the constructor; each cross-section refresh
	 * refills the left list from it.
	 */
	private List<String>						_listeMoeglicherObjekte;
	/**
	 * One-column container, so the selector group (when built) sits above the parameter group.
	 */
	private Composite						_composite;

	/**
	 * Orders names by String natural order, which compares char values, so "Zeta" sorts before
	 * "alpha". A null first argument yields 0.
	 */
	private class MyComparator implements Comparator<String> {

		@Override
		public int compare(String o1, String o2) {
			int ret = 0;
			if (o1 != null) {
				ret = o1.compareTo(o2);
			}
			return ret;
		}
	}

	/**
	 * One comparator instance is shared by the refresh and by both button handlers.
	 */
	private MyComparator									_comp					= new MyComparator();

	private Group											_groupMessQuerschnitte;
	private Composite										_compositeMessQuerschnitte	= null;
	/**
	 * Holds the "<" and ">" buttons stacked vertically between the two lists.
	 */
	private Composite										_composite1					= null;

	/**
	 * Left list holds possible names and right list holds assigned ones; both stay null unless
	 * auswahlMQ is true.
	 */
	private org.eclipse.swt.widgets.List						_list1						= null;
	private org.eclipse.swt.widgets.List						_list2						= null;
	private Button											_addButton					= null;
	private Button											_subButton					= null;

	private ArrayList<String>								_list;

	/**
	 * One slot, filled on the first algorithm refresh and exposed through getCompositeAlg.
	 */
	private CompositeParameterAlgorithmus[]				_compositeAlg;

	/**
	 * Decides whether the selector is built and also gates its refresh in updateData.
	 */
	private boolean											_auswahlMQ;

	/**
	 * Parent of the algorithm composite; updataDataAlgorithmus expects that composite to be its
	 * first child.
	 */
	private Group _groupParameter;

	/**
	 * Standardkonstruktor
	 * 
	 * @param parent
	 *            Elternteil
	 * @param style
	 *            SWT-Style
	 * @param resultDataMq
	 *            Result-Data MessQuerschnitt
	 * @param resultDataAlg
	 *            Result-Data Algoritmus
	 * @param listMoeglicheMessQuerschnitte
	 *            Liste der moeglichen Messquerschnitte
	 * @param auswahlMQ
	 *            ob die Messquerschnittauswahl angezeigt wird
	 */
	CompositeParameterGesamt(Composite parent, int style, ResultData resultDataMq,
			ResultData resultDataAlg, List<String> listMoeglicheMessQuerschnitte,boolean auswahlMQ) {
		super(parent, style);
		this._resultDataMq = resultDataMq;
		this._resultDataAlg = resultDataAlg;
		_auswahlMQ = auswahlMQ;
		this._listeMoeglicherObjekte = listMoeglicheMessQuerschnitte;
		// Fields are assigned first because initialize ends with updateData, which reads them.
		initialize();
	}

	/**
	 * This method initializes this
	 * 
	 */
	private void initialize() {

		// Lets this panel fill its parent's grid cell in both directions.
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

		// composite, welches die Gruppen beinhaltet
		this._composite = new Composite(this, SWT.NONE);
		this._composite.setLayoutData(gridData2);
		this._composite.setLayout(gridLayout);

		// Messquerschnittauswahl nur, wenn sie angefordert ist
		if(_auswahlMQ){
			// Created before the parameter group so that it lands in the upper row of the
			// one-column grid.
			createMessquerschnittAuswahl();
		}
		
		// Gruppe fuer die Parameter
		createCompositeTab();

		// Allocated before updateData because the first algorithm refresh writes slot 0.
		_compositeAlg = new CompositeParameterAlgorithmus[1];
		
		// Aktuelle Daten updaten
		updateData();

	}

	/**
	 * aktuelle Daten erneuern
	 * 
	 * @param resultDataMq
	 *            Result-Data MessQuerschnitt
	 * @param resultDataAlg
	 *            Result-Data Algoritmus
	 */
	public synchronized void update(ResultData resultDataMq, ResultData resultDataAlg) {
		this._resultDataMq = resultDataMq;
		this._resultDataAlg = resultDataAlg;
		updateData();
	}

	
	/**
	 * Refreshes only the parameter part and leaves the lists untouched; resultDataAlg must not be
	 * null, since hasData is called on it without a check.
	 */
	public synchronized void updateDataAlg(ResultData resultDataAlg) {
		this._resultDataAlg = resultDataAlg;
		
		updataDataAlgorithmus();
	}
	
	
	/**
	 * Passt Attribute an _resultData an
	 */
	private void updateData() {

		
		// Without algorithm data the parameter group stays empty and slot 0 of _compositeAlg stays
		// null.
		if (_resultDataAlg != null) {
			updataDataAlgorithmus();
		}
		// Daten aus dem MessQuerschnitt umsetzen
		if (_resultDataMq != null && _auswahlMQ) {
			updateDataMessQuerschnitt();
		}

	}

	/**
	 * The first call creates the algorithm composite in the parameter group; later calls cast the
	 * group's first child and pass it the new data. Both the child and the group are laid out
	 * again, then the object returned by getTvParameter is refreshed to show the values.
	 */
	private void updataDataAlgorithmus() {
		Composite group = _groupParameter;
		
		Control[] children = group.getChildren();
		CompositeParameterAlgorithmus compPar = null;
		Data data = null;		

		// Data stays null when the result carries none, and the algorithm composite receives that
		// null.
		if(_resultDataAlg.hasData()){
			data = _resultDataAlg.getData();
		}
		
		
		if(children.length == 0){
			compPar = new CompositeParameterAlgorithmus(group, SWT.NONE, _resultDataAlg,data);
			_compositeAlg[0] = compPar;		
			compPar.layout(true);
			group.layout(true);
			compPar.getTvParameter().refresh();
			
		}else{
			// This cast relies on the parameter group having no child other than the one created
			// above.
			compPar = (CompositeParameterAlgorithmus)children[0];
			compPar.update(_resultDataAlg, data);
			compPar.layout(true);
			group.layout(true);
			compPar.getTvParameter().refresh();		
		}
	}


	/**
	 * Fuellt die Listen der moeglichen und der zugeordneten Messquerschnitte
	 */
	private void updateDataMessQuerschnitt() {
		// Rebuilds both lists from scratch: the left list gets every possible name, sorted, and
		// the right list gets the entries of the "MessQuerschnitt" array in array order. Each
		// assigned name is then removed from the left list. Example: possible [B, A, C] with the
		// array referring to C gives left [A, B] and right [C].
		this._list1.removeAll();
		_list2.removeAll();
		for (String name : _listeMoeglicherObjekte) {
			_list1.add(name);
		}
		String[] items = _list1.getItems();
		Arrays.sort(items, this._comp);
		this._list1.setItems(items);

		String[] items2 = _list2.getItems();
		Arrays.sort(items2, this._comp);
		_list2.setItems(items2);

		if (_resultDataMq != null && _resultDataMq.hasData()) {
			Data data = _resultDataMq.getData();

			Data.Array arrayMQ = data.getArray("MessQuerschnitt");
			for (int k = 0; k < arrayMQ.getLength(); k++) {
				String text = "";
				Data.ReferenceValue referenceValue = arrayMQ.getReferenceValue(k);
				if (referenceValue != null && referenceValue.getSystemObject() != null) {
					text = Tools.getName(referenceValue.getSystemObject());
				}
				// SWT List.remove(String) throws IllegalArgumentException for an absent item, so
				// this check is needed; an assigned name that is not among the possible names
				// still goes to the right list.
				if (_list1.indexOf(text) >= 0) {
					_list1.remove(text);
				}
				_list2.add(text);
			}
		}

	}


	/**
	 * Aufbau der Messquerschnittauswahl
	 */
	private void createMessquerschnittAuswahl() {
		// Group with a fixed height hint over a four-column grid. The first row is label, blank,
		// label, blank; the second row is the left list, the button column and the right list.
		FillLayout fillLayout2 = new FillLayout();
		fillLayout2.type = org.eclipse.swt.SWT.HORIZONTAL;
		RowLayout rowLayout3 = new RowLayout();
		rowLayout3.type = org.eclipse.swt.SWT.VERTICAL;
		rowLayout3.justify = false;
		rowLayout3.wrap = false;
		rowLayout3.pack = false;
		// Vertical gap of 25 pixels between the two buttons.
		rowLayout3.spacing = 25;
		rowLayout3.fill = false;
		GridData gridData22 = new GridData();
		gridData22.horizontalAlignment = GridData.CENTER;
		gridData22.grabExcessVerticalSpace = false;
		gridData22.grabExcessHorizontalSpace = false;
		gridData22.verticalAlignment = GridData.CENTER;
		GridData gridData2 = new GridData();
		gridData2.horizontalAlignment = GridData.FILL;
		gridData2.grabExcessHorizontalSpace = true;
		gridData2.grabExcessVerticalSpace = false;
		// The height hint of 110 and grabExcessVerticalSpace=false leave the remaining height to
		// the parameter group.
		gridData2.heightHint = 110;
		gridData2.widthHint = SWT.DEFAULT;
		gridData2.horizontalIndent = 0;
		gridData2.verticalAlignment = GridData.CENTER;
		this._groupMessQuerschnitte = new Group(this._composite, SWT.NONE);
		this._groupMessQuerschnitte.setText("Messquerschnitte");
		this._groupMessQuerschnitte.setLayout(fillLayout2);
		this._groupMessQuerschnitte.setLayoutData(gridData2);
		GridData gridData41 = new GridData();
		gridData41.horizontalAlignment = GridData.FILL;
		gridData41.grabExcessHorizontalSpace = true;
		gridData41.grabExcessVerticalSpace = true;
		gridData41.verticalAlignment = GridData.FILL;
		GridData gridData21 = new GridData();
		gridData21.horizontalAlignment = GridData.CENTER;
		gridData21.verticalAlignment = GridData.CENTER;
		GridData gridData12 = new GridData();
		gridData12.horizontalAlignment = GridData.CENTER;
		gridData12.verticalAlignment = GridData.CENTER;
		GridData gridData3 = new GridData();
		gridData3.horizontalAlignment = GridData.FILL;
		gridData3.grabExcessHorizontalSpace = true;
		gridData3.verticalAlignment = GridData.FILL;
		gridData3.grabExcessVerticalSpace = true;
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 4;
		gridLayout.marginHeight = 5;
		gridLayout.marginWidth = 5;
		this._compositeMessQuerschnitte = new Composite(this._groupMessQuerschnitte, SWT.NONE);
		Label label = new Label(this._compositeMessQuerschnitte, SWT.NONE);
		label.setText("mögliche Messquerschnitte");
		label.setLayoutData(gridData12);
		this._compositeMessQuerschnitte.setLayout(gridLayout);
		new Label(this._compositeMessQuerschnitte, SWT.NONE);
		Label label1 = new Label(this._compositeMessQuerschnitte, SWT.NONE);
		label1.setText("zugeordnete Messquerschnitte");
		label1.setLayoutData(gridData21);
		new Label(this._compositeMessQuerschnitte, SWT.NONE);
		this._list1 = new org.eclipse.swt.widgets.List(this._compositeMessQuerschnitte, SWT.MULTI | SWT.V_SCROLL
				| SWT.BORDER);
		this._list1.setLayoutData(gridData3);

		this._composite1 = new Composite(this._compositeMessQuerschnitte, SWT.NONE);
		this._composite1.setLayoutData(gridData22);
		this._composite1.setLayout(rowLayout3);
		_addButton = new Button(this._composite1, SWT.NONE);
		_addButton.setText("<");
		// "<" moves the selected right entries back to the left, then re-sorts both lists by
		// rebuilding their items.
		_addButton.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				// The selection array is taken before the loop, so removals inside the loop do not
				// change what is iterated; remove(String) drops the first matching entry.
				String[] selectedItems = _list2.getSelection();
				for (String item : selectedItems) {
					_list1.add(item);
					_list2.remove(item);
				}
				String[] items = _list1.getItems();
				Arrays.sort(items, _comp);
				_list1.setItems(items);
				String[] items2 = _list2.getItems();
				Arrays.sort(items2, _comp);
				_list2.setItems(items2);

			}
		});
		_subButton = new Button(this._composite1, SWT.NONE);

		_subButton.setText(">");
		// ">" moves the selected left entries to the right, then re-sorts both lists.
		_subButton.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				String[] selectedItems = _list1.getSelection();
				for (String item : selectedItems) {
					_list2.add(item);
					_list1.remove(item);
				}
				String[] items = _list2.getItems();
				Arrays.sort(items, _comp);
				_list2.setItems(items);
				String[] items2 = _list1.getItems();
				Arrays.sort(items2, _comp);
				_list1.setItems(items2);
			}
		});

		// Created after the button column so that it fills the third grid cell of the second row.
		this._list2 = new org.eclipse.swt.widgets.List(this._compositeMessQuerschnitte, SWT.MULTI | SWT.V_SCROLL
				| SWT.BORDER);
		this._list2.setLayoutData(gridData41);
		
		_list1.setSize(_list1.getSize().x,100);
	}

	/**
	 * Aufbau der Parametergruppe
	 */
	private void createCompositeTab() {

		// The parameter group takes the remaining space in both directions.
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

		this._groupParameter = new Group(this._composite, SWT.NONE);
		this._groupParameter.setText("Parameter");
		this._groupParameter.setLayout(new GridLayout(1, false));
		this._groupParameter.setLayoutData(gridDataGroup);
	}

	/**
	 * Replaces the left list only when the given list is non-empty, and does not sort it or touch
	 * the right list; a null or empty list leaves everything unchanged. It needs the selector to
	 * have been built.
	 */
	public void setList1(List<String> list) {
		if (list != null && list.size()>0) {
			_list1.removeAll();
			for (String name : list) {
				_list1.add(name);
			}

		}

	}

	/**
	 * Returns the widget itself, which is null when the selector was not built.
	 */
	public org.eclipse.swt.widgets.List getList1() {
		return _list1;
	}

	public org.eclipse.swt.widgets.List getList2() {
		return _list2;
	}


	
	
	/**
	 * Returns the internal array itself; slot 0 is null until algorithm data has arrived.
	 */
	public CompositeParameterAlgorithmus[] getCompositeAlg() {
		return _compositeAlg;
	}

}
