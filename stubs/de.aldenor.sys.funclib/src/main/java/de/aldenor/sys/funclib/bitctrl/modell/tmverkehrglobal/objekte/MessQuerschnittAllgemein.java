/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte;

import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sys.funclib.bitctrl.modell.ObjektFactory;
import de.aldenor.sys.funclib.bitctrl.modell.impl.SystemObjektImpl;
import de.aldenor.sys.funclib.bitctrl.modell.tmgeoreferenzierungglobal.konfigurationsdaten.KdPunktLiegtAufLinienObjekt;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.onlinedaten.OdVerkehrsDatenKurzZeitGeglaettetMq;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.onlinedaten.OdVerkehrsDatenKurzZeitMq;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.onlinedaten.OdVerkehrsDatenKurzZeitTrendExtraPolationMq;

/** Typed object of the type typ.messQuerschnittAllgemein. */
public class MessQuerschnittAllgemein extends SystemObjektImpl implements StoerfallIndikator {

	/** Pid of the type. */
	public static final String PID = "typ.messQuerschnittAllgemein";

	public MessQuerschnittAllgemein(final SystemObject objekt, final ObjektFactory factory) {
		super(objekt, factory);
	}

	public KdPunktLiegtAufLinienObjekt getKdPunktLiegtAufLinienObjekt() {
		return datensatz(KdPunktLiegtAufLinienObjekt.class, KdPunktLiegtAufLinienObjekt::new);
	}

	public OdVerkehrsDatenKurzZeitMq getOdVerkehrsDatenKurzZeitMq() {
		return datensatz(OdVerkehrsDatenKurzZeitMq.class, OdVerkehrsDatenKurzZeitMq::new);
	}

	public OdVerkehrsDatenKurzZeitGeglaettetMq getOdVerkehrsDatenKurzZeitGeglaettetMq() {
		return datensatz(OdVerkehrsDatenKurzZeitGeglaettetMq.class, OdVerkehrsDatenKurzZeitGeglaettetMq::new);
	}

	public OdVerkehrsDatenKurzZeitTrendExtraPolationMq getOdVerkehrsDatenKurzZeitTrendExtraPolationMq() {
		return datensatz(OdVerkehrsDatenKurzZeitTrendExtraPolationMq.class, OdVerkehrsDatenKurzZeitTrendExtraPolationMq::new);
	}
}
