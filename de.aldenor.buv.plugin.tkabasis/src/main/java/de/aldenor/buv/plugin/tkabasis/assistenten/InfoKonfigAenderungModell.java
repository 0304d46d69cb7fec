/*
 * A mutable holder passed between the info wizards. Its text fields start as empty strings rather
 * than null, and stand holds milliseconds, zero until a wizard sets it.
 */
package de.aldenor.buv.plugin.tkabasis.assistenten;

/**
 * Die Eingaben der Assistenten zu Informationen eines Objekts bzw. einer Konfigurationsänderung.
 */
public class InfoKonfigAenderungModell {

	/**
	 * The empty defaults let the wizards put the values straight into text fields. The setters
	 * accept null, which the wizard's feld helper turns back into an empty string.
	 */
	private String pid = "";

	private String name = "";

	private String info = "";

	private String beschreibung = "";

	private String autor = "";

	private String grund = "";

	private String text = "";

	/** Zeitpunkt der Änderung in ms */
	private long stand;

	public String getPid() {
		return pid;
	}

	public void setPid(final String pid) {
		this.pid = pid;
	}

	public String getName() {
		return name;
	}

	public void setName(final String name) {
		this.name = name;
	}

	public String getInfo() {
		return info;
	}

	public void setInfo(final String info) {
		this.info = info;
	}

	public String getBeschreibung() {
		return beschreibung;
	}

	public void setBeschreibung(final String beschreibung) {
		this.beschreibung = beschreibung;
	}

	public String getAutor() {
		return autor;
	}

	public void setAutor(final String autor) {
		this.autor = autor;
	}

	public String getGrund() {
		return grund;
	}

	public void setGrund(final String grund) {
		this.grund = grund;
	}

	public String getText() {
		return text;
	}

	public void setText(final String text) {
		this.text = text;
	}

	public long getStand() {
		return stand;
	}

	public void setStand(final long stand) {
		this.stand = stand;
	}
}
