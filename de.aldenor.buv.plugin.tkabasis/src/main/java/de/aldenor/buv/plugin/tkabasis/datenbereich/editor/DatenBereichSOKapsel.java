package de.aldenor.buv.plugin.tkabasis.datenbereich.editor;

import de.aldenor.buv.plugin.tkabasis.hierarchie.HierarchieObjekt;
import de.aldenor.dav.daf.main.config.SystemObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Tabellen-Kapsel für ein SystemObjekt
 * 
 */
public class DatenBereichSOKapsel implements Comparable<String> {

	private final HierarchieObjekt hierarchieObjekt;
	private final SystemObject systemObjekt;
	private String pidSystemObjekt;
	private String nameSystemObjekt;
	
	private List<DatenBereichEditorKapsel> kinderListe;
	
	
	public DatenBereichSOKapsel(SystemObject systemObjekt,
			HierarchieObjekt hierarchieObjekt) {
		this.systemObjekt = systemObjekt;
		// The pid is copied once here; setPidSystemObjekt changes only this copy, not the system
		// object.
		this.pidSystemObjekt = systemObjekt.getPid();
		this.hierarchieObjekt = hierarchieObjekt;
		this.kinderListe = new ArrayList<>();
	}


	/**
	 * @return the systemObjekt
	 */
	public SystemObject getSystemObjekt() {
		return systemObjekt;
	}


	public HierarchieObjekt getHierarchieObjekt() {
		return hierarchieObjekt;
	}


	/**
	 * @return the pidSystemObjekt
	 */
	public String getPidSystemObjekt() {
		return pidSystemObjekt;
	}


	/**
	 * @param pid the pidSystemObjekt to set
	 */
	public void setPidSystemObjekt(String pid) {
		this.pidSystemObjekt = pid;
	}


	/**
	 * @return the nameSystemObjekt
	 */
	public String getNameSystemObjekt() {
		return nameSystemObjekt;
	}


	/**
	 * @param name the nameSystemObjekt to set
	 */
	public void setNameSystemObjekt(String name) {
		this.nameSystemObjekt = name;
	}


	/**
	 * @return the kinderListe
	 */
	public List<DatenBereichEditorKapsel> getKinderListe() {
		return kinderListe;
	}
	

	/**
	 * @param kinder the kinderListe to set
	 */
	public void setKinder(List<DatenBereichEditorKapsel> kinder) {
		// Replaces the list, so later addKind calls go into the given list; a null list makes
		// addKind fail.
		this.kinderListe = kinder;
	}


	/**
	 * @param kind die Kapsel, die der Kinderliste hinzugefuegt wird
	 */
	public void addKind(final DatenBereichEditorKapsel kind) {
		this.kinderListe.add(kind);		
	}


	/* (non-Javadoc)
	 * @see java.lang.Comparable#compareTo(java.lang.Object)
	 */
	@Override
	public int compareTo(String o) {
		int re = 0;
		// A null pid counts as greater than any non-null string and equal to null.
		if(pidSystemObjekt != null) {
			re = pidSystemObjekt.compareTo(o);
		}
		else if(o != null) {
			re = 1;
		}
		return re;
	}


}
