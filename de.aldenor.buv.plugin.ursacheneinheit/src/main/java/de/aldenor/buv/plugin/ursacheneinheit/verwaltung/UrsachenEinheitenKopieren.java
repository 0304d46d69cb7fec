/*
 * Copies parameter values from an original Ursachen Einheit to a copy of the same object type. It
 * collects the attribute groups of the type that have the aspect "asp.parameterVorgabe". For each
 * group, it reads the original's "asp.parameterSoll" data and sends it to the copy under
 * "asp.parameterVorgabe", waiting up to 60000 ms per group. The copy must already exist in the
 * data model, and the fields hold the state of the current kopiereParameter call.
 */
package de.aldenor.buv.plugin.ursacheneinheit.verwaltung;

import de.aldenor.buv.plugin.ursacheneinheit.tools.SimpleSenderMitWartenAufParametrierung;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sys.funclib.losb.exceptions.SenderException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class UrsachenEinheitenKopieren {
	private EintragUrsachenEinheit _original;	
	private EintragUrsachenEinheit _kopie;
	private ClientDavInterface _connection;
	
	public UrsachenEinheitenKopieren () {
		
	}
	
	public void kopiereParameter (EintragUrsachenEinheit original, EintragUrsachenEinheit kopie) {
		_connection = DaVKommunikation.getInstanz().getConnection();		
		_original = original;
		_kopie = kopie;
		
		// Gegebenenfalls abbrechen, oder was machen, wenn ein unterschiedlicher SystemObjektTyp kopiert wird
		if (!original.getObjTyp().getPid().equals(kopie.getObjTyp().getPid())) {
			System.err.println(original.getName()+ " kann nicht nach "+kopie.getName()+" kopiert werden !");
			return;
		}
		
		List<String> pidAtg = null;
		pidAtg = bestimmeParametrierendeAttributGruppen(original.getObjTyp().getPid());
		
		// The helper always returns a list, possibly empty, so copying runs for every group it
		// found.
		if(pidAtg != null) kopiere(pidAtg);
	}

	private List<String> bestimmeParametrierendeAttributGruppen(String pidTypUrsachenEinheit) {
		ClientDavInterface connection = DaVKommunikation.getInstanz().getConnection();
		List<String> pids = new ArrayList<String>();
		List<AttributeGroup> attributeGroups = connection.getDataModel().getType(pidTypUrsachenEinheit).getAttributeGroups();
		for(AttributeGroup atg : attributeGroups) {
			Collection<Aspect> aspekte = atg.getAspects();
			for(Aspect aspect : aspekte) {
				// An attribute group qualifies once one of its aspects has the pid
				// "asp.parameterVorgabe".
				if(aspect.getPid().equals("asp.parameterVorgabe")) {
					 pids.add(atg.getPid());
				}
			}
		}
		return pids;
	}

	private void kopiere(List<String> pidAtg) {
		for(String pid : pidAtg) {
			System.out.println("Kopieren von "+pid+_original.getName() +" "+_original.getPid());		
			// The original's current target values ("asp.parameterSoll") become the preset written
			// to the copy below.
			ResultData result = DaVKommunikation.getInstanz().leseDatenDirektVonDaV(_original.getPid(), pid,"asp.parameterSoll");
			if(result.hasData()) {
				Data data = result.getData();
				SystemObject sysObj = _connection.getDataModel().getObject(_kopie.getPid());
				Aspect asp = _connection.getDataModel().getAspect("asp.parameterVorgabe");
				AttributeGroup atg = _connection.getDataModel().getAttributeGroup(pid);
				DataDescription dd = new DataDescription(atg, asp); 
				try {
					// 60000L is a wait of 60 s; a SenderException is printed, and the loop goes on
					// with the next group.
					SimpleSenderMitWartenAufParametrierung.sendWait(_connection, sysObj, dd, data, 60000L);
				} catch (SenderException e) {
					e.printStackTrace();
				}				
			}
			else {
				System.err.println("Keine Daten für "+pid);
			}
		}
	}
}
