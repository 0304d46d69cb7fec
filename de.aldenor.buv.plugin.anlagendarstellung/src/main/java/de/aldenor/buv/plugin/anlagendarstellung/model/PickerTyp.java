/*
 * Fixed set of picker types with a static list of their names, used to test and list names and to
 * map a name back to its constant.
 */
package de.aldenor.buv.plugin.anlagendarstellung.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PickerTyp {
	
	
	/**
	 * Must stay declared before the constants: static fields initialise in textual order and each
	 * constructor adds its name here.
	 */
	private static List typen = new ArrayList();
	
	public static PickerTyp PICKER_START = new PickerTyp("PICKER-START");
	public static PickerTyp PICKER_STOP = new PickerTyp("PICKER-STOP");
	
	
	
	private  String type;

	private PickerTyp(String type) {
		this.type = type;
		final String typeToAdd = getType();
		typen.add(typeToAdd);
	}

	public String getType() {
		return type;
	}
	
	/**
	 * Upper-cases the argument first, so "picker-start" is accepted, while setTyp compares
	 * exactly.
	 */
	public static boolean hasType(final String type) {
		return typen.contains(type.toUpperCase());
	}
	
	public static String getTypes() {
		final StringBuffer typeBuffer = new StringBuffer();
		for (Iterator iter = typen.iterator(); iter.hasNext();) {
			final String element = (String) iter.next();
			typeBuffer.append(element).append(", ");
		}
		if(typen.size()>=1) {
			typeBuffer.delete(typeBuffer.length()-2,typeBuffer.length());	
		}
		
		return typeBuffer.toString();
	}
	
	public PickerTyp setTyp(String s) {
		PickerTyp ait = null;

		if (s.equals(PICKER_START.getType())) {
			ait = PICKER_START;
		}else if (s.equals(PICKER_STOP.getType())) {
			ait = PICKER_STOP;
		}

		return ait;
	}

}
