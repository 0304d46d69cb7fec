package de.aldenor.buv.plugin.parameter.tsf.common;

import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.ReferenceAttributeType;
import de.aldenor.dav.daf.main.config.SystemObject;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class DataHelper {
		
	/**
	 * Gibt ein TRUE zurück wenn die beiden Daten-Objekte also Parameter-Werte gleich sind, 
	 * andernfalls wird FALSE zurückgegeben.<br>
	 * Beim Vergleich der zwei Daten-Objekte wird eine Hierarchie-Pruefung durchgefuehrt<br>
	 * (es wird nicht nur das oberste Element eines zusammengesetzten Daten-Objektes miteinander 
	 * verglichen, sondern die gesamte Struktur inkl. der Unterelemente)
	 * @param data1
	 * @param data2
	 * @return Es wird ein TRUE zurückgegeben,  wenn die Daten-Objekte also Parameter-Werte 
	 * inhaltlich gleich sind ansonsten FALSE
	 */
	public static boolean isEqual(Data data1, Data data2) {
		if(data1 != null && data2 != null) {			
			if(data1.isPlain()) {
				// Reference values are compared by object identity, not by text, so two different
				// objects with the same name stay unequal.
				if(data1.getAttributeType() instanceof ReferenceAttributeType) {
					if(data2.getAttributeType() instanceof ReferenceAttributeType) {
						SystemObject wert1 = data1.asReferenceValue().getSystemObject();
						SystemObject wert2 = data2.asReferenceValue().getSystemObject();
						if(wert1 == wert2) return true; else return false;
					}else{
						return false;
					}					
				} else {
					// Every other plain value is compared by its text form, so the result depends
					// on how the values are formatted as text.
					String wert1 = data1.asTextValue().getText();
					String wert2 = data2.asTextValue().getText();
					if(wert1.equals(wert2)) return true; else return false;
				} 
			} else {
				if(data1.isArray()) {
					if(data2.isArray()) {
						Data.Array array1 = data1.asArray();
						Data.Array array2 = data2.asArray();
						int length = array1.getLength();
						// Arrays of different length are unequal; equal lengths are compared
						// element by element, recursively, in index order.
						if(length == array2.getLength()){							
							for (int i = 0; i < length; i++) {
								Data item1 = array1.getItem(i);
								Data item2 = array2.getItem(i);	

								if(item1 != null) {
									if(item2 != null) {
										if(!isEqual(item1,item2)) return false;
									}else{
										return false;
									}
								}else{
									if(item2 != null) {
										return false;
									}else{
										continue;
									}
								}
							}							
							return true;
						}else{
							return false;
						}
					}else{
						return false;
					}
				} else {
					// Iterator zu den verschachtelten Datenobjekten liefert die einzelnen Werte zum Vergleichen.

					Iterator iter = data1.iterator();
					while(iter.hasNext()) {
						Data item1 = (Data)iter.next();
						Data item2 = null;
						try{
							item2 = data2.getItem(item1.getName());						
						}catch(NoSuchElementException e){ 
							// A member of data1 that is missing in data2 makes the objects
							// unequal.
							return false;
						}
						// Sind beide Elemente Urlasser-Listen, werden sie nicht verglichen
						if(item1.isList() && item1.getName().equals("Urlasser")
								&& item2.isList() && item2.getName().equals("Urlasser")) {
							continue;
						}

						if(!isEqual(item1,item2)) return false;
					}
					return true;
				}
			}
		} else {
			if(data1 == data2) 
				return true; 
			else 
				return false;
		}
	}	
}
