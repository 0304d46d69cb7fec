/*
 * Builds a two-list picker inside a titled group, with possible names in the left list, assigned
 * names in the right list, and two buttons between them that move the selected entries across. The
 * constructor builds the widgets once. setAngewaehlteObjekte then fills the left list with all
 * possible names and moves each assigned name to the right. After every button move, both lists
 * are re-sorted with the same comparator. getZugeordneteObjekte returns the right list widget
 * itself, so callers read its items as they are at that moment.
 */
package de.aldenor.buv.plugin.ursacheneinheit.umfelddaten;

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

public class AuswahlObjekte {

	private Composite _parent;

	/**
	 * Orders by String.compareTo, which compares char values, so case matters: "B" sorts before
	 * "a". A null first argument counts as equal to anything.
	 */
	private class MyComparator implements Comparator<String> {

		@Override
		public int compare(String o1, String o2) {
			int ret = 0;
			if (o1 != null)
				ret = o1.compareTo(o2);
			return ret;
		}

	}
	
	/**
	 * Left column of the grid, under the "mögliche" label, holding the names that are not
	 * assigned.
	 */
	private List _list1 = null;
	/**
	 * Right list, under the "zugeordnete" label, holding the assigned names. It is created after
	 * the buttons so that it takes the third grid cell of the second row.
	 */
	private List _list2 = null;
	private MyComparator _comp = new MyComparator();
	private String _kennung;
	/**
	 * -1 means no fixed height: the group then fills its cell vertically instead of taking a
	 * height hint.
	 */
	private int _hoehe = -1;

	public AuswahlObjekte(Composite parent, String kennung, int hoehe) {

		_parent = parent;
		_kennung = kennung;
		_hoehe = hoehe;
		erzeugeEingabeElemente();
	}

	private void erzeugeEingabeElemente() {

		FillLayout fillLayout = new FillLayout();
		fillLayout.type = SWT.HORIZONTAL;
		RowLayout rowLayout = new RowLayout();
		rowLayout.type = SWT.VERTICAL;
		rowLayout.justify = false;
		rowLayout.wrap = false;
		rowLayout.pack = false;
		rowLayout.spacing = 25;
		rowLayout.fill = false;
		GridData buttonGridData = new GridData();
		buttonGridData.horizontalAlignment = GridData.CENTER;
		buttonGridData.grabExcessVerticalSpace = false;
		buttonGridData.grabExcessHorizontalSpace = false;
		buttonGridData.verticalAlignment = GridData.CENTER;
		GridData groupGridData = new GridData();
		groupGridData.horizontalAlignment = GridData.FILL;
		groupGridData.grabExcessHorizontalSpace = true;
		groupGridData.grabExcessVerticalSpace = true;
		groupGridData.widthHint = SWT.DEFAULT;
		groupGridData.horizontalIndent = 0;
		// With a height, for example 200, the group asks for 200 pixels and is centred vertically
		// in its cell rather than stretched.
		if (_hoehe != -1) {
			groupGridData.heightHint = _hoehe;
			groupGridData.verticalAlignment = GridData.CENTER;
		}
		else {
			groupGridData.verticalAlignment = GridData.FILL;
		}

		Group groupObjekte;
        groupObjekte = new Group(_parent, SWT.NONE);
        groupObjekte.setText(_kennung);
        groupObjekte.setLayout(fillLayout);
        groupObjekte.setLayoutData(groupGridData);
		GridData list2GridData = new GridData();
		list2GridData.horizontalAlignment = GridData.FILL;
		list2GridData.grabExcessHorizontalSpace = true;
		list2GridData.grabExcessVerticalSpace = true;
		list2GridData.verticalAlignment = GridData.FILL;
		GridData label1GridData = new GridData();
		label1GridData.horizontalAlignment = GridData.CENTER;
		label1GridData.verticalAlignment = GridData.CENTER;
		GridData labelGridData = new GridData();
		labelGridData.horizontalAlignment = GridData.CENTER;
		labelGridData.verticalAlignment = GridData.CENTER;
		GridData list1GridData = new GridData();
		list1GridData.horizontalAlignment = GridData.FILL;
		list1GridData.grabExcessHorizontalSpace = true;
		list1GridData.verticalAlignment = GridData.FILL;
		list1GridData.grabExcessVerticalSpace = true;
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 4;
		gridLayout.marginHeight = 5;
		gridLayout.marginWidth = 5;

		Composite compositeObjekte;
		Button subButton, addButton;

		compositeObjekte = new Composite(groupObjekte, SWT.NONE);

		Label label =  new Label(compositeObjekte,SWT.NONE);
		label.setText("m\u00f6gliche "+_kennung);
		label.setLayoutData(labelGridData);

		compositeObjekte.setLayout(gridLayout);
		// Empty labels fill the second and fourth of the four grid cells in the header row, so
		// each text label sits above its list.
		new Label(compositeObjekte,SWT.NONE);

		Label label1 =  new Label(compositeObjekte,SWT.NONE);
		label1.setText("zugeordnete "+_kennung);
		label1.setLayoutData(label1GridData);

		new Label(compositeObjekte,SWT.NONE);
		
		_list1 = new List(compositeObjekte, SWT.BORDER
				| SWT.V_SCROLL | SWT.MULTI);
		_list1.setLayoutData(list1GridData);
		
		Composite buttonComposite = new Composite(compositeObjekte, SWT.NONE);
		buttonComposite.setLayoutData(buttonGridData);
		
		buttonComposite.setLayout(rowLayout);
		addButton = new Button(buttonComposite, SWT.NONE);
		// "<" moves entries from the right list back to the left one, and ">" moves them from left
		// to right.
		addButton.setText("<");
		addButton.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e)
			{
				// Runs on mouse press. remove(String) drops only the first matching item, so each
				// selected entry moves one copy.
				for (String string: _list2.getSelection())
				{
					_list1.add(string);
					_list2.remove(string);
				}
				String[] tempStrings;
				tempStrings = _list1.getItems();
				// Both lists are rebuilt sorted, because add() appends at the end.
				Arrays.sort(tempStrings, _comp);
				_list1.setItems(tempStrings);
				tempStrings = _list2.getItems();
				Arrays.sort(tempStrings, _comp);
				_list2.setItems(tempStrings);
			} 
		});

		subButton = new Button(buttonComposite, SWT.NONE);
		subButton.setText(">");
		subButton.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseDown(MouseEvent e)
            {
            	for (String string: _list1.getSelection())
            	{
            		_list2.add(string);
            		_list1.remove(string);
            	}
            	String[] tempStrings;
            	tempStrings = _list2.getItems();
            	Arrays.sort(tempStrings, _comp);
            	_list2.setItems(tempStrings);
            	tempStrings = _list1.getItems();
            	Arrays.sort(tempStrings, _comp);
            	_list1.setItems(tempStrings);
            } 
        });

		_list2 = new List(compositeObjekte, SWT.BORDER | SWT.MULTI | SWT.V_SCROLL);
		_list2.setLayoutData(list2GridData);

		_list1.setSize(_list1.getSize().x, 100);
	}	
	
	private void setMoeglicheObjekte(java.util.List<String> moeglicheObjekte)
	{
		// Both lists are cleared first, so any earlier assignment is lost. The right list is still
		// empty when it is sorted below.
		_list1.removeAll();
		_list2.removeAll();
		for (String moeglichesObjekt: moeglicheObjekte)
		{
			_list1.add(moeglichesObjekt);
		}
		String[] tempStrings;
		tempStrings = _list1.getItems();
		Arrays.sort(tempStrings, _comp);
		_list1.setItems(tempStrings);
		tempStrings = _list2.getItems();
		Arrays.sort(tempStrings, _comp);
		_list2.setItems(tempStrings);
	}
	
	/**
	 * An assigned name that is not among the possible ones is still added to the right list. The
	 * right list keeps the given order and is not sorted here.
	 */
	public void setAngewaehlteObjekte(java.util.List<String> moeglicheObjekte, 
									  java.util.List<String> angewaehlteObjekte)
	{
		setMoeglicheObjekte(moeglicheObjekte);
		for (String angewaehltesObjekt: angewaehlteObjekte)
		{
			// SWT's List.remove(String) throws IllegalArgumentException when the string is absent,
			// so the name is removed from the left list only if it is found there.
			if (_list1.indexOf(angewaehltesObjekt) >= 0) {
				_list1.remove(angewaehltesObjekt);
			}
			_list2.add(angewaehltesObjekt);
		}
	}
	
	/**
	 * Returns the live widget, not a copy, so it reflects the user's later moves.
	 */
	public List getZugeordneteObjekte()
	{
		return _list2;
	}
}
