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
		final ResultData rd = baustelle.getObjektFactory().getDav().getData(so, new DataDescription(
				so.getDataModel().getAttributeGroup("atg.baustellenEigenschaften"), so.getDataModel().getAspect("asp.parameterSoll")), 0);
		final Data d = rd != null ? rd.getData() : null;
		if (d != null) {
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
		this.status = status;
	}

	public AttBaustellenVeranlasser getVeranlasser() {
		return veranlasser;
	}

	public void setVeranlasser(final AttBaustellenVeranlasser veranlasser) {
		this.veranlasser = veranlasser;
	}

	public String getVerantwortlicheFirma() {
		return verantwortlicheFirma;
	}

	public void setVerantwortlicheFirma(final String verantwortlicheFirma) {
		this.verantwortlicheFirma = verantwortlicheFirma;
	}

	public String getTelefonFirma() {
		return telefonFirma;
	}

	public void setTelefonFirma(final String telefonFirma) {
		this.telefonFirma = telefonFirma;
	}

	public String getBaustellenVerantwortlicher() {
		return baustellenVerantwortlicher;
	}

	public void setBaustellenVerantwortlicher(final String baustellenVerantwortlicher) {
		this.baustellenVerantwortlicher = baustellenVerantwortlicher;
	}

	public String getTelefonBaustellenVerantwortlicher() {
		return telefonBaustellenVerantwortlicher;
	}

	public void setTelefonBaustellenVerantwortlicher(final String telefonBaustellenVerantwortlicher) {
		this.telefonBaustellenVerantwortlicher = telefonBaustellenVerantwortlicher;
	}

	public String getMobilTelefonBaustellenVerantwortlicher() {
		return mobilTelefonBaustellenVerantwortlicher;
	}

	public void setMobilTelefonBaustellenVerantwortlicher(final String mobilTelefonBaustellenVerantwortlicher) {
		this.mobilTelefonBaustellenVerantwortlicher = mobilTelefonBaustellenVerantwortlicher;
	}
}
