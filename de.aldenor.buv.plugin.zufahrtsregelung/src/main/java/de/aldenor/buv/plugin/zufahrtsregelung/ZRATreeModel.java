package de.aldenor.buv.plugin.zufahrtsregelung;

import de.aldenor.dav.daf.main.config.SystemObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Wertet die Daten aus und setzt diese in eine Baumstruktur um
 * 
 *
 */
public class ZRATreeModel {
	
	/**
	 * Holds only anlage nodes, in the order of the input list.
	 */
	private List<TreeElement> m_rootList = new ArrayList<TreeElement>();

	/**
	 * Konstruktor erwartet eine nach Namen sortiert Liste von systemObjekten 
	 * 
	 * @param sortList Sortierte Liste mit Systemobjekten
	 * @param mfbName Liste von Strings mit Namen einer ZRA für die ein MFB vorh.
	 */
	public ZRATreeModel(List<SystemObject> sortList, List<String> mfbName){

		// Namen aller Anlagen: ein Name gehört der Anlage mit dem längsten Namen, mit dem er beginnt
		List<String> zraNamen = new ArrayList<String>();
		for(SystemObject so : sortList){
			if(so.getType().getPid().equals("typ.zuflussRegelungsAnlage")){
				zraNamen.add(so.getName());
			}
		}
		for(int i = 0; i < sortList.size();i++ ){
			if(sortList.get(i).getType().getPid().equals("typ.zuflussRegelungsAnlage")){
				TreeElement zra = new TreeElement(this, sortList.get(i).getType().getName(), sortList.get(i));
				m_rootList.add(zra);
				// The group nodes "MessQuerschnitt" and "Zufahrt" carry no SystemObject. Callers
				// of getSystemObjekt must expect null for them.
				TreeElement mq = new TreeElement(this, "MessQuerschnitt", null);
				zra.add(mq);
				TreeElement zufahrt = new TreeElement(this, "Zufahrt", null);
				zra.add(zufahrt);
				
				// The inner scan relies on the name-sorted order. Objects that belong to this
				// anlage follow it directly and their names start with its name, so the first name
				// without that prefix ends the scan. Within that run, objects of an anlage whose longer
				// name also starts with this name belong to that anlage and are skipped.
				for(int j = i+1; j < sortList.size(); j++){
					String pidName = sortList.get(j).getName();
					String pidTyp = sortList.get(j).getType().getPid();
					if(pidName.startsWith(zra.getSystemObjekt().getName())){
						if(gehoertAndererAnlage(pidName, zra.getSystemObjekt().getName(), zraNamen)){
							continue;
						}
						if(pidTyp.startsWith("typ.zraMessQuerschnitt")){
							// anhängen an Messquerschnitt
							
							String nameTyp = sortList.get(j).getType().getName();
							
							TreeElement mqElement = new TreeElement(this, nameTyp, sortList.get(j));
							mq.add(mqElement);
							// For a Lockerung querschnitt, one extra child labelled
							// "(Mehrfahrzeugbetrieb)" is added for each mfbName entry that belongs
							// to the anlage by its name. The suffix adds up, so two matches give "...
							// (Mehrfahrzeugbetrieb) (Mehrfahrzeugbetrieb)" on the second copy.
							if(pidTyp.startsWith("typ.zraMessQuerschnittLockerung")){
								for (String element : mfbName){
									if(element.startsWith(zra.getSystemObjekt().getName())
											&& !gehoertAndererAnlage(element, zra.getSystemObjekt().getName(), zraNamen)){
										nameTyp += " (Mehrfahrzeugbetrieb)";
										mqElement = new TreeElement(this, nameTyp, sortList.get(j));
										mq.add(mqElement);
									}
								}
								
							}
						}else if(pidTyp.startsWith("typ.zraZufluss")){
							// anhängen an Zufluss
							TreeElement zufElement = new TreeElement(this, sortList.get(j).getType().getName(), sortList.get(j));
							zufahrt.add(zufElement);						
							
						}
					}else{
						// This stops at the first non-matching name. Members that are not adjacent
						// in the sorted list are never attached.
						break;
					}
				}
			}
		}
	}

	/**
	 * Prüft, ob ein Name, der mit dem Namen einer Anlage beginnt, einer anderen Anlage gehört,
	 * deren längerer Name ebenfalls sein Anfang ist.
	 * @param name Name eines Objekts
	 * @param zraName Name der Anlage, mit dem der Name beginnt
	 * @param zraNamen Namen aller Anlagen
	 * @return true, falls der Name einer anderen Anlage gehört
	 */
	private static boolean gehoertAndererAnlage(String name, String zraName, List<String> zraNamen){
		for(String andererName : zraNamen){
			if(andererName.length() > zraName.length() && name.startsWith(andererName)){
				return true;
			}
		}
		return false;
	}

	/**
	 * Klasse representiert die jeweiligen Einträge im Baum
	 *
	 */
	public class TreeElement{
		
		private String m_name;
		/** Speichert das SystemObjekt zum Element */
		private SystemObject m_so;
		/**
		 * The parent is the model itself for every node, including group and leaf nodes. It is not
		 * the node above it in the tree.
		 */
		private Object 		m_parent;
		private List<Object>  m_childrenList;
		/**
		 * Erzeugt ein Element des Baums
		 * @param parent Vaterknoten
		 * @param name Name des Elements
		 * @param systemObject SystemObjekt zum Element, kann null sein
		 */
		
		private TreeElement(final Object parent, final String name, final SystemObject systemObject){
			this.m_parent = parent;
			this.m_name   = name;
			this.m_so     = systemObject;
			this.m_childrenList = new ArrayList<Object>();
		}
		
		private void add(final Object child){
			this.m_childrenList.add(child);
		}
		
		/**
		 * gibt die Kindelemente eines TreeElements zurück
		 * @return Liste mit Kindelementen
		 */
		public Object[] getChildren(){
			return m_childrenList.toArray();
		}
		
		/**
		 *  gibt den Namen des TreeElements zurück
		 *
		 * @return    Name des TreeElements
		 */
		public String getName(){
			return this.m_name;
		}
		
		/**
		 * Gibt das SystemObjekt eines TreeElementes zurück
		 * @return Systemobjekt 
		 */
		public SystemObject getSystemObjekt(){
			return this.m_so;
		}
		
		/**
		 *  gibt den Vaterknoten des TreeElements zurück
		 *
		 * @return    Vaterknoten des TreeElements
		 */
		public Object getParent(){
			return this.m_parent;
		}
	}
	
	public Object[] getRoots(){
		return m_rootList.toArray();
	}


}
