/*
 * Describes how one named category is drawn: visibility, diagram type, line style, width and
 * colour, and node shape and fill colour, together with the editor name, reported as
 * GRAFISCHE_EIGENSCHAFTEN_DATA. The nested enums carry display labels, which toString returns, and
 * turn a zero-based index back into a constant through get. Every field except editor can be
 * changed by a setter after construction, and clone builds a new instance from the current values.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.daten;

import org.eclipse.swt.graphics.Color;

/**
 * Beschreibt Konfigurationsdaten einer Kategory
 * 
 *
 */
public class StreckenProfilGrafischeEigenschaftenData implements IStreckenProfilDaten, Cloneable{

	/**
	 * Serialversion UID
	 */
	private static final long serialVersionUID = -6713427173153117154L;
	/**
	 * Beschreibt einen Bezeichner bzw. Namen der Konfiguration der grafischen Eigenschaften
	 */
	private String bezeichnung;
	/**
	 * Beschreibt ob die zugehörige Kategory sichtbar ist
	 */
	private boolean sichtbar;
	/**
	 * Der Diagrammtyp
	 */
	private Typ typ;
	/**
	 * Die Linienart zur Darstellung des Graphen
	 */
	private LinienArt linienArt;
	/**
	 * Die Farbe der Linie
	 */
	private Color linienFarbe;
	/**
	 * Die Breite der Linie
	 */
	private LinienDicke linienDicke;
	/**
	 * Die Form der Knoten
	 */
	private KnotenArt knotenArt;
	/**
	 * Die Farbe der Knoten
	 */
	private Color knotenFuellFarbe;
	
	/**
	 * Has no setter, so it keeps the constructor value; it is the only field that equals compares
	 * null-aware.
	 */
	private String editor;
	
	
	/**
	 * Beschreibt die Form der Knoten
	 * 
	 *
	 */
	public enum KnotenArt {
		QUADRAT("Quadrat"),
		KREIS("Kreis"),
		KREUZ("Kreuz"),
		HAARKREUZ("Haarkreuz"),
		OHNE("Ohne");

		/**
		 * Display label, returned by toString and therefore by the toString of this class.
		 */
		public final String _knotenArt;

		private KnotenArt(String knotenArt) {
			_knotenArt = knotenArt;
		}

		@Override
		public String toString() {
			return _knotenArt;
		}

		/**
		 * The index is the position in declaration order, e.g. get(1) returns KREIS; an index
		 * outside 0 to 4 throws ArrayIndexOutOfBoundsException.
		 */
		public static KnotenArt get(int index) {
			return KnotenArt.values()[index];
		}
	}

	/**
	 * Beschreibt die standard Liniendicken
	 * 
	 *
	 */
	public enum LinienDicke {
		DUENN("Duenn"),
		NORMAL("Normal"),
		DICK("Dick"),
		DICKER("Dicker");

		public final String _linieDicke;

		private LinienDicke(String linieDicke) {
			_linieDicke = linieDicke;
		}

		@Override
		public String toString() {
			return _linieDicke;
		}

		/**
		 * Valid indices are 0 to 3, e.g. get(2) returns DICK; others throw
		 * ArrayIndexOutOfBoundsException.
		 */
		public static LinienDicke get(int index) {
			return LinienDicke.values()[index];
		}
	}

	/**
	 * Beschreibt den Linientyp
	 * 
	 *
	 */
	public enum LinienArt {
		LINIEN("Linien"),
		STRICHE("Striche"),
		PUNKTE("Punkte"),
		PUNKT_STRICH("Punkt-Strich");

		public final String _linieArt;

		private LinienArt(String linieArt) {
			_linieArt = linieArt;
		}

		@Override
		public String toString() {
			return _linieArt;
		}

		/**
		 * Valid indices are 0 to 3, e.g. get(3) returns PUNKT_STRICH.
		 */
		public static LinienArt get(int index) {
			return LinienArt.values()[index];
		}
	}

	/**
	 * Beschreibt eine der möglichen Darstellungart für einen Diagramm
	 * 
	 *
	 */
	public enum Typ {
		LINIE("Linie"),
		BALKEN("Balken"),
		GESTAPELTE_BALEN("Gestapelte Balken");

		public final String _typ;

		private Typ(String typ) {
			_typ = typ;
		}

		@Override
		public String toString() {
			return _typ;
		}

		/**
		 * Valid indices are 0 to 2, e.g. get(2) returns GESTAPELTE_BALEN.
		 */
		public static Typ get(int index) {
			return Typ.values()[index];
		}
	}

	public StreckenProfilGrafischeEigenschaftenData(String bezeichnung, String editor, boolean sichtbar,
			Typ typ, LinienArt linienArt, Color linienFarbe,
			LinienDicke linienDicke, KnotenArt knotenArt, Color knotenFuellFarbe) {
		super();

		this.bezeichnung = bezeichnung;
		this.editor = editor;
		this.sichtbar = sichtbar;
		this.typ = typ;
		this.linienArt = linienArt;
		this.linienFarbe = linienFarbe;
		this.linienDicke = linienDicke;
		this.knotenArt = knotenArt;
		this.knotenFuellFarbe = knotenFuellFarbe;
	}

	@Override
	public boolean equals(Object object)
	{
		if(object == null)
		{
			return false;
		}
		
		if(object instanceof StreckenProfilGrafischeEigenschaftenData)
		{
			StreckenProfilGrafischeEigenschaftenData other = (StreckenProfilGrafischeEigenschaftenData) object;
			
			// Apart from editor, each field is compared by calling equals on this instance's
			// value, so those values have to be set here; the SWT colours are compared with
			// Color.equals.
			if(( this.bezeichnung.equals(other.bezeichnung)) &&
					( this.editor == null ? other.editor == null : this.editor.equals(other.editor) ) &&
					( this.sichtbar == other.sichtbar) &&
					( this.typ.equals(other.typ)) &&
					( this.linienArt.equals(other.linienArt)) &&
					( this.linienDicke.equals(other.linienDicke)) &&
					( this.linienFarbe.equals(other.linienFarbe)) &&
					( this.knotenArt.equals(other.knotenArt)) &&
					( this.knotenFuellFarbe.equals(other.knotenFuellFarbe)) ) {
				return true;
			}else {
				return false;
			}
		}else {
			return false;
		}
	}
	
	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		
		sb.append("StreckenprofilGrafischeEigenschaften: " + bezeichnung + "\n");
		sb.append("\nEditor:\t" + editor);
		sb.append("\nSichtbar:\t" + sichtbar);
		// Enum values print through their toString, i.e. their display labels such as
		// "Punkt-Strich".
		sb.append("\nTyp:\t" + typ);
		sb.append("\nLinienArt:\t" + linienArt);
		sb.append("\nLinienFarbe:\t" + linienFarbe);
		sb.append("\nLinienDicke:\t" + linienDicke);
		sb.append("\nKnotenArt:\t" + knotenArt);
		sb.append("\nKnotenFuellFarbe:\t" + knotenFuellFarbe);
		
		return sb.toString();
	}
	
	@Override
	public int getType()
	{
		return IStreckenProfilDaten.GRAFISCHE_EIGENSCHAFTEN_DATA;
	}

	public String getBezeichnung() {
		return bezeichnung;
	}

	public String getEditor() {
		return editor;
	}

	public boolean isSichtbar() {
		return sichtbar;
	}

	public Typ getTyp() {
		return typ;
	}

	public LinienArt getLinienArt() {
		return linienArt;
	}

	public Color getLinienFarbe() {
		return linienFarbe;
	}

	public void setLinienFarbe(Color color) {
		linienFarbe = color;
	}

	public LinienDicke getLinienDicke() {
		return linienDicke;
	}

	public KnotenArt getKnotenArt() {
		return knotenArt;
	}

	public Color getKnotenFuellFarbe() {
		return knotenFuellFarbe;
	}

	public void setBezeichnung(String bezeichnung) {
		this.bezeichnung = bezeichnung;
	}

	public void setSichtbar(boolean sichtbar) {
		this.sichtbar = sichtbar;
	}

	public void setTyp(Typ typ) {
		this.typ = typ;
	}

	public void setLinienArt(LinienArt linienArt) {
		this.linienArt = linienArt;
	}

	public void setLinienDicke(LinienDicke linienDicke) {
		this.linienDicke = linienDicke;
	}

	public void setKnotenArt(KnotenArt knotenArt) {
		this.knotenArt = knotenArt;
	}

	public void setKnotenFuellFarbe(Color knotenFuellFarbe) {
		this.knotenFuellFarbe = knotenFuellFarbe;
	}

	@Override
	public Object clone() {
		// The new instance gets the same field references, so the SWT Color objects and the
		// Strings are shared with the original, while later setter calls on one object do not
		// change the fields of the other.
		return new StreckenProfilGrafischeEigenschaftenData(bezeichnung,editor,sichtbar,typ,linienArt,linienFarbe,linienDicke,knotenArt,knotenFuellFarbe);
	}
}
