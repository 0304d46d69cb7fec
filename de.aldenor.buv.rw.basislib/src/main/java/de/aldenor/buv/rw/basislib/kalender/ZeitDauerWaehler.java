package de.aldenor.buv.rw.basislib.kalender;

import de.aldenor.sys.funclib.debug.Debug;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Widget;

/**
 * ZeitDauerComposite Klasse um eine Zeit-Dauer anzuzeigen bzw. zu setzen
 */
public class ZeitDauerWaehler extends Composite implements MouseListener, FocusListener  {

	/**
	 * Debug-Logger
	 */
	private Debug _debug = Debug.getLogger();

	/**
	 * Farbe von aktiven Element des Widgets
	 */
	private Color _aktiveAuswahlHintergrund;

	/**
	 * Farben von passiven Element des Widgets
	 */
	private Color _inaktiveAuswahlHintergrund;

	
	 /**
		 * Farbe von aktiven Elementen des Widgets(Text)
		 */
	private Color _aktiveAuswahlVordergrund;

	/**
	 * Farben von passiven Elementen des Widgets(Text)
	 */
	private Color _inaktiveAuswahlVordergrund;
	
	 /**
	 * Textfarbe des Widgets
	 */
	private Color _textVordergrundFarbe;

	/**
	 * Hintergrundfarbe des Widgets
	 */
	private Color _textHintergrundFarbe;
	
	
	/**
	 * Stil des Widgets gemaess SWT-Notation
	 */
	private int _stil;

	/**
	 * Die Composites
	 */
	private Composite _compositeJahreInfo;
	/**
	 * Each unit has an info composite (separator and caption) and an element composite.
	 * passeDarstellungAnGranularitaetAn hides both of a pair together.
	 */
	private Composite _compositeJahre;
	private Composite _compositeMonateInfo;
	private Composite _compositeMonate;	
	private Composite _compositeTageInfo;
	private Composite _compositeTage;	
	private Composite _compositeStundenInfo;
	private Composite _compositeStunden;	
	private Composite _compositeMinutenInfo;
	private Composite _compositeMinuten;	
	private Composite _compositeSekundenInfo;
	private Composite _compositeSekunden;
	
	/**
	 * Für die Anzeige des Kalenders (SWT Labels)
	 */
	private JahreKontrolle[] _jahre;
	/**
	 * In each array, the index equals the number shown on that element.
	 */
	private MonateKontrolle[] _monate;
	private TageKontrolle[] _tage;
	private StundenKontrolle[] _stunden;
	private MinutenKontrolle[] _minuten;
	private SekundenKontrolle[] _sekunden;
	
	
	/**
	 * Felder um die Reihenfolge in der die Komponenten selektiert wurden zu
	 * prüfen
	 */
	// Jahre
	private int _altesSelektiertesJahr = -1;
	/**
	 * -1 means nothing is recorded yet. The first verwalteJahre call fills only the new slot. From
	 * the second call on, the previous new value moves to the old slot and is repainted plain. The
	 * same holds for the pairs below.
	 */
	private int _neuesSelektiertesJahr = -1;

	// Monate
	private int _alterSelektierterMonat = -1;
	private int _neuerSelektierterMonat = -1;

	// Tage
	private int _alterSelektierterTag = -1;
	private int _neuerSelektierterTag = -1;

	// Stunden
	private int _alteSelektierteStunde = -1;
	private int _neueSelektierteStunde = -1;

	// Minuten
	private int _alteSelektierteMinute = -1;
	private int _neueSelektierteMinute = -1;

	// Sekunden
	private int _alteSelektierteSekunde = -1;
	private int _neueSelektierteSekunde = -1;
	
	/**
	 * This object is shared with the caller; every verwalte method writes the chosen value
	 * straight into it.
	 */
	private CompositeZeitDauer _zeitDauerComposite;
	
	/**
	 * Gibt an zu welcher Granulaetaet das Widget dargestellt werden soll
	 */
	private ZeitDauerGranularitaet _granularitaet = ZeitDauerGranularitaet.jahr;

	/**
	 * Klasse um die Zeit-Dauer Anzuzeigen bzw. zu setzen
	 * 
	 * @param parent
	 *            Parent Widget
	 * @param style
	 *            Stile gemaess SWT-Notation
	 * @param dauer
	 *            Zeitdauer, die angezeigt bzw. gesetzt wird
	 */
	public ZeitDauerWaehler(final Composite parent, final int style, CompositeZeitDauer dauer) {
		// dauer must not be null, because getGranularitaet is called on it below. The verwalte
		// methods check for null, but the constructor never reaches them with a null value.
		super(parent, style);
		
		// Stil des Widgets
		_stil = style;
		// Die Dauer wird intern gehalten
		_zeitDauerComposite = dauer;
		// Die Granularität wird durch die des Composites bestimmt
		_granularitaet = dauer.getGranularitaet();

		// Darstellung erzeugen
		erzeugeDarstellung(getParent());
		
		// Each value indexes an element array directly: years 0 to 19, months 0 to 12, days 0 to
		// 31, hours 0 to 23, minutes and seconds 0 to 59. A value outside its range makes
		// setzeZeit throw ArrayIndexOutOfBoundsException; for example, 24 hours reaches
		// _stunden[24].
		int jahre = _zeitDauerComposite.getJahre();
		int monate = _zeitDauerComposite.getMonate();
		int tage = _zeitDauerComposite.getTage();
		int stunden = _zeitDauerComposite.getStunden();
		int minuten = _zeitDauerComposite.getMinuten();
		int sekunden = _zeitDauerComposite.getSekunden();
		
		System.out.println("J: "+jahre+" M: "+monate+" T: "+tage+" h: "+stunden +" m: "+minuten+" s: "+sekunden);
		
		// Am Anfang die Werte der Dauer setzen
        setzeZeit(jahre, monate, tage, stunden, minuten, sekunden);
		
		// Selektion der 0ten Elemente aufheben
        jahrZuruecksetzen(0);
        // Together with the year reset above, this repaints element 0 of every row in the plain
        // text colors after setzeZeit. When a stored value is 0, its element loses the mark here
        // and initKalender below marks it again, so initKalender must stay after these resets.
        monatZuruecksetzen(0);
        tagZuruecksetzen(0);
        stundeZuruecksetzen(0);
        minuteZuruecksetzen(0);
        sekundeZuruecksetzen(0);
		
		
		// Kalender initialisieren
		initKalender();
	}

	/**
	 * Stellt das Widget dar
	 * 
	 * @param parent
	 *            Parent Widget
	 */
	private void erzeugeDarstellung(final Composite parent) {

		// Hintergrundfarbe setzen
		setBackground(getDisplay().getSystemColor(SWT.COLOR_WHITE));
		// System colors belong to the Display and are not disposed by this widget.
		_aktiveAuswahlHintergrund = getDisplay().getSystemColor(SWT.COLOR_LIST_SELECTION);
		_inaktiveAuswahlHintergrund = getDisplay().getSystemColor(SWT.COLOR_GRAY);
		_aktiveAuswahlVordergrund = getDisplay().getSystemColor(SWT.COLOR_LIST_SELECTION_TEXT);
		// The inactive foreground is this composite's foreground at construction time, not a
		// system color; a later setForeground does not change it.
		_inaktiveAuswahlVordergrund = getForeground();
		_textVordergrundFarbe = getDisplay().getSystemColor(SWT.COLOR_LIST_FOREGROUND);
		_textHintergrundFarbe = getDisplay().getSystemColor(SWT.COLOR_LIST_BACKGROUND);

		// Durch den GridLayout Manager, können die Elemente besser positioniert
		// werden
		final GridLayout gridLayout = new GridLayout();

		// Erwirkt das alle Spalten die selbe Breite besitzen
		gridLayout.makeColumnsEqualWidth = true;

		// .. und eine Spalte besitzen
		gridLayout.numColumns = 1;

		// No margins or spacing, so the headers and element rows stack without gaps.
		gridLayout.marginHeight = 0;
		gridLayout.marginWidth = 0;
		gridLayout.horizontalSpacing = 0;
		gridLayout.verticalSpacing = 0;
		this.setLayout(gridLayout);
		
		//
		// Information über Jahr
		// 
		_compositeJahreInfo = new Composite(this, SWT.NONE);
		Label SeparatorJahreInfo = new Label(_compositeJahreInfo, SWT.HORIZONTAL|SWT.SEPARATOR);
		GridData gridData = new GridData(GridData.FILL_HORIZONTAL);
		gridData.horizontalSpan = 7;
		SeparatorJahreInfo.setLayoutData(gridData);
		Label labelJahre = new Label(_compositeJahreInfo, SWT.NONE);
		labelJahre.setText("Jahre");
		_compositeJahreInfo.setBackground(getDisplay().getSystemColor(SWT.COLOR_WHITE));
		_compositeJahre = new Composite(this, SWT.NONE);
		_compositeJahre.setBackground(getDisplay().getSystemColor(SWT.COLOR_WHITE));
		
		////
		// Information über Monat
		//
		_compositeMonateInfo = new Composite(this, SWT.NONE);
		Label sePaSeparatorMonate = new Label(_compositeMonateInfo, SWT.HORIZONTAL|SWT.SEPARATOR);
		gridData.horizontalSpan = 7;
		sePaSeparatorMonate.setLayoutData(gridData);
		Label labelMonate = new Label(_compositeMonateInfo, SWT.NONE);
		labelMonate.setText("Monate");
		_compositeMonateInfo.setBackground(getDisplay().getSystemColor(SWT.COLOR_WHITE));
		_compositeMonate = new Composite(this, SWT.NONE);
		_compositeMonate.setBackground(getDisplay().getSystemColor(SWT.COLOR_WHITE));
		
		////////
		//
		// Information über Tage
		//
		_compositeTageInfo = new Composite(this, SWT.NONE);
		Label sePaSeparatorTage = new Label(_compositeTageInfo, SWT.HORIZONTAL|SWT.SEPARATOR);
		gridData.horizontalSpan = 7;
		sePaSeparatorTage.setLayoutData(gridData);
		Label labelTage = new Label(_compositeTageInfo, SWT.NONE);
		labelTage.setText("Tage");
		_compositeTageInfo.setBackground(getDisplay().getSystemColor(SWT.COLOR_WHITE));
		_compositeTage = new Composite(this, SWT.NONE);
		_compositeTage.setBackground(getDisplay().getSystemColor(SWT.COLOR_WHITE));
		
		////////
		//
		// Information über Stunden
		//
		_compositeStundenInfo = new Composite(this, SWT.NONE);
		Label sePaSeparatorStunden = new Label(_compositeStundenInfo, SWT.HORIZONTAL|SWT.SEPARATOR);
		gridData.horizontalSpan = 7;
		sePaSeparatorStunden.setLayoutData(gridData);
		Label labelStunden = new Label(_compositeStundenInfo, SWT.NONE);
		labelStunden.setText("Stunden");
		_compositeStundenInfo.setBackground(getDisplay().getSystemColor(SWT.COLOR_WHITE));
		_compositeStunden = new Composite(this, SWT.NONE);
		_compositeStunden.setBackground(getDisplay().getSystemColor(SWT.COLOR_WHITE));

		////////
		//
		// Information über Minuten
		//
		_compositeMinutenInfo = new Composite(this, SWT.NONE);
		Label sePaSeparatorMinuten = new Label(_compositeMinutenInfo, SWT.HORIZONTAL|SWT.SEPARATOR);
		gridData.horizontalSpan = 7;
		sePaSeparatorMinuten.setLayoutData(gridData);
		Label labelMinuten = new Label(_compositeMinutenInfo, SWT.NONE);
		labelMinuten.setText("Minuten");
		_compositeMinutenInfo.setBackground(getDisplay().getSystemColor(SWT.COLOR_WHITE));
		_compositeMinuten = new Composite(this, SWT.NONE);
		_compositeMinuten.setBackground(getDisplay().getSystemColor(SWT.COLOR_WHITE));
		
		////////
		//
		// Information über Sekunden
		//
		_compositeSekundenInfo = new Composite(this, SWT.NONE);
		Label sePaSeparatorSekunden = new Label(_compositeSekundenInfo, SWT.HORIZONTAL|SWT.SEPARATOR);
		gridData.horizontalSpan = 7;
		sePaSeparatorSekunden.setLayoutData(gridData);
		Label labelSekunden = new Label(_compositeSekundenInfo, SWT.NONE);
		labelSekunden.setText("Sekunden");
		_compositeSekundenInfo.setBackground(getDisplay().getSystemColor(SWT.COLOR_WHITE));
		_compositeSekunden = new Composite(this, SWT.NONE);
		_compositeSekunden.setBackground(getDisplay().getSystemColor(SWT.COLOR_WHITE));
		
		
		//
		// Layout für Jahre
		//
		final GridData gridDataJahreInfo = new GridData(GridData.FILL_HORIZONTAL);
		_compositeJahreInfo.setLayoutData(gridDataJahreInfo);
		final GridLayout gridLayoutTopHeader = new GridLayout();
		// The header holds only the separator and the caption, one above the other.
		gridLayoutTopHeader.numColumns = 1;
		gridLayoutTopHeader.marginWidth = 0;
		gridLayoutTopHeader.marginHeight = 0;
		_compositeJahreInfo.setLayout(gridLayoutTopHeader);
		
		final GridData gridDataJahre = new GridData(GridData.FILL_HORIZONTAL);
		_compositeJahre.setLayoutData(gridDataJahre);
		final GridLayout gridLayoutTopHeader1 = new GridLayout();
		// Ten elements per row, here and in the element grids below. 20 years fill 2 rows, 13
		// months 2 rows (10 + 3), 32 days 4 rows, 24 hours 3 rows, and 60 minutes or seconds 6
		// rows each.
		gridLayoutTopHeader1.numColumns = 10;
		gridLayoutTopHeader1.marginWidth = 0;
		gridLayoutTopHeader1.marginHeight = 0;
		_compositeJahre.setLayout(gridLayoutTopHeader1);
		
		//
		// Layout für Monate
		//
		final GridData gridDataMonateInfo = new GridData(GridData.FILL_HORIZONTAL);
		_compositeMonateInfo.setLayoutData(gridDataMonateInfo);
		final GridLayout gridLayoutTopHeader2 = new GridLayout();
		gridLayoutTopHeader2.numColumns = 1;
		gridLayoutTopHeader2.marginWidth = 0;
		gridLayoutTopHeader2.marginHeight = 0;
		_compositeMonateInfo.setLayout(gridLayoutTopHeader2);
		
		final GridData gridDataMonate = new GridData(GridData.FILL_HORIZONTAL);
		_compositeMonate.setLayoutData(gridDataMonate);
		final GridLayout gridLayoutTopHeader3 = new GridLayout();
		gridLayoutTopHeader3.numColumns = 10;
		gridLayoutTopHeader3.marginWidth = 0;
		gridLayoutTopHeader3.marginHeight = 0;
		_compositeMonate.setLayout(gridLayoutTopHeader3);
		
		//
		// Layout für Tage
		//
		final GridData gridDataTageInfo = new GridData(GridData.FILL_HORIZONTAL);
		_compositeTageInfo.setLayoutData(gridDataTageInfo);
		final GridLayout gridLayoutTopHeader4 = new GridLayout();
		gridLayoutTopHeader4.numColumns = 1;
		gridLayoutTopHeader4.marginWidth = 0;
		gridLayoutTopHeader4.marginHeight = 0;
		_compositeTageInfo.setLayout(gridLayoutTopHeader4);
		
		final GridData gridDataTage = new GridData(GridData.FILL_HORIZONTAL);
		_compositeTage.setLayoutData(gridDataTage);
		final GridLayout gridLayoutTopHeader5 = new GridLayout();
		gridLayoutTopHeader5.numColumns = 10;
		gridLayoutTopHeader5.marginWidth = 0;
		gridLayoutTopHeader5.marginHeight = 0;
		_compositeTage.setLayout(gridLayoutTopHeader5);
		
		//
		// Layout für Stunden
		//
		final GridData gridDataStundenInfo = new GridData(GridData.FILL_HORIZONTAL);
		_compositeStundenInfo.setLayoutData(gridDataStundenInfo);
		final GridLayout gridLayoutTopHeader6 = new GridLayout();
		gridLayoutTopHeader6.numColumns = 1;
		gridLayoutTopHeader6.marginWidth = 0;
		gridLayoutTopHeader6.marginHeight = 0;
		_compositeStundenInfo.setLayout(gridLayoutTopHeader6);
		
		final GridData gridDataStunden = new GridData(GridData.FILL_HORIZONTAL);
		_compositeStunden.setLayoutData(gridDataStunden);
		final GridLayout gridLayoutTopHeader7 = new GridLayout();
		gridLayoutTopHeader7.numColumns = 10;
		gridLayoutTopHeader7.marginWidth = 0;
		gridLayoutTopHeader7.marginHeight = 0;
		_compositeStunden.setLayout(gridLayoutTopHeader7);

		//
		// Layout für Minuten
		//
		final GridData gridDataMinutenInfo = new GridData(GridData.FILL_HORIZONTAL);
		_compositeMinutenInfo.setLayoutData(gridDataMinutenInfo);
		final GridLayout gridLayoutTopHeader8 = new GridLayout();
		gridLayoutTopHeader8.numColumns = 1;
		gridLayoutTopHeader8.marginWidth = 0;
		gridLayoutTopHeader8.marginHeight = 0;
		_compositeMinutenInfo.setLayout(gridLayoutTopHeader8);
		
		final GridData gridDataMinuten = new GridData(GridData.FILL_HORIZONTAL);
		_compositeMinuten.setLayoutData(gridDataMinuten);
		final GridLayout gridLayoutTopHeader9 = new GridLayout();
		gridLayoutTopHeader9.numColumns = 10;
		gridLayoutTopHeader9.marginWidth = 0;
		gridLayoutTopHeader9.marginHeight = 0;
		_compositeMinuten.setLayout(gridLayoutTopHeader9);
		
		//
		// Layout für Sekunden
		//
		final GridData gridDataSekundenInfo = new GridData(GridData.FILL_HORIZONTAL);
		_compositeSekundenInfo.setLayoutData(gridDataSekundenInfo);
		final GridLayout gridLayoutTopHeader10 = new GridLayout();
		gridLayoutTopHeader10.numColumns = 1;
		gridLayoutTopHeader10.marginWidth = 0;
		gridLayoutTopHeader10.marginHeight = 0;
		_compositeSekundenInfo.setLayout(gridLayoutTopHeader10);
		
		final GridData gridDataSekunden = new GridData(GridData.FILL_HORIZONTAL);
		_compositeSekunden.setLayoutData(gridDataSekunden);
		final GridLayout gridLayoutTopHeader11 = new GridLayout();
		gridLayoutTopHeader11.numColumns = 10;
		gridLayoutTopHeader11.marginWidth = 0;
		gridLayoutTopHeader11.marginHeight = 0;
		_compositeSekunden.setLayout(gridLayoutTopHeader11);

		////////
		// JAHRE
		//
		_jahre = new JahreKontrolle[20];
		// 20 elements, labeled 0 to 19 by zeichneJahre. Array index and displayed value are equal,
		// so findeJahr returns the chosen number of years directly.
		for (int i = 0; i < _jahre.length; i++) {
			// dieses muss auch immer innerhalb der for Schleife sein, sonst
			// funktioniert es nicht richtig!!!
			final JahreKontrolle jahr = new JahreKontrolle(_compositeJahre);
			// The MouseListener registered on the element receives clicks only through the
			// forwarding in JahreKontrolle.handleEvent.
			_jahre[i] = jahr;

			// Each element gets its own GridData, because SWT layout data keeps per-control cached
			// sizes and is not meant to be shared between controls.
			jahr.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL));

			// MouseListener anmelden
			jahr.addMouseListener(this);
		}

		////////
		// MONATE
		//
		_monate = new MonateKontrolle[13];
		// 13 elements, for 0 to 12 months.
		for (int i = 0; i < _monate.length; i++) {
			// dieses muss auch immer innerhalb der for Schleife sein, sonst
			// funktioniert es nicht richtig!!!
			final MonateKontrolle monat = new MonateKontrolle(_compositeMonate);
			_monate[i] = monat;

			monat.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL));

			// MouseListener anmelden
			monat.addMouseListener(this);
		}

		////////
		// TAGE
		//
		_tage = new TageKontrolle[32];
		// 32 elements, for 0 to 31 days.
		for (int i = 0; i < _tage.length; i++) {
			// dieses muss auch immer innerhalb der for Schleife sein, sonst
			// funktioniert es nicht richtig!!!
			final TageKontrolle tag = new TageKontrolle(_compositeTage);
			_tage[i] = tag;

			tag.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL));

			// MouseListener anmelden
			tag.addMouseListener(this);
		}
		
		
		////////
		// STUNDEN
		//
		_stunden = new StundenKontrolle[24];
		// 24 elements, for 0 to 23 hours.
		for (int i = 0; i < _stunden.length; i++) {
			// dieses muss auch immer innerhalb der for Schleife sein, sonst
			// funktioniert es nicht richtig!!!
			final StundenKontrolle stunde = new StundenKontrolle(_compositeStunden);
			_stunden[i] = stunde;

			stunde.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL));

			// MouseListener anmelden
			stunde.addMouseListener(this);
		}

		////////
		// MINUTEN
		//
		_minuten = new MinutenKontrolle[60];
		// 60 elements, for 0 to 59 minutes.
		for (int i = 0; i < _minuten.length; i++) {
			// dieses muss auch immer innerhalb der for Schleife sein, sonst
			// funktioniert es nicht richtig!!!
			final MinutenKontrolle minute = new MinutenKontrolle(_compositeMinuten);
			_minuten[i] = minute;

			minute.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL));

			// MouseListener anmelden
			minute.addMouseListener(this);
		}

		////////
		// SEKUNDEN
		//
		_sekunden = new SekundenKontrolle[60];
		// 60 elements, for 0 to 59 seconds.
		for (int i = 0; i < _sekunden.length; i++) {
			// dieses muss auch immer innerhalb der for Schleife sein, sonst
			// funktioniert es nicht richtig!!!
			final SekundenKontrolle sekunde = new SekundenKontrolle(_compositeSekunden);
			_sekunden[i] = sekunde;

			sekunde.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL));

			// MouseListener anmelden
			sekunde.addMouseListener(this);
		}

		
		// Die Schriftart setzen
		setFont(parent.getFont());

		// Das Ganze einmal durchintialisieren
		init();
		
		/*
		 * Es wird ein MouseListener registriert, um zu erkennen wann ein
		 * bestimmtes Label angeklickt wurde. Anhand des Widgets des
		 * Mausklicks kann festgestellt werden auf welches der Labels (Tage
		 * etc.) geklickt wurde.
		 */
		addMouseListener(this);

		// Es wird ein FocusListener registriert, um zu erkennen, dass das
		// Widget einen Fokustwechsel erfahren hat (Fokus gewonnen, Fokus
		// verloren)
		addFocusListener(this);
	}
	
	/**
	 * Initialisiert den Kalender und setzt die passende Dauer für den Kalender
	 */
	private void initKalender() {
		/*
		 * Der Kalender wird so gestellt, dass alle Felder mit der in der
		 * CompositeZeitDauer Instanz gespeicherten Dauer übereinstimmen
		 */
		verwalteJahre(_zeitDauerComposite.getJahre());
		// The order matters here. verwalteJahre moves the current year into _altesSelektiertesJahr
		// and repaints it plain, and at construction that is the very same index. Example with 5
		// years: setzeZeit leaves the pair at (-1, 5) with element 5 marked. verwalteJahre(5) here
		// gives (5, 5) and repaints 5 plain, and waehleJahrLaufzeit(5) then marks it again.
		// Swapping the two calls would leave no year marked.
		waehleJahrLaufzeit(_zeitDauerComposite.getJahre());
		verwalteMonate(_zeitDauerComposite.getMonate());
		waehleMonatLaufzeit(_zeitDauerComposite.getMonate());
		verwalteTage(_zeitDauerComposite.getTage());
		waehleTagLaufzeit(_zeitDauerComposite.getTage());
		verwalteStunden(_zeitDauerComposite.getStunden());
		waehleStundeLaufzeit(_zeitDauerComposite.getStunden());
		verwalteMinuten(_zeitDauerComposite.getMinuten());
		waehleMinuteLaufzeit(_zeitDauerComposite.getMinuten());
		verwalteSekunden(_zeitDauerComposite.getSekunden());
		waehleSekundeLaufzeit(_zeitDauerComposite.getSekunden());
	}
	
	/**
	 * Passt die Darstellung an gewünschte Granuläität an
	 */
	protected void passeDarstellungAnGranularitaetAn(){
		// Each granularity hides every unit coarser than itself: monat hides only the years, while
		// sekunde leaves only the seconds. jahr shows all six rows.
		switch(_granularitaet){
			case jahr:
				break;
			case monat:
				_compositeJahreInfo.setVisible(false);
				_compositeJahre.setVisible(false);
				break;
			case tag:
				_compositeJahreInfo.setVisible(false);
				_compositeJahre.setVisible(false);
				_compositeMonateInfo.setVisible(false);
				_compositeMonate.setVisible(false);	
				break;
			case stunde:
				_compositeJahreInfo.setVisible(false);
				_compositeJahre.setVisible(false);
				_compositeMonateInfo.setVisible(false);
				_compositeMonate.setVisible(false);	
				_compositeTageInfo.setVisible(false);
				_compositeTage.setVisible(false);				
				break;
			case minute:
				_compositeJahreInfo.setVisible(false);
				_compositeJahre.setVisible(false);
				_compositeMonateInfo.setVisible(false);
				_compositeMonate.setVisible(false);	
				_compositeTageInfo.setVisible(false);
				_compositeTage.setVisible(false);	
				_compositeStundenInfo.setVisible(false);
				_compositeStunden.setVisible(false);	
				break;
			case sekunde:
				_compositeJahreInfo.setVisible(false);
				_compositeJahre.setVisible(false);
				_compositeMonateInfo.setVisible(false);
				_compositeMonate.setVisible(false);	
				_compositeTageInfo.setVisible(false);
				_compositeTage.setVisible(false);	
				_compositeStundenInfo.setVisible(false);
				_compositeStunden.setVisible(false);	
				_compositeMinutenInfo.setVisible(false);
				_compositeMinuten.setVisible(false);	
				break;
			default:
				break;
		}
	}

	/**
	 * Initialisiert die Anzeige (Tage, Monate, Jahre, etc)
	 */
	private void init() {
		// Only writes the numbers; the colors stay as set when each element was created.
		zeichneJahre();
		zeichneMonate();
		zeichneTage();
		zeichneStunden();
		zeichneMinuten();
		zeichneSekunden();
	}
	
	/**
	 * Generiert die Darstellung der Jahre
	 */
	private void zeichneJahre() {
		// The text is the array index, which is what makes index and value interchangeable
		// throughout the class.
		for (int i = 0; i < _jahre.length; i++) {
			final JahreKontrolle jahrKontrolle = _jahre[i];
			jahrKontrolle.setText(String.valueOf(i));
		}
	}

	/**
	 * Generiert die Darstellung der Monate
	 */
	private void zeichneMonate() {
		for (int i = 0; i < _monate.length; i++) {
			final MonateKontrolle monatKontrolle = _monate[i];
			monatKontrolle.setText(String.valueOf(i));
		}
	}

	/**
	 * Generiert die Darstellung der Tage
	 */
	private void zeichneTage() {
		for (int i = 0; i < _tage.length; i++) {
			final TageKontrolle tagKontrolle = _tage[i];
			tagKontrolle.setText(String.valueOf(i));
		}
	}

	/**
	 * Generiert die Darstellung der Stunden
	 */
	private void zeichneStunden() {
		for (int i = 0; i < _stunden.length; i++) {
			StundenKontrolle stuKontrolle = _stunden[i];
			stuKontrolle.setText(String.valueOf(i));
		}
	}

	/**
	 * Generiert die Darstellung der Minuten
	 */
	private void zeichneMinuten() {
		for (int i = 0; i < _minuten.length; i++) {
			MinutenKontrolle minKontrolle = _minuten[i];
			minKontrolle.setText(String.valueOf(i));
		}
	}

	/**
	 * Generiert die Darstellung der Sekunden
	 */
	private void zeichneSekunden() {
		for (int i = 0; i < _sekunden.length; i++) {
			SekundenKontrolle sekKontrolle = _sekunden[i];
			sekKontrolle.setText(String.valueOf(i));
		}
	}
	
	/**
	 * Eigenes Label zur Darstellung
	 */
	private static class ElementLabel extends Label {

		/**
		 * Eigenes Label zur Darstellung
		 * 
		 * @param parent
		 *            parent Widget
		 * @param style
		 *            Stile gemaess SWT-Notation
		 */
		public ElementLabel(Composite parent, int style) {
			// Creating this Label subclass works only because checkSubclass below is overridden
			// with an empty body; SWT otherwise refuses subclasses of its widget classes.
			super(parent, style);
		}

		/**
		 * Wird die Breite des Textes (Hint) nicht gesetzt so soll ein
		 * allgemeiner Breitenwert gesetzt werden, damit der Text auf dem
		 * Element in der Mitte stehen kann.
		 */
		public Point computeSize(final int wHint, int hHint, final boolean changed) {
			int newHint = wHint;

			// An explicit width hint is passed through unchanged; only SWT.DEFAULT is replaced by
			// the measured width.
			if (wHint == SWT.DEFAULT) {
				// Wenn keine Breite gefordert wird, dann wird ein schepperiger
				// allgemeiner Wert angenommen, der zumindest zwei Zahlen (z.B.
				// die 22) positionieren kann
				GC gc = new GC(this);
				// The width of "22" is used for every number, so "5" and "19" get the same width.
				// If a digit measures 7 pixels, the hint becomes 14 pixels.
				newHint = gc.textExtent("22").x;
				// The GC holds a native resource and is disposed right after measuring, because
				// computeSize runs on each layout pass.
				gc.dispose();
			}

			return super.computeSize(newHint, hHint, changed);
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see org.eclipse.swt.widgets.Control#checkSubclass()
		 */
		protected void checkSubclass() {
		}
	}
	
	/**
	 * Eigenes Label zur Darstellung
	 */
	private static class JahreKontrolle extends Composite implements Listener {
		private Composite fueller;
		private Label label;

		/**
		 * Eigenes Label zur Darstellung
		 * 
		 * @param parent
		 *            parent Widget
		 */
		public JahreKontrolle(final Composite parent) {
			super(parent, SWT.NO_FOCUS);

			GridLayout gridLayout = new GridLayout();
			// The 1 pixel margin leaves a frame of this composite's own background around the
			// filler. setRahmenFarbe paints that frame, while the overridden setBackground paints
			// only the filler and label.
			gridLayout.marginWidth = 1;
			gridLayout.marginHeight = 1;
			setLayout(gridLayout);

			fueller = new Composite(this, SWT.NO_FOCUS);
			fueller.setLayoutData(new GridData(GridData.FILL_BOTH));
			GridLayout gridLayout1 = new GridLayout();
			gridLayout1.marginWidth = 2;
			gridLayout1.marginHeight = 0;
			fueller.setLayout(gridLayout1);
			// Mouse events on the filler go to handleEvent, so clicks in the padding around the
			// number count as clicks on the element.
			fueller.addListener(SWT.MouseDown, this);
			fueller.addListener(SWT.MouseUp, this);
			fueller.addListener(SWT.MouseDoubleClick, this);

			// ElementLabel gives the label a default width of two digits, so all elements in a row
			// are equally wide.
			label = new ElementLabel(fueller, SWT.NO_FOCUS | SWT.RIGHT);
			label.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL | GridData.HORIZONTAL_ALIGN_CENTER));
			// The same forwarding applies to the label, which covers the number itself.
			label.addListener(SWT.MouseDown, this);
			label.addListener(SWT.MouseUp, this);
			label.addListener(SWT.MouseDoubleClick, this);

			// Rahmen
			setRahmenFarbe(parent.getBackground());

			// Because setBackground is overridden, this colors only the filler and label; the
			// frame color came from setRahmenFarbe just above.
			setBackground(parent.getBackground());

			setFont(parent.getFont());
		}

		public void setText(String text) {
			label.setText(text);
		}

		public String getText() {
			return label.getText();
		}

		public void setFont(Font font) {
			// super.setFont alone would leave fueller and label with their own fonts, so each gets
			// the font explicitly.
			super.setFont(font);
			fueller.setFont(font);
			label.setFont(font);
		}

		/**
		 * super.setBackground is not called, so selection and reset colors leave the frame as
		 * setRahmenFarbe set it.
		 */
		public void setBackground(Color color) {
			fueller.setBackground(color);
			label.setBackground(color);
		}

		/**
		 * Setzt die Schriftfarbe das Label
		 * 
		 * @param color
		 *            Schriftfarbe des Labels
		 */
		public void setForeground(Color color) {
			// Only the label carries text, so the foreground is set on neither the filler nor the
			// composite.
			label.setForeground(color);
		}

		/**
		 * Setzt die Farbe des Rahmens des Labels
		 * 
		 * @param color
		 *            Farbe des Rahmens des Labels
		 */
		public void setRahmenFarbe(Color color) {
			super.setBackground(color);
		}

		public void handleEvent(Event event) {
			// notifyListeners re-sends the inner widget's event from this composite, so SWT
			// reports the composite as event.widget. That is what the instanceof checks and
			// findeJahr in mouseDown match against. Without this forwarding, a click on the label
			// or filler never reaches the MouseListener added to the element.
			notifyListeners(event.type, event);
		}
	}
	
	/**
	 * Eigenes Label zur Darstellung
	 */
	private static class MonateKontrolle extends Composite implements Listener {
		private Debug _debug = Debug.getLogger();
		
		private Composite fueller;
		private Label label;

		/**
		 * Eigenes Label zur Darstellung
		 * 
		 * @param parent
		 *            parent Widget
		 */
		public MonateKontrolle(final Composite parent) {
			// Same frame, filler and event forwarding as JahreKontrolle, so clicks reach mouseDown
			// with this element as event.widget.
			super(parent, SWT.NO_FOCUS);

			GridLayout gridLayout = new GridLayout();
			gridLayout.marginWidth = 1;
			gridLayout.marginHeight = 1;
			setLayout(gridLayout);

			_debug.fine("Generiere Element!");

			fueller = new Composite(this, SWT.NO_FOCUS);
			fueller.setLayoutData(new GridData(GridData.FILL_BOTH));
			GridLayout gridLayout1 = new GridLayout();
			gridLayout1.marginWidth = 2;
			gridLayout1.marginHeight = 0;
			fueller.setLayout(gridLayout1);
			fueller.addListener(SWT.MouseDown, this);
			fueller.addListener(SWT.MouseUp, this);
			fueller.addListener(SWT.MouseDoubleClick, this);

			label = new ElementLabel(fueller, SWT.NO_FOCUS | SWT.RIGHT);
			label.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL | GridData.HORIZONTAL_ALIGN_CENTER));
			label.addListener(SWT.MouseDown, this);
			label.addListener(SWT.MouseUp, this);
			label.addListener(SWT.MouseDoubleClick, this);

			// Rahmen
			setRahmenFarbe(parent.getBackground());

			setBackground(parent.getBackground());

			setFont(parent.getFont());
		}

		public void setText(String text) {
			label.setText(text);
		}

		public String getText() {
			return label.getText();
		}

		public void setFont(Font font) {
			super.setFont(font);
			fueller.setFont(font);
			label.setFont(font);
		}

		public void setBackground(Color color) {
			fueller.setBackground(color);
			label.setBackground(color);
		}

		/**
		 * Setzt die Schriftfarbe das Label
		 * 
		 * @param color
		 *            Schriftfarbe des Labels
		 */
		public void setForeground(Color color) {
			label.setForeground(color);
		}

		/**
		 * Setzt die Farbe des Rahmens des Labels
		 * 
		 * @param color
		 *            Farbe des Rahmens des Labels
		 */
		public void setRahmenFarbe(Color color) {
			super.setBackground(color);
		}

		public void handleEvent(Event event) {
			notifyListeners(event.type, event);
		}
	}
	
	/**
	 * Eigenes Label zur Darstellung
	 */
	private static class TageKontrolle extends Composite implements Listener {
		private Composite fueller;
		private Label label;

		/**
		 * Eigenes Label zur Darstellung
		 * 
		 * @param parent
		 *            parent Widget
		 */
		public TageKontrolle(final Composite parent) {
			// Same frame, filler and event forwarding as JahreKontrolle, so clicks reach mouseDown
			// with this element as event.widget.
			super(parent, SWT.NO_FOCUS);

			GridLayout gridLayout = new GridLayout();
			gridLayout.marginWidth = 1;
			gridLayout.marginHeight = 1;
			setLayout(gridLayout);

			fueller = new Composite(this, SWT.NO_FOCUS);
			fueller.setLayoutData(new GridData(GridData.FILL_BOTH));
			GridLayout gridLayout1 = new GridLayout();
			gridLayout1.marginWidth = 2;
			gridLayout1.marginHeight = 0;
			fueller.setLayout(gridLayout1);
			fueller.addListener(SWT.MouseDown, this);
			fueller.addListener(SWT.MouseUp, this);
			fueller.addListener(SWT.MouseDoubleClick, this);

			label = new ElementLabel(fueller, SWT.NO_FOCUS | SWT.RIGHT);
			label.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL | GridData.HORIZONTAL_ALIGN_CENTER));
			label.addListener(SWT.MouseDown, this);
			label.addListener(SWT.MouseUp, this);
			label.addListener(SWT.MouseDoubleClick, this);

			// Rahmen
			setRahmenFarbe(parent.getBackground());

			setBackground(parent.getBackground());

			setFont(parent.getFont());
		}

		public void setText(String text) {
			label.setText(text);
		}

		public String getText() {
			return label.getText();
		}

		public void setFont(Font font) {
			super.setFont(font);
			fueller.setFont(font);
			label.setFont(font);
		}

		public void setBackground(Color color) {
			fueller.setBackground(color);
			label.setBackground(color);
		}

		/**
		 * Setzt die Schriftfarbe das Label
		 * 
		 * @param color
		 *            Schriftfarbe des Labels
		 */
		public void setForeground(Color color) {
			label.setForeground(color);
		}

		/**
		 * Setzt die Farbe des Rahmens des Labels
		 * 
		 * @param color
		 *            Farbe des Rahmens des Labels
		 */
		public void setRahmenFarbe(Color color) {
			super.setBackground(color);
		}

		public void handleEvent(Event event) {
			notifyListeners(event.type, event);
		}
	}
	
	/**
	 * Eigenes Label zur Darstellung
	 */
	private static class StundenKontrolle extends Composite implements Listener {
		private Composite fueller;
		private Label label;

		/**
		 * Eigenes Label zur Darstellung
		 * 
		 * @param parent
		 *            parent Widget
		 */
		public StundenKontrolle(final Composite parent) {
			// Same frame, filler and event forwarding as JahreKontrolle, so clicks reach mouseDown
			// with this element as event.widget.
			super(parent, SWT.NO_FOCUS);

			GridLayout gridLayout = new GridLayout();
			gridLayout.marginWidth = 1;
			gridLayout.marginHeight = 1;
			setLayout(gridLayout);

			fueller = new Composite(this, SWT.NO_FOCUS);
			fueller.setLayoutData(new GridData(GridData.FILL_BOTH));
			GridLayout gridLayout1 = new GridLayout();
			gridLayout1.marginWidth = 2;
			gridLayout1.marginHeight = 0;
			fueller.setLayout(gridLayout1);
			fueller.addListener(SWT.MouseDown, this);
			fueller.addListener(SWT.MouseUp, this);
			fueller.addListener(SWT.MouseDoubleClick, this);

			label = new ElementLabel(fueller, SWT.NO_FOCUS | SWT.RIGHT);
			label.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL | GridData.HORIZONTAL_ALIGN_CENTER));
			label.addListener(SWT.MouseDown, this);
			label.addListener(SWT.MouseUp, this);
			label.addListener(SWT.MouseDoubleClick, this);

			// Rahmen
			setRahmenFarbe(parent.getBackground());

			setBackground(parent.getBackground());

			setFont(parent.getFont());
		}

		public void setText(String text) {
			label.setText(text);
		}

		public String getText() {
			return label.getText();
		}

		public void setFont(Font font) {
			super.setFont(font);
			fueller.setFont(font);
			label.setFont(font);
		}

		public void setBackground(Color color) {
			fueller.setBackground(color);
			label.setBackground(color);
		}

		/**
		 * Setzt die Schriftfarbe das Label
		 * 
		 * @param color
		 *            Schriftfarbe des Labels
		 */
		public void setForeground(Color color) {
			label.setForeground(color);
		}

		/**
		 * Setzt die Farbe des Rahmens des Labels
		 * 
		 * @param color
		 *            Farbe des Rahmens des Labels
		 */
		public void setRahmenFarbe(Color color) {
			super.setBackground(color);
		}

		public void handleEvent(Event event) {
			notifyListeners(event.type, event);
		}
	}
	
	/**
	 * Eigenes Label zur Darstellung
	 */
	private static class MinutenKontrolle extends Composite implements Listener {
		private Composite fueller;
		private Label label;

		/**
		 * Eigenes Label zur Darstellung
		 * 
		 * @param parent
		 *            parent Widget
		 */
		public MinutenKontrolle(final Composite parent) {
			// Same frame, filler and event forwarding as JahreKontrolle, so clicks reach mouseDown
			// with this element as event.widget.
			super(parent, SWT.NO_FOCUS);

			GridLayout gridLayout = new GridLayout();
			gridLayout.marginWidth = 1;
			gridLayout.marginHeight = 1;
			setLayout(gridLayout);

			fueller = new Composite(this, SWT.NO_FOCUS);
			fueller.setLayoutData(new GridData(GridData.FILL_BOTH));
			GridLayout gridLayout1 = new GridLayout();
			gridLayout1.marginWidth = 2;
			gridLayout1.marginHeight = 0;
			fueller.setLayout(gridLayout1);
			fueller.addListener(SWT.MouseDown, this);
			fueller.addListener(SWT.MouseUp, this);
			fueller.addListener(SWT.MouseDoubleClick, this);

			label = new ElementLabel(fueller, SWT.NO_FOCUS | SWT.RIGHT);
			label.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL | GridData.HORIZONTAL_ALIGN_CENTER));
			label.addListener(SWT.MouseDown, this);
			label.addListener(SWT.MouseUp, this);
			label.addListener(SWT.MouseDoubleClick, this);

			// Rahmen
			setRahmenFarbe(parent.getBackground());

			setBackground(parent.getBackground());

			setFont(parent.getFont());
		}

		public void setText(String text) {
			label.setText(text);
		}

		public String getText() {
			return label.getText();
		}

		public void setFont(Font font) {
			super.setFont(font);
			fueller.setFont(font);
			label.setFont(font);
		}

		public void setBackground(Color color) {
			fueller.setBackground(color);
			label.setBackground(color);
		}

		/**
		 * Setzt die Schriftfarbe das Label
		 * 
		 * @param color
		 *            Schriftfarbe des Labels
		 */
		public void setForeground(Color color) {
			label.setForeground(color);
		}

		/**
		 * Setzt die Farbe des Rahmens des Labels
		 * 
		 * @param color
		 *            Farbe des Rahmens des Labels
		 */
		public void setRahmenFarbe(Color color) {
			super.setBackground(color);
		}

		public void handleEvent(Event event) {
			notifyListeners(event.type, event);
		}
	}
	
	/**
	 * Eigenes Label zur Darstellung
	 */
	private static class SekundenKontrolle extends Composite implements Listener {
		private Composite fueller;
		private Label label;

		/**
		 * Eigenes Label zur Darstellung
		 * 
		 * @param parent
		 *            parent Widget
		 */
		public SekundenKontrolle(final Composite parent) {
			// Same frame, filler and event forwarding as JahreKontrolle, so clicks reach mouseDown
			// with this element as event.widget.
			super(parent, SWT.NO_FOCUS);

			GridLayout gridLayout = new GridLayout();
			gridLayout.marginWidth = 1;
			gridLayout.marginHeight = 1;
			setLayout(gridLayout);

			fueller = new Composite(this, SWT.NO_FOCUS);
			fueller.setLayoutData(new GridData(GridData.FILL_BOTH));
			GridLayout gridLayout1 = new GridLayout();
			gridLayout1.marginWidth = 2;
			gridLayout1.marginHeight = 0;
			fueller.setLayout(gridLayout1);
			fueller.addListener(SWT.MouseDown, this);
			fueller.addListener(SWT.MouseUp, this);
			fueller.addListener(SWT.MouseDoubleClick, this);

			label = new ElementLabel(fueller, SWT.NO_FOCUS | SWT.RIGHT);
			label.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL | GridData.HORIZONTAL_ALIGN_CENTER));
			label.addListener(SWT.MouseDown, this);
			label.addListener(SWT.MouseUp, this);
			label.addListener(SWT.MouseDoubleClick, this);

			// Rahmen
			setRahmenFarbe(parent.getBackground());

			setBackground(parent.getBackground());

			setFont(parent.getFont());
		}

		public void setText(String text) {
			label.setText(text);
		}

		public String getText() {
			return label.getText();
		}

		public void setFont(Font font) {
			super.setFont(font);
			fueller.setFont(font);
			label.setFont(font);
		}

		public void setBackground(Color color) {
			fueller.setBackground(color);
			label.setBackground(color);
		}

		/**
		 * Setzt die Schriftfarbe das Label
		 * 
		 * @param color
		 *            Schriftfarbe des Labels
		 */
		public void setForeground(Color color) {
			label.setForeground(color);
		}

		/**
		 * Setzt die Farbe des Rahmens des Labels
		 * 
		 * @param color
		 *            Farbe des Rahmens des Labels
		 */
		public void setRahmenFarbe(Color color) {
			super.setBackground(color);
		}

		public void handleEvent(Event event) {
			notifyListeners(event.type, event);
		}
	}
	

	/**
	 * Legt die Schriftart der Elemente fest
	 * 
	 * @param font
	 *            Schriftart der Elemente
	 */
	public void setFont(final Font font) {
		// Needs the six arrays. erzeugeDarstellung calls setFont only after all element loops, and
		// an earlier call would hit a null _jahre.
		super.setFont(font);

		for (JahreKontrolle jahreKontrolle : _jahre) {
			jahreKontrolle.setFont(font);
		}

		for (MonateKontrolle monateKontrolle : _monate) {
			monateKontrolle.setFont(font);
		}

		for (TageKontrolle tageKontrolle : _tage) {
			tageKontrolle.setFont(font);
		}

		for (int i = 0; i < _stunden.length; i++) {
			_stunden[i].setFont(font);
		}

		for (MinutenKontrolle minutenKontrolle : _minuten) {
			minutenKontrolle.setFont(font);
		}

		for (SekundenKontrolle sekundenKontrolle : _sekunden) {
			sekundenKontrolle.setFont(font);
		}
	}
	
	/**
	 * Methode eines MouseListener-Interfaces. Wird gerufen wenn ein Mausknopf
	 * angeklickt wurde. Es muss sichergestellt werden, das der Mausklick nur
	 * auf ein Element der Komponente gelangt.
	 * Folgende Parameter werden vom MouseEvent verwendet:<br/>
	 * <ul>
	 * <li>widget</li>
	 * </ul>
	 * Das <code>widget</code> wird verwendet, um auf das veraenderte Feld zu
	 * schließen, dieses kann nur ein SWT-RegElement (Labels der Komposite) sein.
	 * 
	 * @param event
	 *            Enthaelt die Eigenschaften des letzten Mausereignisses.
	 */
	public void mouseDown(final MouseEvent event) {
		// Only the first mouse button selects; other buttons neither take focus nor change the
		// duration. Focus is taken before any element is marked, so that
		// getSelectionBackgroundColor sees isFocusControl as true and returns the active colors.
		if (event.button == 1) {

			// Den Fokus einnehmen
			this.setFocus();

			////////
			//
			// Jahre
			//
			// Ist das uebergebene Widget ein Jahres-Element?
			if (((event.widget) instanceof JahreKontrolle)) {
				// Index des Elements finden, das durch den ersten Parameter
				// uebergeben wird
				int index = findeJahr(event.widget);
				_debug.fine("Jahr " + index + " wurde geklickt!");

				/*
				 * Die Methode legt alte und neue Jahre fest. Eine grafische
				 * Selektion wird vorgenommen
				 */
				verwalteJahre(index);

				// Das neue Jahr wird angewählt
				waehleJahrLaufzeit(index);
			}

			////////
			//
			// Monate
			//
			// Ist das uebergebene Widget ein Monats-Element?
			if (((event.widget) instanceof MonateKontrolle)) {
				// Index des Elements finden, das durch den ersten Parameter
				// uebergeben wird
				int index = findeMonat(event.widget);
				_debug.fine("Monat " + index + " wurde geklickt!");

				/*
				 * Die Methode vergleicht alte und neue Monat
				 */
				verwalteMonate(index);

				// Der neue Monat wird angewählt
				waehleMonatLaufzeit(index);

			}

			////////
			//
			// Tage
			//
			// Ist das uebergebene Widget ein Tages-Element?
			if (((event.widget) instanceof TageKontrolle)) {
				// Index des Elements finden, das durch den ersten Parameter
				// uebergeben wird
				int index = findeTag(event.widget);
				_debug.fine("Tag " + index + " wurde geklickt!");

				/*
				 * Die Methode vergleicht alte und neue Tag
				 */
				verwalteTage(index);

				// Das neue Tag wird angewählt
				waehleTagLaufzeit(index);
			}

			
			////////
			//
			// Stunden
			//
			if(((event.widget) instanceof StundenKontrolle)){
				// Index des Elements finden, das durch den ersten Parameter
				// uebergeben wird
				int index = findeStunde(event.widget);
				_debug.fine("Stunde "+index + " wurde geklickt!");
				
				/*
				 * Die Methode vergleicht alte und neue Stunde
				 */
				verwalteStunden(index);
				
				// Die neue Stunde wird angewählt
				waehleStundeLaufzeit(index);
			}
			
			////////
			//
			// Minuten
			//
			if(((event.widget) instanceof MinutenKontrolle)){
				// Index des Elements finden, das durch den ersten Parameter
				// uebergeben wird
				int index = findeMinute(event.widget);
				_debug.fine("Minute "+index + " wurde geklickt!");
				
				/*
				 * Die Methode vergleicht alte und neue Minute
				 */
				verwalteMinuten(index);
				
				// Minute wird angewählt
				waehleMinuteLaufzeit(index);
			}
			
			////////
			//
			// Sekunden
			//
			if(((event.widget) instanceof SekundenKontrolle)){
				// Index des Elements finden, das durch den ersten Parameter
				// uebergeben wird
				int index = findeSekunde(event.widget);
				_debug.fine("Sekunde "+index + " wurde geklickt!");
				
				/*
				 * Die Methode vergleicht alte und neue Sekunde
				 */
				verwalteSekunden(index);
				
				// neue Sekunde anwählen
				waehleSekundeLaufzeit(index);
			}
		}
 	}
	
	/**
	 * Methode eines MouseListener-Interfaces. Wird gerufen wenn ein
	 * Mausdoppelklick durch den Benuzter stattgefunden hat. Der Doppelklick
	 * wird nicht ausgewertet.
	 * 
	 * @param event
	 *            Enthaelt die Eigenschaften des letzten Mausereignisses.
	 */
	public void mouseDoubleClick(final MouseEvent event) {

	}
	/**
	 * Methode eines MouseListener-Interfaces. Wird gerufen wenn ein Mausknopf
	 * nicht mehr geklickt ist. Das erfasste UP Event wird ignoriert.
	 * 
	 * @param event
	 *            Enthaelt die Eigenschaften des letzten Mausereignisses.
	 */
	public void mouseUp(final MouseEvent event) {
	}
	
	/**
	 * Ermittelt den Index des Elements, das den Focus erhalten hat. Der Index
	 * bezieht sich auf das Array, welches alle Elemente enthaelt.
	 * 
	 * @param event
	 *            Focus event
	 */
	public void focusGained(final FocusEvent event) {
		// The listener is registered on this composite, so event.widget is the composite itself;
		// findeStunde then returns -1 and only the log line runs. Elements are recolored only when
		// the event comes from one of the _stunden elements.
		int index = findeStunde(event.widget);
		// Nur Stunden-Elemente werden eingefaerbt
		if (index >= 0) {
			_stunden[index].setBackground(getSelectionBackgroundColor());
			_stunden[index].setForeground(getSelectionForegroundColor());
		}
		_debug.fine("Focus gained");
	}

	/**
	 * Uses the same coloring as focusGained; which color pair it resolves to depends on
	 * isFocusControl at the time focus is lost.
	 */
	public void focusLost(final FocusEvent event) {
		int index = findeStunde(event.widget);
		// Nur Stunden-Elemente werden eingefaerbt
		if (index >= 0) {
			_stunden[index].setBackground(getSelectionBackgroundColor());
			_stunden[index].setForeground(getSelectionForegroundColor());
		}
		_debug.fine("FocusLost");
	}
	
	
	/**
	 * Setzt die Zeit der Zeitdauer
	 * 
	 * @param Jahre
	 *            Nummer der Jahre
	 * @param Monate
	 *            Nummer der Monate
	 * @param Tage
	 *            Nummer der Tage
	 * @param Stunde
	 *            Nummer der Stunden
	 * @param Minute
	 *            Nummer der Minuten
	 * @param Sekunde
	 *            Nummer der Sekunden
	 */
	public void setzeZeit(final int Jahre, final int Monate, final int Tage, final int Stunde, final int Minute,
	          final int Sekunde) {

		// Die Jahre werden gewählt
		verwalteJahre(Jahre);

		// Die Monate werden gewählt
		verwalteMonate(Monate);

		// Die Tage werden gewählt
		verwalteTage(Tage);

		// Die Stunden werden gewählt
		verwalteStunden(Stunde);
		
		// Die Minuten werden gewählt
		verwalteMinuten(Minute);

		// Die Sekunden werden gewählt
		verwalteSekunden(Sekunde);

		// Das neue Jahr wird angewählt
		waehleJahr(Jahre);

		// Der neue Monat wird angewählt
		waehleMonat(Monate);

		// Das neue Tag wird angewählt
		waehleTag(Tage);

		// Die neue Stunde wird angewählt
		waehleStunde(Stunde);
		
		// Die neue Minute wird angewählt
		waehleMinute(Minute);

		// Die neue Sekunde wird angewählt
		waehleSekunde(Sekunde);
	}

	/**
	 * Vergleicht Jahre
	 * 
	 * @param Index
	 *            Index des Jahres
	 */
	private void verwalteJahre(final int Index) {
		/*
		 * Wird ein Jahr angeklickt, so wird diese grafisch (und semantisch)
		 * selektiert. Ist das Feld _altesSelektiertesJahr, wohl aber
		 * _neuesSelektiertesJahr derzeit gesetzt, so darf nur
		 * _neuesSelektiertesJahr veraendert werden, da ansonsten das gerade
		 * gesetzte Jahr, das soeben selektiert wurde, verloren ginge (wird
		 * _altesSelektiertesJahr mit dem neuen Jahr ueberschrieben, dann kann
		 * das Jahr, das vorher gesetzt war, nicht mehr aus GUI entfernt werden).
		 * Dies gilt analog fuer Monate, Tage, Stunden, Minuten und Sekunden
		 */

		/*
		 * Die Logik prueft wie viele Jahre derzeit gesetzt sind und tut das
		 * notwendige
		 */
		if (_altesSelektiertesJahr == -1 & _neuesSelektiertesJahr == -1) {
			/*
			 * Soll das derzeit neu gesetzte Jahr nicht gesetzt werden (sollte
			 * nicht vorkommen), weil es identisch mit dem schon existierenden
			 * Jahr ist, so darf keine Veraenderung vorgenommen werden.
			 * Erklaerung: Es ist egal, ob das neue Jahr auf jedenfall neu gesetzt
			 * wird. Wird es identisch gesetzt, so ist das Ergebnis immer gleich.
			 */

			_neuesSelektiertesJahr = Index;

		} else {
			// Verschiebe das neue Jahr in die Position von _altesSelektiertesJahr (Das
			// neue Jahr ist bereits selektiert)
			_altesSelektiertesJahr = _neuesSelektiertesJahr;

			// Merke das neue Jahr
			_neuesSelektiertesJahr = Index;

			// Kehre das alte Jahr zurueck
			jahrZuruecksetzen(_altesSelektiertesJahr);
		}
		
		// Worked sequence, starting from construction with 0 years. setzeZeit gives (-1, 0) and
		// initKalender gives (0, 0). A click on 3 gives (0, 3) and resets 0; a click on 8 gives
		// (3, 8) and resets 3. The very first call only records the index and resets nothing, so
		// it relies on no element being marked yet.
		_debug.fine("Altes Jahr: " + _altesSelektiertesJahr + " Neues Jahr: " + _neuesSelektiertesJahr);

		/*
		 * Interne CompositeZeitDauer Instanz wird geändert! (Die neuen Jahre
		 * werden gesetzt) Es werden 0 Werte ordnungsgemäß übergeben
		 */
		if (_zeitDauerComposite != null) {
			// Writes the index into the shared CompositeZeitDauer on every call, including 0. This
			// also happens in the constructor's calls, which store back the values just read. The
			// caller's object therefore changes on each click without any separate apply step.
			_zeitDauerComposite.setJahre(Index);
		}

	}
	
	/**
	 * Vergleicht Monate
	 * 
	 * @param Index
	 *            Index des Monats
	 */
	private void verwalteMonate(final int Index) {
		/*
		 * Wird ein Monat angeklickt, so wird der
		 * grafisch (und semantisch)
		 * selektiert. Ist das Feld _alterSelektierterMonat, wohl aber
		 * _neuerSelektierterMonat derzeit gesetzt, so darf nur
		 * _neuerSelektierterMonat veraendert werden, da ansonsten der gerade
		 * gesetzte Monat, der soeben selektiert wurde, verloren ginge (wird
		 * _alterSelektierterMonat mit dem neuen Monat ueberschrieben, dann kann
		 * der Monat, der vorher gesetzt war, nicht mehr aus GUI entfernt werden).
		 */

		/*
		 * Die Logik prueft wie viele Monate derzeit gesetzt sind und tut das
		 * notwendige
		 */
		if (_alterSelektierterMonat == -1 & _neuerSelektierterMonat == -1) {
			/*
			 * Soll der derzeit neu gesetzte Monat nicht gesetzt werden (sollte
			 * nicht vorkommen), weil es identisch mit dem schon existierenden
			 * Monat ist, so darf keine Veraenderung vorgenommen werden.
			 * Erklaerung: Es ist egal, ob der neue Monat auf jedenfall neu gesetzt
			 * wird. Wird es identisch gesetzt, so ist das Ergebnis immer gleich.
			 */

			_neuerSelektierterMonat = Index;

		} else {
			// Verschiebe den neuen Monat in die Position von _alterSelektierterMonat (Der
			// neue Monat ist bereits selektiert)
			_alterSelektierterMonat = _neuerSelektierterMonat;

			// Merke den neuen Monat
			_neuerSelektierterMonat = Index;

			// Kehre den alten Monat zurueck
			monatZuruecksetzen(_alterSelektierterMonat);
		}
		
		_debug.fine("Alter Monat: " + _alterSelektierterMonat + " Neuer Monat: " + _neuerSelektierterMonat);

		/*
		 * Interne CompositeZeitDauer Instanz wird geändert! (Die neue Monate
		 * werden gesetzt) Es werden 0 Werte ordnungsgemäß übergeben
		 */
		if (_zeitDauerComposite != null) {
			// As for years, the month index goes into the shared CompositeZeitDauer on every call.
			_zeitDauerComposite.setMonate(Index);
		}

	}
	
	/**
	 * Vergleicht Tage
	 * 
	 * @param Index
	 *            Index des Tages
	 */
	private void verwalteTage(final int Index) {
		/*
		 * Wird ein Tag angeklickt, so wird der
		 * grafisch (und semantisch)
		 * selektiert. Ist das Feld _alterSelektierterTag, wohl aber
		 * _neuerSelektierterTag derzeit gesetzt, so darf nur
		 * _neuerSelektierterTag veraendert werden, da ansonsten der gerade
		 * gesetzte Tag, der soeben selektiert wurde, verloren ginge (wird
		 * _alterSelektierterTag mit der neuen Tag ueberschrieben, dann kann
		 * der Tag, der vorher gesetzt war, nicht mehr aus GUI entfernt werden).
		 */

		/*
		 * Die Logik prueft wie viele Tage derzeit gesetzt sind und tut das
		 * notwendige
		 */
		if (_alterSelektierterTag == -1 & _neuerSelektierterTag == -1) {
			/*
			 * Soll der derzeit neu gesetzte Tag nicht gesetzt werden (sollte
			 * nicht vorkommen), weil es identisch mit dem schon existierenden
			 * Tag ist, so darf keine Veraenderung vorgenommen werden.
			 * Erklaerung: Es ist egal, ob der neue Tag auf jedenfall neu gesetzt
			 * wird. Wird es identisch gesetzt, so ist das Ergebnis immer gleich.
			 */

			_neuerSelektierterTag = Index;

		} else {
			// Verschiebe den neuen Tag in die Position von _alterSelektierterTag (Der
			// neue Tag ist bereits selektiert)
			_alterSelektierterTag = _neuerSelektierterTag;

			// Merke den neuen Tag
			_neuerSelektierterTag = Index;

			// Kehre den alten Tag zurueck
			tagZuruecksetzen(_alterSelektierterTag);
		}
		
		_debug.fine("Alter Tag: " + _alterSelektierterTag + " Neuer Tag: " + _neuerSelektierterTag);

		/*
		 * Interne CompositeZeitDauer Instanz wird geändert! (Die neue Tage
		 * werden gesetzt) Es werden 0 Werte ordnungsgemäß übergeben
		 */
		if (_zeitDauerComposite != null) {
			// As for years, the day index goes into the shared CompositeZeitDauer on every call.
			_zeitDauerComposite.setTage(Index);
		}

	}

	/**
	 * Vergleicht Stunden
	 * 
	 * @param index
	 *            Der Index der gewaehlten Stunde
	 */
	private void verwalteStunden(final int index){
		
        /*
         * Wird eine Stunde angeklickt, so wird diese grafisch (und semantisch)
         * selektiert. Ist das Feld _alteSelektierteStunde, wohl aber _neueSelektierteStunde
         * derzeit gesetzt, so darf nur _neueSelektierteStunde veraendert
         * werden, da ansonsten die gerade gesetzte Stunde, die soeben selektiert
         * wurde, verloren ginge (wird _alteSelektierteStunde mit der neuen Stunde
         * ueberschrieben, dann kann die Stunde, die vorher gesetzt war, nicht
         * mehr aus GUI entfernt werden).
         */

        /*
         * Die Logik prueft wie viele Stunden derzeit gesetzt sind und tut das
         * notwendige
         */
        if ((_alteSelektierteStunde == -1) & (_neueSelektierteStunde == -1)) {
            /*
             * Soll die derzeit neu gesetzte Stunde nicht gesetzt werden (sollte
             * nicht vorkommen), weil es identisch mit der schon existierenden
             * Stunde ist, so darf keine Veraenderung vorgenommen werden.
             * Erklaerung: Es ist egal, ob die neue Stunde auf jedenfall neu gesetzt
             * wird. Wird es identisch gesetzt, so ist das Ergebnis immer gleich.
             */

            _neueSelektierteStunde = index;

        } else {

            // Verschiebe die neue Stunde an die Stelle der _alteSelektierteStunde
            _alteSelektierteStunde = _neueSelektierteStunde;

            // Merke die neue Stunde
            _neueSelektierteStunde = index;

            // Die alte Stunde muss zurueckgesetzt werden
            stundeZuruecksetzen(_alteSelektierteStunde);
        }

        _debug.fine("Alte Stunde: " + _alteSelektierteStunde + " Neue Stunde: " + _neueSelektierteStunde);

        /*
         * Interne CompositeZeitDauer Instanz wird geändert! (Die neue Zahl wird
         * gesetzt) Die Null wird ordnungsgemäß übergeben
         */
        if (_zeitDauerComposite != null) {
            // As for years, the hour index goes into the shared CompositeZeitDauer on every call.
            _zeitDauerComposite.setStunden(index);
    	}
	}
	
	/**
	 * Vergleicht Minuten
	 * 
	 * @param index
	 *            Der Index der gewaehlten Minute
	 */
	private void verwalteMinuten(final int index){
                
        /*
         * Wird eine Minute angeklickt, so wird diese grafisch (und semantisch)
         * selektiert. Ist das Feld _alteSelektierteMinute, wohl aber _neueSelektierteMinute
         * derzeit gesetzt, so darf nur _neueSelektierteMinute veraendert
         * werden, da ansonsten die gerade gesetzte Minute, die soeben selektiert
         * wurde, verloren ginge (wird _alteSelektierteMinute mit der neuen Minute
         * ueberschrieben, dann kann die Minute, die vorher gesetzt war, nicht
         * mehr aus GUI entfernt werden).
         */

        /*
         * Die Logik prueft wie viele Minuten derzeit gesetzt sind und tut das
         * notwendige
         */
        if ((_alteSelektierteMinute == -1) & (_neueSelektierteMinute == -1)) {
            /*
             * Soll die derzeit neu gesetzte Minute nicht gesetzt werden (sollte
             * nicht vorkommen), weil es identisch mit der schon existierenden
             * Minute ist, so darf keine Veraenderung vorgenommen werden.
             * Erklaerung: Es ist egal, ob die neue Minute auf jedenfall neu gesetzt
             * wird. Wird es identisch gesetzt, so ist das Ergebnis immer gleich.
             */

            _neueSelektierteMinute = index;

        } else {

            // Verschiebe die neue Minute an die Stelle der _alteSelektierteMinute
            _alteSelektierteMinute = _neueSelektierteMinute;

            // Merke die neue Minute
            _neueSelektierteMinute = index;

            // Die alte Minute muss zurueckgesetzt werden
            minuteZuruecksetzen(_alteSelektierteMinute);
        }

        _debug.fine("AlteMinute: " + _alteSelektierteMinute + " Neue Minute: " + _neueSelektierteMinute);

        /*
         * Interne CompositeZeitDauer Instanz wird geändert! (Die neue Zahl wird
         * gesetzt) Die Null wird ordnungsgemäß übergeben
         */
        if (_zeitDauerComposite != null) {
            // As for years, the minute index goes into the shared CompositeZeitDauer on every
            // call.
            _zeitDauerComposite.setMinuten(index);
    	}
	}
	
	/**
	 * Vergleicht Sekunden
	 * 
	 * @param index
	 *            Der Index der gewaehlten Sekunde
	 */
	private void verwalteSekunden(final int index){
		
        /*
         * Wird eine Sekunde angeklickt, so wird diese grafisch (und semantisch)
         * selektiert. Ist das Feld _alteSelektierteSekunde, wohl aber _neueSelektierteSekunde
         * derzeit gesetzt, so darf nur _neueSelektierteSekunde veraendert
         * werden, da ansonsten die gerade gesetzte Sekunde, die soeben selektiert
         * wurde, verloren ginge (wird _alteSelektierteSekunde mit der neuen Sekunde
         * ueberschrieben, dann kann die Sekunde, die vorher gesetzt war, nicht
         * mehr aus GUI entfernt werden).
         */

        /*
         * Die Logik prueft wie viele Sekunden derzeit gesetzt sind und tut
         * das notwendige
         */
        if ((_alteSelektierteSekunde == -1) & (_neueSelektierteSekunde == -1)) {
            /*
             * Soll die derzeit neu gesetzte Sekunde nicht gesetzt werden (sollte
             * nicht vorkommen), weil es identisch mit der schon existierenden
             * Sekunde ist, so darf keine Veraenderung vorgenommen werden.
             * Erklaerung: Es ist egal, ob die neue Sekunde auf jedenfall neu gesetzt
             * wird. Wird es identisch gesetzt, so ist das Ergebnis immer gleich.
             */

            _neueSelektierteSekunde = index;

        } else {

            // Verschiebe die neue Sekunde an die Stelle der _alteSelektierteSekunde
            _alteSelektierteSekunde = _neueSelektierteSekunde;

            // Merke die neue Sekunde
            _neueSelektierteSekunde = index;

            // Die alte Sekunde muss zurueckgesetzt werden
            sekundeZuruecksetzen(_alteSelektierteSekunde);
        }

        _debug.fine("Alte Sekunde: " + _alteSelektierteSekunde + " Neue Sekunde: " + _neueSelektierteSekunde);

        /*
         * Interne CompositeZeitDauer Instanz wird geändert! (Die neue Zahl wird
         * gesetzt) Die Null wird ordnungsgemäß übergeben
         */
        if (_zeitDauerComposite != null) {
            // As for years, the second index goes into the shared CompositeZeitDauer on every
            // call.
            _zeitDauerComposite.setSekunden(index);
    	}
	}
	
	/**
	 * Findet das Jahr an der Stelle index im gemeinsamen JahrArray, wo
	 * JahreKontrolle dem aktuellen JahreKontrolle entspricht
	 * 
	 * @param jahrKontrolle
	 *            Das Jahr-Object, das gefunden werden soll
	 * @return Liefert den Index des Jahres das gesucht wurde, existiert
	 *         dieses nicht, so wird ein negativer Wert zurueckgegeben (-1)
	 */
	private int findeJahr(final Widget jahrKontrolle) {
		// Matches by identity, so only the element objects in _jahre are found. Any other widget,
		// including an element's inner label, gives -1.
		for (int i = 0; i < _jahre.length; i++) {
			if (_jahre[i] == jahrKontrolle) {
				return i;
			}
		}

		return -1;
	}

	/**
	 * Findet den Monat an der Stelle index im gemeinsamen MonatArray, wo
	 * MonateKontrolle dem aktuellen MonateKontrolle entspricht
	 * 
	 * @param monatKontrolle
	 *            Das Monat-Object, das gefunden werden soll
	 * @return Liefert den Index des Monats das gesucht wurde, existiert
	 *         dieser nicht, so wird ein negativer Wert zurueckgegeben (-1)
	 */
	private int findeMonat(final Widget monatKontrolle) {
		for (int i = 0; i < _monate.length; i++) {
			if (_monate[i] == monatKontrolle) {
				return i;
			}
		}

		return -1;
	}
	
	/**
	 * Findet den Tag an der Stelle index im gemeinsamen TagArray, wo
	 * TageKontrolle dem aktuellen TageKontrolle entspricht
	 * 
	 * @param tagKontrolle
	 *            Das Tag-Object, das gefunden werden soll
	 * @return Liefert den Index des Tags das gesucht wurde, existiert
	 *         dieser nicht, so wird ein negativer Wert zurueckgegeben (-1)
	 */
	private int findeTag(final Widget tagKontrolle) {
		for (int i = 0; i < _tage.length; i++) {
			if (_tage[i] == tagKontrolle) {
				return i;
			}
		}

		return -1;
	}
	
	/**
	 * Returns the index of stuKontrolle in _stunden by identity, or -1 for any other widget.
	 * focusGained and focusLost use -1 to skip recoloring.
	 */
	private int findeStunde(final Widget stuKontrolle) {
		for (int i = 0; i < _stunden.length; i++) {
			if (_stunden[i] == stuKontrolle) {
				return i;
			}
		}

		return -1;
	}
	
	/**
	 * Returns the index of minKontrolle in _minuten by identity, or -1 for any other widget.
	 */
	private int findeMinute(final Widget minKontrolle) {
		for (int i = 0; i < _minuten.length; i++) {
			if (_minuten[i] == minKontrolle) {
				return i;
			}
		}

		return -1;
	}
	
	/**
	 * Returns the index of sekKontrolle in _sekunden by identity, or -1 for any other widget.
	 */
	private int findeSekunde(final Widget sekKontrolle) {
		for (int i = 0; i < _sekunden.length; i++) {
			if (_sekunden[i] == sekKontrolle) {
				return i;
			}
		}

		return -1;
	}
	
	/**
	 * Selektiert das Jahr an der Stelle iJahr
	 * 
	 * @param iJahr
	 *            Index des Jahres das markiert/selektiert werden soll
	 */
	private void waehleJahr(final int iJahr) {
		// iJahr must lie in 0 to 19. There is no range check, so a larger value throws
		// ArrayIndexOutOfBoundsException. The colors follow the focus state at the moment of the
		// call.
		JahreKontrolle gewaehltesJahr = _jahre[iJahr];
		gewaehltesJahr.setBackground(getSelectionBackgroundColor());
		gewaehltesJahr.setForeground(getSelectionForegroundColor());
	}

	/**
	 * Selektiert den Monat an der Stelle iMonat
	 * 
	 * @param iMonat
	 *            Index des Monats, der markiert/selektiert werden soll
	 */
	private void waehleMonat(final int iMonat) {
		// iMonat must lie in 0 to 12; a larger value throws ArrayIndexOutOfBoundsException.
		MonateKontrolle gewaehlterMonat = _monate[iMonat];
		gewaehlterMonat.setBackground(getSelectionBackgroundColor());
		gewaehlterMonat.setForeground(getSelectionForegroundColor());
	}
	
	/**
	 * Selektiert den Tag an der Stelle iTag
	 * 
	 * @param iTag
	 *            Index des Tages, der markiert/selektiert werden soll
	 */
	private void waehleTag(final int iTag) {
		// iTag must lie in 0 to 31; a larger value throws ArrayIndexOutOfBoundsException.
		TageKontrolle gewaehlterTag = _tage[iTag];
		gewaehlterTag.setBackground(getSelectionBackgroundColor());
		gewaehlterTag.setForeground(getSelectionForegroundColor());
	}
	
	/**
	 * Selektiert die Stunde an der Stelle iStunde
	 * 
	 * @param iStunde
	 *            Index der Stunde, die markiert/selektiert werden soll
	 */
	private void waehleStunde(final int iStunde) {
		// iStunde must lie in 0 to 23; a larger value throws ArrayIndexOutOfBoundsException.
		StundenKontrolle gewaehlteStunde = _stunden[iStunde];
		gewaehlteStunde.setBackground(getSelectionBackgroundColor());
		gewaehlteStunde.setForeground(getSelectionForegroundColor());
	}
	
	/**
	 * Selektiert die Minute an der Stelle iMinute
	 * 
	 * @param iMinute
	 *            Index der Minute, die markiert/selektiert werden soll
	 */
	private void waehleMinute(final int iMinute) {
		// iMinute must lie in 0 to 59; a larger value throws ArrayIndexOutOfBoundsException.
		MinutenKontrolle gewaehlteMinute = _minuten[iMinute];
		gewaehlteMinute.setBackground(getSelectionBackgroundColor());
		gewaehlteMinute.setForeground(getSelectionForegroundColor());
	}
	
	/**
	 * Selektiert die Sekunde an der Stelle iSekunde
	 * 
	 * @param iSekunde
	 *            Index der Sekunde, die markiert/selektiert werden soll
	 */
	private void waehleSekunde(final int iSekunde) {
		// iSekunde must lie in 0 to 59; a larger value throws ArrayIndexOutOfBoundsException.
		SekundenKontrolle gewaehlteSekunde = _sekunden[iSekunde];
		gewaehlteSekunde.setBackground(getSelectionBackgroundColor());
		gewaehlteSekunde.setForeground(getSelectionForegroundColor());
	}
	
	
	/**
	 * Aktuelle Selektion wird dargestellt (Jahre)
	 * 
	 * @param iJahr
	 *            Ausgewaehltes Jahr
	 */
	private void waehleJahrLaufzeit(final int iJahr) {
		// Same coloring as waehleJahr. This variant serves clicks and initKalender, while
		// waehleJahr serves setzeZeit.
		JahreKontrolle gewaehltesJahr = _jahre[iJahr];
		gewaehltesJahr.setBackground(getSelectionBackgroundColor());
		gewaehltesJahr.setForeground(getSelectionForegroundColor());
	}
	
	/**
	 * Aktuelle Selektion wird dargestellt (Monate)
	 * 
	 * @param iMonat
	 *            Ausgewaehlter Monat
	 */
	private void waehleMonatLaufzeit(final int iMonat) {
		MonateKontrolle gewaehlterMonat = _monate[iMonat];
		gewaehlterMonat.setBackground(getSelectionBackgroundColor());
		gewaehlterMonat.setForeground(getSelectionForegroundColor());
	}
	
	/**
	 * Aktuelle Selektion wird dargestellt (Tage)
	 * 
	 * @param iTag
	 *            Ausgewaehlter Tag
	 */
	private void waehleTagLaufzeit(final int iTag) {
		TageKontrolle gewaehlterTag = _tage[iTag];
		gewaehlterTag.setBackground(getSelectionBackgroundColor());
		gewaehlterTag.setForeground(getSelectionForegroundColor());
	}
		
	/**
	 * Aktuelle Selektion wird dargestellt (Stunden)
	 * 
	 * @param iStunde
	 *            Ausgewaehlte Stunde
	 */
	private void waehleStundeLaufzeit(final int iStunde) {
		StundenKontrolle gewaehlteStunde = _stunden[iStunde];
		gewaehlteStunde.setBackground(getSelectionBackgroundColor());
		gewaehlteStunde.setForeground(getSelectionForegroundColor());
	}
	
	/**
	 * Aktuelle Selektion wird dargestellt (Minuten)
	 * 
	 * @param iMinute
	 *            Ausgewählte Minute
	 */
	private void waehleMinuteLaufzeit(final int iMinute) {
		MinutenKontrolle gewaehlteMinute = _minuten[iMinute];
		gewaehlteMinute.setBackground(getSelectionBackgroundColor());
		gewaehlteMinute.setForeground(getSelectionForegroundColor());
	}
		
	/**
	 * Aktuelle Selektion wird dargestellt (Sekunden)
	 * 
	 * @param iSekunde
	 *            Ausgewählte Sekunden
	 */
	private void waehleSekundeLaufzeit(final int iSekunde) {
		SekundenKontrolle gewaehlteSekunde = _sekunden[iSekunde];
		gewaehlteSekunde.setBackground(getSelectionBackgroundColor());
		gewaehlteSekunde.setForeground(getSelectionForegroundColor());
	}
	
	
	/**
	 * Liefert die Hintergrundfarbe fuer ein ausgewaehltes Element.
	 * 
	 * @return Hintergrundfarbe fuer ein gewaehltes Element.
	 */
	private Color getSelectionBackgroundColor() {
		// The color is chosen at the moment of the call. Elements already marked keep the pair
		// they got until they are reset or marked again; nothing here repaints them when focus
		// moves.
		return isFocusControl() ? _aktiveAuswahlHintergrund : _inaktiveAuswahlHintergrund;
	}

	/**
	 * Liefert die Vordergrundfarbe fuer ein ausgewaehltes Element.
	 * 
	 * @return Vordergrundfarbe fuer ein gewaehltes Element.
	 */
	private Color getSelectionForegroundColor() {
		// Follows the same focus rule as the background, so the text and background of one element
		// always come from the same focus state.
		return isFocusControl() ? _aktiveAuswahlVordergrund : _inaktiveAuswahlVordergrund;
	}
	
	/**
	 * Liefert Auskunft ueber den Focus
	 * 
	 * @return true => das Widget hat den Fokus, false => Dieses Widget hat nicht
	 *         den Fokus
	 */
	public boolean isFocusControl() {
		// getFocusControl returns null when no control of the display has focus; the loop is then
		// skipped and the result is false.
		Control control = getDisplay().getFocusControl();
		while (control != null) {
			if (control == this) {
				return true;
			}

			// Walking up the parent chain makes the result true when focus sits on this composite
			// or on any descendant, such as an element or its inner label.
			control = control.getParent();
		}

		return false;
	}

	/**
	 * Setzt das Jahr mit dem Index&apos;index&apos; auf
	 * Standartdarstellung zurueck
	 * 
	 * @param index
	 *            Index des Jahres das auf Standart zurueckgesetzt wird
	 */
	private void jahrZuruecksetzen(final int index) {
		/*
		 * Es wird eine Ausgangssituation geschaffen, in welcher das Jahr
		 * nicht selektiert ist
		 */

		JahreKontrolle altesGewaehltesJahr = _jahre[index];

		// The reset uses the list background and foreground system colors, not the white the
		// widget was built with, so a reset element can differ from one that was never selected.
		altesGewaehltesJahr.setBackground(_textHintergrundFarbe);
		altesGewaehltesJahr.setForeground(_textVordergrundFarbe);
	
	}
	
	/**
	 * Setzt den Monat mit dem Index&apos;index&apos; auf
	 * Standartdarstellung zurueck
	 * 
	 * @param index
	 *            Index des Monats das auf Standart zurueckgesetzt wird
	 */
	private void monatZuruecksetzen(final int index) {
		/*
		 * Es wird eine Ausgangssituation geschaffen, in welcher der Monat
		 * nicht selektiert ist
		 */

		MonateKontrolle alterGewaehlterMonat = _monate[index];

		alterGewaehlterMonat.setBackground(_textHintergrundFarbe);
		alterGewaehlterMonat.setForeground(_textVordergrundFarbe);
	
	}
	
	/**
	 * Setzt den Tag mit dem Index&apos;index&apos; auf
	 * Standartdarstellung zurueck
	 * 
	 * @param index
	 *            Index des Tages das auf Standart zurueckgesetzt wird
	 */
	private void tagZuruecksetzen(final int index) {
		/*
		 * Es wird eine Ausgangssituation geschaffen, in welcher der Tag
		 * nicht selektiert ist
		 */

		TageKontrolle alterGewaehlterTag = _tage[index];

		alterGewaehlterTag.setBackground(_textHintergrundFarbe);
		alterGewaehlterTag.setForeground(_textVordergrundFarbe);
	
	}
	
	/**
	 * Setzt die Stunde mit dem Index&apos;index&apos; auf
	 * Standartdarstellung zurueck
	 * 
	 * @param index
	 *            Index der Stunde das auf Standart zurueckgesetzt wird
	 */
	private void stundeZuruecksetzen(final int index) {
		/*
		 * Es wird eine Ausgangssituation geschaffen, in welcher die Stunde
		 * nicht selektiert ist
		 */

		StundenKontrolle alteGewaehlteStunde = _stunden[index];

		alteGewaehlteStunde.setBackground(_textHintergrundFarbe);
		alteGewaehlteStunde.setForeground(_textVordergrundFarbe);
	
	}
	
	/**
	 * Setzt die Minute mit dem Index&apos;index&apos; auf
	 * Standartdarstellung zurueck
	 * 
	 * @param index
	 *            Index der Minute das auf Standart zurueckgesetzt wird
	 */
	private void minuteZuruecksetzen(final int index) {
		/*
		 * Es wird eine Ausgangssituation geschaffen, in welcher die Minute
		 * nicht selektiert ist
		 */

		MinutenKontrolle alteGewaehlteMinute = _minuten[index];

		alteGewaehlteMinute.setBackground(_textHintergrundFarbe);
		alteGewaehlteMinute.setForeground(_textVordergrundFarbe);      
	}
	
	/**
	 * Setzt die Sekunde mit dem Index&apos;index&apos; auf
	 * Standartdarstellung zurueck
	 * 
	 * @param index
	 *            Index der Sekunde das auf Standart zurueckgesetzt wird
	 */
	private void sekundeZuruecksetzen(final int index) {
		/*
		 * Es wird eine Ausgangssituation geschaffen, in welcher die Sekunde
		 * nicht selektiert ist
		 */

		SekundenKontrolle alteGewaehlteSekunde = _sekunden[index];

		alteGewaehlteSekunde.setBackground(_textHintergrundFarbe);
		alteGewaehlteSekunde.setForeground(_textVordergrundFarbe);      
	}
	
}
