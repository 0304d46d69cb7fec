/*
 * Models a finite automaton: it keeps a current Zustand and an array registry of states, while the
 * transitions live in each Zustand's map from an int action number to the successor state. As a
 * result, pruefeUebergang and uebergang only look up the current state's entry. A current state
 * must be set, through the two-argument constructor or setZustand, before either is called.
 */
package de.aldenor.buv.plugin.tkabasis.zustaende;

public class EndlicherAutomat {

	private int anzahlZustaende;

	private Zustand momentZustand;

	private Zustand[] eaZustaende;

	public EndlicherAutomat() {
		// Capacity 32 with no current state, so setZustand must be called before any transition.
		this(32);
	}

	private EndlicherAutomat(final int maxZustaende) {
		this.eaZustaende = new Zustand[maxZustaende];
	}

	public EndlicherAutomat(final int maxZustaende, final Zustand initialZustand) {
		this(maxZustaende);
		addZustand(initialZustand);
		setZustand(initialZustand);
	}

	public Zustand getMomentZustand() {
		return this.momentZustand;
	}

	private int addZustand(final Zustand zustand) {
		// Throws once the array is full; returns the count after adding, e.g. 1 for the first
		// state.
		if (this.anzahlZustaende == this.eaZustaende.length) {
			throw new IllegalArgumentException("cannot add an additional state.");
		}
		this.eaZustaende[this.anzahlZustaende++] = zustand;
		return this.anzahlZustaende;
	}

	public void setZustand(final Zustand zustand) {
		this.momentZustand = zustand;
	}

	public int addZustaende(final Zustand[] zustaende) {
		// Replaces the registry wholesale: states added earlier are dropped, the count becomes the
		// new array's length, and the current state stays as it is.
		this.anzahlZustaende = zustaende.length;
		this.eaZustaende = zustaende;
		return this.anzahlZustaende;
	}
	/**
	 * Fügt dem Start-Zustand einen Übergang hinzu.
	 * 
	 * @param start
	 *            Start-Zustand
	 * @param uebergang
	 *            uebergang
	 * @param end
	 *            End-Zustand
	 */
	public void addUebergang(final Zustand start, final int uebergang, final Zustand end) {
		start.addUebergang(uebergang, end);
	}
	/**
	 * Überprüft ob ein verwertbarer Übergang vorliegt
	 * 
	 * @param uebergang
	 */
	public boolean pruefeUebergang(final int uebergang){
		Zustand neuZustand = this.momentZustand.uebergang(uebergang);
		if(neuZustand == null){
			return false;
		}
		return true;
	}

	/**
	 * Besorgt sich den Zustand, auf den uebergangen wird.
	 * 
	 * @param uebergang
	 *            uebergang
	 * 
	 * @return der neue Zustand
	 */
	public Zustand uebergang(final int uebergang) {
		// On a missing entry this throws and the current state stays unchanged.
		final Zustand neuZustand = this.momentZustand.uebergang(uebergang);
		if (neuZustand == null) {
			throw new IllegalStateException("transition not defined for this state.");
		}
		this.momentZustand = neuZustand;
		return this.momentZustand;
	}

	public int getAnzahlZustaende() {
		return this.anzahlZustaende;
	}

	public void setAnzahlZustaende(final int anzahlZustaende) {
		this.anzahlZustaende = anzahlZustaende;
	}

}
