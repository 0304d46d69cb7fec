/*
 * Describes, for the A8 motorway signs, how each display pid is placed in a column of the AQ
 * screen-command output table, and how sign states are shown and turned into numbers.
 * _ausgabeTabelleSpalten fixes the 23 column headers, and the SPALTE_ fields give their positions.
 * _spaltenIndexRelativ sends each pid string to one of those positions, and getSpaltenIndexRelativ
 * reads it. getBildInhalt turns a raw image key into display text through _bildInhalt.
 * getWertKonvertiert goes the other way: it takes that display text back to its key and then to a
 * number in _bildInhaltWerte, but only for the A-Typ and B-Typ columns chosen by
 * isAttributKonvertierbar. Every table is filled once during construction and is only read after
 * that.
 */
package de.aldenor.buv.plugin.pua.a8.projektInfo;

import de.aldenor.buv.plugin.pua.basis.expose.IPIGanglinienKonvertierung;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Informationen für den AQ-Bildschirmbefehle, im Rahmen der PI A8
 *
 *
 */
public class ProjektInfoAqBefehle implements IPIGanglinienKonvertierung {

	/**
	 * Each SPALTE_ value is a zero-based position in _ausgabeTabelleSpalten, so it must match the
	 * order of the add calls below. The fields are set before the maps further down are built,
	 * because Java runs instance initializers in the order they appear. If a map were moved above
	 * these fields, it would read 0 for every column. A subclass that changes a field in its
	 * constructor does not change _spaltenIndexRelativ, which has already copied the old value.
	 */
	protected int SPALTE_BLINKER_LINKS = 0;
	protected int SPALTE_TSF_LINKS = 1;
	/**
	 * TSF and BAQ on the left share position 1 because they share the single header "TSF/BAQ
	 * links".
	 */
	protected int SPALTE_BAQ_LINKS = 1;
	protected int SPALTE_ATYP_4UEFS = 2;
	protected int SPALTE_BTYP_4UEFS_3UEFS = 3;
	protected int SPALTE_CTYP_4UEFS_3UEFS = 4;
	protected int SPALTE_ATYP_3UEFS = 5;
	protected int SPALTE_BTYP_3UEFS_2UEFS = 6;
	protected int SPALTE_CTYP_3UEFS_2UEFS = 7;
	protected int SPALTE_ATYP_2UEFS = 8;
	protected int SPALTE_BTYP_2UEFS_1UEFS = 9;
	protected int SPALTE_CTYP_2UEFS_1UEFS = 10;
	/**
	 * Shares position 10 with SPALTE_CTYP_2UEFS_1UEFS, so WAQ blinker pids and C-Typ 2ÜFS/1ÜFS
	 * pids land in the same column, "C-Typ (2ÜFS/1ÜFS) / Bl. WAQ".
	 */
	protected int SPALTE_BLINKER_WAQ = 10;
	protected int SPALTE_ATYP_1UEFS = 11;
	/**
	 * Shares position 11 with SPALTE_ATYP_1UEFS, which matches the combined header "A-Typ (1ÜFS) /
	 * WAQ".
	 */
	protected int SPALTE_WAQ = 11;
	protected int SPALTE_BTYP_1UEFS_HFS = 12;
	protected int SPALTE_CTYP_1UEFS_HFS = 13;
	protected int SPALTE_ATYP_HFS = 14;
	protected int SPALTE_ATYP_1UEFS_EIN = 15;
	protected int SPALTE_BTYP_1UEFS_HFS_EIN = 16;
	protected int SPALTE_CTYP_1UEFS_HFS_EIN = 17;
	/**
	 * Position 18 is the header "d-Typ (TSF)". It starts with a lowercase d, so
	 * isAttributKonvertierbar never treats it as convertible.
	 */
	protected int SPALTE_DTYP = 18;
	protected int SPALTE_ATYP_HFS_EIN = 19;
	/**
	 * Shares position 19 with SPALTE_ATYP_HFS_EIN, which matches the header "A-Typ (TSF / HFS
	 * Ein)".
	 */
	protected int SPALTE_ATYP_TSF = 19;


	/**
	 * TSF and BAQ on the right both use position 20, the header "TSF/BAQ rechts". In the same way,
	 * their left counterparts share position 1.
	 */
	protected int SPALTE_TSF_RECHTS = 20;
	protected int SPALTE_BAQ_RECHTS = 20;
	protected int SPALTE_BLINKER_RECHTS = 21;
	/**
	 * D-Zeile is the last position, 22. This is one less than the 23 headers, so every SPALTE_
	 * value falls inside the list.
	 */
	protected int SPALTE_DZEILE = 22;

	/**
	 * Header texts in table order, built with double-brace initialization. The list index of each
	 * header is the value held in the matching SPALTE_ field. getAnzahlAttribute returns the size
	 * of this list. isAttributKonvertierbar and getAttributKonvertiert work on these texts by
	 * their prefix.
	 */
	protected List<String> _ausgabeTabelleSpalten = new ArrayList<String>() {
		{
			// Reihenfolge in der Tabelle
			add("Blinker links");
			// Index 1. The slash-joined header covers two SPALTE_ fields that share the position.
			add("TSF/BAQ links");
			add("A-Typ (4\u00dcFS)");
			add("B-Typ (4\u00dcFS/3\u00dcFS)");
			add("C-Typ (4\u00dcFS/3\u00dcFS)");
			add("A-Typ (3\u00dcFS)");
			add("B-Typ (3\u00dcFS/2\u00dcFS)");
			add("C-Typ (3\u00dcFS/2\u00dcFS)");
			add("A-Typ (2\u00dcFS)");
			add("B-Typ (2\u00dcFS/1\u00dcFS)");
			// Index 10, shared by C-Typ 2ÜFS/1ÜFS and the WAQ blinker. This header starts with
			// "C-Typ", so it is not convertible.
			add("C-Typ (2\u00dcFS/1\u00dcFS) / Bl. WAQ");
			// Index 11. It starts with "A-Typ", so values in this column are converted to numbers,
			// including WAQ values that land in the same column.
			add("A-Typ (1\u00dcFS) / WAQ");
			add("B-Typ (1\u00dcFS/HFS)");
			add("C-Typ (1\u00dcFS/HFS)");
			add("A-Typ (HFS)");
			add("A-Typ (1\u00dcFS Ein)");
			add("B-Typ (1\u00dcFS/HFS Ein)");
			add("C-Typ (1\u00dcFS/HFS Ein)");
			// Index 18. The lowercase "d-Typ" prefix leaves this column out of the A-Typ/B-Typ
			// conversion.
			add("d-Typ (TSF)");
			add("A-Typ (TSF / HFS Ein)");
			add("TSF/BAQ rechts");
			add("Blinker rechts");
			// Index 22, the last header. Any new column added after it needs a new SPALTE_
			// position of 23.
			add("D-Zeile");
		}
	};

	// Zuordnung relative Positionen zu den Pids
	protected Map<String, Integer> _spaltenIndexRelativ = new HashMap<String, Integer>() {
		{

			// Each key has the form anzeige.A8.<sign number>.<HFB, EIN or BAQ>.<W or O>.anzeigeN,
			// and its value is a column position. Many pids share one position, because the same
			// kind of sign at different places fills the same column. If a pid is put twice, the
			// later put replaces the earlier one. For example, "anzeige.A8.6101.HFB.W.anzeige8"
			// gives SPALTE_DZEILE = 22, the "D-Zeile" column.
			put("anzeige.A8.6101.HFB.W.anzeige1", SPALTE_ATYP_HFS);
			put("anzeige.A8.6101.HFB.W.anzeige2", SPALTE_ATYP_1UEFS);
			put("anzeige.A8.6101.HFB.W.anzeige3", SPALTE_ATYP_2UEFS);
			put("anzeige.A8.6101.HFB.W.anzeige4", SPALTE_BTYP_1UEFS_HFS);
			put("anzeige.A8.6101.HFB.W.anzeige5", SPALTE_BTYP_2UEFS_1UEFS);
			put("anzeige.A8.6101.HFB.W.anzeige6", SPALTE_CTYP_1UEFS_HFS);
			put("anzeige.A8.6101.HFB.W.anzeige7", SPALTE_CTYP_2UEFS_1UEFS);
			put("anzeige.A8.6101.HFB.W.anzeige8", SPALTE_DZEILE);

			// Group 6103 has no anzeige8 entry, so it has no D-Zeile. getSpaltenIndexRelativ
			// returns -1 for "anzeige.A8.6103.HFB.W.anzeige8".
			put("anzeige.A8.6103.HFB.W.anzeige1", SPALTE_ATYP_HFS);
			put("anzeige.A8.6103.HFB.W.anzeige2", SPALTE_ATYP_1UEFS);
			put("anzeige.A8.6103.HFB.W.anzeige3", SPALTE_ATYP_2UEFS);
			put("anzeige.A8.6103.HFB.W.anzeige4", SPALTE_BTYP_1UEFS_HFS);
			put("anzeige.A8.6103.HFB.W.anzeige5", SPALTE_BTYP_2UEFS_1UEFS);
			put("anzeige.A8.6103.HFB.W.anzeige6", SPALTE_CTYP_1UEFS_HFS);
			put("anzeige.A8.6103.HFB.W.anzeige7", SPALTE_CTYP_2UEFS_1UEFS);

			put("anzeige.A8.6104.HFB.W.anzeige1", SPALTE_ATYP_HFS);
			put("anzeige.A8.6104.HFB.W.anzeige2", SPALTE_ATYP_1UEFS);
			put("anzeige.A8.6104.HFB.W.anzeige3", SPALTE_ATYP_2UEFS);
			put("anzeige.A8.6104.HFB.W.anzeige4", SPALTE_BTYP_1UEFS_HFS);
			put("anzeige.A8.6104.HFB.W.anzeige5", SPALTE_BTYP_2UEFS_1UEFS);
			put("anzeige.A8.6104.HFB.W.anzeige6", SPALTE_CTYP_1UEFS_HFS);
			put("anzeige.A8.6104.HFB.W.anzeige7", SPALTE_CTYP_2UEFS_1UEFS);
			put("anzeige.A8.6104.HFB.W.anzeige8", SPALTE_DZEILE);

			put("anzeige.A8.6106.HFB.W.anzeige1", SPALTE_ATYP_HFS);
			put("anzeige.A8.6106.HFB.W.anzeige2", SPALTE_ATYP_1UEFS);
			put("anzeige.A8.6106.HFB.W.anzeige3", SPALTE_ATYP_2UEFS);
			put("anzeige.A8.6106.HFB.W.anzeige4", SPALTE_BTYP_1UEFS_HFS);
			put("anzeige.A8.6106.HFB.W.anzeige5", SPALTE_BTYP_2UEFS_1UEFS);
			put("anzeige.A8.6106.HFB.W.anzeige6", SPALTE_CTYP_1UEFS_HFS);
			put("anzeige.A8.6106.HFB.W.anzeige7", SPALTE_CTYP_2UEFS_1UEFS);

			// Group 6107 starts with the HFS Ein column, so its numbering is shifted by one
			// against 6101. Here anzeige2 is A-Typ HFS, not A-Typ 1ÜFS.
			put("anzeige.A8.6107.HFB.W.anzeige1", SPALTE_ATYP_HFS_EIN);
			put("anzeige.A8.6107.HFB.W.anzeige2", SPALTE_ATYP_HFS);
			put("anzeige.A8.6107.HFB.W.anzeige3", SPALTE_ATYP_1UEFS);
			put("anzeige.A8.6107.HFB.W.anzeige4", SPALTE_ATYP_2UEFS);
			put("anzeige.A8.6107.HFB.W.anzeige5", SPALTE_BTYP_1UEFS_HFS);
			put("anzeige.A8.6107.HFB.W.anzeige6", SPALTE_BTYP_2UEFS_1UEFS);
			put("anzeige.A8.6107.HFB.W.anzeige7", SPALTE_CTYP_1UEFS_HFS);
			put("anzeige.A8.6107.HFB.W.anzeige8", SPALTE_CTYP_2UEFS_1UEFS);

			put("anzeige.A8.6108.HFB.W.anzeige1", SPALTE_ATYP_HFS);
			put("anzeige.A8.6108.HFB.W.anzeige2", SPALTE_ATYP_1UEFS);
			put("anzeige.A8.6108.HFB.W.anzeige3", SPALTE_ATYP_2UEFS);
			put("anzeige.A8.6108.HFB.W.anzeige4", SPALTE_BTYP_1UEFS_HFS);
			put("anzeige.A8.6108.HFB.W.anzeige5", SPALTE_BTYP_2UEFS_1UEFS);
			put("anzeige.A8.6108.HFB.W.anzeige6", SPALTE_CTYP_1UEFS_HFS);
			put("anzeige.A8.6108.HFB.W.anzeige7", SPALTE_CTYP_2UEFS_1UEFS);

			put("anzeige.A8.6109.HFB.W.anzeige1", SPALTE_ATYP_HFS);
			put("anzeige.A8.6109.HFB.W.anzeige2", SPALTE_ATYP_1UEFS);
			put("anzeige.A8.6109.HFB.W.anzeige3", SPALTE_ATYP_2UEFS);
			put("anzeige.A8.6109.HFB.W.anzeige4", SPALTE_BTYP_1UEFS_HFS);
			put("anzeige.A8.6109.HFB.W.anzeige5", SPALTE_BTYP_2UEFS_1UEFS);
			put("anzeige.A8.6109.HFB.W.anzeige6", SPALTE_CTYP_1UEFS_HFS);
			put("anzeige.A8.6109.HFB.W.anzeige7", SPALTE_CTYP_2UEFS_1UEFS);
			put("anzeige.A8.6109.HFB.W.anzeige8", SPALTE_DZEILE);

			put("anzeige.A8.6110.HFB.W.anzeige1", SPALTE_ATYP_HFS);
			put("anzeige.A8.6110.HFB.W.anzeige2", SPALTE_ATYP_1UEFS);
			put("anzeige.A8.6110.HFB.W.anzeige3", SPALTE_ATYP_2UEFS);
			put("anzeige.A8.6110.HFB.W.anzeige4", SPALTE_BTYP_1UEFS_HFS);
			put("anzeige.A8.6110.HFB.W.anzeige5", SPALTE_BTYP_2UEFS_1UEFS);
			put("anzeige.A8.6110.HFB.W.anzeige6", SPALTE_CTYP_1UEFS_HFS);
			put("anzeige.A8.6110.HFB.W.anzeige7", SPALTE_CTYP_2UEFS_1UEFS);

			put("anzeige.A8.6111.HFB.W.anzeige1", SPALTE_ATYP_HFS);
			put("anzeige.A8.6111.HFB.W.anzeige2", SPALTE_ATYP_1UEFS);
			put("anzeige.A8.6111.HFB.W.anzeige3", SPALTE_ATYP_2UEFS);
			put("anzeige.A8.6111.HFB.W.anzeige4", SPALTE_BTYP_1UEFS_HFS);
			put("anzeige.A8.6111.HFB.W.anzeige5", SPALTE_BTYP_2UEFS_1UEFS);
			put("anzeige.A8.6111.HFB.W.anzeige6", SPALTE_CTYP_1UEFS_HFS);
			put("anzeige.A8.6111.HFB.W.anzeige7", SPALTE_CTYP_2UEFS_1UEFS);

			put("anzeige.A8.6112.HFB.W.anzeige1", SPALTE_ATYP_HFS);
			put("anzeige.A8.6112.HFB.W.anzeige2", SPALTE_ATYP_1UEFS);
			put("anzeige.A8.6112.HFB.W.anzeige3", SPALTE_ATYP_2UEFS);
			put("anzeige.A8.6112.HFB.W.anzeige4", SPALTE_BTYP_1UEFS_HFS);
			put("anzeige.A8.6112.HFB.W.anzeige5", SPALTE_BTYP_2UEFS_1UEFS);
			put("anzeige.A8.6112.HFB.W.anzeige6", SPALTE_CTYP_1UEFS_HFS);
			put("anzeige.A8.6112.HFB.W.anzeige7", SPALTE_CTYP_2UEFS_1UEFS);

			// Group 6113 adds the 3ÜFS columns for A, B and C types. Its numbering therefore runs
			// to anzeige11, which is the D-Zeile.
			put("anzeige.A8.6113.HFB.W.anzeige1", SPALTE_ATYP_HFS);
			put("anzeige.A8.6113.HFB.W.anzeige2", SPALTE_ATYP_1UEFS);
			put("anzeige.A8.6113.HFB.W.anzeige3", SPALTE_ATYP_2UEFS);
			put("anzeige.A8.6113.HFB.W.anzeige4", SPALTE_ATYP_3UEFS);
			put("anzeige.A8.6113.HFB.W.anzeige5", SPALTE_BTYP_1UEFS_HFS);
			put("anzeige.A8.6113.HFB.W.anzeige6", SPALTE_BTYP_2UEFS_1UEFS);
			put("anzeige.A8.6113.HFB.W.anzeige7", SPALTE_BTYP_3UEFS_2UEFS);
			put("anzeige.A8.6113.HFB.W.anzeige8", SPALTE_CTYP_1UEFS_HFS);
			put("anzeige.A8.6113.HFB.W.anzeige9", SPALTE_CTYP_2UEFS_1UEFS);
			put("anzeige.A8.6113.HFB.W.anzeige10", SPALTE_CTYP_3UEFS_2UEFS);
			put("anzeige.A8.6113.HFB.W.anzeige11", SPALTE_DZEILE);

			put("anzeige.A8.6114.HFB.W.anzeige1", SPALTE_ATYP_HFS);
			put("anzeige.A8.6114.HFB.W.anzeige2", SPALTE_ATYP_1UEFS);
			put("anzeige.A8.6114.HFB.W.anzeige3", SPALTE_ATYP_2UEFS);
			put("anzeige.A8.6114.HFB.W.anzeige4", SPALTE_ATYP_3UEFS);
			put("anzeige.A8.6114.HFB.W.anzeige5", SPALTE_BTYP_1UEFS_HFS);
			put("anzeige.A8.6114.HFB.W.anzeige6", SPALTE_BTYP_2UEFS_1UEFS);
			put("anzeige.A8.6114.HFB.W.anzeige7", SPALTE_BTYP_3UEFS_2UEFS);
			put("anzeige.A8.6114.HFB.W.anzeige8", SPALTE_CTYP_1UEFS_HFS);
			put("anzeige.A8.6114.HFB.W.anzeige9", SPALTE_CTYP_2UEFS_1UEFS);
			put("anzeige.A8.6114.HFB.W.anzeige10", SPALTE_CTYP_3UEFS_2UEFS);
			put("anzeige.A8.6114.HFB.W.anzeige11", SPALTE_DZEILE);

			put("anzeige.A8.6115.HFB.W.anzeige1", SPALTE_ATYP_HFS);
			put("anzeige.A8.6115.HFB.W.anzeige2", SPALTE_ATYP_1UEFS);
			put("anzeige.A8.6115.HFB.W.anzeige3", SPALTE_ATYP_2UEFS);
			put("anzeige.A8.6115.HFB.W.anzeige4", SPALTE_BTYP_1UEFS_HFS);
			put("anzeige.A8.6115.HFB.W.anzeige5", SPALTE_BTYP_2UEFS_1UEFS);
			put("anzeige.A8.6115.HFB.W.anzeige6", SPALTE_CTYP_1UEFS_HFS);
			put("anzeige.A8.6115.HFB.W.anzeige7", SPALTE_CTYP_2UEFS_1UEFS);

			// The EIN group of 6115 has only one pid, and it goes to the A-Typ HFS column, the
			// same position as HFB anzeige1.
			put("anzeige.A8.6115.EIN.W.anzeige1", SPALTE_ATYP_HFS);

			put("anzeige.A8.6116.HFB.W.anzeige1", SPALTE_ATYP_HFS);
			put("anzeige.A8.6116.HFB.W.anzeige2", SPALTE_ATYP_1UEFS);
			put("anzeige.A8.6116.HFB.W.anzeige3", SPALTE_ATYP_2UEFS);
			put("anzeige.A8.6116.HFB.W.anzeige4", SPALTE_BTYP_1UEFS_HFS);
			put("anzeige.A8.6116.HFB.W.anzeige5", SPALTE_BTYP_2UEFS_1UEFS);
			put("anzeige.A8.6116.HFB.W.anzeige6", SPALTE_CTYP_1UEFS_HFS);
			put("anzeige.A8.6116.HFB.W.anzeige7", SPALTE_CTYP_2UEFS_1UEFS);

			// Group 6117 has the most entries of the W groups, twelve. It adds the "Ein" columns
			// for A, B and C types ahead of their plain versions.
			put("anzeige.A8.6117.HFB.W.anzeige1", SPALTE_ATYP_HFS_EIN);
			put("anzeige.A8.6117.HFB.W.anzeige2", SPALTE_ATYP_1UEFS_EIN);
			put("anzeige.A8.6117.HFB.W.anzeige3", SPALTE_ATYP_HFS);
			put("anzeige.A8.6117.HFB.W.anzeige4", SPALTE_ATYP_1UEFS);
			put("anzeige.A8.6117.HFB.W.anzeige5", SPALTE_ATYP_2UEFS);
			put("anzeige.A8.6117.HFB.W.anzeige6", SPALTE_BTYP_1UEFS_HFS_EIN);
			put("anzeige.A8.6117.HFB.W.anzeige7", SPALTE_BTYP_1UEFS_HFS);
			put("anzeige.A8.6117.HFB.W.anzeige8", SPALTE_BTYP_2UEFS_1UEFS);
			put("anzeige.A8.6117.HFB.W.anzeige9", SPALTE_CTYP_1UEFS_HFS_EIN);
			put("anzeige.A8.6117.HFB.W.anzeige10", SPALTE_CTYP_1UEFS_HFS);
			put("anzeige.A8.6117.HFB.W.anzeige11", SPALTE_CTYP_2UEFS_1UEFS);
			put("anzeige.A8.6117.HFB.W.anzeige12", SPALTE_DZEILE);

			// Group 6118 holds only blinker, TSF and WAQ pids. anzeige3 goes to position 10 and
			// anzeige6 to position 11, which are the columns they share with C-Typ 2ÜFS/1ÜFS and
			// A-Typ 1ÜFS.
			put("anzeige.A8.6118.HFB.W.anzeige1", SPALTE_BLINKER_RECHTS);
			put("anzeige.A8.6118.HFB.W.anzeige2", SPALTE_BLINKER_LINKS);
			put("anzeige.A8.6118.HFB.W.anzeige3", SPALTE_BLINKER_WAQ);
			put("anzeige.A8.6118.HFB.W.anzeige4", SPALTE_TSF_RECHTS);
			put("anzeige.A8.6118.HFB.W.anzeige5", SPALTE_TSF_LINKS);
			put("anzeige.A8.6118.HFB.W.anzeige6", SPALTE_WAQ);

			// Group 6122 starts at SPALTE_ATYP_TSF = 19, the position shared with A-Typ HFS Ein.
			// Its last three entries go to d-Typ, TSF right and TSF left.
			put("anzeige.A8.6122.HFB.W.anzeige1", SPALTE_ATYP_TSF);
			put("anzeige.A8.6122.HFB.W.anzeige2", SPALTE_ATYP_HFS);
			put("anzeige.A8.6122.HFB.W.anzeige3", SPALTE_ATYP_1UEFS);
			put("anzeige.A8.6122.HFB.W.anzeige4", SPALTE_ATYP_2UEFS);
			put("anzeige.A8.6122.HFB.W.anzeige5", SPALTE_BTYP_1UEFS_HFS_EIN);
			put("anzeige.A8.6122.HFB.W.anzeige6", SPALTE_BTYP_1UEFS_HFS);
			put("anzeige.A8.6122.HFB.W.anzeige7", SPALTE_BTYP_2UEFS_1UEFS);
			put("anzeige.A8.6122.HFB.W.anzeige8", SPALTE_CTYP_1UEFS_HFS_EIN);
			put("anzeige.A8.6122.HFB.W.anzeige9", SPALTE_CTYP_1UEFS_HFS);
			put("anzeige.A8.6122.HFB.W.anzeige10", SPALTE_CTYP_2UEFS_1UEFS);
			put("anzeige.A8.6122.HFB.W.anzeige11", SPALTE_DTYP);
			put("anzeige.A8.6122.HFB.W.anzeige12", SPALTE_TSF_RECHTS);
			put("anzeige.A8.6122.HFB.W.anzeige13", SPALTE_TSF_LINKS);

			put("anzeige.A8.6125.HFB.W.anzeige1", SPALTE_ATYP_TSF);
			put("anzeige.A8.6125.HFB.W.anzeige2", SPALTE_ATYP_HFS);
			put("anzeige.A8.6125.HFB.W.anzeige3", SPALTE_ATYP_1UEFS);
			put("anzeige.A8.6125.HFB.W.anzeige4", SPALTE_ATYP_2UEFS);
			put("anzeige.A8.6125.HFB.W.anzeige5", SPALTE_BTYP_1UEFS_HFS_EIN);
			put("anzeige.A8.6125.HFB.W.anzeige6", SPALTE_BTYP_1UEFS_HFS);
			put("anzeige.A8.6125.HFB.W.anzeige7", SPALTE_BTYP_2UEFS_1UEFS);
			put("anzeige.A8.6125.HFB.W.anzeige8", SPALTE_CTYP_1UEFS_HFS_EIN);
			put("anzeige.A8.6125.HFB.W.anzeige9", SPALTE_CTYP_1UEFS_HFS);
			put("anzeige.A8.6125.HFB.W.anzeige10", SPALTE_CTYP_2UEFS_1UEFS);
			put("anzeige.A8.6125.HFB.W.anzeige11", SPALTE_DTYP);
			put("anzeige.A8.6125.HFB.W.anzeige12", SPALTE_TSF_RECHTS);
			put("anzeige.A8.6125.HFB.W.anzeige13", SPALTE_TSF_LINKS);

			// Group 6126 has only blinker and TSF pids on both sides. It has no WAQ pid, unlike
			// 6118.
			put("anzeige.A8.6126.HFB.W.anzeige1", SPALTE_BLINKER_RECHTS);
			put("anzeige.A8.6126.HFB.W.anzeige2", SPALTE_BLINKER_LINKS);
			put("anzeige.A8.6126.HFB.W.anzeige3", SPALTE_TSF_RECHTS);
			put("anzeige.A8.6126.HFB.W.anzeige4", SPALTE_TSF_LINKS);

			put("anzeige.A8.6127.HFB.W.anzeige1", SPALTE_ATYP_HFS);
			put("anzeige.A8.6127.HFB.W.anzeige2", SPALTE_ATYP_1UEFS);
			put("anzeige.A8.6127.HFB.W.anzeige3", SPALTE_ATYP_2UEFS);
			put("anzeige.A8.6127.HFB.W.anzeige4", SPALTE_ATYP_3UEFS);
			put("anzeige.A8.6127.HFB.W.anzeige5", SPALTE_BTYP_1UEFS_HFS);
			put("anzeige.A8.6127.HFB.W.anzeige6", SPALTE_BTYP_2UEFS_1UEFS);
			put("anzeige.A8.6127.HFB.W.anzeige7", SPALTE_BTYP_3UEFS_2UEFS);
			put("anzeige.A8.6127.HFB.W.anzeige8", SPALTE_CTYP_1UEFS_HFS);
			put("anzeige.A8.6127.HFB.W.anzeige9", SPALTE_CTYP_2UEFS_1UEFS);
			put("anzeige.A8.6127.HFB.W.anzeige10", SPALTE_CTYP_3UEFS_2UEFS);
			put("anzeige.A8.6127.HFB.W.anzeige11", SPALTE_DZEILE);

			put("anzeige.A8.6128.HFB.W.anzeige1", SPALTE_ATYP_HFS);
			put("anzeige.A8.6128.HFB.W.anzeige2", SPALTE_ATYP_1UEFS);
			put("anzeige.A8.6128.HFB.W.anzeige3", SPALTE_ATYP_2UEFS);
			put("anzeige.A8.6128.HFB.W.anzeige4", SPALTE_BTYP_1UEFS_HFS);
			put("anzeige.A8.6128.HFB.W.anzeige5", SPALTE_BTYP_2UEFS_1UEFS);
			put("anzeige.A8.6128.HFB.W.anzeige6", SPALTE_CTYP_1UEFS_HFS);
			put("anzeige.A8.6128.HFB.W.anzeige7", SPALTE_CTYP_2UEFS_1UEFS);

			// The EIN group of 6128 has four pids, which cover the A-Typ and B/C-Typ HFS and 1ÜFS
			// columns only.
			put("anzeige.A8.6128.EIN.W.anzeige1", SPALTE_ATYP_HFS);
			put("anzeige.A8.6128.EIN.W.anzeige2", SPALTE_ATYP_1UEFS);
			put("anzeige.A8.6128.EIN.W.anzeige3", SPALTE_BTYP_1UEFS_HFS);
			put("anzeige.A8.6128.EIN.W.anzeige4", SPALTE_CTYP_1UEFS_HFS);

			put("anzeige.A8.6130.HFB.W.anzeige1", SPALTE_ATYP_HFS);
			put("anzeige.A8.6130.HFB.W.anzeige2", SPALTE_ATYP_1UEFS);
			put("anzeige.A8.6130.HFB.W.anzeige3", SPALTE_ATYP_2UEFS);
			put("anzeige.A8.6130.HFB.W.anzeige4", SPALTE_BTYP_1UEFS_HFS);
			put("anzeige.A8.6130.HFB.W.anzeige5", SPALTE_BTYP_2UEFS_1UEFS);
			put("anzeige.A8.6130.HFB.W.anzeige6", SPALTE_CTYP_1UEFS_HFS);
			put("anzeige.A8.6130.HFB.W.anzeige7", SPALTE_CTYP_2UEFS_1UEFS);
			put("anzeige.A8.6130.HFB.W.anzeige8", SPALTE_DZEILE);

			put("anzeige.A8.6131.HFB.W.anzeige1", SPALTE_ATYP_HFS);
			put("anzeige.A8.6131.HFB.W.anzeige2", SPALTE_ATYP_1UEFS);
			put("anzeige.A8.6131.HFB.W.anzeige3", SPALTE_ATYP_2UEFS);
			put("anzeige.A8.6131.HFB.W.anzeige4", SPALTE_BTYP_1UEFS_HFS);
			put("anzeige.A8.6131.HFB.W.anzeige5", SPALTE_BTYP_2UEFS_1UEFS);
			put("anzeige.A8.6131.HFB.W.anzeige6", SPALTE_CTYP_1UEFS_HFS);
			put("anzeige.A8.6131.HFB.W.anzeige7", SPALTE_CTYP_2UEFS_1UEFS);

			put("anzeige.A8.6132.HFB.W.anzeige1", SPALTE_ATYP_HFS);
			put("anzeige.A8.6132.HFB.W.anzeige2", SPALTE_ATYP_1UEFS);
			put("anzeige.A8.6132.HFB.W.anzeige3", SPALTE_ATYP_2UEFS);
			put("anzeige.A8.6132.HFB.W.anzeige4", SPALTE_BTYP_1UEFS_HFS);
			put("anzeige.A8.6132.HFB.W.anzeige5", SPALTE_BTYP_2UEFS_1UEFS);
			put("anzeige.A8.6132.HFB.W.anzeige6", SPALTE_CTYP_1UEFS_HFS);
			put("anzeige.A8.6132.HFB.W.anzeige7", SPALTE_CTYP_2UEFS_1UEFS);

			put("anzeige.A8.6133.HFB.W.anzeige1", SPALTE_ATYP_HFS);
			put("anzeige.A8.6133.HFB.W.anzeige2", SPALTE_ATYP_1UEFS);
			put("anzeige.A8.6133.HFB.W.anzeige3", SPALTE_ATYP_2UEFS);
			put("anzeige.A8.6133.HFB.W.anzeige4", SPALTE_ATYP_3UEFS);
			put("anzeige.A8.6133.HFB.W.anzeige5", SPALTE_BTYP_1UEFS_HFS);
			put("anzeige.A8.6133.HFB.W.anzeige6", SPALTE_BTYP_2UEFS_1UEFS);
			put("anzeige.A8.6133.HFB.W.anzeige7", SPALTE_BTYP_3UEFS_2UEFS);
			put("anzeige.A8.6133.HFB.W.anzeige8", SPALTE_CTYP_1UEFS_HFS);
			put("anzeige.A8.6133.HFB.W.anzeige9", SPALTE_CTYP_2UEFS_1UEFS);
			put("anzeige.A8.6133.HFB.W.anzeige10", SPALTE_CTYP_3UEFS_2UEFS);
			put("anzeige.A8.6133.HFB.W.anzeige11", SPALTE_DZEILE);

			// The keys from here on use the "O" segment in place of "W". They follow the same
			// column scheme. Group 6053 starts with HFS Ein, like 6107.
			put("anzeige.A8.6053.HFB.O.anzeige1", SPALTE_ATYP_HFS_EIN);
			put("anzeige.A8.6053.HFB.O.anzeige2", SPALTE_ATYP_HFS);
			put("anzeige.A8.6053.HFB.O.anzeige3", SPALTE_ATYP_1UEFS);
			put("anzeige.A8.6053.HFB.O.anzeige4", SPALTE_ATYP_2UEFS);
			put("anzeige.A8.6053.HFB.O.anzeige5", SPALTE_BTYP_1UEFS_HFS);
			put("anzeige.A8.6053.HFB.O.anzeige6", SPALTE_BTYP_2UEFS_1UEFS);
			put("anzeige.A8.6053.HFB.O.anzeige7", SPALTE_CTYP_1UEFS_HFS);
			put("anzeige.A8.6053.HFB.O.anzeige8", SPALTE_CTYP_2UEFS_1UEFS);
			put("anzeige.A8.6053.HFB.O.anzeige9", SPALTE_DZEILE);

			put("anzeige.A8.6052.HFB.O.anzeige1", SPALTE_ATYP_HFS);
			put("anzeige.A8.6052.HFB.O.anzeige2", SPALTE_ATYP_1UEFS);
			put("anzeige.A8.6052.HFB.O.anzeige3", SPALTE_BTYP_1UEFS_HFS);
			put("anzeige.A8.6052.HFB.O.anzeige4", SPALTE_CTYP_1UEFS_HFS);

			put("anzeige.A8.6051.HFB.O.anzeige1", SPALTE_ATYP_HFS);
			put("anzeige.A8.6051.HFB.O.anzeige2", SPALTE_ATYP_1UEFS);
			put("anzeige.A8.6051.HFB.O.anzeige3", SPALTE_ATYP_2UEFS);
			put("anzeige.A8.6051.HFB.O.anzeige4", SPALTE_ATYP_4UEFS);
			put("anzeige.A8.6051.HFB.O.anzeige5", SPALTE_BTYP_1UEFS_HFS);
			put("anzeige.A8.6051.HFB.O.anzeige6", SPALTE_BTYP_3UEFS_2UEFS);
			put("anzeige.A8.6051.HFB.O.anzeige7", SPALTE_CTYP_1UEFS_HFS);
			put("anzeige.A8.6051.HFB.O.anzeige8", SPALTE_CTYP_3UEFS_2UEFS);

			put("anzeige.A8.6050.HFB.O.anzeige1", SPALTE_ATYP_HFS);
			put("anzeige.A8.6050.HFB.O.anzeige2", SPALTE_ATYP_1UEFS);
			put("anzeige.A8.6050.HFB.O.anzeige3", SPALTE_ATYP_2UEFS);
			put("anzeige.A8.6050.HFB.O.anzeige4", SPALTE_ATYP_3UEFS);
			put("anzeige.A8.6050.HFB.O.anzeige5", SPALTE_BTYP_1UEFS_HFS);
			put("anzeige.A8.6050.HFB.O.anzeige6", SPALTE_BTYP_2UEFS_1UEFS);
			put("anzeige.A8.6050.HFB.O.anzeige7", SPALTE_BTYP_3UEFS_2UEFS);
			put("anzeige.A8.6050.HFB.O.anzeige8", SPALTE_CTYP_1UEFS_HFS);
			put("anzeige.A8.6050.HFB.O.anzeige9", SPALTE_CTYP_2UEFS_1UEFS);
			put("anzeige.A8.6050.HFB.O.anzeige10", SPALTE_CTYP_3UEFS_2UEFS);
			put("anzeige.A8.6050.HFB.O.anzeige11", SPALTE_DZEILE);

			put("anzeige.A8.6049.HFB.O.anzeige1", SPALTE_ATYP_HFS);
			put("anzeige.A8.6049.HFB.O.anzeige2", SPALTE_ATYP_1UEFS);
			put("anzeige.A8.6049.HFB.O.anzeige3", SPALTE_ATYP_2UEFS);
			put("anzeige.A8.6049.HFB.O.anzeige4", SPALTE_ATYP_3UEFS);
			put("anzeige.A8.6049.HFB.O.anzeige5", SPALTE_BTYP_1UEFS_HFS);
			put("anzeige.A8.6049.HFB.O.anzeige6", SPALTE_BTYP_2UEFS_1UEFS);
			put("anzeige.A8.6049.HFB.O.anzeige7", SPALTE_BTYP_3UEFS_2UEFS);
			put("anzeige.A8.6049.HFB.O.anzeige8", SPALTE_CTYP_1UEFS_HFS);
			put("anzeige.A8.6049.HFB.O.anzeige9", SPALTE_CTYP_2UEFS_1UEFS);
			put("anzeige.A8.6049.HFB.O.anzeige10", SPALTE_CTYP_3UEFS_2UEFS);

			put("anzeige.A8.6048.HFB.O.anzeige1", SPALTE_ATYP_HFS);
			put("anzeige.A8.6048.HFB.O.anzeige2", SPALTE_ATYP_1UEFS);
			put("anzeige.A8.6048.HFB.O.anzeige3", SPALTE_ATYP_2UEFS);
			put("anzeige.A8.6048.HFB.O.anzeige4", SPALTE_ATYP_3UEFS);
			put("anzeige.A8.6048.HFB.O.anzeige5", SPALTE_BTYP_1UEFS_HFS);
			put("anzeige.A8.6048.HFB.O.anzeige6", SPALTE_BTYP_2UEFS_1UEFS);
			put("anzeige.A8.6048.HFB.O.anzeige7", SPALTE_BTYP_3UEFS_2UEFS);
			put("anzeige.A8.6048.HFB.O.anzeige8", SPALTE_CTYP_1UEFS_HFS);
			put("anzeige.A8.6048.HFB.O.anzeige9", SPALTE_CTYP_2UEFS_1UEFS);
			put("anzeige.A8.6048.HFB.O.anzeige10", SPALTE_CTYP_3UEFS_2UEFS);
			put("anzeige.A8.6048.HFB.O.anzeige11", SPALTE_DZEILE);

			put("anzeige.A8.6048.EIN.O.anzeige1", SPALTE_ATYP_HFS);

			// Group 6047 runs up to the 4ÜFS columns, A-Typ at 2, B-Typ at 3 and C-Typ at 4, so it
			// has 14 pids ending with the D-Zeile.
			put("anzeige.A8.6047.HFB.O.anzeige1", SPALTE_ATYP_HFS);
			put("anzeige.A8.6047.HFB.O.anzeige2", SPALTE_ATYP_1UEFS);
			put("anzeige.A8.6047.HFB.O.anzeige3", SPALTE_ATYP_2UEFS);
			put("anzeige.A8.6047.HFB.O.anzeige4", SPALTE_ATYP_3UEFS);
			put("anzeige.A8.6047.HFB.O.anzeige5", SPALTE_ATYP_4UEFS);
			put("anzeige.A8.6047.HFB.O.anzeige6", SPALTE_BTYP_1UEFS_HFS);
			put("anzeige.A8.6047.HFB.O.anzeige7", SPALTE_BTYP_2UEFS_1UEFS);
			put("anzeige.A8.6047.HFB.O.anzeige8", SPALTE_BTYP_3UEFS_2UEFS);
			put("anzeige.A8.6047.HFB.O.anzeige9", SPALTE_BTYP_4UEFS_3UEFS);
			put("anzeige.A8.6047.HFB.O.anzeige10", SPALTE_CTYP_1UEFS_HFS);
			put("anzeige.A8.6047.HFB.O.anzeige11", SPALTE_CTYP_2UEFS_1UEFS);
			put("anzeige.A8.6047.HFB.O.anzeige12", SPALTE_CTYP_3UEFS_2UEFS);
			put("anzeige.A8.6047.HFB.O.anzeige13", SPALTE_CTYP_4UEFS_3UEFS);
			put("anzeige.A8.6047.HFB.O.anzeige14", SPALTE_DZEILE);

			put("anzeige.A8.6046.HFB.O.anzeige1", SPALTE_ATYP_HFS);
			put("anzeige.A8.6046.HFB.O.anzeige2", SPALTE_ATYP_1UEFS);
			put("anzeige.A8.6046.HFB.O.anzeige3", SPALTE_ATYP_2UEFS);
			put("anzeige.A8.6046.HFB.O.anzeige4", SPALTE_ATYP_3UEFS);
			put("anzeige.A8.6046.HFB.O.anzeige5", SPALTE_ATYP_4UEFS);
			put("anzeige.A8.6046.HFB.O.anzeige6", SPALTE_BTYP_1UEFS_HFS);
			put("anzeige.A8.6046.HFB.O.anzeige7", SPALTE_BTYP_2UEFS_1UEFS);
			put("anzeige.A8.6046.HFB.O.anzeige8", SPALTE_BTYP_3UEFS_2UEFS);
			put("anzeige.A8.6046.HFB.O.anzeige9", SPALTE_BTYP_4UEFS_3UEFS);
			put("anzeige.A8.6046.HFB.O.anzeige10", SPALTE_CTYP_1UEFS_HFS);
			put("anzeige.A8.6046.HFB.O.anzeige11", SPALTE_CTYP_2UEFS_1UEFS);
			put("anzeige.A8.6046.HFB.O.anzeige12", SPALTE_CTYP_3UEFS_2UEFS);
			put("anzeige.A8.6046.HFB.O.anzeige13", SPALTE_CTYP_4UEFS_3UEFS);
			put("anzeige.A8.6046.HFB.O.anzeige14", SPALTE_DZEILE);

			put("anzeige.A8.6044.HFB.O.anzeige1", SPALTE_BLINKER_RECHTS);
			put("anzeige.A8.6044.HFB.O.anzeige2", SPALTE_BLINKER_LINKS);
			put("anzeige.A8.6044.HFB.O.anzeige3", SPALTE_BLINKER_WAQ);
			put("anzeige.A8.6044.HFB.O.anzeige4", SPALTE_TSF_RECHTS);
			put("anzeige.A8.6044.HFB.O.anzeige5", SPALTE_TSF_LINKS);
			put("anzeige.A8.6044.HFB.O.anzeige6", SPALTE_WAQ);

			put("anzeige.A8.6041.HFB.O.anzeige1", SPALTE_ATYP_TSF);
			put("anzeige.A8.6041.HFB.O.anzeige2", SPALTE_ATYP_HFS);
			put("anzeige.A8.6041.HFB.O.anzeige3", SPALTE_ATYP_1UEFS);
			put("anzeige.A8.6041.HFB.O.anzeige4", SPALTE_ATYP_2UEFS);
			put("anzeige.A8.6041.HFB.O.anzeige5", SPALTE_BTYP_1UEFS_HFS_EIN);
			put("anzeige.A8.6041.HFB.O.anzeige6", SPALTE_BTYP_1UEFS_HFS);
			put("anzeige.A8.6041.HFB.O.anzeige7", SPALTE_BTYP_2UEFS_1UEFS);
			put("anzeige.A8.6041.HFB.O.anzeige8", SPALTE_CTYP_1UEFS_HFS_EIN);
			put("anzeige.A8.6041.HFB.O.anzeige9", SPALTE_CTYP_1UEFS_HFS);
			put("anzeige.A8.6041.HFB.O.anzeige10", SPALTE_CTYP_2UEFS_1UEFS);
			put("anzeige.A8.6041.HFB.O.anzeige11", SPALTE_DTYP);
			put("anzeige.A8.6041.HFB.O.anzeige12", SPALTE_TSF_RECHTS);
			put("anzeige.A8.6041.HFB.O.anzeige13", SPALTE_TSF_LINKS);

			// Group 6039 has only the two WAQ pids, which land in positions 10 and 11.
			put("anzeige.A8.6039.HFB.O.anzeige1", SPALTE_BLINKER_WAQ);
			put("anzeige.A8.6039.HFB.O.anzeige2", SPALTE_WAQ);

			put("anzeige.A8.6037.HFB.O.anzeige1", SPALTE_ATYP_TSF);
			put("anzeige.A8.6037.HFB.O.anzeige2", SPALTE_ATYP_HFS);
			put("anzeige.A8.6037.HFB.O.anzeige3", SPALTE_ATYP_1UEFS);
			put("anzeige.A8.6037.HFB.O.anzeige4", SPALTE_ATYP_2UEFS);
			put("anzeige.A8.6037.HFB.O.anzeige5", SPALTE_BTYP_1UEFS_HFS_EIN);
			put("anzeige.A8.6037.HFB.O.anzeige6", SPALTE_BTYP_1UEFS_HFS);
			put("anzeige.A8.6037.HFB.O.anzeige7", SPALTE_BTYP_2UEFS_1UEFS);
			put("anzeige.A8.6037.HFB.O.anzeige8", SPALTE_CTYP_1UEFS_HFS_EIN);
			put("anzeige.A8.6037.HFB.O.anzeige9", SPALTE_CTYP_1UEFS_HFS);
			put("anzeige.A8.6037.HFB.O.anzeige10", SPALTE_CTYP_2UEFS_1UEFS);
			put("anzeige.A8.6037.HFB.O.anzeige11", SPALTE_DTYP);
			put("anzeige.A8.6037.HFB.O.anzeige12", SPALTE_TSF_RECHTS);
			put("anzeige.A8.6037.HFB.O.anzeige13", SPALTE_TSF_LINKS);
			// Group 6037 adds both blinkers to the TSF layout used by 6041, giving 15 pids.
			put("anzeige.A8.6037.HFB.O.anzeige14", SPALTE_BLINKER_RECHTS);
			put("anzeige.A8.6037.HFB.O.anzeige15", SPALTE_BLINKER_LINKS);

			put("anzeige.A8.6033.HFB.O.anzeige1", SPALTE_ATYP_TSF);
			put("anzeige.A8.6033.HFB.O.anzeige2", SPALTE_ATYP_HFS);
			put("anzeige.A8.6033.HFB.O.anzeige3", SPALTE_ATYP_1UEFS);
			put("anzeige.A8.6033.HFB.O.anzeige4", SPALTE_ATYP_2UEFS);
			put("anzeige.A8.6033.HFB.O.anzeige5", SPALTE_BTYP_1UEFS_HFS_EIN);
			put("anzeige.A8.6033.HFB.O.anzeige6", SPALTE_BTYP_1UEFS_HFS);
			put("anzeige.A8.6033.HFB.O.anzeige7", SPALTE_BTYP_2UEFS_1UEFS);
			put("anzeige.A8.6033.HFB.O.anzeige8", SPALTE_CTYP_1UEFS_HFS_EIN);
			put("anzeige.A8.6033.HFB.O.anzeige9", SPALTE_CTYP_1UEFS_HFS);
			put("anzeige.A8.6033.HFB.O.anzeige10", SPALTE_CTYP_2UEFS_1UEFS);
			put("anzeige.A8.6033.HFB.O.anzeige11", SPALTE_DTYP);
			put("anzeige.A8.6033.HFB.O.anzeige12", SPALTE_TSF_RECHTS);
			put("anzeige.A8.6033.HFB.O.anzeige13", SPALTE_TSF_LINKS);
			put("anzeige.A8.6033.HFB.O.anzeige14", SPALTE_DZEILE);

			put("anzeige.A8.6032.HFB.O.anzeige1", SPALTE_BLINKER_WAQ);
			put("anzeige.A8.6032.HFB.O.anzeige2", SPALTE_WAQ);

			put("anzeige.A8.6030.HFB.O.anzeige1", SPALTE_BLINKER_RECHTS);
			put("anzeige.A8.6030.HFB.O.anzeige2", SPALTE_BLINKER_LINKS);
			put("anzeige.A8.6030.HFB.O.anzeige3", SPALTE_TSF_RECHTS);
			put("anzeige.A8.6030.HFB.O.anzeige4", SPALTE_TSF_LINKS);

			put("anzeige.A8.6029.HFB.O.anzeige1", SPALTE_ATYP_HFS);
			put("anzeige.A8.6029.HFB.O.anzeige2", SPALTE_ATYP_1UEFS);
			put("anzeige.A8.6029.HFB.O.anzeige3", SPALTE_ATYP_2UEFS);
			put("anzeige.A8.6029.HFB.O.anzeige4", SPALTE_BTYP_1UEFS_HFS);
			put("anzeige.A8.6029.HFB.O.anzeige5", SPALTE_BTYP_2UEFS_1UEFS);
			put("anzeige.A8.6029.HFB.O.anzeige6", SPALTE_CTYP_1UEFS_HFS);
			put("anzeige.A8.6029.HFB.O.anzeige7", SPALTE_CTYP_2UEFS_1UEFS);

			put("anzeige.A8.6028.HFB.O.anzeige1", SPALTE_ATYP_HFS);
			put("anzeige.A8.6028.HFB.O.anzeige2", SPALTE_ATYP_1UEFS);
			put("anzeige.A8.6028.HFB.O.anzeige3", SPALTE_ATYP_2UEFS);
			put("anzeige.A8.6028.HFB.O.anzeige4", SPALTE_BTYP_1UEFS_HFS);
			put("anzeige.A8.6028.HFB.O.anzeige5", SPALTE_BTYP_2UEFS_1UEFS);
			put("anzeige.A8.6028.HFB.O.anzeige6", SPALTE_CTYP_1UEFS_HFS);
			put("anzeige.A8.6028.HFB.O.anzeige7", SPALTE_CTYP_2UEFS_1UEFS);

			put("anzeige.A8.6026.HFB.O.anzeige1", SPALTE_ATYP_HFS);
			put("anzeige.A8.6026.HFB.O.anzeige2", SPALTE_ATYP_1UEFS);
			put("anzeige.A8.6026.HFB.O.anzeige3", SPALTE_ATYP_2UEFS);
			put("anzeige.A8.6026.HFB.O.anzeige4", SPALTE_BTYP_1UEFS_HFS);
			put("anzeige.A8.6026.HFB.O.anzeige5", SPALTE_BTYP_2UEFS_1UEFS);
			put("anzeige.A8.6026.HFB.O.anzeige6", SPALTE_CTYP_1UEFS_HFS);
			put("anzeige.A8.6026.HFB.O.anzeige7", SPALTE_CTYP_2UEFS_1UEFS);

			put("anzeige.A8.6021.HFB.O.anzeige1", SPALTE_ATYP_HFS);
			put("anzeige.A8.6021.HFB.O.anzeige2", SPALTE_ATYP_1UEFS);
			put("anzeige.A8.6021.HFB.O.anzeige3", SPALTE_ATYP_2UEFS);
			put("anzeige.A8.6021.HFB.O.anzeige4", SPALTE_BTYP_1UEFS_HFS);
			put("anzeige.A8.6021.HFB.O.anzeige5", SPALTE_BTYP_2UEFS_1UEFS);
			put("anzeige.A8.6021.HFB.O.anzeige6", SPALTE_CTYP_1UEFS_HFS);
			put("anzeige.A8.6021.HFB.O.anzeige7", SPALTE_CTYP_2UEFS_1UEFS);
			put("anzeige.A8.6021.HFB.O.anzeige8", SPALTE_DZEILE);

			put("anzeige.A8.6017.HFB.O.anzeige1", SPALTE_ATYP_HFS);
			put("anzeige.A8.6017.HFB.O.anzeige2", SPALTE_ATYP_1UEFS);
			put("anzeige.A8.6017.HFB.O.anzeige3", SPALTE_ATYP_2UEFS);
			put("anzeige.A8.6017.HFB.O.anzeige4", SPALTE_BTYP_1UEFS_HFS);
			put("anzeige.A8.6017.HFB.O.anzeige5", SPALTE_BTYP_2UEFS_1UEFS);
			put("anzeige.A8.6017.HFB.O.anzeige6", SPALTE_CTYP_1UEFS_HFS);
			put("anzeige.A8.6017.HFB.O.anzeige7", SPALTE_CTYP_2UEFS_1UEFS);

			put("anzeige.A8.6012.HFB.O.anzeige1", SPALTE_ATYP_HFS);
			put("anzeige.A8.6012.HFB.O.anzeige2", SPALTE_ATYP_1UEFS);
			put("anzeige.A8.6012.HFB.O.anzeige3", SPALTE_ATYP_2UEFS);
			put("anzeige.A8.6012.HFB.O.anzeige4", SPALTE_BTYP_1UEFS_HFS);
			put("anzeige.A8.6012.HFB.O.anzeige5", SPALTE_BTYP_2UEFS_1UEFS);
			put("anzeige.A8.6012.HFB.O.anzeige6", SPALTE_CTYP_1UEFS_HFS);
			put("anzeige.A8.6012.HFB.O.anzeige7", SPALTE_CTYP_2UEFS_1UEFS);

			put("anzeige.A8.6006.HFB.O.anzeige1", SPALTE_ATYP_HFS);
			put("anzeige.A8.6006.HFB.O.anzeige2", SPALTE_ATYP_1UEFS);
			put("anzeige.A8.6006.HFB.O.anzeige3", SPALTE_ATYP_2UEFS);
			put("anzeige.A8.6006.HFB.O.anzeige4", SPALTE_BTYP_1UEFS_HFS);
			put("anzeige.A8.6006.HFB.O.anzeige5", SPALTE_BTYP_2UEFS_1UEFS);
			put("anzeige.A8.6006.HFB.O.anzeige6", SPALTE_CTYP_1UEFS_HFS);
			put("anzeige.A8.6006.HFB.O.anzeige7", SPALTE_CTYP_2UEFS_1UEFS);

			put("anzeige.A8.6005.HFB.O.anzeige1", SPALTE_ATYP_HFS);
			put("anzeige.A8.6005.HFB.O.anzeige2", SPALTE_ATYP_1UEFS);
			put("anzeige.A8.6005.HFB.O.anzeige3", SPALTE_ATYP_2UEFS);
			put("anzeige.A8.6005.HFB.O.anzeige4", SPALTE_BTYP_1UEFS_HFS);
			put("anzeige.A8.6005.HFB.O.anzeige5", SPALTE_BTYP_2UEFS_1UEFS);
			put("anzeige.A8.6005.HFB.O.anzeige6", SPALTE_CTYP_1UEFS_HFS);
			put("anzeige.A8.6005.HFB.O.anzeige7", SPALTE_CTYP_2UEFS_1UEFS);
			put("anzeige.A8.6005.HFB.O.anzeige8", SPALTE_DZEILE);

			// The BAQ pids of 6005 use the BAQ positions, 20 and 1. These are the same columns as
			// TSF right and TSF left.
			put("anzeige.A8.6005.BAQ.O.anzeige1", SPALTE_BAQ_RECHTS);
			put("anzeige.A8.6005.BAQ.O.anzeige2", SPALTE_BAQ_LINKS);

			put("anzeige.A8.6003.HFB.O.anzeige1", SPALTE_ATYP_HFS);
			put("anzeige.A8.6003.HFB.O.anzeige2", SPALTE_ATYP_1UEFS);
			put("anzeige.A8.6003.HFB.O.anzeige3", SPALTE_ATYP_2UEFS);
			put("anzeige.A8.6003.HFB.O.anzeige4", SPALTE_BTYP_1UEFS_HFS);
			put("anzeige.A8.6003.HFB.O.anzeige5", SPALTE_BTYP_2UEFS_1UEFS);
			put("anzeige.A8.6003.HFB.O.anzeige6", SPALTE_CTYP_1UEFS_HFS);
			put("anzeige.A8.6003.HFB.O.anzeige7", SPALTE_CTYP_2UEFS_1UEFS);

			put("anzeige.A8.6002.HFB.O.anzeige1", SPALTE_ATYP_HFS);
			put("anzeige.A8.6002.HFB.O.anzeige2", SPALTE_ATYP_1UEFS);
			put("anzeige.A8.6002.HFB.O.anzeige3", SPALTE_ATYP_2UEFS);
			put("anzeige.A8.6002.HFB.O.anzeige4", SPALTE_BTYP_1UEFS_HFS);
			put("anzeige.A8.6002.HFB.O.anzeige5", SPALTE_BTYP_2UEFS_1UEFS);
			put("anzeige.A8.6002.HFB.O.anzeige6", SPALTE_CTYP_1UEFS_HFS);
			put("anzeige.A8.6002.HFB.O.anzeige7", SPALTE_CTYP_2UEFS_1UEFS);

			put("anzeige.A8.6001.HFB.O.anzeige1", SPALTE_ATYP_HFS);
			put("anzeige.A8.6001.HFB.O.anzeige2", SPALTE_ATYP_1UEFS);
			put("anzeige.A8.6001.HFB.O.anzeige3", SPALTE_ATYP_2UEFS);
			put("anzeige.A8.6001.HFB.O.anzeige4", SPALTE_BTYP_1UEFS_HFS);
			put("anzeige.A8.6001.HFB.O.anzeige5", SPALTE_BTYP_2UEFS_1UEFS);
			put("anzeige.A8.6001.HFB.O.anzeige6", SPALTE_CTYP_1UEFS_HFS);
			put("anzeige.A8.6001.HFB.O.anzeige7", SPALTE_CTYP_2UEFS_1UEFS);
			put("anzeige.A8.6001.HFB.O.anzeige8", SPALTE_DZEILE);

		}
	};

	/**
	 * Maps raw image keys to the short text shown in the table. getBildInhalt reads it forward.
	 * getWertKonvertiert searches it backward by value, so each display text used for a numeric
	 * column should map back to keys that carry the same number in _bildInhaltWerte.
	 */
	protected Map<String, String> _bildInhalt = new HashMap<String, String>() {
		{
			put("Beibehalten", "Beibehalten");
			put("Beliebig", "Beliebig");
			put("DontCare", "don't care");
			// The key "Dunkel" is shown as "Aus". getWertKonvertiert therefore finds "Dunkel" only
			// when it is given "Aus".
			put("Dunkel", "Aus");

			put("TLS.500Meter", "500 m");
			put("TLS.1000Meter", "1000 m");
			put("TLS.1500Meter", "1500 m");
			put("TLS.2000Meter", "2000 m");
			put("TLS.2500Meter", "2500 m");
			put("TLS.7Komma5Tonnen", "7,5 t");

			// This key and TLS.Glaettegefahr both show "Glätte". A backward search for "Glätte"
			// may hit either key, depending on HashMap order, but both give 180 in
			// _bildInhaltWerte, so the result does not change.
			put("TLS-AS.Gl\u00e4tte", "Gl\u00e4tte");
			put("TLS-AS.\u00d6lspur", "\u00d6lspur");

			put("TLS.Auf500Meter", "Auf 500 m");
			put("TLS.Auf1000Meter", "Auf 1000 m");
			put("TLS.Auf1500Meter", "Auf 1500 m");
			put("TLS.Auf2000Meter", "Auf 2000 m");
			put("TLS.Auf2500Meter", "Auf 2500 m");
			put("TLS.Baustelle", "Baustelle");
			put("TLS.EndeAllerStreckenverbote", "Ende alles");
			put("TLS.EndeUeberholverbotAllgemein", "Ende \u00dcV");
			put("TLS.EndeUeberholverbotLkw", "Ende \u00dcV Lkw");
			put("TLS.EndeZulaessigeHoechst100", "Ende 100 km/h");
			put("TLS.EndeZulaessigeHoechst120", "Ende 120 km/h");
			put("TLS.EndeZulaessigeHoechst40", "Ende 40 km/h");
			put("TLS.EndeZulaessigeHoechst50", "Ende 50 km/h");
			put("TLS.EndeZulaessigeHoechst60", "Ende 60 km/h");
			put("TLS.EndeZulaessigeHoechst80", "Ende 80 km/h");
			put("TLS.EndeZulaessigeHoechst130", "Ende 130 km/h");

			put("TLS.FahrstreifenGesperrt", "Gesperrt");
			put("TLS.FahrstreifenHalten", "Halten");
			put("TLS.FahrstreifenWechselnNachLinks", "Links");
			put("TLS.FahrstreifenWechselnNachRechts", "Rechts");
			put("TLS.Gefahrenstelle", "Gefahr");
			put("TLS.GelbesBlinklicht", "Blinken");
			put("TLS.Glaettegefahr", "Gl\u00e4tte");
			put("TLS.Naesse", "N\u00e4sse");
			put("TLS.Nebel", "Nebel");
			put("TLS.Schleudergefahr", "Schleuder");
			put("TLS.Sicht", "Sicht");
			put("TLS.Smog", "Smog");
			put("TLS.Stau", "Stau");
			put("TLS.Staugefahr", "Staugefahr");
			put("TLS.UeberholverbotAllgemein", "\u00dcV");
			put("TLS.UeberholverbotLkw", "\u00dcV Lkw");
			put("TLS.Unfall", "Unfall");
			put("TLS.ZulaessigeHoechst100", "100 km/h");
			put("TLS.ZulaessigeHoechst120", "120 km/h");
			put("TLS.ZulaessigeHoechst40", "40 km/h");
			put("TLS.ZulaessigeHoechst50", "50 km/h");
			put("TLS.ZulaessigeHoechst60", "60 km/h");
			put("TLS.ZulaessigeHoechst80", "80 km/h");
			put("TLS.ZulaessigeHoechst130", "130 km/h");

			put("TLS.3000Meter", "3000 m");
			put("TLS.1Kilometer", "1 km");
			put("TLS.1Komma5Kilometer", "1,5 km");
			put("TLS.2Kilometer", "2 km");
			put("TLS.2Komma5Kilometer", "2,5 km");
			put("TLS.3Kilometer", "3 km");
			put("TLS.Tiere", "Tiere");
			put("TLS.Kontrolle", "Kontrolle");
			// "Ölspur" is also the text for TLS-AS.Ölspur. Neither key is in _bildInhaltWerte, so
			// either match gives the default 200.
			put("TLS.Oelspur", "\u00d6lspur");
			put("TLS.DunkelStau", "Dunkel im Stau");
			put("TLS.BlockabfertigungLkw", "Blockabfertigung Lkw");
			put("TLS.BlockabfertigungLkwStop", "Blockabfertigung Lkw Stop");
			// TLS.Neutral and TLS.Unbeklebt both show "neutral". Neither has a number, so the
			// backward lookup gives 200 whichever key it finds.
			put("TLS.Neutral", "neutral");
			put("TLS.Unbeklebt", "neutral");
			put("TLS.SeitenstreifenBefahren", "Seitenstreifen befahren");
			put("TLS.SeitenstreifenNichtBefahren", "Seitenstreifen nicht befahren");
			put("TLS.SeitenstreifenRaeumen", "Seitenstreifen r\u00e4umen");
			put("TLS.PrismaSeite1", "Prisma Seite 1");
			put("TLS.PrismaSeite2", "Prisma Seite 2");
			put("TLS.PrismaSeite3", "Prisma Seite 3");
			put("TLS.PrismaSeite4", "Prisma Seite 4");
		}
	};

	/**
	 * Returns the header count, 23 for the list as built. This is one more than the highest
	 * SPALTE_ position.
	 */
	public int getAnzahlAttribute() {
		return _ausgabeTabelleSpalten.size();
	}

	/**
	 * Returns a read-only view. Callers cannot change it, but a subclass that changes
	 * _ausgabeTabelleSpalten changes what this view shows.
	 */
	public List<String> getAusgabeTabelleSpalten() {
		return Collections.unmodifiableList(_ausgabeTabelleSpalten);
	}

	/**
	 * Looks up the column position for a full pid string. The string must match exactly, including
	 * the W or O segment and the anzeige number.
	 */
	public int getSpaltenIndexRelativ(String pid) {
		Integer result = _spaltenIndexRelativ.get(pid);
		// An unknown pid gives -1 rather than null. A null pid also gives -1, because no key in
		// the map is null. Callers must check for -1 before using the result as a list index.
		return result != null ? result : -1;
	}

	/**
	 * Returns the display text for a raw image key. It gives null for a key not in _bildInhalt,
	 * for example a TLS key that is missing above.
	 */
	public String getBildInhalt(String bildInhalt) {
		return _bildInhalt.get(bildInhalt);
	}

	/**
	 * Number for each image key, used by getWertKonvertiert. Speed-limit keys carry the figure
	 * from their name, for example TLS.ZulaessigeHoechst80 gives 80. All the end-of-limit keys
	 * share one value. Keys that have display text but no entry here get 200 from
	 * getWertKonvertiert.
	 */
	protected final Map<String, Integer> _bildInhaltWerte = new HashMap<String, Integer>() {
		{
			// The key is "Dunkel", the same as in _bildInhalt, so a search for the display text
			// "Aus" gives 160.
			put("Dunkel", 160);
			put("TLS.EndeZulaessigeHoechst130", 140);
			put("TLS.EndeZulaessigeHoechst120", 140);
			put("TLS.EndeZulaessigeHoechst100", 140);
			put("TLS.EndeZulaessigeHoechst80", 140);
			put("TLS.EndeZulaessigeHoechst60", 140);
			put("TLS.EndeZulaessigeHoechst50", 140);
			put("TLS.EndeZulaessigeHoechst40", 140);
			// The speed values match the number in each key name: 130, 120, 100, 80, 60, 50 and
			// 40.
			put("TLS.ZulaessigeHoechst130", 130);
			put("TLS.ZulaessigeHoechst120", 120);
			put("TLS.ZulaessigeHoechst100", 100);
			put("TLS.ZulaessigeHoechst80", 80);
			put("TLS.ZulaessigeHoechst60", 60);
			put("TLS.ZulaessigeHoechst50", 50);
			put("TLS.ZulaessigeHoechst40", 40);
			put("TLS.DunkelStau", 20);
			put("TLS.FahrstreifenWechselnNachRechts", 10);
			put("TLS.FahrstreifenWechselnNachLinks", 10);
			put("TLS.FahrstreifenGesperrt", 5);
			// Both glätte keys get 180. This keeps the result the same when the backward search
			// for "Glätte" picks either one.
			put("TLS.Glaettegefahr", 180);
			put("TLS-AS.Gl\u00e4tte", 180);
			put("TLS.EndeAllerStreckenverbote", 130);
			put("TLS.EndeUeberholverbotAllgemein", 130);
			put("TLS.EndeUeberholverbotLkw", 130);
			put("TLS.UeberholverbotAllgemein", 110);
			put("TLS.UeberholverbotLkw", 90);
			put("TLS.Baustelle", 70);
			put("TLS.Gefahrenstelle", 50);
			put("TLS.Schleudergefahr", 30);
			put("TLS.Stau", 15);
		}
	};

	/**
	 * Only headers that begin with "A-Typ" or "B-Typ" count. The test is case-sensitive and checks
	 * the prefix only, so "A-Typ (1ÜFS) / WAQ" passes, while "C-Typ …", "d-Typ (TSF)", "D-Zeile",
	 * the blinker and TSF/BAQ headers, and null all fail.
	 */
	public boolean isAttributKonvertierbar(String attribut) {
		if(attribut != null && (attribut.startsWith("A-Typ") || attribut.startsWith("B-Typ"))) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Turns a display text such as "80 km/h" into its number as a string. It first searches
	 * _bildInhalt for the key whose text equals value, then looks that key up in _bildInhaltWerte.
	 * For example, "80 km/h" gives TLS.ZulaessigeHoechst80 and then "80", and "Stau" gives
	 * TLS.Stau and then "15".
	 */
	public String getWertKonvertiert(String attribut, String value, String objekt) {
		String key = null;
		// A linear scan, since _bildInhalt is indexed by key and not by text. When several keys
		// share a text, the first one found in HashMap order is used.
		for( Map.Entry<String, String> entry : _bildInhalt.entrySet()) {
			// The value of each map entry is never null, so a null value argument simply finds no
			// match and the method returns null.
			if( entry.getValue().equals(value)) {
				key = entry.getKey();
				break;
			}
		}
		if(key != null) {
			// The text is known but has no number here, for example "Nebel" from TLS.Nebel. It
			// falls back to 200, so every known display text gives some number.
			Integer result = _bildInhaltWerte.get(key);
			if(result == null) {
				result = 200;
			}
			return String.valueOf(result);
		} else {
			// Text that appears in no entry of _bildInhalt gives null, not a number. Callers have
			// to handle this separately from the 200 default.
			return null;
		}
	}

	/**
	 * Adds the unit " [km/h]" to A-Typ and B-Typ headers. For example, "A-Typ (HFS)" becomes
	 * "A-Typ (HFS) [km/h]". Other headers, and null, are returned unchanged.
	 */
	public String getAttributKonvertiert(String attribut) {
		String result = attribut;
		if(isAttributKonvertierbar(attribut)) {
			// The unit is added only when there is no "[" or when the first "]" comes before the
			// first "[". If "[" appears with no "]", klz is -1, which is less than kla, so the
			// unit is still added. A header that already has " [km/h]" keeps a bracket pair and is
			// left as it is. This makes repeated calls give the same result.
			int kla = attribut.indexOf("[");
			int klz = attribut.indexOf("]");
			if(kla < 0 || klz < kla) {
				// The header is trimmed only on this path. An input with a bracket pair is
				// returned with its original surrounding spaces.
				result = attribut.trim() + " [km/h]";
			}
		}
		return result;
	}

	/**
	 * Fixed step of 1000 ms, returned as a long literal.
	 */
	public long getMilliesTreppenfunktionErgaenzen() {
		return 1000l;
	}

	/**
	 * Always returns true.
	 */
	public boolean anfangAuffuellen() {
		return true;
	}

	/**
	 * Always returns true, like anfangAuffuellen.
	 */
	public boolean endeAuffuellen() {
		return true;
	}

	/**
	 * Holds one entry, the empty string. getZuIgnorierendeWerte returns it as a read-only view.
	 */
	protected final List<String> _zuIgnorierendeWerte = new ArrayList<String>() {
		{
			add("");
		}
	};

	public Collection<String> getZuIgnorierendeWerte() {
		return Collections.unmodifiableList(_zuIgnorierendeWerte);
	}
}
