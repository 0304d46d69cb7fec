/* Stand-in for the DaV client library (stubs/): outside code that no registry serves. */
package de.aldenor.dav.daf.main.impl;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.Attribute;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.AttributeListDefinition;
import de.aldenor.dav.daf.main.config.AttributeType;
import de.aldenor.dav.daf.main.config.IntegerAttributeType;
import de.aldenor.dav.daf.main.config.IntegerValueRange;
import de.aldenor.dav.daf.main.config.IntegerValueState;
import de.aldenor.dav.daf.main.config.ObjectLookup;
import de.aldenor.dav.daf.main.config.ReferenceAttributeType;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.daf.main.config.TimeAttributeType;

/**
 * A value with the structure of its attribute group: the group itself and each list are lists of
 * named items, an array attribute is an array of items, the rest are plain values (integer kept
 * unscaled, text, time in ms, reference as object id). Its text form {name=value ...} / [value ...]
 * is the one of the data file and of the wire.
 */
public final class DataImpl implements Data, Data.Array, Data.TextValue, Data.TimeValue, Data.ReferenceValue, Data.ReferenceArray, Data.TextArray {
	private final Modell _m;
	private final String _name;
	/** The attribute of this item, null for the attribute group itself. */
	private final Attribute _att;
	private final AttributeType _typ;
	/** This item is the array of an array attribute. */
	private final boolean _feld;
	private final List<DataImpl> _kinder = new ArrayList<>();
	private long _zahl;
	private String _text = "";
	private boolean _aenderbar = true;

	private DataImpl(Modell m, String name, Attribute att, boolean feld) {
		_m = m;
		_name = name;
		_att = att;
		_typ = att == null ? null : att.getAttributeType();
		_feld = feld;
		setToDefault();
	}

	/** A new dataset of the attribute group with default values. */
	public static DataImpl erzeuge(Modell m, AttributeGroup atg) {
		DataImpl d = new DataImpl(m, atg.getPid(), null, false);
		for(Attribute a : atg.getAttributes()) d._kinder.add(new DataImpl(m, a.getName(), a, a.isArray()));
		return d;
	}

	/** Reads a dataset of the attribute group from its text form. */
	public static DataImpl lies(Modell m, AttributeGroup atg, Tok t) {
		DataImpl d = erzeuge(m, atg);
		d.lies(t);
		return d;
	}

	private void lies(Tok t) {
		if(isList()) {
			t.expect("{");
			while(!"}".equals(t.peekRaw())) {
				String n = t.next();
				t.expect("=");
				((DataImpl)getItem(n)).lies(t);
			}
			t.next();
		}
		else if(_feld) {
			t.expect("[");
			int i = 0;
			while(!"]".equals(t.peekRaw())) {
				setLength(i + 1);
				_kinder.get(i++).lies(t);
			}
			t.next();
			if(!_att.isCountVariable() && _att.getMaxCount() > i) setLength(_att.getMaxCount());
		}
		else {
			String s = t.next();
			if(_typ instanceof IntegerAttributeType) _zahl = zustand(s) != null ? zustand(s).getValue() : Long.parseLong(s);
			else if(_typ instanceof ReferenceAttributeType) _zahl = s.equals("-") || s.equals("0") ? 0 : _m.obj(s).getId();
			else if(_typ instanceof TimeAttributeType) _zahl = Long.parseLong(s);
			else _text = s;
		}
	}

	private void schreibe(StringBuilder sb) {
		if(isList()) {
			sb.append('{');
			for(DataImpl k : _kinder) {
				sb.append(Tok.quote(k._name)).append('=');
				k.schreibe(sb);
				sb.append(' ');
			}
			sb.append('}');
		}
		else if(_feld) {
			sb.append('[');
			for(DataImpl k : _kinder) {
				k.schreibe(sb);
				sb.append(' ');
			}
			sb.append(']');
		}
		else if(_typ instanceof ReferenceAttributeType) sb.append(_zahl == 0 ? "-" : "#" + _zahl);
		else if(_typ instanceof IntegerAttributeType || _typ instanceof TimeAttributeType) sb.append(_zahl);
		else sb.append(Tok.quote(_text));
	}

	public String valueToString() {
		StringBuilder sb = new StringBuilder();
		schreibe(sb);
		return sb.toString();
	}

	@Override
	public String toString() {
		return _name + ": " + valueToString();
	}

	private IntegerValueState zustand(String name) {
		for(IntegerValueState s : ((IntegerAttributeType)_typ).getStates()) {
			if(s.getName().equals(name)) return s;
		}
		return null;
	}

	/** Makes this dataset unmodifiable (as received or as configuration data); returns it. */
	public DataImpl festlegen() {
		_aenderbar = false;
		for(DataImpl k : _kinder) k.festlegen();
		return this;
	}

	private void pruefe() {
		if(!_aenderbar) throw new IllegalStateException("Der Datensatz ist nicht änderbar: " + _name);
	}

	// ---- Data

	public String getName() {
		return _name;
	}

	public AttributeType getAttributeType() {
		return _typ;
	}

	public boolean isList() {
		return !_feld && (_att == null || _typ instanceof AttributeListDefinition);
	}

	public boolean isArray() {
		return _feld;
	}

	public boolean isPlain() {
		return !_feld && !isList();
	}

	public boolean isDefined() {
		if(!isPlain()) return _kinder.stream().allMatch(DataImpl::isDefined);
		if(_typ instanceof IntegerAttributeType g) {
			IntegerValueRange r = g.getRange();
			return zustand(_zahl) != null || (r == null ? g.getStates().isEmpty() : _zahl >= r.getMinimum() && _zahl <= r.getMaximum());
		}
		return true;
	}

	public Data getItem(String itemName) {
		for(DataImpl k : _kinder) {
			if(k._name.equals(itemName)) return k;
		}
		throw new IllegalArgumentException("Attribut " + itemName + " gibt es in " + _name + " nicht");
	}

	public Iterator<Data> iterator() {
		return new ArrayList<Data>(_kinder).iterator();
	}

	private DataImpl kopie(boolean aenderbar) {
		DataImpl d = new DataImpl(_m, _name, _att, _feld);
		d._kinder.clear();
		for(DataImpl k : _kinder) d._kinder.add(k.kopie(aenderbar));
		d._zahl = _zahl;
		d._text = _text;
		d._aenderbar = aenderbar;
		return d;
	}

	public Data createModifiableCopy() {
		return kopie(true);
	}

	public Data createUnmodifiableCopy() {
		return kopie(false);
	}

	public void setToDefault() {
		if(_att == null && !_kinder.isEmpty()) {
			for(DataImpl k : _kinder) k.setToDefault();
			return;
		}
		_kinder.clear();
		_text = "";
		_zahl = 0;
		if(_feld) {
			if(!_att.isCountVariable()) setLength(_att.getMaxCount());
		}
		else if(_typ instanceof AttributeListDefinition l) {
			for(Attribute a : l.getAttributes()) _kinder.add(new DataImpl(_m, a.getName(), a, a.isArray()));
		}
		else if(_typ instanceof IntegerAttributeType g) {
			IntegerValueRange r = g.getRange();
			if(r != null && (r.getMinimum() > 0 || r.getMaximum() < 0)) _zahl = r.getMinimum();
			if(r == null && !g.getStates().isEmpty()) _zahl = g.getStates().get(0).getValue();
		}
	}

	public Array asArray() {
		if(!_feld) throw new UnsupportedOperationException(_name + " ist kein Feld");
		return this;
	}

	public NumberValue asScaledValue() {
		return new Zahl(true);
	}

	public NumberValue asUnscaledValue() {
		return new Zahl(false);
	}

	public TextValue asTextValue() {
		return this;
	}

	public TimeValue asTimeValue() {
		return this;
	}

	public ReferenceValue asReferenceValue() {
		return this;
	}

	public ReferenceArray asReferenceArray() {
		return (ReferenceArray)asArray();
	}

	public TextArray asTextArray() {
		return (TextArray)asArray();
	}

	public NumberArray asScaledArray() {
		asArray();
		return new Zahlen(true);
	}

	public NumberArray asUnscaledArray() {
		asArray();
		return new Zahlen(false);
	}

	// ---- plain values

	private static final DecimalFormat FORMAT = new DecimalFormat("0.##########", DecimalFormatSymbols.getInstance(Locale.GERMANY));

	private IntegerValueState zustand(long wert) {
		for(IntegerValueState s : ((IntegerAttributeType)_typ).getStates()) {
			if(s.getValue() == wert) return s;
		}
		return null;
	}

	private double faktor() {
		IntegerValueRange r = ((IntegerAttributeType)_typ).getRange();
		return r == null ? 1 : r.getConversionFactor();
	}

	public String getText() {
		String v = getValueText();
		String s = suffix();
		return s.isEmpty() ? v : v + " " + s;
	}

	public String getValueText() {
		if(_typ instanceof IntegerAttributeType) {
			IntegerValueState z = zustand(_zahl);
			return z != null ? z.getName() : FORMAT.format(_zahl * faktor());
		}
		if(_typ instanceof ReferenceAttributeType) {
			SystemObject o = getSystemObject();
			return o == null ? "undefiniert" : o.getPidOrId();
		}
		if(_typ instanceof TimeAttributeType t) {
			return t.isRelative() ? _zahl + " ms" : new java.text.SimpleDateFormat("dd.MM.yyyy HH:mm:ss,SSS").format(new java.util.Date(_zahl));
		}
		return isPlain() ? _text : valueToString();
	}

	private String suffix() {
		if(_typ instanceof IntegerAttributeType g && zustand(_zahl) == null && g.getRange() != null) return g.getRange().getUnit();
		return "";
	}

	public void setText(String text) {
		pruefe();
		if(_typ instanceof IntegerAttributeType) {
			IntegerValueState z = zustand(text.trim());
			if(z != null) _zahl = z.getValue();
			else {
				String zahl = text.trim().split(" ")[0].replace(',', '.');
				_zahl = Math.round(Double.parseDouble(zahl) / faktor());
			}
		}
		else if(_typ instanceof ReferenceAttributeType) {
			SystemObject o = text.isEmpty() || text.equals("undefiniert") ? null : _m.obj(text);
			_zahl = o == null ? 0 : o.getId();
		}
		else if(_typ instanceof TimeAttributeType) _zahl = Long.parseLong(text.replace(" ms", "").trim());
		else _text = text;
	}

	public long getMillis() {
		return _zahl;
	}

	public long getSeconds() {
		return _zahl / 1000;
	}

	public void setMillis(long millis) {
		pruefe();
		_zahl = millis;
	}

	public void setSeconds(long seconds) {
		setMillis(seconds * 1000);
	}

	public SystemObject getSystemObject() {
		return _zahl == 0 ? null : _m.getObject(_zahl);
	}

	public void setSystemObject(SystemObject object) {
		pruefe();
		if(object != null && _typ instanceof ReferenceAttributeType r && r.getReferencedObjectType() != null && !object.isOfType(r.getReferencedObjectType())) {
			throw new IllegalArgumentException(object + " ist kein " + r.getReferencedObjectType().getPid());
		}
		_zahl = object == null ? 0 : object.getId();
	}

	public String getSystemObjectPid() {
		SystemObject o = getSystemObject();
		return o == null ? "" : o.getPid();
	}

	public void setSystemObjectPid(String pid, ObjectLookup lookup) {
		SystemObject o = pid == null || pid.isEmpty() ? null : lookup.getObject(pid);
		if(o == null && pid != null && !pid.isEmpty()) throw new IllegalArgumentException("Unbekannte Pid: " + pid);
		setSystemObject(o);
	}

	// ---- arrays

	public int getLength() {
		return _kinder.size();
	}

	public void setLength(int length) {
		pruefe();
		if(_att.isCountLimited() && length > _att.getMaxCount()) throw new IllegalArgumentException("Feld " + _name + " hat höchstens " + _att.getMaxCount() + " Elemente");
		while(_kinder.size() > length) _kinder.remove(_kinder.size() - 1);
		while(_kinder.size() < length) _kinder.add(new DataImpl(_m, _name + "[" + _kinder.size() + "]", _att, false));
	}

	public Data getItem(int index) {
		return _kinder.get(index);
	}

	public NumberValue getUnscaledValue(int index) {
		return _kinder.get(index).asUnscaledValue();
	}

	public TextValue getTextValue(int index) {
		return _kinder.get(index);
	}

	public ReferenceValue getReferenceValue(int index) {
		return _kinder.get(index);
	}

	public SystemObject getSystemObject(int index) {
		return _kinder.get(index).getSystemObject();
	}

	public SystemObject[] getSystemObjectArray() {
		SystemObject[] r = new SystemObject[_kinder.size()];
		for(int i = 0; i < r.length; i++) r[i] = getSystemObject(i);
		return r;
	}

	public String getText(int index) {
		return _kinder.get(index).getText();
	}

	public String[] getTextArray() {
		String[] r = new String[_kinder.size()];
		for(int i = 0; i < r.length; i++) r[i] = getText(i);
		return r;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof DataImpl d && valueToString().equals(d.valueToString());
	}

	@Override
	public int hashCode() {
		return valueToString().hashCode();
	}

	/** An integer value, scaled or unscaled. */
	private final class Zahl implements NumberValue {
		private final boolean _skaliert;

		Zahl(boolean skaliert) {
			if(!(_typ instanceof IntegerAttributeType)) throw new UnsupportedOperationException(_name + " ist keine Ganzzahl");
			_skaliert = skaliert;
		}

		private double wert() {
			return _skaliert ? _zahl * faktor() : _zahl;
		}

		public int intValue() {
			return (int)longValue();
		}

		public long longValue() {
			return _skaliert ? Math.round(wert()) : _zahl;
		}

		public float floatValue() {
			return (float)wert();
		}

		public double doubleValue() {
			return wert();
		}

		public void set(long value) {
			pruefe();
			_zahl = _skaliert ? Math.round(value / faktor()) : value;
		}

		public void set(double value) {
			pruefe();
			_zahl = Math.round(_skaliert ? value / faktor() : value);
		}

		public String getText() {
			return DataImpl.this.getText();
		}

		public String getValueText() {
			return DataImpl.this.getValueText();
		}

		public void setText(String text) {
			DataImpl.this.setText(text);
		}

		@Override
		public String toString() {
			return getText();
		}
	}

	/** An array of integers, scaled or unscaled. */
	private final class Zahlen implements NumberArray {
		private final boolean _skaliert;

		Zahlen(boolean skaliert) {
			_skaliert = skaliert;
		}

		public int getLength() {
			return DataImpl.this.getLength();
		}

		public NumberValue getValue(int index) {
			return _skaliert ? _kinder.get(index).asScaledValue() : _kinder.get(index).asUnscaledValue();
		}

		public byte[] getByteArray() {
			byte[] r = new byte[getLength()];
			for(int i = 0; i < r.length; i++) r[i] = (byte)getValue(i).longValue();
			return r;
		}

	}
}
