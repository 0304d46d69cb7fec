/*
 * Builds lookup tables, once per instance, for a fourteen-column output table of display states,
 * and turns raw display-content keys into readable text and numbers. An element id such as
 * "anzeige.A81.5008.HFB.S.anzeige4" is placed in a column through getSpaltenIndexRelativ. A raw
 * content key becomes short text through getBildInhalt, and getWertKonvertiert maps that text back
 * to its key and then to an integer, using 200 when the key has no number. Column names that start
 * with "A-Typ" or "B-Typ" get a " [km/h]" suffix from getAttributKonvertiert. All tables are
 * filled in field initializers, which Java runs in declaration order, so the column constants are
 * set before the id map reads them, and the shown methods only read the tables.
 */
package de.aldenor.buv.plugin.pua.a81.projektInfo;

import de.aldenor.buv.plugin.pua.basis.expose.IPIGanglinienKonvertierung;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Liefert insbesondere die Bezeichnungen der Attribute (Spaltennamen) und die Zuordnung der Anzeigen zu Spalten.
 */
public class ProjektInfoAqBefehle implements IPIGanglinienKonvertierung {

	/**
	 * The column constants are positions in _ausgabeTabelleSpalten and must match its add order: 0
	 * is "A-Typ (3ÜFS)" and 13 is "D-Zeile". They are plain mutable ints, but _spaltenIndexRelativ
	 * stores their values as boxed Integers when the instance is built. Assigning a new value
	 * later, for example in a subclass constructor body (which runs after these initializers),
	 * therefore moves no entry of that map.
	 */
	protected int SPALTE_ATYP_3UEFS = 0;
	protected int SPALTE_BTYP_3UEFS_2UEFS = 1;
	protected int SPALTE_CTYP_3UEFS_2UEFS = 2;

	protected int SPALTE_ATYP_2UEFS = 3;
	protected int SPALTE_BLINKER_2UEFS_1UEFS = 4;
	protected int SPALTE_BTYP_2UEFS_1UEFS = 5;
	protected int SPALTE_CTYP_2UEFS_1UEFS = 6;

	protected int SPALTE_ATYP_1UEFS = 7;
	protected int SPALTE_BLINKER_1UEFS_HFS = 8;
	protected int SPALTE_BTYP_1UEFS_HFS = 9;
	protected int SPALTE_CTYP_1UEFS_HFS = 10;

	protected int SPALTE_ATYP_HFS = 11;
	protected int SPALTE_BLINKER_VZ = 12;

	/**
	 * SPALTE_DZEILE is the highest index, so getAnzahlAttribute, which returns 14, must stay one
	 * more than it. A new column needs both a constant and an add at the matching position in the
	 * name list.
	 */
	protected int SPALTE_DZEILE = 13;

	/**
	 * Column headers in column-index order, read directly by getAnzahlAttribute and
	 * getAusgabeTabelleSpalten. Double-brace initialization creates an anonymous ArrayList
	 * subclass that keeps a reference to this instance. Inserting a name anywhere but at the end
	 * shifts every later column, so every SPALTE_ constant after it would have to shift too.
	 */
	protected final List<String> _ausgabeTabelleSpalten = new ArrayList<>() {{
		add("A-Typ (3ÜFS)");
		add("B-Typ (3ÜFS/2ÜFS)");
		add("C-Typ (3ÜFS/2ÜFS)");

		add("A-Typ (2ÜFS)");
		add("Blinker (2ÜFS/1ÜFS)");
		add("B-Typ (2ÜFS/1ÜFS)");
		add("C-Typ (2ÜFS/1ÜFS)");

		add("A-Typ (1ÜFS)");
		add("Blinker (1ÜFS/HFS)");
		add("B-Typ (1ÜFS/HFS)");
		add("C-Typ (1ÜFS/HFS)");

		add("A-Typ (HFS)");
		add("Blinker VZ");

		add("D-Zeile");
	}};




	/**
	 * Maps each display element id to a column index. Keys must be unique, because a repeated put
	 * with the same id keeps only the last column. The anzeige number in an id is not a column
	 * number: anzeige4 lands in column 9 for most objects but in column 0 for 5008 and 5013. Every
	 * object sends anzeige1 to SPALTE_ATYP_HFS and anzeige2 to SPALTE_ATYP_1UEFS, so values from
	 * different objects share those columns.
	 */
	protected final Map<String, Integer> _spaltenIndexRelativ = new HashMap<>() {{
		// Most objects use this seven- or eight-entry pattern. anzeige1 to anzeige3 fill the A-Typ
		// columns from HFS outward (11, 7, 3). anzeige4 and anzeige5 fill the B-Typ columns (9,
		// 5), anzeige6 and anzeige7 the C-Typ columns (10, 6), and anzeige8, where present, the
		// D-Zeile column 13.
		put("anzeige.A81.5139.HFB.N.anzeige1", SPALTE_ATYP_HFS);
		put("anzeige.A81.5139.HFB.N.anzeige2", SPALTE_ATYP_1UEFS);
		put("anzeige.A81.5139.HFB.N.anzeige3", SPALTE_ATYP_2UEFS);
		put("anzeige.A81.5139.HFB.N.anzeige4", SPALTE_BTYP_1UEFS_HFS);
		put("anzeige.A81.5139.HFB.N.anzeige5", SPALTE_BTYP_2UEFS_1UEFS);
		put("anzeige.A81.5139.HFB.N.anzeige6", SPALTE_CTYP_1UEFS_HFS);
		put("anzeige.A81.5139.HFB.N.anzeige7", SPALTE_CTYP_2UEFS_1UEFS);
		put("anzeige.A81.5139.HFB.N.anzeige8", SPALTE_DZEILE);

		put("anzeige.A81.5137.HFB.N.anzeige1", SPALTE_ATYP_HFS);
		put("anzeige.A81.5137.HFB.N.anzeige2", SPALTE_ATYP_1UEFS);
		put("anzeige.A81.5137.HFB.N.anzeige3", SPALTE_ATYP_2UEFS);
		put("anzeige.A81.5137.HFB.N.anzeige4", SPALTE_BTYP_1UEFS_HFS);
		put("anzeige.A81.5137.HFB.N.anzeige5", SPALTE_BTYP_2UEFS_1UEFS);
		put("anzeige.A81.5137.HFB.N.anzeige6", SPALTE_CTYP_1UEFS_HFS);
		put("anzeige.A81.5137.HFB.N.anzeige7", SPALTE_CTYP_2UEFS_1UEFS);
		put("anzeige.A81.5137.HFB.N.anzeige8", SPALTE_DZEILE);

		put("anzeige.A81.5135.HFB.N.anzeige1", SPALTE_ATYP_HFS);
		put("anzeige.A81.5135.HFB.N.anzeige2", SPALTE_ATYP_1UEFS);
		put("anzeige.A81.5135.HFB.N.anzeige3", SPALTE_ATYP_2UEFS);
		put("anzeige.A81.5135.HFB.N.anzeige4", SPALTE_BTYP_1UEFS_HFS);
		put("anzeige.A81.5135.HFB.N.anzeige5", SPALTE_BTYP_2UEFS_1UEFS);
		put("anzeige.A81.5135.HFB.N.anzeige6", SPALTE_CTYP_1UEFS_HFS);
		put("anzeige.A81.5135.HFB.N.anzeige7", SPALTE_CTYP_2UEFS_1UEFS);
		put("anzeige.A81.5135.HFB.N.anzeige8", SPALTE_DZEILE);

		// This object has no anzeige8 entry, so none of its ids maps to column 13. The same holds
		// for the other seven-entry objects.
		put("anzeige.A81.5134.HFB.N.anzeige1", SPALTE_ATYP_HFS);
		put("anzeige.A81.5134.HFB.N.anzeige2", SPALTE_ATYP_1UEFS);
		put("anzeige.A81.5134.HFB.N.anzeige3", SPALTE_ATYP_2UEFS);
		put("anzeige.A81.5134.HFB.N.anzeige4", SPALTE_BTYP_1UEFS_HFS);
		put("anzeige.A81.5134.HFB.N.anzeige5", SPALTE_BTYP_2UEFS_1UEFS);
		put("anzeige.A81.5134.HFB.N.anzeige6", SPALTE_CTYP_1UEFS_HFS);
		put("anzeige.A81.5134.HFB.N.anzeige7", SPALTE_CTYP_2UEFS_1UEFS);

		put("anzeige.A81.5133.HFB.N.anzeige1", SPALTE_ATYP_HFS);
		put("anzeige.A81.5133.HFB.N.anzeige2", SPALTE_ATYP_1UEFS);
		put("anzeige.A81.5133.HFB.N.anzeige3", SPALTE_ATYP_2UEFS);
		put("anzeige.A81.5133.HFB.N.anzeige4", SPALTE_BTYP_1UEFS_HFS);
		put("anzeige.A81.5133.HFB.N.anzeige5", SPALTE_BTYP_2UEFS_1UEFS);
		put("anzeige.A81.5133.HFB.N.anzeige6", SPALTE_CTYP_1UEFS_HFS);
		put("anzeige.A81.5133.HFB.N.anzeige7", SPALTE_CTYP_2UEFS_1UEFS);

		put("anzeige.A81.5129.HFB.N.anzeige1", SPALTE_ATYP_HFS);
		put("anzeige.A81.5129.HFB.N.anzeige2", SPALTE_ATYP_1UEFS);
		put("anzeige.A81.5129.HFB.N.anzeige3", SPALTE_ATYP_2UEFS);
		put("anzeige.A81.5129.HFB.N.anzeige4", SPALTE_BTYP_1UEFS_HFS);
		put("anzeige.A81.5129.HFB.N.anzeige5", SPALTE_BTYP_2UEFS_1UEFS);
		put("anzeige.A81.5129.HFB.N.anzeige6", SPALTE_CTYP_1UEFS_HFS);
		put("anzeige.A81.5129.HFB.N.anzeige7", SPALTE_CTYP_2UEFS_1UEFS);
		put("anzeige.A81.5129.HFB.N.anzeige8", SPALTE_DZEILE);

		put("anzeige.A81.5124.HFB.N.anzeige1", SPALTE_ATYP_HFS);
		put("anzeige.A81.5124.HFB.N.anzeige2", SPALTE_ATYP_1UEFS);
		put("anzeige.A81.5124.HFB.N.anzeige3", SPALTE_ATYP_2UEFS);
		put("anzeige.A81.5124.HFB.N.anzeige4", SPALTE_BTYP_1UEFS_HFS);
		put("anzeige.A81.5124.HFB.N.anzeige5", SPALTE_BTYP_2UEFS_1UEFS);
		put("anzeige.A81.5124.HFB.N.anzeige6", SPALTE_CTYP_1UEFS_HFS);
		put("anzeige.A81.5124.HFB.N.anzeige7", SPALTE_CTYP_2UEFS_1UEFS);

		put("anzeige.A81.5118.HFB.N.anzeige1", SPALTE_ATYP_HFS);
		put("anzeige.A81.5118.HFB.N.anzeige2", SPALTE_ATYP_1UEFS);
		put("anzeige.A81.5118.HFB.N.anzeige3", SPALTE_ATYP_2UEFS);
		put("anzeige.A81.5118.HFB.N.anzeige4", SPALTE_BTYP_1UEFS_HFS);
		put("anzeige.A81.5118.HFB.N.anzeige5", SPALTE_BTYP_2UEFS_1UEFS);
		put("anzeige.A81.5118.HFB.N.anzeige6", SPALTE_CTYP_1UEFS_HFS);
		put("anzeige.A81.5118.HFB.N.anzeige7", SPALTE_CTYP_2UEFS_1UEFS);
		put("anzeige.A81.5118.HFB.N.anzeige8", SPALTE_DZEILE);

		put("anzeige.A81.5114.HFB.N.anzeige1", SPALTE_ATYP_HFS);
		put("anzeige.A81.5114.HFB.N.anzeige2", SPALTE_ATYP_1UEFS);
		put("anzeige.A81.5114.HFB.N.anzeige3", SPALTE_ATYP_2UEFS);
		put("anzeige.A81.5114.HFB.N.anzeige4", SPALTE_BTYP_1UEFS_HFS);
		put("anzeige.A81.5114.HFB.N.anzeige5", SPALTE_BTYP_2UEFS_1UEFS);
		put("anzeige.A81.5114.HFB.N.anzeige6", SPALTE_CTYP_1UEFS_HFS);
		put("anzeige.A81.5114.HFB.N.anzeige7", SPALTE_CTYP_2UEFS_1UEFS);

		put("anzeige.A81.5109.HFB.N.anzeige1", SPALTE_ATYP_HFS);
		put("anzeige.A81.5109.HFB.N.anzeige2", SPALTE_ATYP_1UEFS);
		put("anzeige.A81.5109.HFB.N.anzeige3", SPALTE_ATYP_2UEFS);
		put("anzeige.A81.5109.HFB.N.anzeige4", SPALTE_BTYP_1UEFS_HFS);
		put("anzeige.A81.5109.HFB.N.anzeige5", SPALTE_BTYP_2UEFS_1UEFS);
		put("anzeige.A81.5109.HFB.N.anzeige6", SPALTE_CTYP_1UEFS_HFS);
		put("anzeige.A81.5109.HFB.N.anzeige7", SPALTE_CTYP_2UEFS_1UEFS);
		put("anzeige.A81.5109.HFB.N.anzeige8", SPALTE_DZEILE);

		put("anzeige.A81.5108.HFB.N.anzeige1", SPALTE_ATYP_HFS);
		put("anzeige.A81.5108.HFB.N.anzeige2", SPALTE_ATYP_1UEFS);
		put("anzeige.A81.5108.HFB.N.anzeige3", SPALTE_ATYP_2UEFS);
		put("anzeige.A81.5108.HFB.N.anzeige4", SPALTE_BTYP_1UEFS_HFS);
		put("anzeige.A81.5108.HFB.N.anzeige5", SPALTE_BTYP_2UEFS_1UEFS);
		put("anzeige.A81.5108.HFB.N.anzeige6", SPALTE_CTYP_1UEFS_HFS);
		put("anzeige.A81.5108.HFB.N.anzeige7", SPALTE_CTYP_2UEFS_1UEFS);

		put("anzeige.A81.5107.HFB.N.anzeige1", SPALTE_ATYP_HFS);
		put("anzeige.A81.5107.HFB.N.anzeige2", SPALTE_ATYP_1UEFS);
		put("anzeige.A81.5107.HFB.N.anzeige3", SPALTE_ATYP_2UEFS);
		put("anzeige.A81.5107.HFB.N.anzeige4", SPALTE_BTYP_1UEFS_HFS);
		put("anzeige.A81.5107.HFB.N.anzeige5", SPALTE_BTYP_2UEFS_1UEFS);
		put("anzeige.A81.5107.HFB.N.anzeige6", SPALTE_CTYP_1UEFS_HFS);
		put("anzeige.A81.5107.HFB.N.anzeige7", SPALTE_CTYP_2UEFS_1UEFS);

		put("anzeige.A81.5105.HFB.N.anzeige1", SPALTE_ATYP_HFS);
		put("anzeige.A81.5105.HFB.N.anzeige2", SPALTE_ATYP_1UEFS);
		put("anzeige.A81.5105.HFB.N.anzeige3", SPALTE_ATYP_2UEFS);
		put("anzeige.A81.5105.HFB.N.anzeige4", SPALTE_BTYP_1UEFS_HFS);
		put("anzeige.A81.5105.HFB.N.anzeige5", SPALTE_BTYP_2UEFS_1UEFS);
		put("anzeige.A81.5105.HFB.N.anzeige6", SPALTE_CTYP_1UEFS_HFS);
		put("anzeige.A81.5105.HFB.N.anzeige7", SPALTE_CTYP_2UEFS_1UEFS);

		put("anzeige.A81.5104.HFB.N.anzeige1", SPALTE_ATYP_HFS);
		put("anzeige.A81.5104.HFB.N.anzeige2", SPALTE_ATYP_1UEFS);
		put("anzeige.A81.5104.HFB.N.anzeige3", SPALTE_ATYP_2UEFS);
		put("anzeige.A81.5104.HFB.N.anzeige4", SPALTE_BTYP_1UEFS_HFS);
		put("anzeige.A81.5104.HFB.N.anzeige5", SPALTE_BTYP_2UEFS_1UEFS);
		put("anzeige.A81.5104.HFB.N.anzeige6", SPALTE_CTYP_1UEFS_HFS);
		put("anzeige.A81.5104.HFB.N.anzeige7", SPALTE_CTYP_2UEFS_1UEFS);
		put("anzeige.A81.5104.HFB.N.anzeige8", SPALTE_DZEILE);

		put("anzeige.A81.5102.HFB.N.anzeige1", SPALTE_ATYP_HFS);
		put("anzeige.A81.5102.HFB.N.anzeige2", SPALTE_ATYP_1UEFS);
		put("anzeige.A81.5102.HFB.N.anzeige3", SPALTE_ATYP_2UEFS);
		put("anzeige.A81.5102.HFB.N.anzeige4", SPALTE_BTYP_1UEFS_HFS);
		put("anzeige.A81.5102.HFB.N.anzeige5", SPALTE_BTYP_2UEFS_1UEFS);
		put("anzeige.A81.5102.HFB.N.anzeige6", SPALTE_CTYP_1UEFS_HFS);
		put("anzeige.A81.5102.HFB.N.anzeige7", SPALTE_CTYP_2UEFS_1UEFS);

		put("anzeige.A81.5101.HFB.N.anzeige1", SPALTE_ATYP_HFS);
		put("anzeige.A81.5101.HFB.N.anzeige2", SPALTE_ATYP_1UEFS);
		put("anzeige.A81.5101.HFB.N.anzeige3", SPALTE_ATYP_2UEFS);
		put("anzeige.A81.5101.HFB.N.anzeige4", SPALTE_BTYP_1UEFS_HFS);
		put("anzeige.A81.5101.HFB.N.anzeige5", SPALTE_BTYP_2UEFS_1UEFS);
		put("anzeige.A81.5101.HFB.N.anzeige6", SPALTE_CTYP_1UEFS_HFS);
		put("anzeige.A81.5101.HFB.N.anzeige7", SPALTE_CTYP_2UEFS_1UEFS);

		// From here the ids carry ".S." instead of ".N." at the same position. The column layout
		// is unchanged, so only the key text differs.
		put("anzeige.A81.5001.HFB.S.anzeige1", SPALTE_ATYP_HFS);
		put("anzeige.A81.5001.HFB.S.anzeige2", SPALTE_ATYP_1UEFS);
		put("anzeige.A81.5001.HFB.S.anzeige3", SPALTE_ATYP_2UEFS);
		put("anzeige.A81.5001.HFB.S.anzeige4", SPALTE_BTYP_1UEFS_HFS);
		put("anzeige.A81.5001.HFB.S.anzeige5", SPALTE_BTYP_2UEFS_1UEFS);
		put("anzeige.A81.5001.HFB.S.anzeige6", SPALTE_CTYP_1UEFS_HFS);
		put("anzeige.A81.5001.HFB.S.anzeige7", SPALTE_CTYP_2UEFS_1UEFS);
		put("anzeige.A81.5001.HFB.S.anzeige8", SPALTE_DZEILE);

		put("anzeige.A81.5002.HFB.S.anzeige1", SPALTE_ATYP_HFS);
		put("anzeige.A81.5002.HFB.S.anzeige2", SPALTE_ATYP_1UEFS);
		put("anzeige.A81.5002.HFB.S.anzeige3", SPALTE_ATYP_2UEFS);
		put("anzeige.A81.5002.HFB.S.anzeige4", SPALTE_BTYP_1UEFS_HFS);
		put("anzeige.A81.5002.HFB.S.anzeige5", SPALTE_BTYP_2UEFS_1UEFS);
		put("anzeige.A81.5002.HFB.S.anzeige6", SPALTE_CTYP_1UEFS_HFS);
		put("anzeige.A81.5002.HFB.S.anzeige7", SPALTE_CTYP_2UEFS_1UEFS);

		put("anzeige.A81.5003.HFB.S.anzeige1", SPALTE_ATYP_HFS);
		put("anzeige.A81.5003.HFB.S.anzeige2", SPALTE_ATYP_1UEFS);
		put("anzeige.A81.5003.HFB.S.anzeige3", SPALTE_ATYP_2UEFS);
		put("anzeige.A81.5003.HFB.S.anzeige4", SPALTE_BTYP_1UEFS_HFS);
		put("anzeige.A81.5003.HFB.S.anzeige5", SPALTE_BTYP_2UEFS_1UEFS);
		put("anzeige.A81.5003.HFB.S.anzeige6", SPALTE_CTYP_1UEFS_HFS);
		put("anzeige.A81.5003.HFB.S.anzeige7", SPALTE_CTYP_2UEFS_1UEFS);

		put("anzeige.A81.5004.HFB.S.anzeige1", SPALTE_ATYP_HFS);
		put("anzeige.A81.5004.HFB.S.anzeige2", SPALTE_ATYP_1UEFS);
		put("anzeige.A81.5004.HFB.S.anzeige3", SPALTE_ATYP_2UEFS);
		put("anzeige.A81.5004.HFB.S.anzeige4", SPALTE_BTYP_1UEFS_HFS);
		put("anzeige.A81.5004.HFB.S.anzeige5", SPALTE_BTYP_2UEFS_1UEFS);
		put("anzeige.A81.5004.HFB.S.anzeige6", SPALTE_CTYP_1UEFS_HFS);
		put("anzeige.A81.5004.HFB.S.anzeige7", SPALTE_CTYP_2UEFS_1UEFS);
		put("anzeige.A81.5004.HFB.S.anzeige8", SPALTE_DZEILE);

		put("anzeige.A81.5005.HFB.S.anzeige1", SPALTE_ATYP_HFS);
		put("anzeige.A81.5005.HFB.S.anzeige2", SPALTE_ATYP_1UEFS);
		put("anzeige.A81.5005.HFB.S.anzeige3", SPALTE_ATYP_2UEFS);
		put("anzeige.A81.5005.HFB.S.anzeige4", SPALTE_BTYP_1UEFS_HFS);
		put("anzeige.A81.5005.HFB.S.anzeige5", SPALTE_BTYP_2UEFS_1UEFS);
		put("anzeige.A81.5005.HFB.S.anzeige6", SPALTE_CTYP_1UEFS_HFS);
		put("anzeige.A81.5005.HFB.S.anzeige7", SPALTE_CTYP_2UEFS_1UEFS);

		put("anzeige.A81.5006.HFB.S.anzeige1", SPALTE_ATYP_HFS);
		put("anzeige.A81.5006.HFB.S.anzeige2", SPALTE_ATYP_1UEFS);
		put("anzeige.A81.5006.HFB.S.anzeige3", SPALTE_ATYP_2UEFS);
		put("anzeige.A81.5006.HFB.S.anzeige4", SPALTE_BTYP_1UEFS_HFS);
		put("anzeige.A81.5006.HFB.S.anzeige5", SPALTE_BTYP_2UEFS_1UEFS);
		put("anzeige.A81.5006.HFB.S.anzeige6", SPALTE_CTYP_1UEFS_HFS);
		put("anzeige.A81.5006.HFB.S.anzeige7", SPALTE_CTYP_2UEFS_1UEFS);

		put("anzeige.A81.5007.HFB.S.anzeige1", SPALTE_ATYP_HFS);
		put("anzeige.A81.5007.HFB.S.anzeige2", SPALTE_ATYP_1UEFS);
		put("anzeige.A81.5007.HFB.S.anzeige3", SPALTE_ATYP_2UEFS);
		put("anzeige.A81.5007.HFB.S.anzeige4", SPALTE_BTYP_1UEFS_HFS);
		put("anzeige.A81.5007.HFB.S.anzeige5", SPALTE_BTYP_2UEFS_1UEFS);
		put("anzeige.A81.5007.HFB.S.anzeige6", SPALTE_CTYP_1UEFS_HFS);
		put("anzeige.A81.5007.HFB.S.anzeige7", SPALTE_CTYP_2UEFS_1UEFS);
		put("anzeige.A81.5007.HFB.S.anzeige8", SPALTE_DZEILE);

		// This object has eleven elements and also fills the 3ÜFS columns, so its anzeige numbers
		// shift. anzeige4 goes to column 0, anzeige5 to anzeige7 go to the B-Typ columns 9, 5, 1,
		// and anzeige8 to anzeige10 go to the C-Typ columns 10, 6, 2. anzeige11 goes to D-Zeile. A
		// lookup of "anzeige.A81.5008.HFB.S.anzeige4" therefore returns 0, not 9 as for the
		// seven-element objects.
		put("anzeige.A81.5008.HFB.S.anzeige1", SPALTE_ATYP_HFS);
		put("anzeige.A81.5008.HFB.S.anzeige2", SPALTE_ATYP_1UEFS);
		put("anzeige.A81.5008.HFB.S.anzeige3", SPALTE_ATYP_2UEFS);
		put("anzeige.A81.5008.HFB.S.anzeige4", SPALTE_ATYP_3UEFS);
		put("anzeige.A81.5008.HFB.S.anzeige5", SPALTE_BTYP_1UEFS_HFS);
		put("anzeige.A81.5008.HFB.S.anzeige6", SPALTE_BTYP_2UEFS_1UEFS);
		put("anzeige.A81.5008.HFB.S.anzeige7", SPALTE_BTYP_3UEFS_2UEFS);
		put("anzeige.A81.5008.HFB.S.anzeige8", SPALTE_CTYP_1UEFS_HFS);
		put("anzeige.A81.5008.HFB.S.anzeige9", SPALTE_CTYP_2UEFS_1UEFS);
		put("anzeige.A81.5008.HFB.S.anzeige10", SPALTE_CTYP_3UEFS_2UEFS);
		put("anzeige.A81.5008.HFB.S.anzeige11", SPALTE_DZEILE);

		// Same layout as the object above without the D-Zeile element, so it ends at anzeige10.
		// These two objects are the only ones in this map that use SPALTE_ATYP_3UEFS.
		put("anzeige.A81.5013.HFB.S.anzeige1", SPALTE_ATYP_HFS);
		put("anzeige.A81.5013.HFB.S.anzeige2", SPALTE_ATYP_1UEFS);
		put("anzeige.A81.5013.HFB.S.anzeige3", SPALTE_ATYP_2UEFS);
		put("anzeige.A81.5013.HFB.S.anzeige4", SPALTE_ATYP_3UEFS);
		put("anzeige.A81.5013.HFB.S.anzeige5", SPALTE_BTYP_1UEFS_HFS);
		put("anzeige.A81.5013.HFB.S.anzeige6", SPALTE_BTYP_2UEFS_1UEFS);
		put("anzeige.A81.5013.HFB.S.anzeige7", SPALTE_BTYP_3UEFS_2UEFS);
		put("anzeige.A81.5013.HFB.S.anzeige8", SPALTE_CTYP_1UEFS_HFS);
		put("anzeige.A81.5013.HFB.S.anzeige9", SPALTE_CTYP_2UEFS_1UEFS);
		put("anzeige.A81.5013.HFB.S.anzeige10", SPALTE_CTYP_3UEFS_2UEFS);

		put("anzeige.A81.5018.HFB.S.anzeige1", SPALTE_ATYP_HFS);
		put("anzeige.A81.5018.HFB.S.anzeige2", SPALTE_ATYP_1UEFS);
		put("anzeige.A81.5018.HFB.S.anzeige3", SPALTE_ATYP_2UEFS);
		put("anzeige.A81.5018.HFB.S.anzeige4", SPALTE_BTYP_1UEFS_HFS);
		put("anzeige.A81.5018.HFB.S.anzeige5", SPALTE_BTYP_2UEFS_1UEFS);
		put("anzeige.A81.5018.HFB.S.anzeige6", SPALTE_CTYP_1UEFS_HFS);
		put("anzeige.A81.5018.HFB.S.anzeige7", SPALTE_CTYP_2UEFS_1UEFS);
		put("anzeige.A81.5018.HFB.S.anzeige8", SPALTE_DZEILE);

		put("anzeige.A81.5019.HFB.S.anzeige1", SPALTE_ATYP_HFS);
		put("anzeige.A81.5019.HFB.S.anzeige2", SPALTE_ATYP_1UEFS);
		put("anzeige.A81.5019.HFB.S.anzeige3", SPALTE_ATYP_2UEFS);
		put("anzeige.A81.5019.HFB.S.anzeige4", SPALTE_BTYP_1UEFS_HFS);
		put("anzeige.A81.5019.HFB.S.anzeige5", SPALTE_BTYP_2UEFS_1UEFS);
		put("anzeige.A81.5019.HFB.S.anzeige6", SPALTE_CTYP_1UEFS_HFS);
		put("anzeige.A81.5019.HFB.S.anzeige7", SPALTE_CTYP_2UEFS_1UEFS);

		put("anzeige.A81.5024.HFB.S.anzeige1", SPALTE_ATYP_HFS);
		put("anzeige.A81.5024.HFB.S.anzeige2", SPALTE_ATYP_1UEFS);
		put("anzeige.A81.5024.HFB.S.anzeige3", SPALTE_ATYP_2UEFS);
		put("anzeige.A81.5024.HFB.S.anzeige4", SPALTE_BTYP_1UEFS_HFS);
		put("anzeige.A81.5024.HFB.S.anzeige5", SPALTE_BTYP_2UEFS_1UEFS);
		put("anzeige.A81.5024.HFB.S.anzeige6", SPALTE_CTYP_1UEFS_HFS);
		put("anzeige.A81.5024.HFB.S.anzeige7", SPALTE_CTYP_2UEFS_1UEFS);

		put("anzeige.A81.5025.HFB.S.anzeige1", SPALTE_ATYP_HFS);
		put("anzeige.A81.5025.HFB.S.anzeige2", SPALTE_ATYP_1UEFS);
		put("anzeige.A81.5025.HFB.S.anzeige3", SPALTE_ATYP_2UEFS);
		put("anzeige.A81.5025.HFB.S.anzeige4", SPALTE_BTYP_1UEFS_HFS);
		put("anzeige.A81.5025.HFB.S.anzeige5", SPALTE_BTYP_2UEFS_1UEFS);
		put("anzeige.A81.5025.HFB.S.anzeige6", SPALTE_CTYP_1UEFS_HFS);
		put("anzeige.A81.5025.HFB.S.anzeige7", SPALTE_CTYP_2UEFS_1UEFS);
		put("anzeige.A81.5025.HFB.S.anzeige8", SPALTE_DZEILE);

		put("anzeige.A81.5026.HFB.S.anzeige1", SPALTE_ATYP_HFS);
		put("anzeige.A81.5026.HFB.S.anzeige2", SPALTE_ATYP_1UEFS);
		put("anzeige.A81.5026.HFB.S.anzeige3", SPALTE_ATYP_2UEFS);
		put("anzeige.A81.5026.HFB.S.anzeige4", SPALTE_BTYP_1UEFS_HFS);
		put("anzeige.A81.5026.HFB.S.anzeige5", SPALTE_BTYP_2UEFS_1UEFS);
		put("anzeige.A81.5026.HFB.S.anzeige6", SPALTE_CTYP_1UEFS_HFS);
		put("anzeige.A81.5026.HFB.S.anzeige7", SPALTE_CTYP_2UEFS_1UEFS);

		put("anzeige.A81.5028.HFB.S.anzeige1", SPALTE_ATYP_HFS);
		put("anzeige.A81.5028.HFB.S.anzeige2", SPALTE_ATYP_1UEFS);
		put("anzeige.A81.5028.HFB.S.anzeige3", SPALTE_ATYP_2UEFS);
		put("anzeige.A81.5028.HFB.S.anzeige4", SPALTE_BTYP_1UEFS_HFS);
		put("anzeige.A81.5028.HFB.S.anzeige5", SPALTE_BTYP_2UEFS_1UEFS);
		put("anzeige.A81.5028.HFB.S.anzeige6", SPALTE_CTYP_1UEFS_HFS);
		put("anzeige.A81.5028.HFB.S.anzeige7", SPALTE_CTYP_2UEFS_1UEFS);

		put("anzeige.A81.5029.HFB.S.anzeige1", SPALTE_ATYP_HFS);
		put("anzeige.A81.5029.HFB.S.anzeige2", SPALTE_ATYP_1UEFS);
		put("anzeige.A81.5029.HFB.S.anzeige3", SPALTE_ATYP_2UEFS);
		put("anzeige.A81.5029.HFB.S.anzeige4", SPALTE_BTYP_1UEFS_HFS);
		put("anzeige.A81.5029.HFB.S.anzeige5", SPALTE_BTYP_2UEFS_1UEFS);
		put("anzeige.A81.5029.HFB.S.anzeige6", SPALTE_CTYP_1UEFS_HFS);
		put("anzeige.A81.5029.HFB.S.anzeige7", SPALTE_CTYP_2UEFS_1UEFS);
		put("anzeige.A81.5029.HFB.S.anzeige8", SPALTE_DZEILE);

		put("anzeige.A81.5030.HFB.S.anzeige1", SPALTE_ATYP_HFS);
		put("anzeige.A81.5030.HFB.S.anzeige2", SPALTE_ATYP_1UEFS);
		put("anzeige.A81.5030.HFB.S.anzeige3", SPALTE_ATYP_2UEFS);
		put("anzeige.A81.5030.HFB.S.anzeige4", SPALTE_BTYP_1UEFS_HFS);
		put("anzeige.A81.5030.HFB.S.anzeige5", SPALTE_BTYP_2UEFS_1UEFS);
		put("anzeige.A81.5030.HFB.S.anzeige6", SPALTE_CTYP_1UEFS_HFS);
		put("anzeige.A81.5030.HFB.S.anzeige7", SPALTE_CTYP_2UEFS_1UEFS);
		put("anzeige.A81.5030.HFB.S.anzeige8", SPALTE_DZEILE);

		// Six-element layout with no 2ÜFS columns. After the HFS and 1ÜFS A/B/C-Typ entries,
		// anzeige5 goes to the 1ÜFS/HFS blinker (8) and anzeige6 to the VZ blinker (12). Columns 4
		// and 12 receive entries only from the groups that start here.
		put("anzeige.A81.5404.HFB.N.anzeige1", SPALTE_ATYP_HFS);
		put("anzeige.A81.5404.HFB.N.anzeige2", SPALTE_ATYP_1UEFS);
		put("anzeige.A81.5404.HFB.N.anzeige3", SPALTE_BTYP_1UEFS_HFS);
		put("anzeige.A81.5404.HFB.N.anzeige4", SPALTE_CTYP_1UEFS_HFS);
		put("anzeige.A81.5404.HFB.N.anzeige5", SPALTE_BLINKER_1UEFS_HFS);
		put("anzeige.A81.5404.HFB.N.anzeige6", SPALTE_BLINKER_VZ);

		put("anzeige.A81.5403.HFB.N.anzeige1", SPALTE_ATYP_HFS);
		put("anzeige.A81.5403.HFB.N.anzeige2", SPALTE_ATYP_1UEFS);
		put("anzeige.A81.5403.HFB.N.anzeige3", SPALTE_BTYP_1UEFS_HFS);
		put("anzeige.A81.5403.HFB.N.anzeige4", SPALTE_CTYP_1UEFS_HFS);
		put("anzeige.A81.5403.HFB.N.anzeige5", SPALTE_BLINKER_1UEFS_HFS);
		put("anzeige.A81.5403.HFB.N.anzeige6", SPALTE_BLINKER_VZ);

		// Nine elements: the standard first seven, then the two blinker columns 8 and 4. There is
		// no D-Zeile element.
		put("anzeige.A81.5406.HFB.N.anzeige1", SPALTE_ATYP_HFS);
		put("anzeige.A81.5406.HFB.N.anzeige2", SPALTE_ATYP_1UEFS);
		put("anzeige.A81.5406.HFB.N.anzeige3", SPALTE_ATYP_2UEFS);
		put("anzeige.A81.5406.HFB.N.anzeige4", SPALTE_BTYP_1UEFS_HFS);
		put("anzeige.A81.5406.HFB.N.anzeige5", SPALTE_BTYP_2UEFS_1UEFS);
		put("anzeige.A81.5406.HFB.N.anzeige6", SPALTE_CTYP_1UEFS_HFS);
		put("anzeige.A81.5406.HFB.N.anzeige7", SPALTE_CTYP_2UEFS_1UEFS);
		put("anzeige.A81.5406.HFB.N.anzeige8", SPALTE_BLINKER_1UEFS_HFS);
		put("anzeige.A81.5406.HFB.N.anzeige9", SPALTE_BLINKER_2UEFS_1UEFS);

		put("anzeige.A81.5407.HFB.N.anzeige1", SPALTE_ATYP_HFS);
		put("anzeige.A81.5407.HFB.N.anzeige2", SPALTE_ATYP_1UEFS);
		put("anzeige.A81.5407.HFB.N.anzeige3", SPALTE_ATYP_2UEFS);
		put("anzeige.A81.5407.HFB.N.anzeige4", SPALTE_BTYP_1UEFS_HFS);
		put("anzeige.A81.5407.HFB.N.anzeige5", SPALTE_BTYP_2UEFS_1UEFS);
		put("anzeige.A81.5407.HFB.N.anzeige6", SPALTE_CTYP_1UEFS_HFS);
		put("anzeige.A81.5407.HFB.N.anzeige7", SPALTE_CTYP_2UEFS_1UEFS);
		put("anzeige.A81.5407.HFB.N.anzeige8", SPALTE_BLINKER_1UEFS_HFS);
		put("anzeige.A81.5407.HFB.N.anzeige9", SPALTE_BLINKER_2UEFS_1UEFS);

		// Ten elements: the same nine as 5406 plus anzeige10 in the VZ blinker column 12.
		put("anzeige.A81.5202.HFB.S.anzeige1", SPALTE_ATYP_HFS);
		put("anzeige.A81.5202.HFB.S.anzeige2", SPALTE_ATYP_1UEFS);
		put("anzeige.A81.5202.HFB.S.anzeige3", SPALTE_ATYP_2UEFS);
		put("anzeige.A81.5202.HFB.S.anzeige4", SPALTE_BTYP_1UEFS_HFS);
		put("anzeige.A81.5202.HFB.S.anzeige5", SPALTE_BTYP_2UEFS_1UEFS);
		put("anzeige.A81.5202.HFB.S.anzeige6", SPALTE_CTYP_1UEFS_HFS);
		put("anzeige.A81.5202.HFB.S.anzeige7", SPALTE_CTYP_2UEFS_1UEFS);
		put("anzeige.A81.5202.HFB.S.anzeige8", SPALTE_BLINKER_1UEFS_HFS);
		put("anzeige.A81.5202.HFB.S.anzeige9", SPALTE_BLINKER_2UEFS_1UEFS);
		put("anzeige.A81.5202.HFB.S.anzeige10", SPALTE_BLINKER_VZ);

		put("anzeige.A81.5204.HFB.S.anzeige1", SPALTE_ATYP_HFS);
		put("anzeige.A81.5204.HFB.S.anzeige2", SPALTE_ATYP_1UEFS);
		put("anzeige.A81.5204.HFB.S.anzeige3", SPALTE_ATYP_2UEFS);
		put("anzeige.A81.5204.HFB.S.anzeige4", SPALTE_BTYP_1UEFS_HFS);
		put("anzeige.A81.5204.HFB.S.anzeige5", SPALTE_BTYP_2UEFS_1UEFS);
		put("anzeige.A81.5204.HFB.S.anzeige6", SPALTE_CTYP_1UEFS_HFS);
		put("anzeige.A81.5204.HFB.S.anzeige7", SPALTE_CTYP_2UEFS_1UEFS);
		put("anzeige.A81.5204.HFB.S.anzeige8", SPALTE_BLINKER_1UEFS_HFS);
		put("anzeige.A81.5204.HFB.S.anzeige9", SPALTE_BLINKER_2UEFS_1UEFS);
		put("anzeige.A81.5204.HFB.S.anzeige10", SPALTE_BLINKER_VZ);

		// Nine elements like 5406, without the VZ blinker.
		put("anzeige.A81.5205.HFB.S.anzeige1", SPALTE_ATYP_HFS);
		put("anzeige.A81.5205.HFB.S.anzeige2", SPALTE_ATYP_1UEFS);
		put("anzeige.A81.5205.HFB.S.anzeige3", SPALTE_ATYP_2UEFS);
		put("anzeige.A81.5205.HFB.S.anzeige4", SPALTE_BTYP_1UEFS_HFS);
		put("anzeige.A81.5205.HFB.S.anzeige5", SPALTE_BTYP_2UEFS_1UEFS);
		put("anzeige.A81.5205.HFB.S.anzeige6", SPALTE_CTYP_1UEFS_HFS);
		put("anzeige.A81.5205.HFB.S.anzeige7", SPALTE_CTYP_2UEFS_1UEFS);
		put("anzeige.A81.5205.HFB.S.anzeige8", SPALTE_BLINKER_1UEFS_HFS);
		put("anzeige.A81.5205.HFB.S.anzeige9", SPALTE_BLINKER_2UEFS_1UEFS);
	}};



	/**
	 * Maps a raw display-content key to the short text shown in the table. getBildInhalt reads it
	 * directly, and getWertKonvertiert scans it in reverse. Several keys share a text: "Glätte"
	 * for TLS-AS.Glätte and TLS.Glaettegefahr, "Ölspur" for TLS-AS.Ölspur and TLS.Oelspur, and
	 * "neutral" for TLS.Neutral and TLS.Unbeklebt. A new key whose text equals an existing one
	 * needs the same number, or the same absence, in _bildInhaltWerte, because the reverse scan
	 * may find either key.
	 */
	protected final Map<String, String> _bildInhalt = new HashMap<>() {{
		// None of these three keys has a number in _bildInhaltWerte, so getWertKonvertiert returns
		// "200" for "Beibehalten", "Beliebig" and "don't care".
		put("Beibehalten", "Beibehalten");
		put("Beliebig", "Beliebig");
		put("DontCare", "don't care");

		// "Dunkel" is shown as "Aus". getWertKonvertiert maps "Aus" back to "Dunkel" and then to
		// 160.
		put("Dunkel", "Aus");

		put("TLS.500Meter", "500 m");
		put("TLS.1000Meter", "1000 m");
		put("TLS.1500Meter", "1500 m");
		put("TLS.2000Meter", "2000 m");
		put("TLS.2500Meter", "2500 m");

		put("TLS.7Komma5Tonnen", "7,5 t");

		put("TLS-AS.Glätte", "Glätte");
		put("TLS-AS.Ölspur", "Ölspur");

		put("TLS.Auf500Meter", "Auf 500 m");
		put("TLS.Auf1000Meter", "Auf 1000 m");
		put("TLS.Auf1500Meter", "Auf 1500 m");
		put("TLS.Auf2000Meter", "Auf 2000 m");
		put("TLS.Auf2500Meter", "Auf 2500 m");

		put("TLS.Baustelle", "Baustelle");

		put("TLS.EndeAllerStreckenverbote", "Ende alles");
		put("TLS.EndeUeberholverbotAllgemein", "Ende ÜV");
		put("TLS.EndeUeberholverbotLkw", "Ende ÜV Lkw");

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
		put("TLS.Glaettegefahr", "Glätte");

		put("TLS.Naesse", "Nässe");
		put("TLS.Nebel", "Nebel");

		put("TLS.Schleudergefahr", "Schleuder");
		put("TLS.Sicht", "Sicht");
		put("TLS.Smog", "Smog");
		put("TLS.Stau", "Stau");
		put("TLS.Staugefahr", "Staugefahr");

		put("TLS.UeberholverbotAllgemein", "ÜV");
		put("TLS.UeberholverbotLkw", "ÜV Lkw");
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
		put("TLS.Oelspur", "Ölspur");

		put("TLS.DunkelStau", "Dunkel im Stau");

		put("TLS.BlockabfertigungLkw", "Blockabfertigung Lkw");
		put("TLS.BlockabfertigungLkwStop", "Blockabfertigung Lkw Stop");

		put("TLS.Neutral", "neutral");
		put("TLS.Unbeklebt", "neutral");

		put("TLS.SeitenstreifenBefahren", "Seitenstreifen befahren");
		put("TLS.SeitenstreifenNichtBefahren", "Seitenstreifen nicht befahren");

		put("TLS.SeitenstreifenRaeumen", "Seitenstreifen räumen");

		put("TLS.PrismaSeite1", "Prisma Seite 1");
		put("TLS.PrismaSeite2", "Prisma Seite 2");
		put("TLS.PrismaSeite3", "Prisma Seite 3");
		put("TLS.PrismaSeite4", "Prisma Seite 4");
	}};

	/**
	 * Integer per raw key, used by getWertKonvertiert after it has turned display text back into a
	 * key. Keys missing here, such as TLS.Nebel or the distance keys like TLS.500Meter, yield 200
	 * instead.
	 */
	protected final Map<String, Integer> _bildInhaltWerte = new HashMap<>() {{
		put("Dunkel", 160);

		// All seven "Ende ..." speed keys share 140, so the number alone cannot tell them apart.
		put("TLS.EndeZulaessigeHoechst130", 140);
		put("TLS.EndeZulaessigeHoechst120", 140);
		put("TLS.EndeZulaessigeHoechst100", 140);
		put("TLS.EndeZulaessigeHoechst80", 140);
		put("TLS.EndeZulaessigeHoechst60", 140);
		put("TLS.EndeZulaessigeHoechst50", 140);
		put("TLS.EndeZulaessigeHoechst40", 140);

		// Each speed-limit key maps to its own km/h figure. For example, text "120 km/h" gives
		// TLS.ZulaessigeHoechst120, which gives 120.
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

		// Both keys whose text is "Glätte" carry 180, so the result for "Glätte" is 180 whichever
		// key the reverse scan finds first.
		put("TLS.Glaettegefahr", 180);
		put("TLS-AS.Glätte", 180);

		put("TLS.EndeAllerStreckenverbote", 130);
		put("TLS.EndeUeberholverbotAllgemein", 130);
		put("TLS.EndeUeberholverbotLkw", 130);

		put("TLS.UeberholverbotAllgemein", 110);
		put("TLS.UeberholverbotLkw", 90);

		put("TLS.Baustelle", 70);

		put("TLS.Gefahrenstelle", 50);
		put("TLS.Schleudergefahr", 30);
		put("TLS.Stau", 15);
	}};

	/**
	 * Column count, 14 with the names listed above. The SPALTE_ indices 0 to 13 all lie inside
	 * this range.
	 */
	@Override
	public int getAnzahlAttribute() {
		return _ausgabeTabelleSpalten.size();
	}

	@Override
	public List<String> getAusgabeTabelleSpalten() {
		// Returns a read-only view. Calls to add or set through it throw
		// UnsupportedOperationException, while later changes to the backing list still show
		// through.
		return Collections.unmodifiableList(_ausgabeTabelleSpalten);
	}

	@Override
	public int getSpaltenIndexRelativ(final String pid) {
		// HashMap.get gives null for an id not in the map, and also for a null id, and that null
		// is turned into -1. For example, "anzeige.A81.5134.HFB.N.anzeige8" has no entry and
		// yields -1, while "anzeige.A81.5134.HFB.N.anzeige4" yields 9. Callers must check for -1
		// before using the result as an index.
		final Integer result = _spaltenIndexRelativ.get(pid);
		return result != null ? result : -1;
	}

	@Override
	public String getBildInhalt(	final String bildInhalt ) {
		// Returns null for null or for any key without an entry in _bildInhalt.
		return _bildInhalt.get(bildInhalt);
	}

	@Override
	public boolean isAttributKonvertierbar(final String attribut) {
		// The null check comes first, so a null name returns false instead of throwing. Of the
		// fourteen column names, the seven A-Typ and B-Typ ones qualify; C-Typ, Blinker and
		// D-Zeile do not. The match is case-sensitive and anchored at the start, so a name with a
		// leading blank is false.
		if ((attribut != null) && (attribut.startsWith("A-Typ") || attribut.startsWith("B-Typ"))) {
			return true;
		}

		return false;
	}

	@Override
	public String getWertKonvertiert(final String attribut, final String value, final String objekt) {
		String key = null;
		// Reverse lookup by linear scan over _bildInhalt: the first entry whose text equals value
		// wins. HashMap iteration order is unspecified, so for a shared text the key chosen is not
		// fixed, although the current shared texts give equal numbers either way. A null value
		// matches nothing, because equals(null) is false, so null comes back.
		for (final Map.Entry<String, String> entry : _bildInhalt.entrySet()) {
			if (entry.getValue().equals(value)) {
				key = entry.getKey();
				break;
			}
		}

		// Worked cases: "Ende 80 km/h" gives TLS.EndeZulaessigeHoechst80, then 140, returned as
		// "140". "Nebel" gives TLS.Nebel, which has no number, so "200" is returned. A text not in
		// the table returns null.
		if (key != null) {
			Integer result = _bildInhaltWerte.get(key);
			if (result == null) {
				result = 200;
			}
			return String.valueOf(result);
		}

		return null;
	}

	@Override
	public String getAttributKonvertiert(final String attribut) {
		String result = attribut;
		if (isAttributKonvertierbar(attribut)) {
			// The unit is appended only when the name lacks a "[" followed later by a "]". kla < 0
			// covers a missing "[", and klz < kla covers a missing "]" (-1) or a "]" before the
			// "[". "A-Typ (HFS)" becomes "A-Typ (HFS) [km/h]", while "A-Typ (HFS) [m]" is returned
			// unchanged.
			final int kla = attribut.indexOf("[");
			final int klz = attribut.indexOf("]");
			if (kla < 0 || klz < kla) {
				// trim runs only on this branch, so names returned unchanged keep any trailing
				// blanks.
				result = attribut.trim() + " [km/h]";
			}
		}
		return result;
	}

	/**
	 * Die Gesamtanzahl an Millisekunden, die im Zeitbereich eines Treppenfunktionswertes ohne den Folgewert mindestens berücksichtigbar sein soll.
	 *
	 * @return 1000 Millisekunden
	 */
	@Override
	public long getMilliesTreppenfunktionErgaenzen() {
		return 1000;
	}

	@Override
	public boolean anfangAuffuellen() {
		return true;
	}

	@Override
	public boolean endeAuffuellen() {
		return true;
	}

	/**
	 * Built through double-brace initialization like the other lists, and holds a single entry.
	 */
	protected final List<String> _zuIgnorierendeWerte= new ArrayList<>() {{
	  add("");
	}};

	/**
	 * Liste mit allen Werten die bei der Konvertierung ignoriert werden sollen.
	 *
	 * @return Liste mit zu ignorierenden Werten
	 */
	@Override
	public Collection<String> getZuIgnorierendeWerte() {
		// Read-only view like getAusgabeTabelleSpalten, so callers cannot add values through it.
		return Collections.unmodifiableList(_zuIgnorierendeWerte);
	}
}
