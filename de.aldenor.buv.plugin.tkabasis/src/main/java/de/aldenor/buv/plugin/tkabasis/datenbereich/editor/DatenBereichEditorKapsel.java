/*
 * Describes one editor entry that belongs to a system-object capsule. It holds the name of an
 * attribute group or dynamic set, the receive and send aspect pids, a simulation variant, and the
 * data as received and as to be sent. A parent given to the constructor gets the new entry added
 * to its child list. The parent also supplies the system object pid used for the text shown, the
 * id string and the comparison against a pid string.
 */
package de.aldenor.buv.plugin.tkabasis.datenbereich.editor;

import de.aldenor.dav.daf.main.Data;

/**
 * Kapseln für die Liste der EditorKapseln 
 * 
 */
public class DatenBereichEditorKapsel implements Comparable<String> {

	/**
	 * Only changes the label in toString and the answers of isTypAtg and isTypMenge; the name
	 * field holds an attribute group pid for Atg and a set name for Menge.
	 */
	public enum TYP {
		Atg,
		Menge;
	}

	private final DatenBereichSOKapsel elternKapsel;

	private final String name;
	
	private final TYP typ;
	
	private final String pidAspEmpfang;
	private final String pidAspSenden;
	private final short simVar;
	
	/**
	 * Filled by the editor composite when data is loaded. dataSenden is filled from the editor
	 * when an edit is synchronised.
	 */
	private Data dataEmpfangen;
	private Data dataSenden;

	
	/**
	 * All public constructors end here and pass the same aspect as both receive and send aspect,
	 * with simulation variant 0.
	 */
	private DatenBereichEditorKapsel(DatenBereichSOKapsel elternKapsel, String name,
			String pidAspEmpfang, String pidAspSenden, short simVar, TYP typ) {
		this.elternKapsel = elternKapsel;
		this.name = name;
		this.pidAspEmpfang = pidAspEmpfang;
		this.pidAspSenden = pidAspSenden;
		this.simVar = simVar;
		this.typ = typ;
		
		// The entry adds itself to the parent's list during construction, so creating the same
		// entry twice puts it into that list twice.
		if(elternKapsel != null) {
			elternKapsel.addKind(this);
		}
	}

	
	public DatenBereichEditorKapsel(DatenBereichSOKapsel elternKapsel, String pidAtg,
			String pidAsp, TYP typ) {
		this(elternKapsel, pidAtg, pidAsp, pidAsp, (short)0, typ);
	}
	
	public DatenBereichEditorKapsel(DatenBereichSOKapsel elternKapsel, String pidAtg,
			String pidAsp) {
		// Without an explicit type the entry is treated as an attribute group.
		this(elternKapsel, pidAtg, pidAsp, TYP.Atg);
	}

	
	
	
	/**
	 * @return the pidSystemObjekt
	 */
	public String getPidSystemObjekt() {
		if(elternKapsel != null) {
			return elternKapsel.getPidSystemObjekt();
		}
		// Without a parent an empty string is returned, not null.
		return "";
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @return the pidAspEmpfang
	 */
	public String getPidAspEmpfang() {
		return pidAspEmpfang;
	}

	/**
	 * @return the pidAspSenden
	 */
	public String getPidAspSenden() {
		return pidAspSenden;
	}

	/**
	 * @return the simVar
	 */
	public short getSimulationsVariante() {
		return simVar;
	}

	/**
	 * @return the dataEmpfangen
	 */
	public Data getDataEmpfangen() {
		return dataEmpfangen;
	}

	/**
	 * @param data the dataEmpfangen to set
	 */
	public void setDataEmpfangen(Data data) {
		this.dataEmpfangen = data;
	}

	/**
	 * @return the dataSenden
	 */
	public Data getDataSenden() {
		return dataSenden;
	}

	/**
	 * @param dataSenden the dataSenden to set
	 */
	public void setDataSenden(Data dataSenden) {
		this.dataSenden = dataSenden;
	}

	/**
	 * Ermittelt die Textdarstellung der Kapsel.
	 * 
	 * @return der String, der angezeigt wird
	 */
	@Override
	public String toString() {
		String re = ""; 
		String pidSystemObjekt = null;
		// Without a parent the pid stays null, and string concatenation prints the first line as
		// "Pid SystemObjekt: null".
		if(elternKapsel != null) {
			pidSystemObjekt = elternKapsel.getSystemObjekt().getPid();
		}
		// Only the middle label depends on the type; the aspect line always shows the receive
		// aspect.
		if(typ == TYP.Atg) {
			re += "Pid SystemObjekt: " + pidSystemObjekt + "\n" + 
					"Pid ATG: " + name + "\n" +
					"Pid ASP: " + pidAspEmpfang; 
		}
		else {
			re += "Pid SystemObjekt: " + pidSystemObjekt + "\n" + 
					"Name Menge: " + name + "\n" +
					"Pid ASP: " + pidAspEmpfang; 
		}
		return re;
	}
	
	/**
	 * ID aus Pid des SystemObjekts, Name, Aspekten und Simulationsvariante
	 * 
	 * @return id
	 */
	public String getId() {
		String id = ""; 
		
		// Example: parent pid "P", name "N", aspects "A" and "A", variant 0 give "P,N,A,A,0".
		// Without a parent the id starts with " ,", which keeps the same number of comma-separated
		// fields.
		if(elternKapsel != null) {
			id += elternKapsel.getSystemObjekt().getPid() + ",";
		}
		else {
			id += " ,"; 
		}
		id += this.name + ",";
		id += this.pidAspEmpfang + ",";
		id += this.pidAspSenden + ",";
		id += this.simVar;
		
		return id;
	}


	/**
	 * @return the elternKapsel
	 */
	public DatenBereichSOKapsel getElternKapsel() {
		return elternKapsel;
	}


	/* (non-Javadoc)
	 * @see java.lang.Comparable#compareTo(java.lang.Object)
	 */
	@Override
	public int compareTo(String o) {
		int re = 0;
		// Compares the parent's pid with the argument. If there is no parent or no pid, the result
		// is 0 for a null argument and 1 for any other argument.
		if(elternKapsel != null && elternKapsel.getPidSystemObjekt() != null) {
			re = elternKapsel.getPidSystemObjekt().compareTo(o);
		}
		else if(o != null) {
			re = 1;
		}
		return re;
	}
	
	public boolean isTypAtg() {
		if(typ == TYP.Atg) {
			return true;
		}
		return false;
	}

	public boolean isTypMenge() {
		if(typ == TYP.Menge) {
			return true;
		}
		return false;
	}

}
