/*
 * Resolves an Ansicht in two steps: a preference key gives a view name in the plug-in's preference
 * store, and SbaEinstellungen maps that name to an Ansicht. Each Ansicht found is cached under its
 * key in one lazily created shared instance. Callers get an EMF copy of the cached object, so
 * edits to the result leave the cache unchanged.
 */
package de.aldenor.buv.plugin.anlagendarstellung.einstellungen;

import de.aldenor.buv.plugin.anlagendarstellung.Activator;
import de.aldenor.buv.plugin.darstellung.model.Ansicht;

import java.util.HashMap;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.preference.IPreferenceStore;

public class SbaAnsichtProvider {

	private HashMap<String, Ansicht> map = new HashMap<String, Ansicht>();
	private static SbaAnsichtProvider _instanz  = null;
	
	public static SbaAnsichtProvider getInstanz(){
		if(_instanz == null)
		{
			_instanz = new SbaAnsichtProvider();
		}
		return _instanz;
	}
	
	
	
	/**
	 * 
	 * @param bezeichnungAnsicht
	 * 			Schlüssel im Preference-Store, unter dem der Name der Ansicht steht
	 * @return Kopie der Ansicht aus der internen Ansichts-Map oder null
	 */
	public Ansicht getAnsichtKopie(String bezeichnungAnsicht){
		if(bezeichnungAnsicht==null)
			throw new IllegalArgumentException("Name der Ansicht ist null!");
		
		Ansicht re=null;
		
		// Only keys not yet cached are resolved. An unset or empty preference, or a name with no
		// matching Ansicht, caches nothing, so the lookup repeats on the next call.
		if(!map.containsKey(bezeichnungAnsicht))
		{
		
			IPreferenceStore ps = Activator.getDefault().getPreferenceStore();
			String name= ps.getString(bezeichnungAnsicht);
	
			if(name!=null && name.length()>0)		
			{
				Ansicht ansicht = SbaEinstellungen.INSTANCE.getAnsicht(name);
				if(ansicht!=null)
					map.put(bezeichnungAnsicht, ansicht);
			}
			
		}
		
		if(map.get(bezeichnungAnsicht)!=null)
		{
			re = (Ansicht) EcoreUtil.copy((EObject) map.get(bezeichnungAnsicht));
		}
		
		return re;
	}

}
