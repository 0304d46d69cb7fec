package de.aldenor.buv.plugin.pua.basis.expose;

import de.aldenor.dav.daf.main.config.SystemObject;

import java.util.List;
import java.util.Map;

/**
 * Supplies the objects offered for a query, the main object an extension wants, and the pseudo
 * objects for the filter selection. It also decides whether the user's selection is kept for the
 * next program start.
 */
public interface IObjektProvider {
	/**
	 * Liefert die Objekte eines gewünschten Typps passend zum Filter. 
	 * @param filter textueller Filter
	 * @param typ Typ
	 * @param unterTypen true falls Unter-Typen in Abfrage einbezogen werden sollen
	 * @return Liste der Objekten 
	 */
	List<SystemObject> getObjekte(String typ, boolean unterTypen, String filter);

	/**
	 * Liefert aus der Liste der Objekte das von der Erweiterung gewünschte Hauptobjekt zurück. Ist kein Hauptobjekt
	 * gewünscht, so wird null zurückgeliefert	    
	 * @param list Liste der Objekte, aus deren Elementen das Hauptobjekt ausgewählt werden muss
	 * @return gefundenes Objekt oder Null  
	 */	
	SystemObject getHauptObjekt(List<SystemObject> list);
	
	/**
	 * Liefert aus der Liste der Objekte die für die Filterauswahl anzuzeigenden Pseudo-Objekte. 
	 * @param list Liste der Objekte, aus deren Elementen die Referenzen herausgesucht werden müssen. 
	 * 		Sollen auch Referenzen innerhalb von Referenzen dargestellt werden, so sind auch diese Objekte ebenfalls in der Liste
	 * @return Zuordnungsmap von Parametername (Referenz) zu Array von PID´s
	 */
	Map<String, String[]> getPseudoObjekte(List<SystemObject> list);
	
	/**
	 * Die Auswahl der Objekte soll fuer nachfolgenden Programmstart gespeichert werden
	 * @return true falls die Auswahl gespeichert werden soll
	 */
	boolean isSpeichernSelektierteObjekte();
	
}
