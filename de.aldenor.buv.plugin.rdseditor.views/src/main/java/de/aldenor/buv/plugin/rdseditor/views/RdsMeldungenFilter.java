/*
 * Holds the criteria for RDS messages as sets of byte values for status, state and source, plus a
 * flag for currently valid messages only. A new filter contains every value from the getZustaende
 * lists and has the flag off, which isAktiv reports as inactive. FilterDialog changes the filter
 * through the add, remove and set methods.
 */
package de.aldenor.buv.plugin.rdseditor.views;

import de.aldenor.sys.funclib.bitctrl.modell.tmkexlmstglobal.attribute.AttRdsQuelle;
import de.aldenor.sys.funclib.bitctrl.modell.tmkexlmstglobal.attribute.AttRdsStatus;
import de.aldenor.sys.funclib.bitctrl.modell.tmkexlmstglobal.attribute.AttRdsZustand;

import java.util.HashSet;
import java.util.Set;

public class RdsMeldungenFilter {

	private boolean nurAktuellGueltige;

	private  Set<Byte> stati;

	private  Set<Byte> zustaende;

	private  Set<Byte> quellen;

	public RdsMeldungenFilter() {
		nurAktuellGueltige = false;
		stati = new HashSet<Byte>();
		for (final AttRdsStatus status : AttRdsStatus.getZustaende()) {
			stati.add(status.getValue());
		}
		zustaende = new HashSet<Byte>();
		for (final AttRdsZustand zustand : AttRdsZustand.getZustaende()) {
			zustaende.add(zustand.getValue());
		}
		quellen = new HashSet<Byte>();
		for (final AttRdsQuelle quelle : AttRdsQuelle.getZustaende()) {
			quellen.add(quelle.getValue());
		}
	}

	/**
	 * Active when the flag is set or when any set's size differs from the number of known values;
	 * only the sizes are compared. For example, with four known statuses, removing one leaves
	 * three, so the filter is active.
	 */
	public boolean isAktiv(){
		if(nurAktuellGueltige || 
				stati.size() != AttRdsStatus.getZustaende().size() || 
				zustaende.size() != AttRdsZustand.getZustaende().size() || 
				quellen.size() != AttRdsQuelle.getZustaende().size()
		){
			return true;
		}
		return false;
	}


	public boolean isNurAktuellGueltige() {
		return nurAktuellGueltige;
	}

	public void setNurAktuellGueltige(boolean nurAktuellGueltige) {
		this.nurAktuellGueltige = nurAktuellGueltige;
	}

	public void addStatus(AttRdsStatus status){
		stati.add(status.getValue());
	}

	public void removeStatus(AttRdsStatus status){
		stati.remove(status.getValue());
	}

	public boolean isStatus(AttRdsStatus status){
		return stati.contains(status.getValue());
	}

	/**
	 * Returns the live set, so changes to it change the filter. The setter likewise stores the
	 * given set itself.
	 */
	public Set<Byte> getStati() {
		return stati;
	}

	public void setStati(Set<Byte> stati) {
		this.stati = stati;
	}

	public void addZustand(AttRdsZustand zustand){
		zustaende.add(zustand.getValue());
	}

	public void removeZustand(AttRdsZustand zustand){
		zustaende.remove(zustand.getValue());
	}

	public boolean isZustand(AttRdsZustand zustand){
		return zustaende.contains(zustand.getValue());
	}

	public Set<Byte> getZustaende() {
		return zustaende;
	}

	public void setZustaende(Set<Byte> zustaende) {
		this.zustaende = zustaende;
	}

	public void addQuelle(AttRdsQuelle quelle){
		quellen.add(quelle.getValue());
	}

	public void removeQuelle(AttRdsQuelle quelle){
		quellen.remove(quelle.getValue());
	}

	public boolean isQuelle(AttRdsQuelle quelle){
		return quellen.contains(quelle.getValue());
	}

	public Set<Byte> getQuellen() {
		return quellen;
	}

	public void setQuellen(Set<Byte> quellen) {
		this.quellen = quellen;
	}

}
