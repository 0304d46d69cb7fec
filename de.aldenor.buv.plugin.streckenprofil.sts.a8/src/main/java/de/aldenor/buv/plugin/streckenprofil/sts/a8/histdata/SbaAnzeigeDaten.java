/*
 * Builds a lookup once, at construction, from the current connection's data model. Each valid
 * object of type typ.sswSbaAnzeige is read for its atg.sswSbaAnzeige configuration data. That data
 * is stored under the object referenced by its Anzeige item. Afterwards get only reads from this
 * map.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.histdata;

import de.aldenor.buv.plugin.streckenprofil.sts.a8.Activator;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.DataModel;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.daf.main.config.SystemObjectType;

import java.util.HashMap;
import java.util.Map;

public class SbaAnzeigeDaten {

	/**
	 * The key is the object referenced by the item Anzeige. If two elements reference the same
	 * object, the later one in element order replaces the earlier.
	 */
	private Map<SystemObject,Data> sbaAnzeigen = new HashMap<SystemObject,Data>();
	
	public SbaAnzeigeDaten() {
		// Without a connection the map stays empty, so get returns null for every key.
		final ClientDavInterface con = Activator.getDefault().getObjektFactory().getDav();
		if(con != null){
			final DataModel dataModel = con.getDataModel();
			final SystemObjectType type = dataModel.getType("typ.sswSbaAnzeige"); //$NON-NLS-1$
			if (type != null) {
				for (final SystemObject so : type.getElements()) {
					if((so != null) && so.isValid()) {
						final AttributeGroup atg = dataModel.getAttributeGroup("atg.sswSbaAnzeige"); //$NON-NLS-1$
						if(atg != null){
							final Data data = so.getConfigurationData(atg);
							if(data != null){
								// Elements without configuration data, or whose Anzeige reference
								// resolves to null, are not stored.
								final SystemObject anzeige = data.getItem("Anzeige").asReferenceValue().getSystemObject(); //$NON-NLS-1$
								if(anzeige != null){
									sbaAnzeigen.put(anzeige, data);
								}
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * Returns null for any object that was not found during construction.
	 */
	public Data get(final SystemObject anzeige){
		return sbaAnzeigen.get(anzeige);
	}
}
