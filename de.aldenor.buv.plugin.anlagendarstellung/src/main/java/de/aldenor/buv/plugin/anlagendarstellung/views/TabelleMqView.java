/*
 * Shows the latest short-term values of one measuring cross-section in a three-column table and
 * keeps them current through a data subscription. createPartControl builds one row per ATTRIBUTE
 * entry, looks up the object named by the secondary id and subscribes this view as receiver.
 * update then rewrites the value and time columns on the UI thread. dispose unsubscribes using the
 * same object and data description. Without a connection, a secondary id or a known pid, the rows
 * keep only their labels and nothing is subscribed.
 */
package de.aldenor.buv.plugin.anlagendarstellung.views;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.part.ViewPart;

import de.aldenor.buv.plugin.anlagendarstellung.dav.DaVKommunikationDobj;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.ClientReceiverInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.ReceiveOptions;
import de.aldenor.dav.daf.main.ReceiverRole;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.SystemObject;

/**
 * Tabelle der Kurzzeitdaten eines Messquerschnitts; die Sicht wird je Messquerschnitt mit seiner
 * Pid als sekundaerer Id geoeffnet (Doppelklick auf die Tabelle eines Messquerschnitts).
 */
public class TabelleMqView extends ViewPart implements ClientReceiverInterface {

	public static final String ID = "de.aldenor.buv.plugin.anlagendarstellung.views.TabelleMqView";

	/** Die gezeigten Attribute mit ihren Bezeichnungen. */
	private static final String[][] ATTRIBUTE = { { "QKfz", "Verkehrsstärke Kfz" },
			{ "VKfz", "Geschwindigkeit Kfz" }, { "ALkw", "Lkw-Anteil" } };

	private Table _tabelle;

	private SystemObject _mq;

	private DataDescription _dd;

	@Override
	public void createPartControl(final Composite parent) {
		_tabelle = new Table(parent, SWT.BORDER | SWT.FULL_SELECTION);
		_tabelle.setHeaderVisible(true);
		_tabelle.setLinesVisible(true);
		for (final String titel : new String[] { "Attribut", "Wert", "Zeit" }) {
			final TableColumn spalte = new TableColumn(_tabelle, SWT.LEFT);
			spalte.setText(titel);
			spalte.setWidth(160);
		}
		// Rows are created in ATTRIBUTE order, and update relies on that when it maps index i to
		// getItem(i).
		for (final String[] attribut : ATTRIBUTE) {
			new TableItem(_tabelle, SWT.NONE).setText(attribut[1]);
		}
		final ClientDavInterface dav = DaVKommunikationDobj.getInstanz().holeDaVVerbindung();
		final String pid = getViewSite().getSecondaryId();
		// Stays null without a connection, without a secondary id, or for an unknown pid. In that
		// case no subscription is made, and dispose has nothing to undo.
		_mq = (dav == null || pid == null) ? null : dav.getDataModel().getObject(pid);
		if (_mq != null) {
			setPartName(_mq.getName());
			// Kept in a field because unsubscribeReceiver in dispose needs the same object and
			// description that were used to subscribe.
			_dd = new DataDescription(dav.getDataModel().getAttributeGroup("atg.verkehrsDatenKurzZeitMq"), dav
					.getDataModel().getAspect("asp.analyse"));
			dav.subscribeReceiver(this, _mq, _dd, ReceiveOptions.normal(), ReceiverRole.receiver());
		}
	}

	@Override
	public void update(final ResultData[] results) {
		// Receiver callbacks are passed to the SWT UI thread with asyncExec, because table items
		// may only be changed on that thread.
		Display.getDefault().asyncExec(new Runnable() {
			@Override
			public void run() {
				// The view can be closed between the callback and this run, so a disposed table is
				// left alone.
				if (_tabelle.isDisposed()) {
					return;
				}
				// Every result overwrites all rows, so when one call brings several results, the
				// last one stays visible.
				for (final ResultData result : results) {
					final String zeit = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss").format(new Date(result
							.getDataTime()));
					// A result without data shows its data state text in the value column instead
					// of a value.
					final Data daten = result.hasData() ? result.getData() : null;
					for (int i = 0; i < ATTRIBUTE.length; i++) {
						final TableItem zeile = _tabelle.getItem(i);
						// With data, the path is attribute item, then its "Wert" item, shown as
						// scaled value text.
						zeile.setText(1, daten == null ? result.getDataState().toString() : daten.getItem(ATTRIBUTE[i][0])
								.getItem("Wert").asScaledValue().getValueText());
						zeile.setText(2, zeit);
					}
				}
			}
		});
	}

	@Override
	public void dispose() {
		final ClientDavInterface dav = DaVKommunikationDobj.getInstanz().holeDaVVerbindung();
		// Mirrors the subscription condition. If the connection is already gone, no unsubscribe is
		// attempted.
		if (_mq != null && dav != null) {
			dav.unsubscribeReceiver(this, _mq, _dd);
		}
		super.dispose();
	}

	@Override
	public void setFocus() {
		_tabelle.setFocus();
	}
}
