/*
 * Aggregates per-section state into one Datensatz for each section SystemObject, creating it the
 * first time that section is seen. Callers pass M_TSFZustandSteuerung or M_TSFAbschnittBefehl
 * messages together with an aspect pid. "asp.sswSbaTsfZustand" fills the actual values, while
 * "asp.sswSbaTsfVorgabeZustand" fills the target values. Each record then derives, through
 * isZielErreicht, whether the actual program matches the target. After every update the whole
 * record is printed to standard output.
 */
package de.galvedex.buv.plugin.workflow.tsf.dav;

import de.aldenor.dav.daf.main.config.SystemObject;

import java.util.Date;
import java.util.HashMap;

public class AggregationAbschnittZustand {
	
	public static AggregationAbschnittZustand _instance = null;
	
	public static AggregationAbschnittZustand getInstance(){
		if (_instance == null){
			synchronized (AggregationAbschnittZustand.class) {
				if (_instance == null){
					_instance = new AggregationAbschnittZustand();
				}
			}
		}
		
		return _instance;
	}
	
	/**
	 * Holds the latest known values for one section; each field stays null until a message of the
	 * matching kind and aspect arrives.
	 */
	public class Datensatz {
		private SystemObject _soAbschnitt = null;
		private Date _zeitstempel = null;
		private E_TSFBefehl _aktPrg = null;
		private E_TSFBefehl _zielPrg = null;
		private E_TSFProgrammZustand _prgZustandZustand = null;
		private E_TSFProgrammZustand _prgVorgabeZustand = null;
		private Long _stufe = null;
		private E_TSFSteuerungZustand _steuerungZustand;
		
		public Datensatz(final SystemObject soAbschnitt){
			setSoAbschnitt(soAbschnitt);
		}
	
		public void setZustandSteuerung(final String pidAspekt, final M_TSFZustandSteuerung zustandSteuerung){
			// The timestamp is taken from any message that carries one, whatever its aspect pid.
			if (zustandSteuerung.getTimestamp() != null){
				setZeitstempel(zustandSteuerung.getTimestamp());
			}
			
			// pidAspekt is never null here because the outer setZustandSteuerung checks it first.
			if (pidAspekt.equals("asp.sswSbaTsfZustand")){
				long stufe = zustandSteuerung.getStufe();
				setStufe(Long.valueOf(stufe));
				setSteuerungZustand(zustandSteuerung.getZustand());
			}
			
			// Both aspects write the same _stufe field, so whichever message arrived last
			// determines the stage.
			if (pidAspekt.equals("asp.sswSbaTsfVorgabeZustand")){
				zustandSteuerung.getProgramm();
				long stufe = zustandSteuerung.getStufe();
				setStufe(Long.valueOf(stufe));
			}
		}
		
		public void setAbschnittBefehl(final String pidAspekt, final M_TSFAbschnittBefehl abschnittBefehl){
			E_TSFProgrammZustand zustand = abschnittBefehl.getZustand();
			E_TSFBefehl aktion = abschnittBefehl.getAktion();
			
			// The state aspect sets the actual program and its state, while the target aspect sets
			// the target program and the target state.
			if (pidAspekt.equals("asp.sswSbaTsfZustand")){
				setPrgZustandZustand(zustand);
				setAktPrg(aktion);
			}
			
			if (pidAspekt.equals("asp.sswSbaTsfVorgabeZustand")){
				setPrgVorgabeZustand(zustand);
				setZielPrg(aktion);
			}
		}
		
		public SystemObject getSoAbschnitt() {
			return _soAbschnitt;
		}
		
		public void setSoAbschnitt(final SystemObject soAbschnitt) {
			_soAbschnitt = soAbschnitt;
		}
		
		public Date getZeitstempel() {
			return _zeitstempel;
		}
		
		public void setZeitstempel(final Date zeitstempel) {
			_zeitstempel = zeitstempel;
		}
		
		public E_TSFBefehl getAktPrg() {
			return _aktPrg;
		}
		
		public void setAktPrg(final E_TSFBefehl aktPrg) {
			_aktPrg = aktPrg;
		}
		
		public E_TSFBefehl getZielPrg() {
			return _zielPrg;
		}
		
		public void setZielPrg(final E_TSFBefehl zielPrg) {
			_zielPrg = zielPrg;
		}
		
		public E_TSFProgrammZustand getPrgZustandZustand() {
			return _prgZustandZustand;
		}
		
		public void setPrgZustandZustand(final E_TSFProgrammZustand prgZustandZustand) {
			_prgZustandZustand = prgZustandZustand;
		}
		
		public E_TSFProgrammZustand getPrgVorgabeZustand() {
			return _prgVorgabeZustand;
		}
		
		public void setPrgVorgabeZustand(final E_TSFProgrammZustand prgVorgabeZustand) {
			_prgVorgabeZustand = prgVorgabeZustand;
		}
		
		public Long getStufe() {
			return _stufe;
		}
		
		public void setStufe(final Long stufe) {
			_stufe = stufe;
		}

		public E_TSFSteuerungZustand getSteuerungZustand() {
			return _steuerungZustand;
		}

		public void setSteuerungZustand(final E_TSFSteuerungZustand steuerungZustand) {
			_steuerungZustand = steuerungZustand;
		}
		
		/**
		 * With a target state present, the goal counts as reached only if that state is not
		 * Geschaltet and the actual and target programs are identical; for example, a target state
		 * other than Geschaltet with program A as both actual and target gives true. Two null
		 * programs also match. A target state of Geschaltet always yields false. Without any
		 * target state, the result is true only when an actual program is set and its state is
		 * Geschaltet.
		 */
		public boolean isZielErreicht(){
			boolean re = false;
			if (getPrgVorgabeZustand() != null){
				if (getPrgVorgabeZustand() != E_TSFProgrammZustand.Geschaltet){
					if (getAktPrg() == getZielPrg()){
						re = true;
					}
				}
			} else {
				if (getAktPrg() != null){
					if (getPrgZustandZustand() != null && getPrgZustandZustand() == E_TSFProgrammZustand.Geschaltet){
						re = true;
					}
				}
			}
			return re;
		}
		
		@Override
		public String toString(){
			final StringBuffer sb = new StringBuffer();
			sb.append("========================================\n");
			sb.append("Abschnitt: ");
			sb.append(getSoAbschnitt());
			sb.append("\n");
			sb.append("Zeitstempel: ");
			if (getZeitstempel() != null){
				// The timestamp is formatted with Defs.SDF, and "-" is printed when no timestamp
				// has arrived yet.
				sb.append(Defs.SDF.format(getZeitstempel()));
			} else {
				sb.append("-");
			}
			sb.append("\n");
			sb.append("Aktuelles Progamm: ");
			sb.append(getAktPrg());
			sb.append("\n");
			sb.append("Ziel Progamm: ");
			sb.append(getZielPrg());
			sb.append("\n");
			sb.append("Programm Zustand Zustand: ");
			sb.append(getPrgZustandZustand());
			sb.append("\n");
			sb.append("Programm Vorgabe Zustand: ");
			sb.append(getPrgVorgabeZustand());
			sb.append("\n");
			sb.append("Stufe: ");
			sb.append(getStufe());
			sb.append("\n");
			sb.append("Zustand Strg.:");
			sb.append(getSteuerungZustand());
			sb.append("\n");
			sb.append("Zielprg. erreicht = ");
			sb.append(isZielErreicht());
			sb.append("\n");
			sb.append("========================================\n");
			return sb.toString();
		}
	}
	
	/**
	 * Keyed by the section SystemObject itself, so lookups rely on that type's equals and
	 * hashCode.
	 */
	private HashMap<SystemObject, Datensatz> _map = new HashMap<SystemObject, Datensatz>();
	
	private AggregationAbschnittZustand(){
		
	}
	
	/**
	 * Liefert den Datensatz zum Abschnitt und legt ihn beim ersten Zugriff an.
	 */
	private Datensatz getDatensatz(final SystemObject soAbschnitt){
		// Returns null for a null section; otherwise it creates the record under the lock on first
		// access, so each section has exactly one record. The returned record is modified outside
		// the lock.
		Datensatz re = null;
		if (soAbschnitt != null){
			synchronized (_map) {
				if (!_map.containsKey(soAbschnitt)){
					_map.put(soAbschnitt, new Datensatz(soAbschnitt));
				}
				re = _map.get(soAbschnitt);
			}
		}
	
		return re;
	}
	
	public void setZustandSteuerung(final String pidAspekt, final M_TSFZustandSteuerung zustandSteuerung){
		if (pidAspekt != null){
			SystemObject soAbschnitt = zustandSteuerung.getSo();
			Datensatz datensatz = getDatensatz(soAbschnitt);
			datensatz.setZustandSteuerung(pidAspekt, zustandSteuerung);
			
			// The "->" prefix marks control-state updates and "->>" marks section-command updates
			// in the output.
			System.out.println("->" + datensatz);
		}
	}

	public void setAbschnittBefehl(final String pidAspekt, final M_TSFAbschnittBefehl abschnittBefehl){
		if (pidAspekt != null){
			SystemObject soAbschnitt = abschnittBefehl.getSo();
			Datensatz datensatz = getDatensatz(soAbschnitt);
			datensatz.setAbschnittBefehl(pidAspekt, abschnittBefehl);
			
			System.out.println("->>" + datensatz);
		}		
	}
}
