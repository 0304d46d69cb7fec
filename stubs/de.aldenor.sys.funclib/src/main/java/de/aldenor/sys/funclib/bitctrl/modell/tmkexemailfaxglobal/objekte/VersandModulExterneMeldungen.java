/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.tmkexemailfaxglobal.objekte;

import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sys.funclib.bitctrl.modell.ObjektFactory;
import de.aldenor.sys.funclib.bitctrl.modell.impl.SystemObjektImpl;
import de.aldenor.sys.funclib.bitctrl.modell.tmkexemailfaxglobal.onlinedaten.OdEmailVersandAuftrag;
import de.aldenor.sys.funclib.bitctrl.modell.tmkexemailfaxglobal.onlinedaten.OdFaxVersandAuftrag;
import de.aldenor.sys.funclib.bitctrl.modell.tmkexemailfaxglobal.onlinedaten.OdSmsVersandAuftrag;
import de.aldenor.sys.funclib.bitctrl.modell.tmkexemailfaxglobal.onlinedaten.OdVersandStatus;
import de.aldenor.sys.funclib.bitctrl.modell.tmkexemailfaxglobal.parameter.PdVersandModulExterneMeldungenEmail;
import de.aldenor.sys.funclib.bitctrl.modell.tmkexemailfaxglobal.parameter.PdVersandModulExterneMeldungenFax;
import de.aldenor.sys.funclib.bitctrl.modell.tmkexemailfaxglobal.parameter.PdVersandModulExterneMeldungenSms;

/** Typed object of the type typ.versandModulExterneMeldungen. */
public class VersandModulExterneMeldungen extends SystemObjektImpl {

	/** Pid of the type. */
	public static final String PID = "typ.versandModulExterneMeldungen";

	public VersandModulExterneMeldungen(final SystemObject objekt, final ObjektFactory factory) {
		super(objekt, factory);
	}

	public OdEmailVersandAuftrag getOdEmailVersandAuftrag() {
		return datensatz(OdEmailVersandAuftrag.class, OdEmailVersandAuftrag::new);
	}

	public OdFaxVersandAuftrag getOdFaxVersandAuftrag() {
		return datensatz(OdFaxVersandAuftrag.class, OdFaxVersandAuftrag::new);
	}

	public OdSmsVersandAuftrag getOdSmsVersandAuftrag() {
		return datensatz(OdSmsVersandAuftrag.class, OdSmsVersandAuftrag::new);
	}

	public OdVersandStatus getOdVersandStatus() {
		return datensatz(OdVersandStatus.class, OdVersandStatus::new);
	}

	public PdVersandModulExterneMeldungenEmail getPdVersandModulExterneMeldungenEmail() {
		return datensatz(PdVersandModulExterneMeldungenEmail.class, PdVersandModulExterneMeldungenEmail::new);
	}

	public PdVersandModulExterneMeldungenFax getPdVersandModulExterneMeldungenFax() {
		return datensatz(PdVersandModulExterneMeldungenFax.class, PdVersandModulExterneMeldungenFax::new);
	}

	public PdVersandModulExterneMeldungenSms getPdVersandModulExterneMeldungenSms() {
		return datensatz(PdVersandModulExterneMeldungenSms.class, PdVersandModulExterneMeldungenSms::new);
	}
}
