/*
 * An Eclipse view that shows one table row per DE of the station module named by the view's
 * secondary ID, and one column per function group 6 attribute group. createPartControl builds the
 * columns and rows, then subscribes this view as receiver for each pair of DE and attribute group.
 * update writes the status of each incoming record into its cell, and dispose unsubscribes the
 * same pairs. _des and _anmeldungen are shared by these steps; a DE's index in _des is its row
 * index.
 */
package de.aldenor.buv.plugin.anlagendarstellung.views;

import de.aldenor.buv.plugin.anlagendarstellung.dav.DaVKommunikationDobj;
import de.aldenor.buv.plugin.anlagendarstellung.util.Fg6Helper;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.ClientReceiverInterface;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.ReceiveOptions;
import de.aldenor.dav.daf.main.ReceiverRole;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.SystemObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.part.ViewPart;

/**
 * Zustand der Funktionsgruppe 6 (Verkehrsleittechnik: Tuerkontakt, Stromversorgung, Heizung ...) der
 * DE einer Streckenstation (Secondary-ID: PID des Steuermoduls): je DE eine Zeile, je Attributgruppe
 * der Status aus {@link Fg6Helper#getFg6Status}.
 */
public class Fg6View extends ViewPart implements ClientReceiverInterface {

	/**
	 * View ID under which the view is registered.
	 */
	public static final String ID = "de.aldenor.buv.plugin.anlagendarstellung.views.Fg6View";

	/**
	 * Created in createPartControl and used by update and setFocus, so those depend on it having
	 * run first.
	 */
	private Table _tabelle;

	/** Die DE der Streckenstation in der Reihenfolge der Zeilen */
	private final List<SystemObject> _des = new ArrayList<SystemObject>();

	/** Die angemeldeten Datenbeschreibungen */
	private final List<DataDescription> _anmeldungen = new ArrayList<DataDescription>();

	@Override
	public void createPartControl(final Composite parent) {
		_tabelle = new Table(parent, SWT.BORDER | SWT.FULL_SELECTION);
		_tabelle.setHeaderVisible(true);
		new TableColumn(_tabelle, SWT.NONE).setText("DE");
		for (final String atg : Fg6Helper.FG6_ATG) {
			// The header drops the first ten characters, the length of "atg.tlsVlt", so each
			// attribute group pid is shown without that prefix.
			new TableColumn(_tabelle, SWT.NONE).setText(atg.substring("atg.tlsVlt".length()));
		}
		final ClientDavInterface dav = DaVKommunikationDobj.getInstanz().holeDaVVerbindung();
		// Without a connection or a secondary ID the table keeps only its headers and nothing is
		// subscribed.
		final String pidSm = getViewSite().getSecondaryId();
		if (dav != null && pidSm != null) {
			final SystemObject sm = dav.getDataModel().getObject(pidSm);
			setPartName(sm == null ? pidSm : sm.getNameOrPidOrId());
			// Rows are created in the order of _des, which keeps the row index equal to the DE's
			// list index.
			for (final String pidDe : Fg6Helper.getAllFg6De(dav, pidSm)) {
				final SystemObject de = dav.getDataModel().getObject(pidDe);
				_des.add(de);
				new TableItem(_tabelle, SWT.NONE).setText(0, de.getNameOrPidOrId());
			}
			for (final String pidAtg : Fg6Helper.FG6_ATG) {
				final AttributeGroup atg = dav.getDataModel().getAttributeGroup(pidAtg);
				// An attribute group missing from the data model gets no subscription, so its
				// column stays empty.
				if (atg != null) {
					final DataDescription dd = new DataDescription(atg, dav.getDataModel().getAspect(Fg6Helper.FG6_ASP));
					_anmeldungen.add(dd);
					for (final SystemObject de : _des) {
						dav.subscribeReceiver(this, de, dd, ReceiveOptions.normal(), ReceiverRole.receiver());
					}
				}
			}
		}
		for (final TableColumn spalte : _tabelle.getColumns()) {
			spalte.pack();
		}
	}

	/**
	 * Zeigt zu jedem Datensatz den Status der Attributgruppe in der Zeile der DE; ohne Daten ihren
	 * Datenzustand.
	 */
	@Override
	public void update(final ResultData[] results) {
		// The receiver callback may arrive on a thread other than the UI thread, so the widgets
		// are changed via the display thread.
		Display.getDefault().asyncExec(new Runnable() {
			@Override
			public void run() {
				// The view may be closed before the queued runnable runs.
				if (_tabelle.isDisposed()) {
					return;
				}
				for (final ResultData result : results) {
					final String atg = result.getDataDescription().getAttributeGroup().getPid();
					// The row is found by the object's position in _des.
					final TableItem zeile = _tabelle.getItem(_des.indexOf(result.getObject()));
					// Column 0 holds the DE name, so the second attribute group in FG6_ATG lands
					// in column 2.
					final int spalte = 1 + Arrays.asList(Fg6Helper.FG6_ATG).indexOf(atg);
					if (result.hasData()) {
						final Fg6Helper.FG6_STATUS status = Fg6Helper.getFg6Status(atg, result.getData());
						zeile.setText(spalte, status.toString());
						zeile.setImage(spalte, status.getImage());
					}
					else {
						// Without data, the cell shows the data state as text, and any earlier
						// status image stays in place.
						zeile.setText(spalte, result.getDataState().toString());
					}
				}
			}
		});
	}

	@Override
	public void dispose() {
		// Unsubscribes the same pairs of DE and data description that were subscribed, before the
		// widgets are released.
		final ClientDavInterface dav = DaVKommunikationDobj.getInstanz().holeDaVVerbindung();
		if (dav != null) {
			for (final DataDescription dd : _anmeldungen) {
				for (final SystemObject de : _des) {
					dav.unsubscribeReceiver(this, de, dd);
				}
			}
		}
		super.dispose();
	}

	@Override
	public void setFocus() {
		_tabelle.setFocus();
	}
}
