package de.aldenor.sba.plugin.navigator.navigatoreinstellungen;

import de.aldenor.sba.plugin.navigator.Activator;
import de.aldenor.sba.plugin.navigator.tools.Tools;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.ui.PlatformUI;
import org.jdom.Attribute;
import org.jdom.DocType;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Unterklasse des Composites, das den Xml-Import und Export der Eigenschafts-Seite anbietet.
 * 
 *
 */
public class PreferenceImportExport extends Composite {

	/**
	 * Titel für den Export und Import
	 */
	private String m_titlePreference;

	/**
	 * Composite für Aufbau
	 */
	private Composite m_top;

	/**
	 * Button Import
	 */
	private Button m_btnImport;

	/**
	 * Button Export
	 */
	private Button m_btnExport;

	/**
	 * Preferencestore
	 */
	private IPreferenceStore m_preferenceStore;

	/**
	 * Keys, die ex- und importiert werden sollen
	 */
	private String[] m_prefKeys;

	/**
	 * Der Typ der importierten und exportierten Eigenschaften
	 */
	private TYP m_typPrefWert;

	/**
	 * Liste über angemeldete Listener
	 */
	private List<IPreferenceListener> m_angemeldeteListener = new LinkedList<IPreferenceListener>();

	/**
	 * Default-Konstruktor
	 * 
	 * @param parent
	 *            parent
	 * @param style
	 *            style
	 * @param title
	 *            title
	 * @param store
	 *            store
	 * @param prefKeys
	 *            prefKeys
	 * @param typ
	 *            typ
	 */
	public PreferenceImportExport(final Composite parent, final int style, final String title, final IPreferenceStore store, final String[] prefKeys, final TYP typ) {
		// The store, keys and type must be set before init(), since the button listeners read them
		// when clicked; a null store disables export but not import.
		super(parent, style);
		m_top = this;
		m_titlePreference = title;
		m_preferenceStore = store;
		m_prefKeys = prefKeys;
		m_typPrefWert = typ;
		init();
	}

	/**
	 * Initialisiere die GUI und die Listener für den Export und Import
	 */
	private void init() {

		/*
		 * Mögliche Buttons
		 */
		m_btnImport = new Button(m_top, SWT.PUSH);
		m_btnImport.setText("Import...");
		m_btnImport.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(final SelectionEvent e) {
				FileDialog openDialog = new FileDialog(m_top.getShell(), SWT.OPEN);
				openDialog.setText("Import " + m_titlePreference);
				openDialog.setFilterNames(new String[] { "XML Dateien" });
				openDialog.setFilterExtensions(new String[] { "*.xml" });
				String openFile = openDialog.open();
				if (openFile != null) {
					Element elementXML = leseRootElementXML(openFile);
					if (elementXML != null) {
						setPreferences(elementXML);
					}
				}
			}

		});

		/*
		 * Mögliche Buttons
		 */
		m_btnExport = new Button(m_top, SWT.PUSH);
		m_btnExport.setText("  Export...  ");
		m_btnExport.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(final SelectionEvent e) {

				FileDialog openDialog = new FileDialog(m_top.getShell(), SWT.SAVE);
				openDialog.setText("Export " + m_titlePreference);
				openDialog.setFilterNames(new String[] { "XML Dateien" });
				openDialog.setFilterExtensions(new String[] { "*.xml" });
				String saveFile = openDialog.open();

				if ((saveFile != null) && (m_preferenceStore != null)) {
					LinkedList<KategorieDatenSatz> exportListe = new LinkedList<KategorieDatenSatz>();

					// All keys are read with the one type given at construction, so mixed-type
					// keys cannot share one instance.
					for (int i = 0; i < m_prefKeys.length; i++) {

						String wert = "";
						switch (m_typPrefWert) {
						case Boolean:
							wert = String.valueOf(m_preferenceStore.getBoolean(m_prefKeys[i]));
							break;
						case Integer:
							wert = String.valueOf(m_preferenceStore.getInt(m_prefKeys[i]));
							break;
						case String:
							wert = m_preferenceStore.getString(m_prefKeys[i]);
							break;
						}

						// Empty values are skipped, so a String key holding "" is not written and
						// an import leaves that key unchanged.
						if (!wert.equals("")) {
							// The typ attribute is the enum constant name, e.g. "Integer", which
							// is exactly what setPreferences compares against on import.
							KategorieDatenSatz ds = new KategorieDatenSatz(m_prefKeys[i], m_typPrefWert + "", wert);
							exportListe.add(ds);
						}
					}

					// If every value was empty, no file is written and no overwrite prompt
					// appears.
					if (exportListe.size() > 0) {
						exportXml(exportListe, saveFile);
					}
				}
			}

		});

		RowLayout rowLayout = new RowLayout();
		rowLayout.pack = false;
		setLayout(rowLayout);
		GridData data = new GridData(SWT.FILL, SWT.FILL, true, true);
		data.horizontalAlignment = GridData.BEGINNING;
		setLayoutData(data);
	}

	/**
	 * Schreibt die zu exportierenden Einstellungen als XML in ein File
	 * 
	 * @param exportListe
	 *            exportListe
	 * @param filePath
	 *            filePath
	 * 
	 */
	private void exportXml(final LinkedList<KategorieDatenSatz> exportListe, final String filePath) {

		Element root = new Element("preferences");
		Document doc = new Document(root);

		Iterator<KategorieDatenSatz> it = exportListe.iterator();

		while (it.hasNext()) {
			KategorieDatenSatz datenSatz = it.next();
			Element element = new Element("element");
			Attribute attKey = new Attribute("key", datenSatz.getKey());
			element.setAttribute(attKey);

			Attribute attTyp = new Attribute("typ", datenSatz.getTyp());
			element.setAttribute(attTyp);

			Attribute attWert = new Attribute("wert", datenSatz.getWert());
			element.setAttribute(attWert);

			root.addContent(element);

		}

		System.out.println("Wurzel: " + root);

		// add DTD
		DocType type = new DocType("preferences", "-//sba//DTD Dokument//DE", "preferences.dtd");
		doc.setDocType(type);

		XMLOutputter out = new XMLOutputter(Format.getPrettyFormat());
		Format f = out.getFormat();
		// Only the declared encoding changes; the pretty layout from getPrettyFormat stays.
		f.setEncoding("ISO-8859-1");
		out.setFormat(f);

		String outputString = out.outputString(doc);

		System.out.println("XML:\n" + outputString);

		boolean schreiben = false;
		File file = new File(filePath);

		/*
		 * Soll eine vorhandene Datei ueberschrieben werden?
		 */
		if (file.exists() == true) {
			// Nothing is written unless the user answers YES, so closing the dialog also keeps the
			// existing file.
			MessageBox mb = new MessageBox(m_top.getShell(), SWT.YES | SWT.NO | SWT.ICON_QUESTION);
			mb.setText("Datei \"" + filePath + "\" existiert bereits!");
			mb.setMessage("Die Datei \"" + filePath + "\" existiert bereits! Soll diese \u00fcberschrieben werden?");
			int open = mb.open();

			if (open == SWT.YES) {
				schreiben = true;
			}
		} else {
			schreiben = true;
		}

		if (schreiben == true) {
			Tools.writeStringToFile(filePath, true, outputString);
		}

	}

	/**
	 * Übernimmt die importierten Werte in den Preferencestore
	 * 
	 * @param element
	 *            element
	 */
	@SuppressWarnings("unchecked")
	private void setPreferences(final Element element) {
		// Every child is treated as a setting regardless of its element name.
		List<Element> children = element.getChildren();

		if (children == null) {
			return;
		}

		Iterator<Element> iterator = children.iterator();

		while (iterator.hasNext()) {
			Element child = iterator.next();

			Boolean booWert = false;
			Integer intWert = 0;

			String strkey = child.getAttributeValue("key");
			String strTyp = child.getAttributeValue("typ");
			String strWert = child.getAttributeValue("wert");

			try {
				// A missing typ attribute makes equals throw; the catch then calls setValue with
				// the key and value as given.
				if (strTyp.equals("Boolean")) {
					// Boolean.valueOf never throws; any text other than "true" in any case becomes
					// false.
					booWert = Boolean.valueOf(strWert);
					m_preferenceStore.setValue(strkey, booWert.booleanValue());
				}
				if (strTyp.equals("Integer")) {
					// A non-numeric value throws NumberFormatException, and the catch stores the
					// raw text as a String under that key, e.g. wert="abc" for an Integer key.
					intWert = Integer.valueOf(strWert);
					m_preferenceStore.setValue(strkey, intWert.intValue());
				}
				// Unknown typ values such as "Long" are ignored without error.
				if (strTyp.equals("String") && strWert != null) {
					m_preferenceStore.setValue(strkey, strWert);
				}
			} catch (Exception e) {
				m_preferenceStore.setValue(strkey, strWert);
			}
		}
		// Listeners are told once after all children are applied, also when no value changed.
		benachrichtigeListener();
	}

	/**
	 * Liest die angegebene Datei als XML ein und liefert das Wurzelelement
	 * 
	 * @param datei
	 *            datei
	 * @return Wurzelelement des Dokuments oder null bei Fehlern
	 */
	private Element leseRootElementXML(final String datei) {

		/*
		 * Wenn der Dateipfad voll qualifiziert ist, dann nur einlesen, wenn die Datei existiert
		 */
		if (datei.matches("[a-zA-Z]:.+")) {
			if (new File(datei).exists() == false) { // unter Windows pruefen des Pfads
				System.out.println("Datei \"" + datei + "\" nicht gefunden !");
				return null;
			}
		}

		/*
		 * Dokument laden
		 */
		org.jdom.Document jdomDokument = null;
		boolean validate = true;
		// Validation makes a file without a matching DOCTYPE, or with content against the DTD,
		// fail as a JDOMException and yield null.
		SAXBuilder builder = new SAXBuilder(validate);

		EntityResolver entityResolver = new EntityResolver() {

			public InputSource resolveEntity(final String publicId, final String systemId) throws SAXException, IOException {
				/*
				 * System-ID vorhanden? Dann die DTD aus dem Bundle verwenden
				 */
				if (null != systemId) {
					URL url = Activator.getDefault().getBundle().getResource("XML/preferences.dtd");
					assert url != null : getClass();
					return new InputSource(url.toExternalForm());
				}
				// Returning null lets the parser resolve the entity itself.
				return null;
			}
		};

		builder.setEntityResolver(entityResolver);

		try {
			jdomDokument = builder.build(new File(datei));
		} catch (JDOMException e) {
			System.out.println("JDOMException: " + e.getMessage());
			return null;
		} catch (IOException e) {
			System.out.println("IOException: " + e.getMessage());
			return null;
		}

		return jdomDokument.getRootElement();
	}

	/**
	 * Anmelden eines neuen Listeners
	 * 
	 * @param listener
	 *            listener
	 */
	public void addListener(final IPreferenceListener listener) {
		m_angemeldeteListener.add(listener);
	}

	/**
	 * Abmelden eines Listeners
	 * 
	 * @param listener
	 *            listener
	 */
	public void removeListener(final IPreferenceListener listener) {
		m_angemeldeteListener.remove(listener);
	}

	/**
	 * Benachrichtigt alle angemeldeten Objekte über neue Preference-Werte
	 * 
	 */
	private void benachrichtigeListener() {
		// Listeners are called in registration order; a listener added twice is called twice.
		Iterator<IPreferenceListener> it = m_angemeldeteListener.iterator();

		IPreferenceListener l;
		while (it.hasNext()) {
			l = it.next();
			l.neueWerte(m_preferenceStore);
		}
	}

	/**
	 * Enumeration mit den Typen die ex und importiert werden
	 * 
	 */
	public enum TYP {
		/**
		 * Boolean
		 */
		Boolean,
		/**
		 * Integer
		 */
		Integer,
		/**
		 * String
		 */
		String
	}

	/**
	 * 
	 * interner Datensatz für die zu exportierenden Einstellungen
	 * 
	 */
	private class KategorieDatenSatz {
		/**
		 * Key
		 */
		private String _key = null;

		/**
		 * Typ
		 */
		private String _typ = null;

		/**
		 * Wert
		 */
		private String _wert = null;

		/**
		 * Default-Konstruktor
		 * 
		 * @param key
		 *            key
		 * @param typ
		 *            typ
		 * @param wert
		 *            wert
		 */
		public KategorieDatenSatz(final String key, final String typ, final String wert) {
			_key = key;
			_typ = typ;
			_wert = wert;
		}

		/**
		 * Liefert key
		 * 
		 * @return key
		 */
		public String getKey() {
			return _key;
		}

		/**
		 * Liefert typ
		 * 
		 * @return typ
		 */
		public String getTyp() {
			return _typ;
		}

		/**
		 * Liefert wert
		 * 
		 * @return wert
		 */
		public String getWert() {
			return _wert;
		}

		@Override
		public String toString() {
			return "Key: " + _key + " Type: " + _typ + " Wert: " + _wert;
		}
	}
}
