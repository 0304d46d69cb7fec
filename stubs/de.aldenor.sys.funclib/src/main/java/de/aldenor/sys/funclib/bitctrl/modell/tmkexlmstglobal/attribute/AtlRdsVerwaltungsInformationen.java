/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.tmkexlmstglobal.attribute;

import de.aldenor.sys.funclib.bitctrl.modell.att.Art;
import de.aldenor.sys.funclib.bitctrl.modell.att.Atl;
import de.aldenor.sys.funclib.bitctrl.modell.att.Zeitstempel;

/** The management information of an RDS message. */
public class AtlRdsVerwaltungsInformationen extends Atl {

	public AtlRdsVerwaltungsInformationen() {
		attribut("VersionsNummer", Art.zahl(Long::valueOf));
		attribut("AktivierungsZeit", Art.ZEIT);
		attribut("AktualisierungsZeit", Art.ZEIT);
		attribut("AblaufZeit", Art.ZEIT);
		attribut("Quelle", Art.zahl(AttRdsQuelle::valueOf));
		attribut("Status", Art.zahl(AttRdsStatus::valueOf));
	}

	public Long getVersionsNummer() { return get("VersionsNummer"); }
	public void setVersionsNummer(final Long wert) { set("VersionsNummer", wert); }
	public Zeitstempel getAktivierungsZeit() { return get("AktivierungsZeit"); }
	public Zeitstempel getAktualisierungsZeit() { return get("AktualisierungsZeit"); }
	public Zeitstempel getAblaufZeit() { return get("AblaufZeit"); }
	public AttRdsQuelle getQuelle() { return get("Quelle"); }
	public void setQuelle(final AttRdsQuelle wert) { set("Quelle", wert); }
	public AttRdsStatus getStatus() { return get("Status"); }
	public void setStatus(final AttRdsStatus wert) { set("Status", wert); }

	@Override
	public AtlRdsVerwaltungsInformationen clone() { return (AtlRdsVerwaltungsInformationen) super.clone(); }
}
