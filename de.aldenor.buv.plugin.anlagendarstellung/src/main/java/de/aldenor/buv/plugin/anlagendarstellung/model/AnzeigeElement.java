package de.aldenor.buv.plugin.anlagendarstellung.model;

import de.aldenor.buv.plugin.anlagendarstellung.figures.fonts.VisuAnzeigeKapsel;
import de.aldenor.buv.plugin.anlagendarstellung.views.ZustandsDarstellungIstView;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.geometry.Rectangle;

/**
 * Ein GUI Anzeigeelement eines Vekehrsknotens. Sie enthält einen Inhalt, der
 * durch eine Symbolik dargestellt wird.

 */

public class AnzeigeElement extends PropertyAwareObject {
    /** Der Systemname des Objektes. */
    private String pid;
    /** Der Typ des Element. */
    private AnzeigeElementTyp _typ;
    /** Der Inhalt des Elements. */
    private AnzeigeInhaltTyp _inhalt;
    /** Der Inhalt ZRA des Elements. */
    private AnzeigeInhaltTyp _inhaltZRA=AnzeigeInhaltTyp.PROGRAMM_UNDEFINIERT;
    /** Der Inhalt Zufluss des Elements. */
    private AnzeigeInhaltTyp _inhaltZufluss=AnzeigeInhaltTyp.PROGRAMM_UNDEFINIERT;
    /** Der Inhalt LSA des Elements. */
    private AnzeigeInhaltTyp _inhaltLSA=AnzeigeInhaltTyp.PROGRAMM_UNDEFINIERT;
    /** Der Inhalt BetriebsArt des Elements. */
    private AnzeigeInhaltTyp _inhaltBetriebsArt=AnzeigeInhaltTyp.PROGRAMM_UNDEFINIERT;
    /** Der Status des Elements. */
    private StatusTyp _status;
    /** Die View, welche die Figure beinhaltet. */
    private String _viewId;
    /** Die x Position des Objektes. */
    private int _x;
    /** Die y Position des Objektes. */
    private int _y;
    /** Flag, ob der Signalgeber friert oder nicht. */
    private boolean _aktiv = true;
    /** Flag, ob Element geändert wurde od. nicht. */
    private boolean _geändert = false;
    /** Der Anzeigeinhalt zur Initialisierung. Ist für die Anzeige. */
    private AnzeigeInhaltTyp _inhaltInitial;
    /** Die Kapsel des Anzeigeinhalts. */
    private VisuAnzeigeKapsel _visuAnzeigeKapsel=null;
    /** Liste für Inhalte die gestört dargestellt werdenn sollen. */
    private List<AnzeigeInhaltTyp> _listeInhaltGestoert=null;

    /**
     * Standard-Konstruktor.
     */
    public AnzeigeElement() {
    	
    }

    /**
     * Only the type and the fault list are set here. pid, status, view and content stay null, and
     * inhaltChange rejects every value until a content is set.
     */
    public AnzeigeElement(AnzeigeElementTyp typ) {
        _typ = typ;
        _listeInhaltGestoert = new ArrayList<AnzeigeInhaltTyp>();
    }


    /**
     * Konstruktor für ein AnzeigeElement.
     *
     * @param name    Eine global eindeutige ID des Objektes.
     * @param typ     Der Typ zur Darstellung des Anzeigeobjektes.
     * @param inhalt  Der Inhalt des Anzeigeobjektes.
     * @param x       x Position des Objektes.
     * @param y       y Position des Objektes.
     */
    public AnzeigeElement(final String name, final AnzeigeElementTyp typ,
                          final AnzeigeInhaltTyp inhalt, final int x, final int y) {
        this.pid      = name;
        this._typ     = typ;
        this._inhalt  = inhalt;
        this._inhaltInitial  = inhalt;
        this._x       = x;
        this._y       = y;
        // This constructor always places the element in the Ist view. The boolean variant below
        // leaves _viewId null.
        this._viewId  = ZustandsDarstellungIstView.ID;
        this._status  = StatusTyp.UNDEFINERT;
        _listeInhaltGestoert = new ArrayList<AnzeigeInhaltTyp>();
    }

    /**
     * Konstruktor für ein AnzeigeElement.
     *
     * @param name    Eine global eindeutige ID des Objektes.
     * @param typ     Der Typ zur Darstellung des Anzeigeobjektes.
     * @param inhalt  Der Inhalt des Anzeigeobjektes.
     * @param x       x Position des Objektes.
     * @param y       y Position des Objektes.
     * @param viewId  Die View Id zur Darstellung des Anzeigeobjektes (z.B. Ist, Zusstand, ...).
     */
    public AnzeigeElement(final String name, final AnzeigeElementTyp typ,
                          final AnzeigeInhaltTyp inhalt, final int x, final int y, final String viewId) {
        this.pid      = name;
        this._typ     = typ;
        this._inhalt  = inhalt;
        this._inhaltInitial  = inhalt;
        this._x       = x;
        this._y       = y;
        this._viewId  = viewId;
        this._status  = StatusTyp.UNDEFINERT;
        _listeInhaltGestoert = new ArrayList<AnzeigeInhaltTyp>();
    }

    /**
     * Konstruktor für ein AnzeigeElement.
     *
     * @param name    Eine global eindeutige ID des Objektes.
     * @param typ     Der Typ zur Darstellung des Anzeigeobjektes.
     * @param inhalt  Der Inhalt des Anzeigeobjektes.
     * @param x       x Position des Objektes.
     * @param y       y Position des Objektes.
     * @param aktiv   Flag bestimmt wie sich das Element beim setzen des Inhaltes = INAKTIV verhält.
     *                Ist false wird INAKTIV gemeldet, sonst DUNKEL.
     */
    public AnzeigeElement(final String name, final AnzeigeElementTyp typ,
                          final AnzeigeInhaltTyp inhalt, final int x, final int y, final boolean aktiv) {
        this.pid      = name;
        this._typ     = typ;
        this._inhalt  = inhalt;
        this._inhaltInitial  = inhalt;
        this._x       = x;
        this._y       = y;
        this._status  = StatusTyp.UNDEFINERT;
        this._aktiv   = aktiv;
        _listeInhaltGestoert = new ArrayList<AnzeigeInhaltTyp>();
    }

    /**
     * Liefert die Bounds zurück.
     * @return Die Bounds der GUI-Figur.
     */
    public Rectangle getConstraint() {
        // Returns null if the "CONSTRAINT" property was never set.
        return ((Rectangle)this.getProperty("CONSTRAINT"));
    }

    /**
     * Methode zum Ändern des Anzeigestatus.
     * @param status Der Status als String.
     */
    public void statusChange(final String status) {
        // Listeners receive the element itself as the old value, not the previous status.
        final AnzeigeElement old = this;
        final StatusTyp neu = StatusTyp.setTyp(status);
        if (neu != null) {
            // The event fires before the field is updated, so a listener calling getStatus still
            // sees the previous status.
            this.firePropertyChange("STATUS", old, neu);
            this._status = neu;
        }
        else {
            System.err.println(this.pid + " : Status konnte nicht gesetzt werden ->" + status);
        }
    }

    /** 
     * Methode zum Ändern des Inhaltes.
     * @param inhalt Der Inhalt als String.
     */
    public void inhaltChange(final String inhalt) {
        final AnzeigeElement old = this;
        AnzeigeInhaltTyp neu = null;
        // A string is converted only if a content is already set. An element whose content is null
        // logs every change as failed.
        if (this._inhalt != null) {
             neu = AnzeigeInhaltTyp.setTyp(inhalt);
        }
        if (neu != null) {
            // INAKTIV is never stored in _inhalt, and _inhalt keeps its previous value. Listeners
            // get INAKTIV only when _aktiv is false, otherwise DUNKEL.
            if (neu.equals(AnzeigeInhaltTyp.INAKTIV)) {
                if (!this._aktiv) {
                    this.firePropertyChange("INHALT", old, AnzeigeInhaltTyp.INAKTIV);
                }
                else {
                    this.firePropertyChange("INHALT", old, AnzeigeInhaltTyp.DUNKEL);
                }
            }
            else {
                this.firePropertyChange("INHALT", old, neu);
                this._inhalt = neu;
            }
        }
        else {
            System.err.println(this.pid + " : Inhalt konnte nicht gesetzt werden ->" + inhalt);
        }
    }
    
    /** 
     * Methode zum Ändern des Inhaltes.
     * @param inhalt Der Inhalt als String.
     * @param atg    Die Attributgruppe, aus der der Inhalt stammt.
     */
    public void inhaltChange(final String inhalt, final String atg) {
        final AnzeigeElement old = this;
        AnzeigeInhaltTyp neu = null;
        // Same rule as above: without a current content, nothing is converted and the change is
        // logged as failed.
        if (this._inhalt != null) {
             neu = AnzeigeInhaltTyp.setTyp(inhalt);
        }
        if (neu != null) {
            // Each attribute group updates only its own state. An unknown group changes no state,
            // but still fires the content derived from the stored states. A null atg throws.
            if(atg.equals("atg.zuflussRegelungsAnlageBefehl")){
            	this._inhaltZRA = neu;
            }else if(atg.equals("atg.zraZuflussBefehl")){
            	this._inhaltZufluss = neu;
            }else if (atg.equals("atg.zraLichtSignalAnlageBefehl")){
            	this._inhaltLSA = neu;
            }else if(atg.equals("atg.tlsZrBetriebsArt")){
            	this._inhaltBetriebsArt = neu;
            }        	

        	// The shown content is derived from all four stored states. Example: ZRA=AUTOMATIK,
        	// Zufluss=DEAKTIVIERT_NEIN, LSA=AUTOMATIK and BetriebsArt=BLIND_BETRIEB give
        	// PROGRAMM_AUTOMATIK_BLIND.
        	if(this._inhaltBetriebsArt.equals(AnzeigeInhaltTyp.PROGRAMM_NORMAL_BETRIEB) || 
            				this._inhaltBetriebsArt.equals(AnzeigeInhaltTyp.PROGRAMM_BLIND_BETRIEB)){

        		if(this._inhaltZRA.equals(AnzeigeInhaltTyp.PROGRAMM_AUTOMATIK) &&
        					this._inhaltZufluss.equals(AnzeigeInhaltTyp.PROGRAMM_DEAKTIVIERT_NEIN) &&
        					this._inhaltLSA.equals(AnzeigeInhaltTyp.PROGRAMM_AUTOMATIK)){
                	if(this._inhaltBetriebsArt.equals(AnzeigeInhaltTyp.PROGRAMM_NORMAL_BETRIEB)){
                		this.firePropertyChange("INHALT", old,
                        		AnzeigeInhaltTyp.PROGRAMM_AUTOMATIK);
                	}else{
                		this.firePropertyChange("INHALT", old,
                        		AnzeigeInhaltTyp.PROGRAMM_AUTOMATIK_BLIND);
                	}
        		}else if(!this._inhaltZRA.equals(AnzeigeInhaltTyp.PROGRAMM_UNDEFINIERT) &&
	        					!this._inhaltZufluss.equals(AnzeigeInhaltTyp.PROGRAMM_UNDEFINIERT) &&
	        					!this._inhaltLSA.equals(AnzeigeInhaltTyp.PROGRAMM_UNDEFINIERT)){
        			System.out.println("4");
                	if(this._inhaltBetriebsArt.equals(AnzeigeInhaltTyp.PROGRAMM_NORMAL_BETRIEB)){
                		this.firePropertyChange("INHALT", old,
                        		AnzeigeInhaltTyp.PROGRAMM_DEAKTIVIERT);
                	}else{
                		this.firePropertyChange("INHALT", old,
                        		AnzeigeInhaltTyp.PROGRAMM_DEAKTIVIERT_BLIND);
                	}
            	}else{
            		this.firePropertyChange("INHALT", old,
                    		AnzeigeInhaltTyp.PROGRAMM_UNDEFINIERT);
                	}
            }else if(this._inhaltBetriebsArt != null){
            	this.firePropertyChange("INHALT", old,
            			this._inhaltBetriebsArt);
            }else{
            	this.firePropertyChange("INHALT", old,
                		AnzeigeInhaltTyp.PROGRAMM_UNDEFINIERT);
            }

        	// _inhalt holds the raw value of the last message, not the derived content sent to
        	// listeners.
        	this._inhalt = neu;
        }else{
        	System.err.println(this.pid + " : Inhalt konnte nicht gesetzt werden ->" + inhalt);
        }
    }    
    
    /**
     * The capsule goes straight to listeners. It is neither stored in _visuAnzeigeKapsel nor
     * checked against the current content.
     */
    public void inhaltChangeDwiSta(final VisuAnzeigeKapsel inhalt) {
        final AnzeigeElement old = this;
        if (inhalt != null) {
            this.firePropertyChange("INHALT", old, inhalt);
        }
        else {
            System.err.println(this.pid + " : Inhalt konnte nicht gesetzt werden -> kapsel ist null");
        }
    }
    
    /** Meldet die Auswahl der Figur. */
    public void showAuswahlFigure() {
        // An empty string is used as the new value. The event only signals the selection and
        // carries no data.
        this.firePropertyChange("AUSWAHL", this, "");
    }            
        
    /**
     * liefert den System Namen des Elements.
     * @return Der System Namen des Elements.
     */
    public String getPid() {
        return this.pid;
    }

    /**
     * Setzt den System Namen des Elements.
     * @param name  Der System Namen des Elements.
     */
    public void setPid(final String name) {
        this.pid = name;
    }

    /**
     * Liefert den Status des Anzeigeelements zurück.
     * @return Der Status des Anzeigeelements
     */
    public StatusTyp getStatus() {
        return this._status;
    }

    /**
     * Setzt den Status des Signalgebers
     * @param status Der Status
     */
    public void setStatus(final StatusTyp status) {
        this._status = status;
    }


    /**
     * Liefert den Anzeige-Inhalt zurück.
     * @return Der Anzeige-Inhalt
     */
    public AnzeigeInhaltTyp getAnzeigeInhalt() {
        return this._inhalt;
    }

    /**
     * Setzt den Inhalt des Signalgebers
     * @param inhalt Der Anzeige-Inhalt
     */
    public void setAnzeigeInhalt(final AnzeigeInhaltTyp inhalt) {
        this._inhalt = inhalt;
    }

    /**
     * liefert den absoluten x Wert auf dem Raster.
     * @return Der absolute x Wert auf dem Raster.
     */
    public int getX() {
        return this._x;
    }

    /**
     * Setzt den absoluten x Wert auf dem Raster.
     * @param x  Der absolute x Wert auf dem Raster.
     */
    public void setX(final int x) {
        this._x = x;
    }

    /**
     * Liefert den absoluten y Wert auf dem Raster.
     * @return Der absolute y Wert auf dem Raster.
     */
    public int getY() {
        return this._y;
    }

    /**
     * Setzt den y Wert auf dem Raster.
     * @param y  Der y Wert auf dem Raster.
     */
    public void setY(final int y) {
        this._y = y;
    }

    /**
     * Liefert den Typ des Elements.
     * @return der Typ des Anzeigelements.
     */
    public AnzeigeElementTyp getTyp() {
        return this._typ;
    }

    /**
     * Setzt den Typ des Elements.
     * @param typ  Der Typ des Anzeigelements.
     */
    public void setTyp(final AnzeigeElementTyp typ) {
        this._typ = typ;
    }

    /**
     * Liefert das Aktiv-Flag des Elements.
     * @return true, wenn das Element aktiv ist.
     */
    public boolean isAktiv() {
        return this._aktiv;
    }

    /**
     * Setzt das Aktiv-Flag des Elements.
     * @param aktiv Flag für Element Freeze.
     */
    public void setAktiv(final boolean aktiv) {
        this._aktiv = aktiv;
    }

    /**
     * Liefert die Ansicht (View) zurück in der die Figur angezeigt werden soll.
     * @return Die Ansicht (View) zurück in der die Figur angezeigt werden soll.
     */
    public Object getViewId() {
        return this._viewId;
    }
    
 
	/**
	 * Constructors set this to the same content as _inhalt. The inhaltChange methods never change
	 * it.
	 */
	public void setAnzeigeInhaltInitial(final AnzeigeInhaltTyp typ){
		this._inhaltInitial=typ;
	}
    
    
	public AnzeigeInhaltTyp getAnzeigeInhaltInitial(){
		return this._inhaltInitial;
	}

	public VisuAnzeigeKapsel getVisuAnzeigeKapsel() {
		return _visuAnzeigeKapsel;
	}

	public void setVisuAnzeigeKapsel(VisuAnzeigeKapsel visuAnzeigeKapsel) {
		this._visuAnzeigeKapsel = visuAnzeigeKapsel;
	}

	public List<AnzeigeInhaltTyp> getListeInhaltGestoert() {
		// Returns the live list. It is null for an element made with the default constructor.
		return _listeInhaltGestoert;
	}

	public void setListeInhaltGestoert(List<AnzeigeInhaltTyp> listeInhaltGestoert) {
		this._listeInhaltGestoert = listeInhaltGestoert;
	}    
    
}
