package org.eclipse.nebula.widgets.cdatetime;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.junit.Test;

/** Das Feld "von" der Streckenprofil-Konfiguration: Zeitpunkt setzen, lesen und vom Benutzer aendern lassen. */
public class CDateTimeTest {

	@Test
	public void benutzerAendertTagUhrzeitBleibt() {
		Shell shell = new Shell(Display.getDefault());
		try {
			CDateTime von = new CDateTime(shell, 757071874);
			Date start = new GregorianCalendar(2024, Calendar.MARCH, 5, 7, 30, 0).getTime();
			von.setSelection(start);
			assertEquals(start, von.getSelection());

			List<Date> gemeldet = new ArrayList<>();
			von.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					gemeldet.add(von.getSelection());
				}
			});
			DateTime datum = (DateTime) von.getChildren()[0];
			datum.setDate(2024, Calendar.MARCH, 9);
			datum.notifyListeners(SWT.Selection, new Event());

			Date neu = new GregorianCalendar(2024, Calendar.MARCH, 9, 7, 30, 0).getTime();
			assertEquals(List.of(neu), gemeldet);
			assertEquals(neu, von.getSelection());
		} finally {
			shell.dispose();
		}
	}
}
