package de.aldenor.sba.plugin.parameter.steuerungskern.dialog;

import java.util.List;
import java.util.Timer;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseTrackAdapter;
import org.eclipse.swt.events.MouseTrackListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * Dialogfenster das dem Benutzer die m&ouml;glichen Inhalte f&uuml;r ein
 * Steuerinformationselement anzeigt.<br>
 * Die Anzeige-Inhalte werden nebeneinander dargestellt, wenn der Benutzer auf 
 * einen bestimmten Inhalt klickt wird dieser mit R&uuml;ckgabewert
 * zur&uuml;ckgegeben und das Fenster geschlossen. 
 * 
 */
public class AnzeigeInhaltAuswahlDialog extends Dialog {

	/**
	 * Set by every constructor, so it holds the most recently constructed dialog. The delayed
	 * close at 149 is handed this instance, not necessarily the one whose label fired the event.
	 */
	private static AnzeigeInhaltAuswahlDialog _instanz = null;
	private Shell shell = null;
	
	
	private AnzeigeElementTyp _typ = null;
	private List<AnzeigeInhaltTyp> _inhalte = null;
	
	/**
	 * Der geklickte Anzeigeinhalt
	 */
	private AnzeigeInhaltTyp _inhalt = null;
	 
	private Label[] _labels;
	private MouseAdapter _mouseAdapter;
	private MouseTrackListener _mouseTrackListener;
	private FocusAdapter _focusAdapter;
	
	/**
	 * When false, a left click still closes the window, but _inhalt stays unchanged.
	 */
	private boolean _schalten = true;
	
	/** Timer f&uuml;r das zeitgesteuerte Schlie&szlig;en */
	private Timer timer = new Timer();

	/**
	 * Konstruktor
	 * @param parent
	 */
	public AnzeigeInhaltAuswahlDialog(Shell parent){
		this(parent, true);
	}
	
	/**
	 * Konstruktor
	 * @param parent
	 * @param schalten wenn <code>true</code> wird der geklickte Inhalt
	 * als R&uuml;ckgabewert &uuml;bernommen
	 */
	public AnzeigeInhaltAuswahlDialog(Shell parent, boolean schalten){
		super(parent);
		// Overwrites the shared static reference, so only the latest dialog is reachable through
		// _instanz.
		_instanz = this;
		_schalten = schalten;
	}
	
	/**
	 * &Ouml;ffnet dieses Auswahl-Fenster.<br>
	 * Der return Wert wird selektiert wenn der Anwender auf den gewünschten
	 * AnzeigeInhalt klickt
	 * @param typ
	 * @return selektierter AnzeigeInhaltsTyp
	 * @see AnzeigeElementFigure#createAnzeigeInhalte(AnzeigeElementTyp)
	 * @see AnzeigeInhaltAuswahlDialog#oeffne(AnzeigeElementTyp, List)
	 */
	public AnzeigeInhaltTyp oeffne(AnzeigeElementTyp typ) {		
		return oeffne(typ, AnzeigeElementFigure.createAnzeigeInhalte(typ));
	}
	
	/**
	 * &Ouml;ffnet dieses Auswahl-Fenster.<br>
	 * Der return Wert wird selektiert wenn der Anwender auf den gewünschten
	 * AnzeigeInhalt klickt
	 * @param typ
	 * @return selektierter AnzeigeInhaltsTyp
	 * @see AnzeigeElementFigure#createAnzeigeInhalteMitBeliebig(AnzeigeElementTyp)
	 */
	public AnzeigeInhaltTyp oeffneMitBeliebig(AnzeigeElementTyp typ) {		
		return oeffne(typ, AnzeigeElementFigure.createAnzeigeInhalteMitBeliebig(typ));
	}
	
	/**
	 * &Ouml;ffnet dieses Auswahl-Fenster.<br>
	 * Der return Wert wird selektiert wenn der Anwender auf den gewünschten
	 * AnzeigeInhalt klickt
	 * @param typ
	 * @return selektierter AnzeigeInhaltsTyp
	 * @see AnzeigeElementFigure#createAnzeigeInhalteMitDontCare(AnzeigeElementTyp)
	 */
	public AnzeigeInhaltTyp oeffneMitDontCare(AnzeigeElementTyp typ) {		
		return oeffne(typ, AnzeigeElementFigure.createAnzeigeInhalteMitDontCare(typ));
	}
	
	
	/**
	 * &Ouml;ffnet dieses Auswahl-Fenster.<br>
	 * Der return Wert wird selektiert wenn der Anwender auf den gewünschten
	 * AnzeigeInhalt klickt
	 * @param typ
	 * @return selektierter AnzeigeInhaltsTyp
	 */
	public AnzeigeInhaltTyp oeffne(AnzeigeElementTyp typ, List<AnzeigeInhaltTyp> inhalte) {
		_typ = typ;
		_inhalte = inhalte;
		
		// SWT.NONE gives a shell without title or border. The only ways to close it are focus
		// loss, leaving it with the mouse, or a left click on a label.
		shell = new Shell(getParent(), SWT.NONE);

		_focusAdapter = new FocusAdapter() {
			public void focusLost(FocusEvent e) {
				dispose();
				
			}
		};
		
		shell.addFocusListener(_focusAdapter);
		
		
		_mouseTrackListener = new MouseTrackAdapter() {
			public void mouseExit(MouseEvent e) {
				if(e.getSource() instanceof Shell) {
					Shell s = (Shell) e.getSource();							
					Rectangle ca = s.getClientArea();
					
					// Moving from the shell onto one of its labels also fires mouseExit on the
					// shell. The shell therefore closes only when the reported point lies outside
					// its client area.
					if(e.x < 0 || e.x >= ca.width || e.y < 0 || e.y >= ca.height) {
						dispose();
					}
				} else if(e.getSource() instanceof Label ) {
					// Label-relative Position in einen Absolut-Punkt umwandeln
					Point pt = ((Label) e.getSource()).toDisplay(e.x, e.y);
					
					// For a label, the decision is deferred by 100 ms to SchliesseZeitGesteuert.
					// The java.util.Timer runs this task on its own thread, not on the SWT UI
					// thread.
					timer.schedule(new SchliesseZeitGesteuert(_instanz, pt), 100);
					
				}
			}
		};
		
		shell.addMouseTrackListener(_mouseTrackListener);
		
		RowLayout rowLayout = new RowLayout();		
		rowLayout.type = SWT.HORIZONTAL;
		rowLayout.wrap = true;
		
		shell.setLayout(rowLayout);
		
		// Must run after _mouseTrackListener is created, because every label registers that
		// listener.
		createCompositeImage();

		// Rechteck setzen, damit Fenster direkt unterm Cursor ist
		Display display = shell.getDisplay();
		Point p = display.getCursorLocation();
		// The size is fixed and the RowLayout wraps the labels into rows, so surplus labels may
		// fall outside the 211 x 120 area.
		int breite = 211;
		int hoehe = 120;		
		// Bei WZG_A breiteres Fenster
		if(typ == AnzeigeElementTyp.WZG_A) {
			breite = 300;
			hoehe = 120;
		}
		// Places the cursor 10 px inside the top-left corner, so the pointer starts within the
		// window. Example: cursor at (500, 300) puts the window at (490, 290).
		shell.setBounds(new Rectangle(p.x - 10, p.y - 10, breite, hoehe));

		shell.open();
	
		// Blocks the caller until the shell is disposed. The result is null unless a label
		// carrying data was left-clicked with _schalten true.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}	
		timer.cancel();
		return _inhalt;
	}
	
	private void createCompositeImage(){

		_mouseAdapter = new MouseAdapter() {
			public void mouseDown(org.eclipse.swt.events.MouseEvent e) {
				// Only the primary button selects; other buttons neither select nor close.
				if(e.button == 1) {
					if(_schalten) {
						// A label whose image path was null has no data, so clicking it sets
						// _inhalt to null.
						Label l = (Label) e.widget;				
						AnzeigeInhaltTyp inhalt = (AnzeigeInhaltTyp) l.getData();
						_inhalt = inhalt;
					}
					dispose();
				}
			}
		};

		// One label per entry. An empty list opens an empty window that closes only through focus
		// loss or mouse exit.
		_labels = new Label[_inhalte.size()];
		int i = 0;
		for (AnzeigeInhaltTyp inhalt  : _inhalte) {
			_labels[i] = new Label(shell, SWT.NONE);
			_labels[i].addMouseListener(_mouseAdapter);
			_labels[i].addMouseTrackListener(_mouseTrackListener);


			String path = AnzeigeElementFigure.createImagePath(_typ, inhalt);
			if (path != null) {
				Image image = AnzeigeElementFigure.getImage(path);
				_labels[i].setData(inhalt);
				_labels[i].setImage(image);
			}else{
				System.out.println("Path ist null");
			}
			
			i++;
		}
	}

	/**
	 * Dieses Fenster schlie&szlig;en und alle Listener entfernen.
	 */
	public void dispose() {
		
		// Click, focus loss and mouse exit can each call dispose, so the check makes repeated
		// calls harmless. Requires oeffne to have run, since shell is null before that.
		if(!shell.isDisposed()){
			
			shell.removeFocusListener(_focusAdapter);
			shell.removeMouseTrackListener(_mouseTrackListener);
			
			for(Label l : _labels) {
				
				if(l != null) {				
					l.removeMouseListener(_mouseAdapter);
					l.removeMouseTrackListener(_mouseTrackListener);
				}
			}
	
			shell.dispose();			
		}

	}
	
	/**
	 * @return Returns the shell.
	 */
	public Shell getShell() {
		return shell;
	}

	/**
	 * @param shell The shell to set.
	 */
	public void setShell(Shell shell) {
		// Replaces the shell that dispose and the event loop in oeffne operate on.
		this.shell = shell;
	}
}
