package org.eclipse.nebula.jface.tablecomboviewer;

import static org.junit.Assert.assertEquals;

import org.eclipse.core.databinding.DataBindingContext;
import org.eclipse.core.databinding.observable.Realm;
import org.eclipse.core.databinding.observable.value.WritableValue;
import org.eclipse.jface.databinding.swt.DisplayRealm;
import org.eclipse.jface.databinding.viewers.typed.ViewerProperties;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.junit.Test;

/** Die Auswahl "Typ" der Linieneigenschaften: an einen Wert gebunden, zeigt den Text der Auswahl, uebernimmt die Wahl. */
public class TableComboViewerTest {

	@Test
	public void auswahlIstAnDenWertGebunden() {
		Display display = Display.getDefault();
		Realm.runWithDefault(DisplayRealm.getRealm(display), () -> {
			Shell shell = new Shell(display);
			try {
				TableComboViewer typ = new TableComboViewer(shell);
				typ.setContentProvider(new ArrayContentProvider());
				typ.setInput(new String[] { "LINE", "BAR" });
				typ.setLabelProvider(new LabelProvider() {
					@Override
					public String getText(Object element) {
						return "LINE".equals(element) ? "Linie" : "Balken";
					}
				});
				WritableValue<Object> wert = new WritableValue<>("BAR", String.class);
				new DataBindingContext().bindValue(ViewerProperties.singleSelection().observe(typ), wert);
				CLabel feld = (CLabel) typ.getTableCombo().getChildren()[0];
				assertEquals("Balken", feld.getText());

				Table liste = typ.getTableCombo().getTable();
				liste.setSelection(0);
				Event e = new Event();
				e.item = liste.getItem(0);
				liste.notifyListeners(SWT.Selection, e);
				assertEquals("LINE", wert.getValue());
				assertEquals("Linie", feld.getText());
			} finally {
				shell.dispose();
			}
		});
	}
}
