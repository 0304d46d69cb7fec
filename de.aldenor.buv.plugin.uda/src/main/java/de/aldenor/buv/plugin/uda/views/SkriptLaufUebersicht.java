/*
 * Shows a table of script runs for the connected client and keeps it current. createPartControl
 * builds the table, uses one SkriptLaufOverViewProvider for the column names, the content and the
 * labels, and gives it the connector as input. The part registers as connection listener when it
 * is constructed, and as client and run listener on every module when its control is built and on
 * each connect. Most change callbacks then queue a table refresh through aktualisieren, and
 * dispose removes these registrations again.
 */
package de.aldenor.buv.plugin.uda.views;

import de.aldenor.buv.plugin.uda.UdaToolsPlugin;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.MissingParameterException;
import de.aldenor.ibv.uda.client.ClientModul;
import de.aldenor.ibv.uda.client.ClientSkript;
import de.aldenor.ibv.uda.client.ClientSkriptLauf;
import de.aldenor.ibv.uda.client.ModulListener;
import de.aldenor.ibv.uda.client.SkriptLaufListener;
import de.aldenor.ibv.uda.client.SkriptListener;
import de.aldenor.ibv.uda.client.UdaClient;
import de.aldenor.ibv.uda.client.UdaConnectionListener;

import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ViewPart;

/**
 * Zeigt eine Tabelle mit einem Eintrag für jedes Ausführungsobjekt.
 * Die Einträge werden vom {@linkplain SkriptLaufOverViewProvider} geliefert.
 * 
 * @see SkriptLaufOverViewProvider
 * @see TableViewer
 * @see ViewPart
 * 
 */
public class SkriptLaufUebersicht extends ViewPart implements
		UdaConnectionListener, ModulListener, SkriptLaufListener,
		SkriptListener {
	/**
	 * Fully qualified class name; it also serves as the prefix of the context menu id registered
	 * in createContextMenu.
	 */
	public static final String ID = SkriptLaufUebersicht.class.getName();

	/**
	 * Help context id made from the plugin prefix and the simple class name; createPartControl
	 * attaches it to the parent composite.
	 */
	private static final String HILFE_ID = "de.aldenor.buv.plugin.uda."
			+ SkriptLaufUebersicht.class.getSimpleName();

	private TableViewer viewer;

	/**
	 * Set in createPartControl and null before that, which is why dispose checks it before
	 * unregistering module listeners.
	 */
	private UdaClient client;

	/**
	 * Erzeugt eine neue Instanz.
	 */
	public SkriptLaufUebersicht() {
		super();
		try {
			// Registration happens before any control exists; a MissingParameterException is only
			// printed, so the part is still created, just without connection events.
			UdaToolsPlugin.getDefault().getConnector().addConnectionListener(
					this);
		} catch (MissingParameterException e) {
			e.printStackTrace();
		}
	}

	private void aktualisieren() {
		// asyncExec runs the refresh later on the SWT UI thread, as SWT requires for widget
		// access, whatever thread the callback arrives on.
		Display.getDefault().asyncExec(new Runnable() {

			public void run() {
				// The view may have been closed between queuing and running the runnable, and
				// refreshing a disposed table would fail.
				if (!viewer.getControl().isDisposed()) {
					viewer.refresh();
				}
			}
		});
	}

	public void connected() {
		// FÜr jedes Modul eine Listener-Verbindung aufbauen
		for (ClientModul modul : client.getModule()) {
			modul.addClientListener(this);
			modul.addLaufListener(this);
		}
		// Refresh so that rows from the modules now reachable appear.
		aktualisieren();
	}

	public void connectionClosed(ClientDavInterface connection) {
		// Only the table is refreshed; the module listeners stay registered.
		aktualisieren();
	}

	/**
	 * The menu holds only an "additions" separator, so its entries come from contributions
	 * registered under ID + ".contextMenu" with the viewer as selection provider.
	 */
	private void createContextMenu() {
		// Create menu manager.
		MenuManager menuMgr = new MenuManager();
		menuMgr.add(new Separator("additions")); //$NON-NLS-1$
		Control control = viewer.getControl();
		Menu menu = menuMgr.createContextMenu(control);
		control.setMenu(menu);

		// Register menu for extension.
		getSite().registerContextMenu(ID + ".contextMenu", menuMgr, viewer); //$NON-NLS-1$
	}

	public void createPartControl(Composite parent) {
		final GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		Composite basisComposite = new Composite(parent, SWT.NONE);
		basisComposite.setLayout(layout);

		viewer = new TableViewer(basisComposite, SWT.BORDER | SWT.V_SCROLL
				| SWT.H_SCROLL);

		Table table = viewer.getTable();
		table.setLinesVisible(true);
		table.setHeaderVisible(true);
		GridData data = new GridData();
		data.grabExcessHorizontalSpace = true;
		data.verticalAlignment = GridData.FILL;
		data.grabExcessVerticalSpace = true;
		data.horizontalAlignment = GridData.FILL;
		table.setLayoutData(data);

		// One provider object serves as column-name source, content provider and label provider,
		// so the columns and the cell texts come from the same place.
		final SkriptLaufOverViewProvider provider = new SkriptLaufOverViewProvider();
		final String[] spaltenNamen = provider.getColumnNames();
		final TableLayout tableLayout = new TableLayout();
		table.setLayout(tableLayout);
		for (final String spaltenName : spaltenNamen) {
			final TableColumn column = new TableColumn(table, SWT.NONE);
			column.setText(spaltenName);
			// Every column gets the same weight of 100 and a minimum width of 120 pixels, so the
			// columns share the width evenly.
			tableLayout.addColumnData(new ColumnWeightData(100, 120));
		}
		viewer.setContentProvider(provider);
		viewer.setLabelProvider(provider);

		try {
			// Unlike in the constructor, a missing connector here aborts building the view with a
			// RuntimeException.
			client = UdaToolsPlugin.getDefault().getConnector();
		} catch (MissingParameterException e) {
			throw new RuntimeException(e);
		}
		// The provider derives the rows from this client.
		viewer.setInput(client);
		
		// Listener für Änderungen im View erzeugen
		for (ClientModul modul : client.getModule()) {
			modul.addClientListener(this);
			modul.addLaufListener(this);
		}
		// Done last, because the context menu is attached to the table control that exists only
		// now.
		createContextMenu();
		// Links the platform help (F1) for this view to HILFE_ID.
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, HILFE_ID);
	}

	@Override
	public void dispose() {
		// Listener-Verbindung entfernen
		if (client != null) {
			// Mirrors the registrations from createPartControl and connected; the null check
			// covers a part disposed before its control was built.
			for (ClientModul modul : client.getModule()) {
				modul.removeClientListener(this);
				modul.removeLaufListener(this);
			}
		}
		try {
			UdaToolsPlugin.getDefault().getConnector().removeConnectionListener(
					this);
		} catch (MissingParameterException e) {
			e.printStackTrace();
		}
		// Called after the unregistration, so no callback reaches a half-disposed part.
		super.dispose();
	}

	public void ergebnisAktualisiert(ClientSkriptLauf skriptLauf) {
		aktualisieren();
	}

	/**
	 * Left empty: changes to the message list do not redraw the table.
	 */
	public void meldungsListeAktualisiert(ClientSkriptLauf clientSkriptLauf) {
	}

	public void neuerModulStatus(ClientModul modul, boolean statusInfoVorhanden) {
		aktualisieren();
	}

	public void skriptAktualisiert(ClientSkript skript) {
	}

	public void skriptAktualisiert(ClientSkriptLauf skriptLauf) {
		aktualisieren();
	}

	public void skriptAngelegt(ClientModul client, ClientSkript skript) {
		aktualisieren();
	}

	public void skriptEntfernt(ClientModul client, ClientSkript skript) {
		aktualisieren();
	}

	public void skriptLaufAngelegt(ClientModul modul, ClientSkriptLauf lauf) {
		aktualisieren();
	}

	public void skriptLaufEntfernt(ClientModul modul, ClientSkriptLauf lauf) {
		aktualisieren();
	}

	public void skriptZustandAktualisiert(ClientSkriptLauf skriptLauf) {
		aktualisieren();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setFocus() {
		// setFocus can be called before createPartControl or after the control is disposed, so
		// both cases are guarded.
		if (viewer != null && !viewer.getControl().isDisposed()) {
			viewer.getControl().setFocus();
		}
	}
}
