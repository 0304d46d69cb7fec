/*
 * Singleton access to the stored Ansicht settings, typed to the DarstellungPackage ANSICHT class.
 * Every getter reads the user-local settings first and falls back to the general local settings
 * only when the user-local list is empty, so the two sets are never merged.
 */
package de.aldenor.buv.plugin.anlagendarstellung.einstellungen;

import de.aldenor.buv.plugin.darstellung.model.Ansicht;
import de.aldenor.buv.plugin.darstellung.model.DarstellungPackage;
import de.aldenor.buv.rw.basislib.einstellungen.EinstellungenWaehler;
import de.aldenor.buv.rw.bitctrl.eclipse.modell.emf.EMFModellEinstellungen;

import java.util.List;

public class SbaEinstellungen  extends EMFModellEinstellungen<Ansicht>{
	
	private static final long serialVersionUID = 1L;

	public static final SbaEinstellungen INSTANCE = new SbaEinstellungen();

	private SbaEinstellungen() {
        super(Ansicht.class, DarstellungPackage.Literals.ANSICHT);
    }
	

    /**
     * i indexes the chosen list, so it must lie between 0 and its size minus one; with both lists
     * empty the result is null.
     */
    public Ansicht getAnsicht(int i)
    {
    	Ansicht re=null;
 	    List<Ansicht> list = getAlleModellEinstellungen(EinstellungenWaehler.EinstellungsArt.benutzerLokal);
        if(list.isEmpty())
     	    list = getAlleModellEinstellungen(EinstellungenWaehler.EinstellungsArt.allgemeinLokal);
        if(!list.isEmpty())
        {  	
           	re=list.get(i);
        }
        return re;
    }

    
    public Ansicht getAnsicht(String name)
    {
    	Ansicht re=null;
    	List<Ansicht> list = getAlleModellEinstellungen(EinstellungenWaehler.EinstellungsArt.benutzerLokal);
    	if(list.isEmpty())
    		list = getAlleModellEinstellungen(EinstellungenWaehler.EinstellungsArt.allgemeinLokal);
    	if(!list.isEmpty())
    	{  	
    		// The first Ansicht whose name equals the argument wins; without a match the result is
    		// null.
    		for(Ansicht a: list)
    		{
    			if(a.getName().equals(name))
    			{
    				re=a;
    				break;
    			}
    		}
    	}
    	return re;
    }

    
    
    public List<Ansicht> getAnsichten()
    {
    	
    	List<Ansicht> list = getAlleModellEinstellungen(EinstellungenWaehler.EinstellungsArt.benutzerLokal);
        if(list.isEmpty())
     	    list = getAlleModellEinstellungen(EinstellungenWaehler.EinstellungsArt.allgemeinLokal);
        
        // May be empty when neither settings set holds an Ansicht.
        return list;
    }

}
