package de.aldenor.buv.plugin.parameter.tsf.ablauf;

import org.eclipse.gef.ui.parts.ScrollingGraphicalViewer;

/**
 * Erweiterung des ScrollingGraphicalViewers um einen Instanzzaehler.
 * 
 */
public class ScrollingGraphicalViewerExt extends ScrollingGraphicalViewer {
	/**
	 * Zaehler der erzeugten Instanzen eines ScrollingGraphicalViewers.
	 */
	private static int instance_cnt = -1;
	
	/**
	 * Instanznummer dieses Objekts.
	 */
	private int instance = -1;
	
	
	/**
	 * Konstruktor.
	 */
	public ScrollingGraphicalViewerExt() {
		// The shared counter starts at -1, so the first instance gets number 0.
		instance_cnt++;
		instance = instance_cnt;

		System.err.println("\t-> Erzeugte Instanz = " + instance);
	}
	
	/**
	 * Rueckgabe des Instanzzaehlers.
	 * 
	 * @return Rueckgabe des Instanzzaehlers.
	 */
	public int getInstanceCnt() {
		// Returns this object's own number, not the total count.
		return instance;
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append(super.toString());
		sb.append("\n\tInstanceCnt=");
		sb.append(getInstanceCnt());
		
		return sb.toString();
	}

}
