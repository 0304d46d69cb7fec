/* Stand-in for the de.aldenor.puk library (stubs/): outside code that no registry serves. */
package de.aldenor.puk.param.lib;

import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.daf.main.config.SystemObjectType;
import de.aldenor.puk.param.lib.daten.DataWithTime;

/** A parameter: what it names, its data (null: none, which deletes it when set) and where they came from. */
public class Parameter {
	/** Where a parameter's current data come from. */
	public enum QuellenTyp {
		/** set for the object itself */
		LOKAL_OBJEKT,
		/** the default of its attribute group */
		STANDARD,
		/** nowhere: the parameter has no data */
		KEINE
	}

	/** The source of a parameter. */
	public record Quelle(QuellenTyp typ, SystemObject objekt) {
		public QuellenTyp getTyp() {
			return typ;
		}
	}

	private final ParameterInfo _info;
	private DataWithTime _daten;
	private final Quelle _quelle;

	public Parameter(ParameterInfo info) {
		this(info, null);
	}

	public Parameter(ParameterInfo info, DataWithTime daten) {
		this(info, daten, new Quelle(daten == null ? QuellenTyp.KEINE : QuellenTyp.LOKAL_OBJEKT, info.objekt()));
	}

	Parameter(ParameterInfo info, DataWithTime daten, Quelle quelle) {
		_info = info;
		_daten = daten;
		_quelle = quelle;
	}

	public SystemObject getObjekt() {
		return _info.objekt();
	}

	public SystemObjectType getTyp() {
		return _info.typ() != null ? _info.typ() : _info.objekt().getType();
	}

	public AttributeGroup getAtg() {
		return _info.atg();
	}

	public short getSim() {
		return _info.sim();
	}

	public ParameterInfo getInfo() {
		return _info;
	}

	public DataWithTime getDataWithTime() {
		return _daten;
	}

	public void setDataWithTime(DataWithTime daten) {
		_daten = daten;
	}

	public Quelle getQuelle() {
		return _quelle;
	}

	@Override
	public String toString() {
		return _info + " Quelle: " + _quelle.typ() + (_daten == null ? " ohne Daten" : " " + _daten.data());
	}
}
