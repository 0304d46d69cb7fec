/*
 * Builds a two-list picker inside a titled group: the left list holds the available entries, the
 * right list the assigned ones, and two buttons move the selected entries between them.
 * setAngewaehlteObjekte loads every candidate into the left list, then moves each assigned entry
 * into the right list. Each button handler moves entries and then re-sorts both lists with the
 * shared comparator. getZugeordneteObjekte returns the right-hand SWT List itself, so callers read
 * the current assignment directly from the widget.
 */
package de.aldenor.buv.plugin.ursacheneinheit.naessewarnung;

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

/**
 * Zwei Listen (moegliche und zugeordnete Objekte), zwischen denen Eintraege per Schaltflaechen
 * verschoben werden koennen.
 */
public class AuswahlObjekte {

	/**
	 * Vergleicht Strings lexikographisch.
	 */
	private class MyComparator implements Comparator<String> {

		/**
		 * A null first argument compares as equal to anything; otherwise String.compareTo gives
		 * plain lexicographic order.
		 */
		public int compare(String o1, String o2) {
			int ret = 0;
			if (o1 != null) {
				ret = o1.compareTo(o2);
			}
			return ret;
		}

	}

	/**
	 * Liste 1.
	 */
	private List _list1 = null;

	/**
	 * Liste 2.
	 */
	private List _list2 = null;

	/**
	 * Comparator.
	 */
	private MyComparator _comp = new MyComparator();

	/** Kennung für das Objekt. */
	private String _kennung;

	/** Parent-Composite. */
	private Composite _parent;

	/**
	 * Standardkonstruktor. Erzeugt eine AuswahlObjekte-Liste.
	 * 
	 * @param parent Parent-Composite.
	 * @param kennung Kennung für das Objekt.
	 */
	public AuswahlObjekte(Composite parent, String kennung) {
		_parent = parent;
		_kennung = kennung;
		erzeugeEingabeElemente();
	}

	/**
	 * Erzeugt die Eingabelemente.
	 */
	private void erzeugeEingabeElemente() {
		// The horizontal FillLayout makes the group's single child composite take up all of the
		// group's area.
		FillLayout fillLayout = new FillLayout();
		fillLayout.type = SWT.HORIZONTAL;

		RowLayout buttonRowLayout = new RowLayout();
		buttonRowLayout.type = SWT.VERTICAL;
		buttonRowLayout.justify = false;
		buttonRowLayout.wrap = false;
		buttonRowLayout.pack = false;
		// The two buttons are stacked vertically with a 25-pixel gap between them.
		buttonRowLayout.spacing = 25;
		buttonRowLayout.fill = false;

		GridData buttonGridData = new GridData();
		buttonGridData.horizontalAlignment = GridData.CENTER;
		buttonGridData.grabExcessVerticalSpace = false;
		buttonGridData.grabExcessHorizontalSpace = false;
		buttonGridData.verticalAlignment = GridData.CENTER;

		GridData groupGridData = new GridData();
		groupGridData.horizontalAlignment = GridData.FILL;
		groupGridData.grabExcessHorizontalSpace = true;
		groupGridData.grabExcessVerticalSpace = false;
		// The height hint fixes the group at 110 pixels, and because it does not grab vertical
		// space, the whole picker keeps that height.
		groupGridData.heightHint = 110;
		groupGridData.widthHint = SWT.DEFAULT;
		groupGridData.horizontalIndent = 0;
		groupGridData.verticalAlignment = GridData.CENTER;

		Group groupObjekte = new Group(_parent, SWT.NONE);
		groupObjekte.setText(_kennung);
		groupObjekte.setLayout(fillLayout);
		groupObjekte.setLayoutData(groupGridData);

		GridData list2GridData = new GridData();
		list2GridData.horizontalAlignment = GridData.FILL;
		list2GridData.grabExcessHorizontalSpace = true;
		list2GridData.grabExcessVerticalSpace = true;
		list2GridData.verticalAlignment = GridData.FILL;

		GridData zugeordneteLabelGridData = new GridData();
		zugeordneteLabelGridData.horizontalAlignment = GridData.CENTER;
		zugeordneteLabelGridData.verticalAlignment = GridData.CENTER;

		GridData moeglicheLabelGridData = new GridData();
		moeglicheLabelGridData.horizontalAlignment = GridData.CENTER;
		moeglicheLabelGridData.verticalAlignment = GridData.CENTER;

		GridData list1GridData = new GridData();
		list1GridData.horizontalAlignment = GridData.FILL;
		list1GridData.grabExcessHorizontalSpace = true;
		list1GridData.verticalAlignment = GridData.FILL;
		list1GridData.grabExcessVerticalSpace = true;

		GridLayout gridLayout = new GridLayout();
		// Four columns are used. Row one holds the two headings with blank labels as fillers. Row
		// two holds the left list, the button column and the right list in columns one to three.
		gridLayout.numColumns = 4;
		gridLayout.marginHeight = 5;
		gridLayout.marginWidth = 5;

		Composite compositeObjekte = new Composite(groupObjekte, SWT.NONE);

		Label moeglicheLabel = new Label(compositeObjekte, SWT.NONE);
		moeglicheLabel.setText("mögliche " + _kennung);
		moeglicheLabel.setLayoutData(moeglicheLabelGridData);

		compositeObjekte.setLayout(gridLayout);

		// This blank filler pushes the "zugeordnete" heading into column three, above the right
		// list.
		new Label(compositeObjekte, SWT.NONE);

		Label zugeordneteLabel = new Label(compositeObjekte, SWT.NONE);
		zugeordneteLabel.setText("zugeordnete " + _kennung);
		zugeordneteLabel.setLayoutData(zugeordneteLabelGridData);

		new Label(compositeObjekte, SWT.NONE);

		// SWT.MULTI lets the user select several entries and move them in one click.
		_list1 = new List(compositeObjekte, SWT.BORDER | SWT.MULTI | SWT.V_SCROLL);
		_list1.setLayoutData(list1GridData);

		Composite buttonComposite = new Composite(compositeObjekte, SWT.NONE);
		buttonComposite.setLayoutData(buttonGridData);
		buttonComposite.setLayout(buttonRowLayout);

		// "<" moves the entries selected in the right list back to the left list.
		Button _addButton = new Button(buttonComposite, SWT.NONE);
		_addButton.setText("<");
		_addButton.addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent e) {
				for (String string : _list2.getSelection()) {
					_list1.add(string);
					_list2.remove(string);
				}
				// Both lists are re-sorted after each move, because add appends at the end. For
				// example, with left [A, C], moving B gives [A, C, B], which sorting turns into
				// [A, B, C].
				String[] items = _list1.getItems();
				Arrays.sort(items, _comp);
				_list1.setItems(items);
				String[] items2 = _list2.getItems();
				Arrays.sort(items2, _comp);
				_list2.setItems(items2);
			}
		});

		// ">" is the mirror image of "<": it moves the entries selected in the left list into the
		// right list.
		Button _subButton = new Button(buttonComposite, SWT.NONE);
		_subButton.setText(">");
		_subButton.addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent e) {
				for (String string : _list1.getSelection()) {
					_list2.add(string);
					_list1.remove(string);
				}
				String[] items = _list2.getItems();
				Arrays.sort(items, _comp);
				_list2.setItems(items);
				String[] items2 = _list1.getItems();
				Arrays.sort(items2, _comp);
				_list1.setItems(items2);
			}
		});

		// Grid cells are filled in creation order, so creating this list after the button
		// composite places it in column three, right of the buttons.
		_list2 = new List(compositeObjekte, SWT.BORDER | SWT.MULTI | SWT.V_SCROLL);
		_list2.setLayoutData(list2GridData);
		_list1.setSize(_list1.getSize().x, 100);
	}

	/**
	 * Ersetzt die vorhandenen Objekte durch eine neue Liste von moeglichen Objekten.
	 * 
	 * @param moeglicheObjekte Liste mit allen moeglichen Objekten.
	 */
	private void setMoeglicheObjekte(java.util.List<String> moeglicheObjekte) {
		// Both lists are cleared, so any earlier assignment is discarded and the right list starts
		// empty.
		_list1.removeAll();
		_list2.removeAll();

		for (String moeglichesObjekt : moeglicheObjekte) {
			_list1.add(moeglichesObjekt);
		}
		String[] items = _list1.getItems();
		Arrays.sort(items, _comp);
		_list1.setItems(items);
		String[] items2 = _list2.getItems();
		Arrays.sort(items2, _comp);
		_list2.setItems(items2);
	}

	/**
	 * Fuellt die Listen und ordnet die angewaehlten Objekte zu.
	 * 
	 * @param moeglicheObjekte Liste mit allen moeglichen Objekten.
	 * @param angewaehlteObjekte Liste mit allen angewaehlten Objekten.
	 */
	public void setAngewaehlteObjekte(java.util.List<String> moeglicheObjekte, java.util.List<String> angewaehlteObjekte) {
		setMoeglicheObjekte(moeglicheObjekte);
		for (String angewaehltesObjekt : angewaehlteObjekte) {
			// An assigned entry is removed from the left list only if it is present there, but it
			// is added to the right list in every case. For example, candidates [A, B, C] with
			// assigned [C, X] give left [A, B] and right [C, X]. The right list keeps the input
			// order until a button is pressed.
			if (_list1.indexOf(angewaehltesObjekt) >= 0) {
				_list1.remove(angewaehltesObjekt);
			}
			_list2.add(angewaehltesObjekt);
		}
	}

	/**
	 * Liefert alle zugeordneten Objekte.
	 * 
	 * @return Liste mit allen zugeordneten Objekten.
	 */
	public List getZugeordneteObjekte() {
		// The live widget is returned, so its items reflect every later button press.
		return _list2;
	}

}
