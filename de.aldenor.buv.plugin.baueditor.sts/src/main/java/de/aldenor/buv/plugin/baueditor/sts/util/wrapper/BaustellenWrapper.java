/*
 * Extends the situation and bottleneck wrappers with the construction site's own parameter set:
 * Status, Veranlasser, remaining capacity, and the firm and contact texts. The constructor reads
 * that set once from the parameterSoll aspect, after the superclasses have read the situation
 * properties. Setters only change fields and notify listeners. speichere first writes the
 * inherited properties and then sends this set as a whole.
 */
package de.aldenor.buv.plugin.baueditor.sts.util.wrapper;

import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.attribute.AttBaustellenVeranlasser;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.attribute.AttStatusBaustelle;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.Baustelle;

/**
 * Eine Baustelle mit ihren Situationseigenschaften, ihrem Status, Veranlasser und den Angaben zu Firma und
 * Baustellenverantwortlichem, die der Baustelleneditor bearbeitet.
 */
public class BaustellenWrapper extends EngstellenWrapper {

	/**
	 * Pid of the attribute group that the constructor reads and speichere writes, so both sides
	 * use the same set.
	 */
	private static final String ATG = "atg.baustellenEigenschaften";

	/**
	 * The defaults stay when no parameter set exists or when the stored text matches no state.
	 */
	private AttStatusBaustelle status = AttStatusBaustelle.ZUSTAND_0_GEPLANT;

	private AttBaustellenVeranlasser veranlasser = AttBaustellenVeranlasser.ZUSTAND_2_VRZ_INTERN;

	private String verantwortlicheFirma = "";

	private String telefonFirma = "";

	private String baustellenVerantwortlicher = "";

	private String telefonBaustellenVerantwortlicher = "";

	private String mobilTelefonBaustellenVerantwortlicher = "";

	/**
	 * Liest außerdem Status und Veranlasser aus den Baustelleneigenschaften.
	 */
	public BaustellenWrapper(final Baustelle baustelle) {
		super(baustelle);
		final SystemObject so = baustelle.getSystemObject();
		// Reads the current parameterSoll value of this one attribute group; a null result or
		// empty data leaves all defaults in place.
		final ResultData rd = baustelle.getObjektFactory().getDav().getData(so, new DataDescription(
				so.getDataModel().getAttributeGroup(ATG), so.getDataModel().getAspect("asp.parameterSoll")), 0);
		final Data d = rd != null ? rd.getData() : null;
		if (d != null) {
			// Remaining capacity lives in the superclass, so it is set through that setter; no
			// listener can be registered during construction, so the event reaches nobody.
			setRestKapazitaet(d.getUnscaledValue("RestKapazität").intValue());
			verantwortlicheFirma = d.getTextValue("VerantwortlicheFirma").getText();
			telefonFirma = d.getTextValue("TelefonFirma").getText();
			baustellenVerantwortlicher = d.getTextValue("BaustellenVerantwortlicher").getText();
			telefonBaustellenVerantwortlicher = d.getTextValue("TelefonBaustellenVerantwortlicher").getText();
			mobilTelefonBaustellenVerantwortlicher = d.getTextValue("MobilTelefonBaustellenVerantwortlicher").getText();
			// States are matched by comparing their toString with the stored text. The last match
			// wins and no match keeps the default, which fits speichere writing toString back.
			for (final AttStatusBaustelle z : AttStatusBaustelle.getZustaende()) {
				if (z.toString().equals(d.getTextValue("Status").getText())) {
					status = z;
				}
			}
			for (final AttBaustellenVeranlasser z : AttBaustellenVeranlasser.getZustaende()) {
				if (z.toString().equals(d.getTextValue("Veranlasser").getText())) {
					veranlasser = z;
				}
			}
		}
	}

	public AttStatusBaustelle getStatus() {
		return status;
	}

	public void setStatus(final AttStatusBaustelle status) {
		// Java evaluates arguments left to right, so the old value is passed before the field is
		// assigned; PropertyChangeSupport sends nothing when old and new are equal and non-null.
		aendere("status", this.status, this.status = status);
	}

	public AttBaustellenVeranlasser getVeranlasser() {
		return veranlasser;
	}

	public void setVeranlasser(final AttBaustellenVeranlasser veranlasser) {
		aendere("veranlasser", this.veranlasser, this.veranlasser = veranlasser);
	}

	public String getVerantwortlicheFirma() {
		return verantwortlicheFirma;
	}

	public void setVerantwortlicheFirma(final String verantwortlicheFirma) {
		aendere("verantwortlicheFirma", this.verantwortlicheFirma, this.verantwortlicheFirma = verantwortlicheFirma);
	}

	public String getTelefonFirma() {
		return telefonFirma;
	}

	public void setTelefonFirma(final String telefonFirma) {
		aendere("telefonFirma", this.telefonFirma, this.telefonFirma = telefonFirma);
	}

	public String getBaustellenVerantwortlicher() {
		return baustellenVerantwortlicher;
	}

	public void setBaustellenVerantwortlicher(final String baustellenVerantwortlicher) {
		aendere("baustellenVerantwortlicher", this.baustellenVerantwortlicher, this.baustellenVerantwortlicher = baustellenVerantwortlicher);
	}

	public String getTelefonBaustellenVerantwortlicher() {
		return telefonBaustellenVerantwortlicher;
	}

	public void setTelefonBaustellenVerantwortlicher(final String telefonBaustellenVerantwortlicher) {
		aendere("telefonBaustellenVerantwortlicher", this.telefonBaustellenVerantwortlicher, this.telefonBaustellenVerantwortlicher = telefonBaustellenVerantwortlicher);
	}

	public String getMobilTelefonBaustellenVerantwortlicher() {
		return mobilTelefonBaustellenVerantwortlicher;
	}

	public void setMobilTelefonBaustellenVerantwortlicher(final String mobilTelefonBaustellenVerantwortlicher) {
		aendere("mobilTelefonBaustellenVerantwortlicher", this.mobilTelefonBaustellenVerantwortlicher, this.mobilTelefonBaustellenVerantwortlicher = mobilTelefonBaustellenVerantwortlicher);
	}

	/**
	 * Schreibt außerdem die Baustelleneigenschaften in den Datenverteiler.
	 */
	@Override
	public void speichere() throws Exception {
		// The situation properties go out first, in their own send, before this attribute group.
		super.speichere();
		// Starts from the current parameter set or a new one, so any attribute not set below keeps
		// its value.
		final Data d = aktuelleDaten(ATG);
		d.getTextValue("Status").setText(status.toString());
		d.getTextValue("Veranlasser").setText(veranlasser.toString());
		d.getUnscaledValue("RestKapazität").set(getRestKapazitaet());
		d.getTextValue("VerantwortlicheFirma").setText(verantwortlicheFirma);
		d.getTextValue("TelefonFirma").setText(telefonFirma);
		d.getTextValue("BaustellenVerantwortlicher").setText(baustellenVerantwortlicher);
		d.getTextValue("TelefonBaustellenVerantwortlicher").setText(telefonBaustellenVerantwortlicher);
		d.getTextValue("MobilTelefonBaustellenVerantwortlicher").setText(mobilTelefonBaustellenVerantwortlicher);
		// Sends the whole set under parameterVorgabe through the superclass, which first waits for
		// the send permission.
		sende(ATG, d);
	}
}
