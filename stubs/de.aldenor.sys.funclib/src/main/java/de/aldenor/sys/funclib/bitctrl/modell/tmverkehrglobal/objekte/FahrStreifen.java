/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte;

import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sys.funclib.bitctrl.modell.ObjektFactory;
import de.aldenor.sys.funclib.bitctrl.modell.impl.SystemObjektImpl;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.konfigurationsdaten.KdFahrStreifen;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.onlinedaten.OdVerkehrsDatenKurzZeitFs;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.onlinedaten.OdVerkehrsDatenKurzZeitGeglaettetFs;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.onlinedaten.OdVerkehrsDatenKurzZeitTrendExtraPolationFs;

/** Typed object of the type typ.fahrStreifen. */
public class FahrStreifen extends SystemObjektImpl {

	/** Pid of the type. */
	public static final String PID = "typ.fahrStreifen";

	public FahrStreifen(final SystemObject objekt, final ObjektFactory factory) {
		super(objekt, factory);
	}

	public KdFahrStreifen getKdFahrStreifen() {
		return datensatz(KdFahrStreifen.class, KdFahrStreifen::new);
	}

	public OdVerkehrsDatenKurzZeitFs getOdVerkehrsDatenKurzZeitFs() {
		return datensatz(OdVerkehrsDatenKurzZeitFs.class, OdVerkehrsDatenKurzZeitFs::new);
	}

	public OdVerkehrsDatenKurzZeitGeglaettetFs getOdVerkehrsDatenKurzZeitGeglaettetFs() {
		return datensatz(OdVerkehrsDatenKurzZeitGeglaettetFs.class, OdVerkehrsDatenKurzZeitGeglaettetFs::new);
	}

	public OdVerkehrsDatenKurzZeitTrendExtraPolationFs getOdVerkehrsDatenKurzZeitTrendExtraPolationFs() {
		return datensatz(OdVerkehrsDatenKurzZeitTrendExtraPolationFs.class, OdVerkehrsDatenKurzZeitTrendExtraPolationFs::new);
	}
}
