/*
 * Holds the view's settings so they can be stored: the check states of three menu actions, the
 * sort column and direction, the column widths and visibilities, the grouping and the filter. By
 * default all actions are checked, sorting is column 0 ascending, there is no grouping, the filter
 * is new and both lists are empty. The TreeViewer constructor takes a snapshot of the columns with
 * one entry each, in column order, so both lists share their indices with the tree's columns.
 */
package de.aldenor.buv.plugin.rdseditor.views;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.TreeColumn;

/**
 * Klasse die alle Einstellungen an der {@link RdsMeldungenViewPart} hält, um diese abzuspeichern
 */
public class RdsMeldungenViewPartEinstellungen {

	// Elemente der Menu-Leiste
	private boolean textFilterActionChecked = true;
	private boolean editorActionChecked = true;
	private boolean verknuepfeActionChecked = true;
	
	// Sortier-Reihenfolge
	private int sortierSpaltenIndex = 0;
	/**
	 * This uses the sorter's constants, so the stored value can be passed back to the
	 * RdsMeldungenTableSorter constructor, which resets anything other than 0 or 1.
	 */
	private int sortierReihenfolge = RdsMeldungenTableSorter.AUFSTEIGEND;
	
	// Breiten der Tabellenspalten
	private List<Integer> spaltenBreiten = new ArrayList<>();

	// Sichtbarkeiten der Tabellenspalten
	private List<Boolean> spaltenSichtbarkeit = new ArrayList<>();

	// Art der Gruppierung
	private RdsMeldungenViewGruppierung gruppierung = RdsMeldungenViewGruppierung.KEINE;
	
	// Filter
	private RdsMeldungenFilter filter = new RdsMeldungenFilter();
	
	
	/**
	 * Baut ein Einstellungsobjekt ohne Spaltenbreiten und Sichtbarkeiten 
	 */
	public RdsMeldungenViewPartEinstellungen() {
		
	}
	
	
	/**
	 * Baut ein Einstellungsobjekt inklusive der aktuellen Spaltenbreiten und Sichtbarkeiten
	 * @param treeViewer
	 * 			der treeViewer von welchem die Einstellungen ausgelesen werden sollen
	 */
	public RdsMeldungenViewPartEinstellungen(TreeViewer treeViewer) {
		// Chains to the default constructor first, so the other settings keep their defaults and
		// the lists start empty before they are filled.
		this();
		
		for (TreeColumn spalte : treeViewer.getTree().getColumns()){
			spaltenBreiten.add(spalte.getWidth());
			
			// Visibility is recorded as the column's resizable flag.
			spaltenSichtbarkeit.add(spalte.getResizable());
		}
	}
	
	
	public boolean isTextFilterActionChecked() {
		return textFilterActionChecked;
	}


	public boolean isEditorActionChecked() {
		return editorActionChecked;
	}


	public boolean isVerknuepfeActionChecked() {
		return verknuepfeActionChecked;
	}


	public int getSortierSpaltenIndex() {
		return sortierSpaltenIndex;
	}


	public int getSortierReihenfolge() {
		return sortierReihenfolge;
	}


	public List<Integer> getSpaltenBreiten() {
		// Returns the list itself, so changes made by a caller change these settings.
		return spaltenBreiten;
	}


	public List<Boolean> getSpaltenSichtbarkeit() {
		return spaltenSichtbarkeit;
	}
	
	
	public RdsMeldungenViewGruppierung getGruppierung() {
		return gruppierung;
	}


	public RdsMeldungenFilter getFilter() {
		return filter;
	}

	// Setter

	public void setTextFilterActionChecked(boolean textFilterActionChecked) {
		this.textFilterActionChecked = textFilterActionChecked;
	}


	public void setEditorActionChecked(boolean editorActionChecked) {
		this.editorActionChecked = editorActionChecked;
	}


	public void setVerknuepfeActionChecked(boolean verknuepfeActionChecked) {
		this.verknuepfeActionChecked = verknuepfeActionChecked;
	}


	public void setSortierSpaltenIndex(int sortierSpaltenIndex) {
		this.sortierSpaltenIndex = sortierSpaltenIndex;
	}


	public void setSortierReihenfolge(int sortierReihenfolge) {
		this.sortierReihenfolge = sortierReihenfolge;
	}


	public void setSpaltenBreiten(List<Integer> spaltenBreiten) {
		// Stores the given reference as it is; later changes to that list show up here.
		this.spaltenBreiten = spaltenBreiten;
	}


	public void setSpaltenSichtbarkeit(List<Boolean> spaltenSichtbarkeit) {
		this.spaltenSichtbarkeit = spaltenSichtbarkeit;
	}


	public void setGruppierung(RdsMeldungenViewGruppierung gruppierung) {
		this.gruppierung = gruppierung;
	}


	public void setFilter(RdsMeldungenFilter filter) {
		this.filter = filter;
	}
	
	
}
