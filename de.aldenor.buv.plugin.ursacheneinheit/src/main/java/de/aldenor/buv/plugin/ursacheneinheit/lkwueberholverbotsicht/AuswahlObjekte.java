/*
 * Lets the user distribute strings between a left list of possible objects and a right list of
 * assigned objects. setAngewaehlteObjekte loads all possibilities into the left list, sorts them
 * and moves each preselected entry to the right. The "<" and ">" buttons then move the selected
 * entries across and re-sort both lists with the shared comparator. Callers read the result from
 * the right list widget returned by getZugeordneteObjekte.
 */
package de.aldenor.buv.plugin.ursacheneinheit.lkwueberholverbotsicht;

import java.util.Arrays;
import java.util.Comparator;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;

/** Eingabeelement, in dem mögliche Objekte zwischen zwei Listen zugeordnet werden
 *
 */
public class AuswahlObjekte
{
	/**
	 * Uses natural string order. A null first argument compares as equal to anything, while a null
	 * second argument with a non-null first makes compareTo throw.
	 */
	private class MyComparator implements Comparator<String>{
		@Override
		public int compare(final String o1, final String o2) {
			int ret = 0;
			if (o1 != null){
				ret = o1.compareTo(o2);
			}
			return ret;
		}
	};

	private Composite _parent;
	/**
	 * Left list, holding the possible objects not yet assigned.
	 */
	private List _list1 = null;
	/**
	 * Right list, holding the assigned objects; it is handed out directly to callers.
	 */
	private List _list2 = null;
	private MyComparator _comp = new MyComparator();
	private String _kennung;

	public AuswahlObjekte(Composite parent, String kennung) {
		_parent = parent;
		_kennung = kennung;
		erzeugeEingabeElemente();
	}

	private void erzeugeEingabeElemente() {
		// Layouts für die Gruppe und die Buttons in der Mitte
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

		final GridData gridDataGroup = new GridData();
		gridDataGroup.horizontalAlignment = GridData.FILL;
		gridDataGroup.grabExcessHorizontalSpace = true;
		gridDataGroup.grabExcessVerticalSpace = false;
		// Requests a group height of 110 pixels rather than sizing the group to the list contents.
		gridDataGroup.heightHint = 110;
		gridDataGroup.widthHint = SWT.DEFAULT;
		gridDataGroup.horizontalIndent = 0;
		gridDataGroup.verticalAlignment = GridData.CENTER;

		Group groupObjekte = new Group(_parent,SWT.NONE);
		groupObjekte.setText(_kennung);
		groupObjekte.setLayout(fillLayout);
		groupObjekte.setLayoutData(gridDataGroup);

		GridData gridDataList2 = new GridData();
		gridDataList2.horizontalAlignment = GridData.FILL;
		gridDataList2.grabExcessHorizontalSpace = true;
		gridDataList2.grabExcessVerticalSpace = true;
		gridDataList2.verticalAlignment = GridData.FILL;

		GridData gridDataZugeordneteLabel = new GridData();
		gridDataZugeordneteLabel.horizontalAlignment = GridData.CENTER;
		gridDataZugeordneteLabel.verticalAlignment = GridData.CENTER;

		GridData gridDataMoeglicheLabel = new GridData();
		gridDataMoeglicheLabel.horizontalAlignment = GridData.CENTER;
		gridDataMoeglicheLabel.verticalAlignment = GridData.CENTER;

		final GridData gridDataList1 = new GridData();
		gridDataList1.horizontalAlignment = GridData.FILL;
		gridDataList1.grabExcessHorizontalSpace = true;
		gridDataList1.verticalAlignment = GridData.FILL;
		gridDataList1.grabExcessVerticalSpace = true;
		
		GridLayout gridLayout = new GridLayout();
		// Four columns: the first row holds the two titles, with empty placeholder labels in
		// columns two and four. In the second row the left list, the button column and the right
		// list then land in columns one to three, under their titles.
		gridLayout.numColumns = 4;
		gridLayout.marginHeight = 5;
		gridLayout.marginWidth = 5;

		Composite compositeObjekte = new Composite(groupObjekte,SWT.NONE);

		Label  moeglicheLabel = new Label(compositeObjekte,SWT.NONE);
		moeglicheLabel.setText("mögliche " + _kennung);
		moeglicheLabel.setLayoutData(gridDataMoeglicheLabel);

		compositeObjekte.setLayout(gridLayout);

		new Label(compositeObjekte,SWT.NONE);

		Label zugeordneteLabel = new Label(compositeObjekte,SWT.NONE);
		zugeordneteLabel.setText("zugeordnete " + _kennung);
		zugeordneteLabel.setLayoutData(gridDataZugeordneteLabel);

		// This fourth-column placeholder ends the title row, so the left list starts the next row.
		new Label(compositeObjekte,SWT.NONE);

		_list1 = new List(compositeObjekte, SWT.V_SCROLL | SWT.BORDER| SWT.MULTI);
		_list1.setLayoutData(gridDataList1);

		Composite buttonComposite = new Composite(compositeObjekte,SWT.NONE);
		buttonComposite.setLayoutData(gridDataButtons);
		buttonComposite.setLayout(rowLayout);
		
		Button addButton = new Button(buttonComposite,SWT.NONE);
		addButton.setText("<");
		// "<" moves the entries selected in the right list back to the left list.
		addButton.addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent e) {
				String[] selection = _list2.getSelection();
				for (String string : selection) {
					// Entries are appended and removed by text, which drops only the first
					// occurrence of a duplicate. The sort below restores order; for example,
					// moving B into [A, C] gives [A, C, B], then [A, B, C].
					_list1.add(string);
					_list2.remove(string);
				}
				String[] items = _list1.getItems();
				Arrays.sort(items, _comp);
				_list1.setItems(items);
				items = _list2.getItems();
				Arrays.sort(items, _comp);
				_list2.setItems(items);
			}
		});

		Button subButton = new Button(buttonComposite,SWT.NONE);
		subButton.setText(">");
		// ">" mirrors the handler above, moving the selected left entries into the right list.
		subButton.addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent e) {
				String[] selection = _list1.getSelection();
				for (String string : selection) {
					_list2.add(string);
					_list1.remove(string);
				}
				String[] items = _list2.getItems();
				Arrays.sort(items, _comp);
				_list2.setItems(items);
				items = _list1.getItems();
				Arrays.sort(items, _comp);
				_list1.setItems(items);
			}
		});

		_list2 = new List(compositeObjekte, SWT.V_SCROLL | SWT.BORDER| SWT.MULTI);
		_list2.setLayoutData(gridDataList2);
		_list1.setSize(_list1.getSize().x, 100);
	}

	/** Setzt die möglichen Objekte
	 *
	 * @param moeglicheObjekte
	 */
	private void setMoeglicheObjekte(final java.util.List<String> moeglicheObjekte){
		// Both lists are cleared, so any earlier assignment is discarded before the new
		// possibilities are loaded.
		_list1.removeAll();
		_list2.removeAll();
		for (String str : moeglicheObjekte) {
			_list1.add(str);
		}
		String[] items = _list1.getItems();
		Arrays.sort(items, _comp);
		_list1.setItems(items);
		items = _list2.getItems();
		Arrays.sort(items, _comp);
		_list2.setItems(items);
	}

	/** Setzt die angewählten Objekte
	 * @param angewaehlteObjekte 
	 */
	public void setAngewaehlteObjekte(final java.util.List<String> moeglicheObjekte,final java.util.List<String> angewaehlteObjekte){
		setMoeglicheObjekte(moeglicheObjekte);
		for (String angewaehltesObjekt : angewaehlteObjekte) {
			// Only entries present in the left list are removed from it, but every entry is added
			// to the right list, even one that is not among the possibilities. The right list is
			// not sorted here and keeps the given order. For example, possibilities [C, A, B] and
			// assigned [B, X] leave [A, C] on the left and [B, X] on the right.
			if (_list1.indexOf(angewaehltesObjekt) >= 0) {
				_list1.remove(angewaehltesObjekt);
			}
			_list2.add(angewaehltesObjekt);
		}
	}

	/** Gibt die Liste der zugeordneten Objekte zurück
	 *
	 * @return zugeordnete Objekte
	 */
	public List getZugeordneteObjekte(){
		// The widget itself is returned, so its items show the current assignment, including moves
		// made after this call.
		return _list2;
	}
}
