/* Stand-in for the DaV client library (stubs/): outside code that no registry serves. */
package de.aldenor.dav.daf.main;

import java.util.Iterator;

import de.aldenor.dav.daf.main.config.AttributeType;
import de.aldenor.dav.daf.main.config.ObjectLookup;
import de.aldenor.dav.daf.main.config.SystemObject;

/**
 * A dataset's value with the structure of its attribute group: a list of named items, an array of
 * items, or a plain value (integer with scale and states, text, time, reference).
 */
public interface Data extends Iterable<Data> {
	String getName();

	AttributeType getAttributeType();

	boolean isList();

	boolean isArray();

	boolean isPlain();

	boolean isDefined();

	Data getItem(String itemName);

	Iterator<Data> iterator();

	Data createModifiableCopy();

	Data createUnmodifiableCopy();

	void setToDefault();

	String valueToString();

	Array asArray();

	NumberValue asScaledValue();

	NumberValue asUnscaledValue();

	TextValue asTextValue();

	TimeValue asTimeValue();

	ReferenceValue asReferenceValue();

	ReferenceArray asReferenceArray();

	TextArray asTextArray();

	NumberArray asScaledArray();

	NumberArray asUnscaledArray();

	default Array getArray(String itemName) {
		return getItem(itemName).asArray();
	}

	default NumberValue getScaledValue(String itemName) {
		return getItem(itemName).asScaledValue();
	}

	default NumberValue getUnscaledValue(String itemName) {
		return getItem(itemName).asUnscaledValue();
	}

	default TextValue getTextValue(String itemName) {
		return getItem(itemName).asTextValue();
	}

	default TimeValue getTimeValue(String itemName) {
		return getItem(itemName).asTimeValue();
	}

	default ReferenceValue getReferenceValue(String itemName) {
		return getItem(itemName).asReferenceValue();
	}

	default ReferenceArray getReferenceArray(String itemName) {
		return getItem(itemName).asReferenceArray();
	}

	default TextArray getTextArray(String itemName) {
		return getItem(itemName).asTextArray();
	}

	default NumberArray getScaledArray(String itemName) {
		return getItem(itemName).asScaledArray();
	}

	default NumberArray getUnscaledArray(String itemName) {
		return getItem(itemName).asUnscaledArray();
	}

	/** Text form of a plain value. */
	interface TextValue {
		String getText();

		String getValueText();

		void setText(String text);
	}

	/** An integer value, scaled or unscaled; it may stand for a named state. */
	interface NumberValue extends TextValue {
		int intValue();

		long longValue();

		float floatValue();

		double doubleValue();

		void set(long value);

		void set(double value);
	}

	/** A point in time (absolute) or a span (relative) in milliseconds. */
	interface TimeValue extends TextValue {
		long getMillis();

		long getSeconds();

		void setMillis(long millis);

		void setSeconds(long seconds);
	}

	/** A reference to a system object. */
	interface ReferenceValue extends TextValue {
		SystemObject getSystemObject();

		void setSystemObject(SystemObject object);

		/** The pid of the referenced object; empty for none or an object without pid. */
		String getSystemObjectPid();

		/** References the object of the pid, looked up in lookup; an empty pid references none. */
		void setSystemObjectPid(String pid, ObjectLookup lookup);
	}

	/** An array of items. */
	interface Array {
		int getLength();

		void setLength(int length);

		Data getItem(int index);

		NumberValue getUnscaledValue(int index);

		TextValue getTextValue(int index);

		ReferenceValue getReferenceValue(int index);

	}

	/** An array of numbers. */
	interface NumberArray {
		int getLength();

		NumberValue getValue(int index);

		byte[] getByteArray();
	}

	/** An array of texts. */
	interface TextArray {
		int getLength();

		String getText(int index);

		String[] getTextArray();
	}

	/** An array of references. */
	interface ReferenceArray {
		int getLength();

		void setLength(int length);

		SystemObject getSystemObject(int index);

		ReferenceValue getReferenceValue(int index);

		SystemObject[] getSystemObjectArray();
	}
}
