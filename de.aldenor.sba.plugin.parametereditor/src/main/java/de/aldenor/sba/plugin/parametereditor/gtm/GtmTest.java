/*
 * Opens an SWT window that lists system objects of three types from a GtmDatenBasis, with an OK
 * button that prints the current selection. main drives the whole run: it connects first, then
 * builds the shell, runs the event loop until the shell is closed, disposes the display and
 * finally disconnects. The static _connection is the state shared by the static connect and
 * disconnect methods and by createShell. createShell reads the data model through that connection,
 * so it only works after davVerbinden.
 */
package de.aldenor.sba.plugin.parametereditor.gtm;

import de.aldenor.buv.rw.basislib.datenidentifikation.GtmListeComposite;
import de.aldenor.buv.rw.rw.dav.datenbasis.GtmDatenBasis;
import de.aldenor.dav.daf.main.ClientDavConnection;
import de.aldenor.dav.daf.main.CommunicationError;
import de.aldenor.dav.daf.main.ConnectionException;
import de.aldenor.dav.daf.main.InconsistentLoginException;
import de.aldenor.dav.daf.main.MissingParameterException;
import de.aldenor.dav.daf.main.config.DataModel;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.daf.main.config.SystemObjectType;

import java.util.Iterator;
import java.util.LinkedList;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class GtmTest
{

	private static final String _ip = "127.0.0.1";
	private static final int _port = 8083;
	private static final String _benutzer = "Tester";
	/**
	 * The password is read from the system property dav.passwort; the built-in default applies
	 * only when that property is not set.
	 */
	private static final String _passwort = System.getProperty("dav.passwort", "<PASSWORT>");

	/**
	 * The field is static because the static methods main, davVerbinden and davTrennen use it
	 * alongside the instance method createShell.
	 */
	private static ClientDavConnection _connection = null;

	private Shell _shell = null;
	private GtmListeComposite _compGtmListe;

	public GtmTest()
	{
	}

	public static void main(String[] args)
	{

		// Must run before createShell, which calls getDataModel on the connection.
		davVerbinden();

		Display display = Display.getDefault();
		GtmTest thisClass = new GtmTest();
		thisClass.createShell();
		thisClass._shell.open();
		// Standard SWT event loop: readAndDispatch handles one pending event and returns false
		// when none is waiting, so the thread sleeps until the next one; the loop ends once the
		// user closes the shell.
		while (!thisClass._shell.isDisposed())
		{
			if (!display.readAndDispatch())
				display.sleep();
		}
		display.dispose();

		// The connection is closed only after the window is gone and the display has been
		// disposed.
		davTrennen();

	}

	private void createShell()
	{

		_shell = new Shell();
		_shell.setText("Shell");
		_shell.setSize(new Point(800, 600));
		_shell.setLayout(new GridLayout());

		// All three types are set on the data base before the list composite is built from it.
		GtmDatenBasis datenBasis = new GtmDatenBasis(_connection, false, null);

		DataModel dataModel = _connection.getDataModel();

		SystemObjectType type1 = dataModel.getType("typ.messQuerschnitt");
		SystemObjectType type2 = dataModel.getType("typ.fahrStreifen");
		SystemObjectType type3 = dataModel.getType("typ.werteZustand");

		LinkedList<SystemObjectType> types = new LinkedList<SystemObjectType>();
		types.add(type1);
		types.add(type2);
		types.add(type3);

		datenBasis.setTypes(types);

		// ===========================================================
		// Creating of composites
		// ===========================================================
		Composite comp1 = new Composite(_shell, SWT.NONE);
		Composite comp2 = new Composite(_shell, SWT.NONE);

		_compGtmListe = new GtmListeComposite(comp1, SWT.NONE, datenBasis,
				SWT.SINGLE);

		Button button1 = new Button(comp2, SWT.NONE);
		button1.setText("OK");

		Button button2 = new Button(comp2, SWT.NONE);
		button2.setText("Abbrechen");

		// Events
		button1.addSelectionListener(new SelectionAdapter()
		{
			// Prints every selected system object with the prefix "=>"; an empty selection prints
			// nothing.
			public void widgetSelected(SelectionEvent event)
			{
				LinkedList<SystemObject> selektierteSystemObjekte = _compGtmListe
						.getSelektierteSystemObjekte();

				for (Iterator<SystemObject> it = selektierteSystemObjekte
						.iterator(); it.hasNext();)
				{
					SystemObject so = it.next();
					System.out.println("=>" + so);
				}

			}
		});
		button2.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent event)
			{
			}
		});

		// comp1 grabs and fills space in both directions, so the list area takes all height the
		// button row leaves free.
		GridData gData;
		gData = new GridData();
		gData.horizontalAlignment = SWT.FILL;
		gData.grabExcessHorizontalSpace = true;
		gData.grabExcessVerticalSpace = true;
		gData.verticalAlignment = SWT.FILL;
		comp1.setLayout(new GridLayout());
		comp1.setLayoutData(gData);

		// With pack set to false the RowLayout gives both buttons the size of the larger one.
		RowLayout rlData = new RowLayout();
		rlData.pack = false;

		// comp2 is aligned to the right end horizontally and centred vertically, so the buttons
		// sit at the lower right under the list.
		gData = new GridData();
		gData.horizontalAlignment = GridData.END;
		gData.grabExcessHorizontalSpace = true;
		gData.verticalAlignment = GridData.CENTER;

		comp2.setLayoutData(gData);
		comp2.setLayout(rlData);

		// The list fills comp1 completely, and comp1 itself fills the shell, so resizing the
		// window resizes the list.
		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = SWT.FILL;
		gd.grabExcessVerticalSpace = true;
		gd.verticalAlignment = SWT.FILL;
		_compGtmListe.setLayoutData(gd);

	}

	/**
	 * Address and sub address must be set before connect, and login is only tried after connect
	 * returns without an exception; every error is only printed.
	 */
	private static void davVerbinden()
	{
		try
		{
			_connection = new ClientDavConnection();

			_connection.getClientDavParameters().setDavCommunicationAddress(
					_ip);
			_connection.getClientDavParameters().setDavCommunicationSubAddress(
					_port);

			try
			{
				_connection.connect();

				try
				{
					_connection.login(_benutzer, _passwort);
				} catch (InconsistentLoginException e)
				{
					e.printStackTrace();
				}

			} catch (CommunicationError e)
			{
				e.printStackTrace();
			} catch (ConnectionException e)
			{
				e.printStackTrace();
			}

		} catch (MissingParameterException e)
		{
			e.printStackTrace();
		}

	}

	/**
	 * The guard skips the disconnect when davVerbinden never created a connection object.
	 */
	private static void davTrennen()
	{
		if (_connection != null)
		{
			_connection.disconnect(false, "Kein Fehler");
		}
	}

}
