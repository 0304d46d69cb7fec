/*
 * Works out once which of the known line-control installations the connected data distributor
 * holds, and derives from it the prefix for cause-unit Pids. Construction through getInstance runs
 * bestimmeSBA against the current connection, so a connection must exist before the first call.
 * The chosen Pid and enum value never change afterwards.
 */
package de.aldenor.buv.plugin.ursacheneinheit.projektspezifischeEinstellungen;

import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.config.SystemObject;

import java.util.ArrayList;
import java.util.List;

public class ProjektSpezifischeEinstellungen 
{

	public enum SBA{
		
		UNBEKANNT,
		A14,
		B27,
		A8	
	}
	
	
	private static String _pidSBAB27 = "bw.uz.B27.streckenBeeinflussungsAnlage.SBA";
	private static String _pidSBAA14 = "st.sba.uz.a14.streckenBeeinflussungsAnlage.SBA";
	private static String _pidSBAA8 =  "bw.uz.A8.sba_stgt.streckenBeeinflussungsAnlage.SBA";
	
	
	private SBA _sba;
	
	private String _pidSba;
	
	private static ProjektSpezifischeEinstellungen _instance=null;
	
	private ProjektSpezifischeEinstellungen()
	{
		bestimmeSBA();		
	}
	
	private void bestimmeSBA()
	{
		 ClientDavInterface connection = DaVVerbindung.getInstanz().getDaVVerbindung();
		 
		 //Alle SBAs im DaV abfragen, ausser denen mit Pid-Praefix evverel.pua
		 List<SystemObject> imDaVVorhandeneSBA = new ArrayList<SystemObject>();
		 
		 // Collects every element of the installation type, leaving out those whose Pid starts
		 // with "evverel.pua".
		 List<SystemObject> tmp =  connection.getDataModel().getType("typ.sswSbaStreckenBeeinflussungsAnlage").getElements();		
		 for(SystemObject so : tmp)
		 {
			 // Objects whose Pid starts with "evverel.pua" never count as a candidate.
			 if(!so.getPid().startsWith("evverel.pua"))
			 {				 
				 imDaVVorhandeneSBA.add(so);
			 }
		 }
		 
		 //Wenn nur eine SBA ausser evverel.pua dann diese SBA Pid abspeichern
		 if(imDaVVorhandeneSBA.size()==1)
		 {
			 _pidSba = imDaVVorhandeneSBA.get(0).getPid();
		 }
		 else
		 {	
			 //Sonst die erste SBA mit einer bekannten Pid uebernehmen
			 for(SystemObject so : imDaVVorhandeneSBA)
			 {				 
				 if(so.getPid().equals(_pidSBAA14) ||
				    so.getPid().equals(_pidSBAB27) ||
				    so.getPid().equals(_pidSBAA8))
				 {
					 _pidSba = so.getPid();
					 break;
				 }				 
			 }			 
		 }
		 
		 // The three constants are distinct, so at most one of the following checks matches. A
		 // null _pidSba leaves UNBEKANNT because equals on a constant tolerates null.
		 _sba=SBA.UNBEKANNT;
		 
		 if(_pidSBAA14.equals(_pidSba))
		 {
			 _sba = SBA.A14;
		 }
		 if(_pidSBAB27.equals(_pidSba))
		 {
			 _sba = SBA.B27;
		 }	
		 
		 if(_pidSBAA8.equals(_pidSba))
		 {
			 _sba = SBA.A8;
		 }
		 
		 
		 System.out.println("ProjektSpezifischeEinstellungen.bestimmeSBA() Aktuelle SBA: "+_sba);
	}
	
	public static ProjektSpezifischeEinstellungen getInstance()
	{
		if(_instance==null)
		{
			synchronized (ProjektSpezifischeEinstellungen.class) {
				// The second check inside the lock stops a thread that waited on the lock from
				// building a second instance.
				if(_instance == null) {
					_instance = new ProjektSpezifischeEinstellungen();
				}
			}
		}
		
		return _instance;
	}
	
	public String getPraefixUrsachenEinheit()
	{
			
		// This is the fallback for UNBEKANNT. For example, B27 gives "sbaB27UrsachenEinheit".
		String praefix="sbaUrsachenEinheit";
		
		if(_sba==SBA.B27)
		{
			praefix="sbaB27UrsachenEinheit";
		}
		
		if(_sba==SBA.A14)
		{
			praefix="sbaA14UrsachenEinheit";
		}		
		
		if(_sba==SBA.A8)
		{
			praefix="sbaA8StgtUrsachenEinheit";
		}
		
		return praefix;
	}
	
	public String getPidSba()
	{
		return _pidSba;
	}
	
	public SBA getSba()
	{
		return _sba;
	}
	
	
	
	
}
