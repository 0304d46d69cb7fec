/*
 * Builds an SWT panel with a "Parameter" group and, when the selection flag is set, a
 * cross-section chooser made of two lists with move buttons between them. The constructor lays out
 * the widgets and then pushes both ResultData values into them. Later calls to update and
 * updateDataAlg replace those values and refresh the same widgets. The algorithm result goes into
 * a single CompositeParameterAlgorithmus that is created on the first refresh and reused
 * afterwards. The cross-section result decides which candidate names sit in the right-hand list
 * instead of the left one.
 */
package de.aldenor.buv.plugin.ursacheneinheit.abstandswarnung2;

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

public class CompositeParameterGesamt extends Composite {
	
	private static final boolean _isDebug = false;
	
	private ResultData _resultDataMq;
	
	private ResultData _resultDataAlg;
	
	/**
	 * Full set of candidate names; every cross-section refresh rebuilds the left list from it, so
	 * moves made with the buttons are replaced at that point.
	 */
	private List<String> _listeMoeglicherObjekte;
	
	private Composite _composite;
	
	/**
	 * Orders names with String.compareTo; a null first argument yields 0, i.e. it is treated as
	 * equal to the other name.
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
	
	private MyComparator _comp = new MyComparator();
	
	private Group _groupMessQuerschnitte;
	private Composite _compositeMessQuerschnitte = null;
	private Composite _compositeButtons = null;
	private org.eclipse.swt.widgets.List _list1 = null;
	private org.eclipse.swt.widgets.List _list2 = null;
	private Button _addButton = null;
	private Button _subButton = null;
	
	private ArrayList<String> _list;

	/**
	 * Holds exactly one slot; it is allocated in initialize before the first refresh writes slot
	 * 0, and slot 0 stays null until an algorithm result has been applied.
	 */
	private CompositeParameterAlgorithmus []_compositeAlg;

	/**
	 * When false, the chooser is never built, so _list1, _list2 and the buttons remain null.
	 */
	private boolean _auswahlMQ;

	private Group _groupParameter;
	
	CompositeParameterGesamt(final Composite composite, final int style, final ResultData davData,
			final ResultData resultDataAlg,
			final List<String> listMoeglicheMessQuerschnitte, final boolean auswahlMQ) {
		super(composite, style);
		_resultDataMq = davData;
		_resultDataAlg = resultDataAlg;
		_auswahlMQ = auswahlMQ;
		_listeMoeglicherObjekte = listMoeglicheMessQuerschnitte;
		initialize();
	}
	
	/**
	 * This method initializes this
	 */
	private void initialize() {
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.heightHint = SWT.DEFAULT;
		gridData.widthHint = SWT.DEFAULT;
		gridData.horizontalIndent = 0;
		gridData.verticalAlignment = GridData.FILL;
		this.setLayout(new GridLayout());
		this.setLayoutData(gridData);
		
		GridLayout gridComposite = new GridLayout();
		gridComposite.makeColumnsEqualWidth = false;
		gridComposite.numColumns = 1;
		
		GridData gridData1 = new GridData();
		gridData1.horizontalAlignment = GridData.FILL;
		gridData1.grabExcessHorizontalSpace = true;
		gridData1.grabExcessVerticalSpace = true;
		gridData1.heightHint = SWT.DEFAULT;
		gridData1.widthHint = SWT.DEFAULT;
		gridData1.horizontalIndent = 0;
		gridData1.verticalAlignment = GridData.FILL;
		
		_composite = new Composite(this, SWT.NONE);
		_composite.setLayoutData(gridData1);
		_composite.setLayout(gridComposite);
		
		if (_auswahlMQ) {
			createMessquerschnittAuswahl();
		}
		
		// The parameter group and the array must exist before updateData, because the algorithm
		// refresh reads the group's children and writes _compositeAlg[0].
		createCompositeTab();
		_compositeAlg = new CompositeParameterAlgorithmus[1];
		updateData();

	}
	
	/**
	 * Synchronized together with updateDataAlg, so the field writes and widget refreshes of the
	 * two calls do not interleave.
	 */
	public synchronized void update(final ResultData davDataMq, final ResultData davDataAlgo) {
			_resultDataMq = davDataMq;
			_resultDataAlg = davDataAlgo;
			updateData();
	}

	
	public synchronized void updateDataAlg(final ResultData davDataAlgo) {
			_resultDataAlg = davDataAlgo;
			updataDataAlgorithmus();
	}
	
	/**
	 * Each half runs only when its input is present; the cross-section half also needs _auswahlMQ,
	 * since the lists exist only then.
	 */
	private void updateData() {
		if (_resultDataAlg != null) {
			updataDataAlgorithmus();
		}
		if ((_resultDataMq != null) && _auswahlMQ) {
			updateDataMessQuerschnitt();
		}
	}
	
	/**
	 * Passes the result, plus its data or null when the result carries none, to the group's single
	 * child. Once the group has a child, children[0] is taken to be that
	 * CompositeParameterAlgorithmus. Both paths re-layout child and group and refresh the child's
	 * parameter viewer so changed values are shown.
	 */
	private void updataDataAlgorithmus() {
		Composite group = _groupParameter;
		Control[] children = group.getChildren();
		CompositeParameterAlgorithmus compPar = null;
		Data data = null;
		if (_resultDataAlg.hasData()) {
			data = _resultDataAlg.getData();
		}
		// Beim ersten Aufruf wird das Parameter-Composite angelegt, danach nur aktualisiert
		if (children.length == 0) {
			compPar = new CompositeParameterAlgorithmus(group, SWT.NONE, _resultDataAlg, data);
			_compositeAlg[0] = compPar;
			compPar.layout(true);
			group.layout(true);
			compPar.getTvParameter().refresh();
		} else {
			compPar = (CompositeParameterAlgorithmus) children[0];
			compPar.update(_resultDataAlg, data);

			compPar.layout(true);
			group.layout(true);
			compPar.getTvParameter().refresh();
		}
	}
	
	/**
	 * Rebuilds the left list from all possible objects, then moves every assigned cross-section
	 * from the result into the right list. The right list is cleared first, so repeated updates
	 * rebuild it from the result.
	 */
	private void updateDataMessQuerschnitt() {
		
		

		_list1.removeAll();
		_list2.removeAll();
		for (String name : _listeMoeglicherObjekte) {
			_list1.add(name);
		}
		
		String[] items = _list1.getItems();
		Arrays.sort(items, _comp);
		_list1.setItems(items);
		
		String[] items2 = _list2.getItems();
		Arrays.sort(items2, _comp);
		_list2.setItems(items2);
		
		if ((_resultDataMq != null) && _resultDataMq.hasData()) {
		Data data = _resultDataMq.getData();
		Data.Array arrayMQ = data.getArray("MessQuerschnitt");
		// Each reference is shown by name; a missing reference or object gives an empty string,
		// which is still added to the right list. Example: candidates B, A, C and references to A
		// give a left list of B, C and a right list of A.
		for (int k = 0; k < arrayMQ.getLength(); k++) {
			String text = "";
			Data.ReferenceValue referenceValue = arrayMQ.getReferenceValue(k);
			if (referenceValue != null && referenceValue.getSystemObject() != null) {
				text = Tools.getName(referenceValue
						.getSystemObject());
			}
			
			// SWT List.remove(String) throws when the text is absent, so the check lets names
			// outside the candidate set go straight to the right list. Right-list entries keep the
			// array order, since only the button handlers re-sort.
			if (_list1.indexOf(text) >= 0) {
				_list1.remove(text);
			}
			_list2.add(text);
			
		}
		}
		
		
	}
	
	/**
	 * This method initializes _compositeMessQuerschnitte	
	 *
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
		GridData gridData3 = new GridData();
		gridData3.horizontalAlignment = GridData.CENTER;
		gridData3.grabExcessVerticalSpace = false;
		gridData3.grabExcessHorizontalSpace = false;
		gridData3.verticalAlignment = GridData.CENTER;
		GridData gridData2 = new GridData();
		gridData2.horizontalAlignment = GridData.FILL;
		gridData2.grabExcessHorizontalSpace = true;
		gridData2.grabExcessVerticalSpace = false;
		gridData2.heightHint = 110;
		gridData2.widthHint = SWT.DEFAULT;
		gridData2.horizontalIndent = 0;
		gridData2.verticalAlignment = GridData.CENTER;
		_groupMessQuerschnitte = new Group(_composite, SWT.NONE);
		_groupMessQuerschnitte.setText("Messquerschnitte");
		_groupMessQuerschnitte.setLayout(fillLayout);
		_groupMessQuerschnitte.setLayoutData(gridData2);
		GridData gridList2 = new GridData();
		gridList2.horizontalAlignment = GridData.FILL;
		gridList2.grabExcessHorizontalSpace = true;
		gridList2.grabExcessVerticalSpace = true;
		gridList2.verticalAlignment = GridData.FILL;
		GridData gridDataLabel1 = new GridData();
		gridDataLabel1.horizontalAlignment = GridData.CENTER;
		gridDataLabel1.verticalAlignment = GridData.CENTER;
		GridData gridDataLabel = new GridData();
		gridDataLabel.horizontalAlignment = GridData.CENTER;
		gridDataLabel.verticalAlignment = GridData.CENTER;
		GridData gridList1 = new GridData();
		gridList1.horizontalAlignment = GridData.FILL;
		gridList1.grabExcessHorizontalSpace = true;
		gridList1.verticalAlignment = GridData.FILL;
		gridList1.grabExcessVerticalSpace = true;
		GridLayout layout = new GridLayout();
		// Four columns: the first row holds the two headings with empty labels as fillers; the
		// second row holds the left list, the button column and the right list.
		layout.numColumns = 4;
		layout.marginHeight = 5;
		layout.marginWidth = 5;
		_compositeMessQuerschnitte = new Composite(_groupMessQuerschnitte, SWT.NONE);
		Label label = new Label(_compositeMessQuerschnitte, SWT.NONE);
		label.setText("mögliche Messquerschnitte");
		label.setLayoutData(gridDataLabel);
		_compositeMessQuerschnitte.setLayout(layout);
		new Label(_compositeMessQuerschnitte, SWT.NONE);
		Label label1 = new Label(_compositeMessQuerschnitte, SWT.NONE);
		label1.setText("zugeordnete Messquerschnitte");
		label1.setLayoutData(gridDataLabel1);
		new Label(_compositeMessQuerschnitte, SWT.NONE);
		_list1 = new org.eclipse.swt.widgets.List(_compositeMessQuerschnitte, SWT.MULTI | SWT.BORDER | SWT.V_SCROLL);
		_list1.setLayoutData(gridList1);
		_compositeButtons = new Composite(_compositeMessQuerschnitte, SWT.NONE);
		_compositeButtons.setLayoutData(gridData3);
		_compositeButtons.setLayout(rowLayout);
		_addButton = new Button(_compositeButtons, SWT.NONE);
		_addButton.setText("<");
		// Moves the selected right-list entries back to the candidate list, then re-sorts both
		// lists; remove(String) drops the first equal entry for each selected item.
		_addButton.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(final MouseEvent e) {
				String []einträge = _list2.getSelection();
				for (String eintrag : einträge) {
					_list1.add(eintrag);
					_list2.remove(eintrag);
				}
				
				String[] items = _list1.getItems();
				Arrays.sort(items, _comp);
				_list1.setItems(items);
				
				String[] items2 = _list2.getItems();
				Arrays.sort(items2, _comp);
				_list2.setItems(items2);
				
			}
		});
		_subButton = new Button(_compositeButtons, SWT.NONE);
		_subButton.setText(">");
		// Counterpart of the handler above: moves the selected candidates into the assigned list
		// and re-sorts both lists.
		_subButton.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(final MouseEvent e) {
				String []einträge = _list1.getSelection();
				for (String eintrag : einträge) {
					_list2.add(eintrag);
					_list1.remove(eintrag);
				}
				
				String[] items = _list2.getItems();
				Arrays.sort(items, _comp);
				_list2.setItems(items);
				
				String[] items2 = _list1.getItems();
				Arrays.sort(items2, _comp);
				_list1.setItems(items2);
				
			}
		});
		_list2 = new org.eclipse.swt.widgets.List(_compositeMessQuerschnitte, SWT.MULTI | SWT.BORDER | SWT.V_SCROLL);
		_list2.setLayoutData(gridList2);
		_list1.setSize(_list1.getSize().x, 100);
	}
	
	/**
	 * This method initializes _groupParameter
	 * 
	 */
	private void createCompositeTab() {
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;
		GridData gridData1 = new GridData();
		gridData1.horizontalAlignment = GridData.FILL;
		gridData1.grabExcessHorizontalSpace = true;
		gridData1.grabExcessVerticalSpace = true;
		gridData1.verticalAlignment = GridData.FILL;
		_groupParameter = new Group(_composite, SWT.NONE);
		_groupParameter.setText("Parameter");
		_groupParameter.setLayout(new GridLayout());
		_groupParameter.setLayoutData(gridData);
		
	}

	/**
	 * Replaces the left list only for a non-empty list; null or empty input keeps the current
	 * entries. The names are added unsorted, and the next cross-section refresh rebuilds the list
	 * from the candidate set.
	 */
	public void setList1(List<String> list) {
		
		if ((list != null) && (list.size() > 0)) {
			_list1.removeAll();
			for (String name : list) {
				_list1.add(name);
			}
		}
	}
	
	public org.eclipse.swt.widgets.List getList1() {
		return _list1;
	}
	
	public org.eclipse.swt.widgets.List getList2() {
		return _list2;
	}

	/**
	 * Returns the internal array itself, so callers see slot 0 filled once the first algorithm
	 * refresh has created the panel.
	 */
	public CompositeParameterAlgorithmus[] getCompositeAlg() {
		return _compositeAlg;
	}


}
