package de.aldenor.buv.plugin.konfigass.log;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;

/**
 * Ein MeldungsElement ist ein Element für den Meldungsbaum.
 */
public class MeldungsElement {

    /**
     * Die Meldung selbst.
     */
    private IStatus meldung;
    
    /**
     * Liste Kinder-Elemente.
     */
    private List<MeldungsElement> listeKinder = new ArrayList<>();
    
    /**
     * Meldungs-Zeit.
     */
    private LocalDateTime meldungsZeit = LocalDateTime.MIN;

    /**
     * Vorfahr-Element.
     */
    private final MeldungsElement vorfahr;
	/**
	 * Configuration path shown in the tree. It stays null for MultiMeldung roots and for elements
	 * below the root.
	 */
	private String konfiguration;

    /**
     * Erzeugt ein MeldungsElement.
     *
     * @param meldung das Meldungs-Objekt
     */
    public MeldungsElement(final IStatus meldung, final LocalDateTime meldungsZeit, final String pfad) {
        // The private constructor builds the whole subtree first. The fields are then adjusted
        // depending on the status type.
        this(meldung, null, meldungsZeit, pfad);
        if(meldung instanceof MultiMeldung) {
        	final MultiMeldung mm = (MultiMeldung) meldung;
        	// A MultiMeldung carries its own creation time, which overrides the passed time. The
        	// path is dropped.
        	this.meldungsZeit = mm.getMeldungsZeit();
        	this.konfiguration = null;
        	// Eine einzelne gleichlautende Kind-Meldung ersetzt die Sammelmeldung
        	if(mm.getChildren().length == 1) {
        		// Example: new MultiMeldung(id, ERROR, "X", e) holds exactly one child "X". The
        		// tree then shows that child directly, keeping the MultiMeldung's time, instead of
        		// a node with one identical child. The parent's message must not be null here.
        		if(mm.getMessage().equals(mm.getChildren()[0].getMessage())) {
                	final MeldungsElement me = new MeldungsElement(mm.getChildren()[0], null, null);
                	this.meldung = me.meldung;
                	this.listeKinder = me.listeKinder;
        		}
        	}
        	
        } else {
        	// Only plain statuses take time and path from the caller.
        	this.meldungsZeit = meldungsZeit;
        	this.konfiguration = pfad;
        }
    }
    
    public List<MeldungsElement> getListeKinder() {
		return listeKinder;
	}
    
	protected IStatus getMeldung() {
		return meldung;
	}
    
    public LocalDateTime getMeldungsZeit() {
		return meldungsZeit;
	}


    /**
     * Erzeugt ein neues MeldungsElement mit einem gegebenen Meldungsobjekt und einem gegebenen
     * Vorfahr-MeldungsElement.
     *
     * @param meldung das Meldungsobjekt
     * @param vorfahr das Vorfahr-MeldungsElement
     */
    private MeldungsElement(final IStatus meldung, final MeldungsElement vorfahr, final LocalDateTime meldungsZeit, final String pfad)
    {
        // MultiStatus children are turned into child elements recursively, with this as their
        // ancestor. Plain statuses become leaves.
        this.meldung = meldung;
        this.vorfahr = vorfahr;

        if(meldung instanceof MultiStatus) {
        	final MultiStatus ms = (MultiStatus) meldung;
        	for(final IStatus mel : ms.getChildren()) {
            	final MeldungsElement me = new MeldungsElement(mel, this, meldungsZeit, pfad);
            	this.listeKinder.add(me);
        	}
        	return;
        }
    }

    /**
     * Gibt den Vorfahr des MeldungsElements zurück.
     *
     * @return den Vorfahr
     */
    public MeldungsElement getVorfahr()
    {
        // null for root elements.
        return vorfahr;
    }

	protected String getKonfiguration() {
		return konfiguration;
	}
    
}
