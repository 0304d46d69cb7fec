/*
 * Borderless popup shell, opened at the mouse pointer, that shows one image label per picture
 * content of a display element; a left click on a label picks that content. oeffne turns the given
 * strings into contents, builds the shell and its listeners, lets createCompositeImage add the
 * labels, then runs its own event loop until the shell is disposed and returns the picked content.
 * Losing focus, a left click or the pointer leaving the shell calls dispose, which ends that loop.
 * Leaving a label schedules a SchliesseZeitGesteuert task, which receives the static _instanz, the
 * most recently constructed dialog.
 */
package de.aldenor.buv.plugin.anlagendarstellung.figures;

import de.aldenor.buv.plugin.anlagendarstellung.dav.ImageFactory;
import de.aldenor.buv.plugin.anlagendarstellung.model.AnzeigeElementTyp;
import de.aldenor.buv.plugin.anlagendarstellung.model.AnzeigeInhaltTyp;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.Timer;
import java.util.TreeMap;

import org.eclipse.emf.common.util.EList;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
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
 * Dialog zur Auswahl der Bildinhalte für das Anzeigeelement.
 *
 */
public class AnzeigeInhaltAuswahlDialog extends Dialog {
    
    private static AnzeigeInhaltAuswahlDialog _instanz = null;
    
    private Shell shell = null;
    
    /**
     * Contents in ascending order of their source string, filled by oeffne and read by
     * createCompositeImage.
     */
    private List<AnzeigeInhaltTyp> _inhalte = null;
    
    /**
     * Stays null unless a left click lands on a label while _schalten is true.
     */
    private AnzeigeInhaltTyp _inhalt = null;

    private Label[] _labels;
    
    private MouseAdapter _mouseAdapter;
    
    private MouseTrackListener _mouseTrackListener;
    
    private FocusAdapter _focusAdapter;
    
    /**
     * When false, a click still closes the popup but no content is returned.
     */
    private boolean _schalten = true;
    
    /**
     * Runs the delayed tasks scheduled when the pointer leaves a label on a background thread.
     */
    private Timer timer = new Timer();
    
    private AnzeigeElementTyp _typ;
    
    /**
     * Konstruktor.
     * 
     * @param parent
     *            Elternshell
     */
    public AnzeigeInhaltAuswahlDialog(final Shell parent) {
        super(parent);
        _instanz = this;
    }
    
    /**
     * Konstruktor.
     * 
     * @param parent
     *            Elternshell
     * @param schalten
     *            false = Schaltung wird NICHT durch die Auswahl ausgelöst
     */
    public AnzeigeInhaltAuswahlDialog(final Shell parent, final boolean schalten) {
        super(parent);
        _instanz = this;
        _schalten = schalten;
    }
    
    /**
     * Öffnet den Dialog an der Mausposition und wartet, bis er geschlossen wird.
     * 
     * @param typ
     *            Typ des Anzeigeelements
     * @param bildInhalte
     *            verfügbare Bildinhalte
     * @return der ausgewählte Inhalt oder null
     */
    public AnzeigeInhaltTyp oeffne(AnzeigeElementTyp typ, final EList<?> bildInhalte) {

    	_typ = typ;
        
        // A TreeMap keyed by the source string sorts the contents and keeps only one per string;
        // non-string entries and strings for which setBildInhalt returns null are dropped.
        final SortedMap<String, AnzeigeInhaltTyp> map = new TreeMap<String, AnzeigeInhaltTyp>();
        
        for (Object object : bildInhalte) {
            if (object instanceof String) {
                final String s = (String) object;
                final AnzeigeInhaltTyp inhalt = AnzeigeInhaltTyp.setBildInhalt(s, null);
                
                if (inhalt != null) {
                    map.put(s, inhalt);
                }
            }
        }
        
        _inhalte = new ArrayList<AnzeigeInhaltTyp>();
        
        _inhalte.addAll(map.values());
        
        // SWT.NONE gives a shell without title bar or border.
        shell = new Shell(getParent(), SWT.NONE);
        
        /** erzeuge diverse Listeneter */
       
        /* erzeuge focus-adapter */
        _focusAdapter = new FocusAdapter() {
            
            // Focus moving elsewhere closes the popup.
            public void focusLost(FocusEvent e) {
                dispose();
            }
        };
        shell.addFocusListener(_focusAdapter);
        
        /* erzeuge mouse-track-listener */
        _mouseTrackListener = new MouseTrackListener() {
           
            public void mouseEnter(MouseEvent e) {
            }
            
            /* (non-Javadoc)
             * @see org.eclipse.swt.events.MouseTrackListener#mouseExit(org.eclipse.swt.events.MouseEvent)
             */
            public void mouseExit(MouseEvent e) {
                if(e.getSource() instanceof Shell){
                    Shell s = (Shell)e.getSource();
                    // Moving onto a child label also ends the shell's mouse track, and GTK reports
                    // an exit with coordinates not relative to the shell when the context menu's
                    // pointer grab ends; so only a pointer outside the shell closes the popup.
                    if(!s.getBounds().contains(s.getDisplay().getCursorLocation())){
                       dispose();
                    }
                }
                else if(e.getSource() instanceof Label){
                	// The event position is converted to display coordinates via the shell and
                	// handed, together with the dialog, to a task run 100 ms later.
                	Point pt = shell.toDisplay(e.x, e.y);
                    timer.schedule(new SchliesseZeitGesteuert(_instanz,pt),100);
                }
            }
            
            /* (non-Javadoc)
             * @see org.eclipse.swt.events.MouseTrackListener#mouseHover(org.eclipse.swt.events.MouseEvent)
             */
            public void mouseHover(MouseEvent e) {
            } 
        };
        
        shell.addMouseTrackListener(_mouseTrackListener);
        
        final RowLayout rowLayout = new RowLayout();
        rowLayout.type = SWT.HORIZONTAL;
        rowLayout.wrap = true;
        shell.setLayout(rowLayout);
        
        createCompositeImage();
        
        Display display = shell.getDisplay();
        Point p = display.getCursorLocation();
        // The popup is placed 10 pixels up and left of the pointer, so the pointer starts inside
        // it; a pointer at (500,300) gives bounds starting at (490,290) with size 211 by 107.
        Rectangle rectangle = new Rectangle(p.x - 10, p.y - 10 , 211, 107);
	        if (typ != null && (typ.equals(AnzeigeElementTyp.WZG_C2) || 
	        		typ.equals(AnzeigeElementTyp.PR_W)||
	        		typ.equals(AnzeigeElementTyp.PR_W1)||
	        		typ.equals(AnzeigeElementTyp.PR_W11)
	        		))  	
	    	{ 
	        	// These four element types get a height of 207 instead of 107.
	        	rectangle = new Rectangle(p.x - 10, p.y - 10 , 211, 207);
	    	}
        
         
        shell.setBounds(rectangle);
        shell.open();
        
        
        // oeffne blocks its caller here while still dispatching UI events, until the shell is
        // disposed.
        while (!shell.isDisposed()) {
            if (!display.readAndDispatch()) {
                display.sleep();
            }
        }
        // The popup may also be closed by SchliesseZeitGesteuert, so the timer thread ends here.
        timer.cancel();
        
        // Null when the popup closed without a left click on a label, or whenever _schalten is
        // false.
        return _inhalt;
    }
    
    private void createCompositeImage() {
       
        _mouseAdapter = new MouseAdapter() {
            @Override
            public void mouseDown(MouseEvent e) {
               // Only the left button picks and closes; other buttons leave the popup open.
               if(e.button == 1){
            	   
            	   if(_schalten){
            		   Label l = (Label)e.widget;
            		   AnzeigeInhaltTyp inhalt = (AnzeigeInhaltTyp)l.getData();

            		   _inhalt = inhalt;
            	   }
            	   dispose();
               }
            }     
        };
        
        
       // One slot per content. i advances only when an image path exists, so slots after the last
       // labelled content stay null, and dispose skips null slots.
       _labels = new Label[_inhalte.size()];
        
        int i=0;		        
        for (final AnzeigeInhaltTyp inhalt : _inhalte) {
            
        
			_labels[i] = new Label(shell, SWT.NONE);
			_labels[i].setToolTipText(inhalt.getType());
			_labels[i].addMouseListener(_mouseAdapter);
			_labels[i].addMouseTrackListener(_mouseTrackListener);
			
			// The image depends on both the element type stored by oeffne and the content.
			String path = AnzeigeElementFigure.createImagePath(_typ, inhalt);
			
			if (path != null) {
				final Image image = ImageFactory.getImage(path, false);
				_labels[i].setData(inhalt);
				_labels[i].setImage(image);
			
				i++;
			}
			
		}
    }
    
    
    
    public void dispose() {
        // The disposed check makes repeated calls do nothing, for example a click's dispose
        // followed by the focus loss it causes; the shell must already exist, so dispose needs
        // oeffne to have run.
        if (!shell.isDisposed()) {
            shell.removeFocusListener(_focusAdapter);
            shell.removeMouseTrackListener(_mouseTrackListener);
            Label[] labels = _labels;
	        int length = labels.length;
	        for (int i = 0; i < length; ++i) {
	            Label l = labels[i];
                if (l != null) {
                    l.removeMouseListener(_mouseAdapter);
                    l.removeMouseTrackListener(_mouseTrackListener);
                }
            }
            // Disposing the shell ends the event loop in oeffne.
            shell.dispose();
        }
    }
    
    /**
     * @return the shell
     */
    public Shell getShell() {
        return shell;
    }
    
    /**
     * @param shell
     *            the shell to set
     */
    public void setShell(final Shell shell) {
        this.shell = shell;
    }

  
}
