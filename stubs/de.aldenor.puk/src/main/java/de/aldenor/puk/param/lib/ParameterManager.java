/* Stand-in for the de.aldenor.puk library (stubs/): outside code that no registry serves. */
package de.aldenor.puk.param.lib;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Deque;
import java.util.LinkedHashSet;
import java.util.Set;

import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.ClientSenderInterface;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.SenderRole;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.ConfigurationObject;
import de.aldenor.dav.daf.main.config.ObjectSet;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.puk.param.lib.daten.DataWithTime;

/**
 * Reads and sets parameters over the Datenverteiler: a parameter is set by sending under
 * asp.parameterVorgabe and read under asp.parameterSoll (else asp.parameterDefault). A parameter for a type
 * is set for every object of that type below the object, along the elements of its object sets, that has no value
 * of its own.
 */
public class ParameterManager {
	private final ClientDavInterface _dav;

	ParameterManager(ClientDavInterface dav) {
		_dav = dav;
	}

	public Parameter[] getParameter(ParameterInfo[] infos) throws ParameterClientException {
		Parameter[] r = new Parameter[infos.length];
		for(int i = 0; i < infos.length; i++) {
			ParameterInfo info = infos[i];
			try {
				ResultData soll = _dav.getData(info.objekt(), beschreibung(info, "asp.parameterSoll"), 0);
				ResultData standard = soll != null && soll.hasData() ? null : _dav.getData(info.objekt(), beschreibung(info, "asp.parameterDefault"), 0);
				ResultData d = soll != null && soll.hasData() ? soll : standard != null && standard.hasData() ? standard : null;
				Parameter.QuellenTyp typ = d == null ? Parameter.QuellenTyp.KEINE : d == soll ? Parameter.QuellenTyp.LOKAL_OBJEKT : Parameter.QuellenTyp.STANDARD;
				r[i] = new Parameter(info, d == null ? null : new DataWithTime(d.getData(), d.getDataTime()), new Parameter.Quelle(typ, info.objekt()));
			}
			catch(RuntimeException e) {
				throw new ParameterClientException("Parameter " + info + " nicht lesbar: " + e.getMessage(), e);
			}
		}
		return r;
	}

	/**
	 * Sets each parameter (without data: deletes it), for a type on every object that it reaches and that has no
	 * value of its own.
	 */
	public void setParameter(Parameter[] parameter) throws ParameterClientException {
		for(Parameter p : parameter) {
			ParameterInfo info = p.getInfo();
			Collection<SystemObject> ziele = info.typ() == null ? Set.of(info.objekt()) : new ArrayList<>();
			for(SystemObject o : getAenderbareObjekte(info)) {
				ParameterInfo eigener = new ParameterInfo(o, null, info.atg(), info.sim());
				if(getParameter(new ParameterInfo[] {eigener})[0].getQuelle().typ() != Parameter.QuellenTyp.LOKAL_OBJEKT) ziele.add(o);
			}
			DataDescription dd = beschreibung(info, "asp.parameterVorgabe");
			ClientSenderInterface sender = new ClientSenderInterface() {
				public void dataRequest(SystemObject object, DataDescription dataDescription, byte state) {
				}

				public boolean isRequestSupported(SystemObject object, DataDescription dataDescription) {
					return false;
				}
			};
			for(SystemObject o : ziele) {
				try {
					_dav.subscribeSender(sender, o, dd, SenderRole.sender());
					try {
						DataWithTime d = p.getDataWithTime();
						_dav.sendData(new ResultData(o, dd, d == null ? _dav.getTime() : d.zeit(), d == null ? null : d.data()));
					}
					finally {
						_dav.unsubscribeSender(sender, o, dd);
					}
				}
				catch(Exception e) {
					throw new ParameterClientException("Parameter " + info + " für " + o + " nicht gesetzt: " + e.getMessage(), e);
				}
			}
		}
	}

	/** The objects of the info's type below its object (along object sets); without a type: none. */
	public Collection<SystemObject> getAenderbareObjekte(ParameterInfo info) {
		Set<SystemObject> r = new LinkedHashSet<>();
		if(info.typ() == null) return r;
		Set<SystemObject> besucht = new LinkedHashSet<>();
		Deque<SystemObject> offen = new ArrayDeque<>(Set.of(info.objekt()));
		while(!offen.isEmpty()) {
			SystemObject o = offen.pop();
			if(!besucht.add(o) || !(o instanceof ConfigurationObject k)) continue;
			for(ObjectSet menge : k.getObjectSets()) {
				for(SystemObject e : menge.getElements()) {
					if(e.isOfType(info.typ()) && e.isValid()) r.add(e);
					offen.push(e);
				}
			}
		}
		return r;
	}

	private DataDescription beschreibung(ParameterInfo info, String aspekt) {
		Aspect asp = _dav.getDataModel().getAspect(aspekt);
		return new DataDescription(info.atg(), asp, info.sim());
	}
}
