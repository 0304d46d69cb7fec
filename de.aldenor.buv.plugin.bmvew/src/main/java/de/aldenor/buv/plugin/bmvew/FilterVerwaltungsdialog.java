/*
 * Shows the filters of a FilterSpeicher as a name list beside five buttons and runs its own event
 * loop until closed. Each button passes a fixed action code to aktion. aktion changes the store
 * and then rebuilds the list from it, so row i always names the filter at position i of
 * getFilterListe. oeffne must run first, as it sets the store and creates the widgets that aktion
 * reads.
 */
package de.aldenor.buv.plugin.bmvew;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Shell;

/**
 * Dialog zur Verwaltung der Filter der Betriebsmeldungsanzeige: Filter anlegen, bearbeiten,
 * kopieren und löschen.
 */
public class FilterVerwaltungsdialog extends Dialog {

	/** Die verwalteten Filter. */
	private FilterSpeicher _filterSpeicher = null;

	private Shell shell = null;

	/** Liste der Filternamen. */
	private List listeFilter = null;

	/**
	 * Konstruktor.
	 * 
	 * @param parent Elternfenster
	 */
	public FilterVerwaltungsdialog(final Shell parent) {
		super(parent);
	}

	/**
	 * Öffnet den Dialog und blockiert, bis er geschlossen wird.
	 * 
	 * @param filterSpeicher die zu verwaltenden Filter
	 * @return die (geänderten) Filter
	 */
	public FilterSpeicher oeffne(final FilterSpeicher filterSpeicher) {
		_filterSpeicher = filterSpeicher;
		shell = new Shell(getParent(), SWT.TITLE | SWT.CLOSE | SWT.RESIZE | SWT.APPLICATION_MODAL);
		shell.setText("Verwaltung Filter Betriebsmeldungen");
		shell.setLayout(new GridLayout(2, false));

		listeFilter = new List(shell, SWT.SINGLE | SWT.BORDER | SWT.V_SCROLL);
		listeFilter.setLayoutData(new GridData(GridData.FILL_BOTH));
		aktualisiereListe();

		Composite compositeButtons = new Composite(shell, SWT.NONE);
		RowLayout rowLayout = new RowLayout(SWT.VERTICAL);
		rowLayout.fill = true;
		compositeButtons.setLayout(rowLayout);
		erzeugeButton(compositeButtons, "Neu", 0);
		erzeugeButton(compositeButtons, "Bearbeiten", 1);
		erzeugeButton(compositeButtons, "Kopieren", 2);
		erzeugeButton(compositeButtons, "Löschen", 3);
		erzeugeButton(compositeButtons, "Schließen", 4);

		shell.setSize(new Point(400, 300));
		shell.open();
		final Display display = getParent().getDisplay();
		// Blocks until the shell is disposed by Schließen or by the window's close control. The
		// store is changed directly, so the same object that was passed in is returned.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
		return _filterSpeicher;
	}

	private void erzeugeButton(final Composite parent, final String text, final int aktion) {
		Button button = new Button(parent, SWT.NONE);
		button.setText(text);
		button.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				aktion(aktion);
			}
		});
	}

	/**
	 * Führt die Aktion eines Buttons aus.
	 * 
	 * @param aktion 0 Neu, 1 Bearbeiten, 2 Kopieren, 3 Löschen, 4 Schließen
	 */
	private void aktion(final int aktion) {
		// Selecting the second row gives index 1 and so the filter at get(1). With no selection
		// the index is -1 and the filter null, so Bearbeiten, Kopieren and Löschen only refresh
		// the list.
		int index = listeFilter.getSelectionIndex();
		Filter filter = index < 0 ? null : _filterSpeicher.getFilterListe().get(index);
		if (aktion == 0) {
			// A new filter is added only when the definition dialog returns one; null adds
			// nothing.
			Filter neu = new FilterDefinitionsdialog(shell).oeffne(new Filter(), false);
			if (neu != null) {
				_filterSpeicher.filterHinzufuegen(neu);
			}
		} else if (aktion == 1 && filter != null) {
			new FilterDefinitionsdialog(shell).oeffne(filter, true);
		} else if (aktion == 2 && filter != null) {
			_filterSpeicher.filterHinzufuegen(filter.clone());
		} else if (aktion == 3 && filter != null) {
			_filterSpeicher.filterEntfernen(filter);
		} else if (aktion == 4) {
			// Returns before the refresh, because the list is a child of the shell that has just
			// been disposed.
			shell.dispose();
			return;
		}
		// Rebuilding clears the selection, so each action needs a fresh selection.
		aktualisiereListe();
	}

	private void aktualisiereListe() {
		listeFilter.removeAll();
		for (Filter f : _filterSpeicher.getFilterListe()) {
			listeFilter.add(f.getName());
		}
	}
}
