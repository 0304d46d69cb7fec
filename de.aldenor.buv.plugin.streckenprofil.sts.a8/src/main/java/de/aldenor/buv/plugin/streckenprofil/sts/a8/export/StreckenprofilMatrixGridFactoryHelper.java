package de.aldenor.buv.plugin.streckenprofil.sts.a8.export;

import de.aldenor.buv.plugin.streckenprofil.sts.a8.StreckenprofilUtil;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.LinienEigenschaften;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.TypDatenQuellen;
import de.aldenor.sys.funclib.bitctrl.modell.OnlineDatum;
import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.MessQuerschnittAllgemein;

/**
 * Texte der Verkehrsdatentabelle des Streckenprofils: je Messquerschnitt eine Zeile, je Linie eine
 * Spalte (Datenquelle-Verkehrsdatentyp) und in den Zellen der Wert der Linie am Messquerschnitt.
 */
public class StreckenprofilMatrixGridFactoryHelper implements MatrixGridFactoryHelper<SystemObjekt, LinienEigenschaften, OnlineDatum> {

	/**
	 * The row text is the plain object name, whatever the object type.
	 */
	@Override
	public String getZeilenText(final SystemObjekt zeile) {
		return zeile.getName();
	}

	@Override
	public String getSpaltenText(final LinienEigenschaften spalte) {
		// Column header is "<data source literal>-<traffic data literal>". Two lines with the same
		// pair get identical headers.
		return spalte.getTypDatenQuelle().getLiteral() + "-" + spalte.getTypVerkehrsDaten().getLiteral();
	}

	@Override
	public String getZellenText(final SystemObjekt zeile, final LinienEigenschaften spalte, final OnlineDatum wert) {
		// Empty cell when no value has arrived yet or the row is not a measuring cross-section,
		// since both lookups below need a MessQuerschnittAllgemein.
		if(wert == null || !(zeile instanceof MessQuerschnittAllgemein)) {
			return "";
		}
		final MessQuerschnittAllgemein mq = (MessQuerschnittAllgemein) zeile;
		// MQ lines take the cross-section value; every other data source goes through getFSValue.
		final Double d = TypDatenQuellen.MQ.equals(spalte.getTypDatenQuelle()) ? StreckenprofilUtil.getMQValue(spalte, mq, wert)
				: StreckenprofilUtil.getFSValue(spalte, mq, wert);
		// negative Werte sind ungültig (nicht ermittelbar, fehlerhaft)
		return d == null || d < 0 ? "-" : String.valueOf(d);
	}
}
