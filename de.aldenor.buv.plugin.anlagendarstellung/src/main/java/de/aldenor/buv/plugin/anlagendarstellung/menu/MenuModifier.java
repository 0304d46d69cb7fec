/*
 * Relabels four registered menu actions (Zustand Ist, Zustand Soll and the two Sonderprogramme)
 * with texts taken from the plugin's preference store. A single lazily created instance registers
 * itself as a listener with MenueLadeInformation through anmeldenAufMenuLadeListener. When
 * menueLeisteGeladen is called, each action receives its configured label. anmelden has to be
 * called before the menu bar loads for the relabelling to run, and abmelden removes the same
 * instance again. A symbol bar load changes nothing.
 */
package de.aldenor.buv.plugin.anlagendarstellung.menu;

import de.aldenor.buv.plugin.anlagendarstellung.Activator;
import de.aldenor.buv.plugin.anlagendarstellung.action.ActionSonderFrNO;
import de.aldenor.buv.plugin.anlagendarstellung.action.ActionSonderFrSW;
import de.aldenor.buv.plugin.anlagendarstellung.action.ActionZustandIst;
import de.aldenor.buv.plugin.anlagendarstellung.action.ActionZustandSoll;
import de.aldenor.buv.rw.basislib.menu.generatoren.IMenueLadeListener;
import de.aldenor.buv.rw.basislib.menu.generatoren.MenueLadeInformation;
import de.aldenor.buv.rw.rw.menu.ElementRegistrierung;
import de.aldenor.buv.rw.rw.menu.deskriptoren.DeskriptorAktion;

import org.eclipse.jface.action.IAction;

/**
 * Klasse zum Modifizieren von Aktionen
 *
 *
 */
public class MenuModifier implements IMenueLadeListener {

	/**
	 * Holds the one shared instance, created on the first getInstanz call and kept for the rest of
	 * the run.
	 */
	private static MenuModifier _instanz = null;

	/**
	 * Liefert die einzige Instanz dieser Klasse.
	 */
	public static MenuModifier getInstanz(){
		// Creates the instance only once, so later calls return the same object that was added as
		// listener and can be removed again.
		if(_instanz == null){
			_instanz = new MenuModifier();
		}
		return _instanz;
	}


	/**
	 * Standard-Konstruktor
	 */
	private MenuModifier(){		
	}
	
	/**
    *  Anmeldung auf den MenuLadeListener
    **/
	public void anmeldenAufMenuLadeListener() {
		// Registers this instance so that menu load notifications reach menueLeisteGeladen.
		MenueLadeInformation.getInstance().addListener(this);
	}
	/**
    *  Abmeldung auf den MenuLadeListener
    **/
	public void abmeldenAufMenuLadeListener() {
		// Removes the same singleton that was added, so no more relabelling happens after this
		// call.
		MenueLadeInformation.getInstance().removeListener(this);
	}
	
	/**
    * Abarbeitung Erzeugung der Menue-Leisten
    **/
	public void menueLeisteGeladen() {		
		// Relabelling runs only when the menu bar is loaded.
		aktionModifiziereMenueLeiste();
	}
	
	/**
    * Abarbeitung Erzeugung der Symbol-Leiste
    **/
	public void symbolLeisteGeladen() {					
	}
	
	/**	
	 * Setzt die Menuetexte der Aktionen Zustand Ist, Zustand Soll und der
	 * Sonderprogramme aus den Einstellungen, sofern dort ein Text hinterlegt ist.
	 */
	private void aktionModifiziereMenueLeiste() {
		// An unset or empty preference text leaves the action's current label as it is. For
		// example, if "menueZustandIst" holds "Ist-Zustand", the Zustand Ist action shows
		// "Ist-Zustand".
		String menuTextZustandIst = Activator.getDefault().getPreferenceStore().getString("menueZustandIst");
		if(menuTextZustandIst != null && menuTextZustandIst.length() > 0){
			// If the action is not registered or has no IAction, this block is skipped without
			// notice.
			DeskriptorAktion deskriptorZustandIst = ElementRegistrierung.getInstanz().getDeskriptorAktion(ActionZustandIst.ID);
			if(deskriptorZustandIst != null){
				IAction action = deskriptorZustandIst.getAktion();
				if(action != null){
					action.setText(menuTextZustandIst);	
				}
			}
		}
		
		// Same pattern as above, for the Zustand Soll action.
		String menuTextZustandSoll = Activator.getDefault().getPreferenceStore().getString("menueZustandSoll");
		if(menuTextZustandSoll != null && menuTextZustandSoll.length() > 0){
			DeskriptorAktion deskriptorZustandSoll = ElementRegistrierung.getInstanz().getDeskriptorAktion(ActionZustandSoll.ID);
			if(deskriptorZustandSoll != null){
				IAction action = deskriptorZustandSoll.getAktion();
				if(action != null){
					action.setText(menuTextZustandSoll);	
				}
			}
		}		
		
		// Same pattern, for the NO special programme action.
		String menuTextSonderProgrammNo = Activator.getDefault().getPreferenceStore().getString("menueSonderProgrammNo");
		if(menuTextSonderProgrammNo != null && menuTextSonderProgrammNo.length() > 0){
			DeskriptorAktion deskriptorSonderProgrammNo = ElementRegistrierung.getInstanz().getDeskriptorAktion(ActionSonderFrNO.ID);
			if(deskriptorSonderProgrammNo != null){
				IAction action = deskriptorSonderProgrammNo.getAktion();
				if(action != null){
					action.setText(menuTextSonderProgrammNo);	
				}
			}
		}
		// Same pattern, for the SW special programme action.
		String menuTextSonderProgrammSw = Activator.getDefault().getPreferenceStore().getString("menueSonderProgrammSw");
		if(menuTextSonderProgrammSw != null && menuTextSonderProgrammSw.length() > 0){
			DeskriptorAktion deskriptorSonderProgrammSw = ElementRegistrierung.getInstanz().getDeskriptorAktion(ActionSonderFrSW.ID);
			if(deskriptorSonderProgrammSw != null){
				IAction action = deskriptorSonderProgrammSw.getAktion();
				if(action != null){
					action.setText(menuTextSonderProgrammSw);	
				}
			}
		}
	}
}
