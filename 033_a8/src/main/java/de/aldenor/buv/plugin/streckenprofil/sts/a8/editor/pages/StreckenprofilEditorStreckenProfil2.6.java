package de.aldenor.buv.plugin.streckenprofil.sts.a8.editor.pages;

import de.aldenor.buv.plugin.streckenprofil.sts.a8.actions.ChartAktionenZiel;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.daten.IStreckenProfilUIProvider;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.daten.StreckenProfilKonfigurationData;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.editor.IChartUpdateListener;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.type.StreckenProfilElementTyp;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.type.StreckenProfilInhaltTyp;
import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.ConfigurationObject;
import de.aldenor.dav.daf.main.config.NonMutableSet;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.daf.main.config.SystemObjectType;
import de.aldenor.sys.funclib.bitctrl.modell.DatensatzUpdateListener;
import java.awt.event.WindowFocusListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.eclipse.ui.IPartListener2;

import swingintegration.EmbeddedSwingComposite;

/**
 * Das Editor Formular Page von Strecken
 * 
 *
 */
public class StreckenprofilEditorStreckenProfil2
extends AbstractStreckenProfilEditorFormPage 
implements IChartUpdateListener, ChartAktionenZiel
{

	/**
	 * Die <code>JChart</code> Komponente
	 *
	 */
	public class ChartComposite extends EmbeddedSwingComposite 
	implements WindowFocusListener, IPartListener2, DatensatzUpdateListener, IStreckenProfilUIProvider{

		
		/**
		 * Latest received data per display; read when deciding the shown content.
		 */
		private HashMap<SystemObject, Data> mapSystemObjectData = null;
		/**
		 * Picks the content to show for object from all displays of aq that share object's element
		 * type. It returns inhalt unchanged when an attribute group is missing, object is null, no
		 * display yields a usable content, or every found content has the same type text as
		 * inhalt. It returns a single found content as is, without touching tooltips. With several
		 * differing contents it appends their list to tooltips and returns the marked variant of
		 * the smallest one.
		 */
		private StreckenProfilInhaltTyp ersetzeInhaltBeiTemposplit(SystemObject aq, SystemObject object, StreckenProfilInhaltTyp inhalt, final List<String> tooltips){
			
			// Inhalt
			ClientDavInterface connection = DaVVerbindung.getInstanz().getDaVVerbindung();
			AttributeGroup atg = connection.getDataModel().getAttributeGroup("atg.anzeigeEigenschaftIst");
			connection.getDataModel().getAspect("asp.aqZustand");
			AttributeGroup atg1 = connection.getDataModel().getAttributeGroup("atg.wvzInhalt");
			
			if(atg != null && atg1 != null && object != null){
				
				List<SystemObject> anzeigen = holeAlleAnzeigenVonAq2(aq);
				Map<StreckenProfilInhaltTyp,SystemObject> map = new HashMap<StreckenProfilInhaltTyp, SystemObject>();
				StreckenProfilElementTyp elementTypAnzeige = holeStreckenProfilElementTypVonAnzeige(object);
				List<String> listTmp = new ArrayList<String>();
				for(SystemObject so: anzeigen){
					StreckenProfilElementTyp elementTyp = holeStreckenProfilElementTypVonAnzeige(so); 
					// Displays with no element type are skipped; if object itself has none,
					// nothing matches and inhalt is returned.
					if(elementTyp != null && elementTyp.equals(elementTypAnzeige)){
						Data data = null;
						// A display with no entry or a null entry is skipped.
						if(mapSystemObjectData.containsKey(so)){
							data = mapSystemObjectData.get(so);
						}
						if(data != null){
							// Without a referenced display content the display counts as
							// disturbed.
							String bi = StreckenProfilInhaltTyp.BI_GESTOERT.getType();

							SystemObject ai = data.getItem("Eigenschaft").getItem("AnzeigeInhalt").asReferenceValue().getSystemObject();
							if(ai != null){
								Data cd = ai.getConfigurationData(atg1);
								bi = cd.getItem("Bildinhalt").asTextValue().getValueText();
							}
							if(StreckenProfilInhaltTyp.hasType(bi)){
								StreckenProfilInhaltTyp neu = StreckenProfilInhaltTyp.getType(bi);
								//TlS sollten gefiltert werden TL und BÜ bzw. Stau (>=1000)
								
								if(!map.containsKey(neu) && neu.getValue() < 1000){
									// Keyed by content, so several displays with the same content
									// count once and only the first display is kept.
									map.put(neu,so);
									// One tooltip line per distinct content, in the order the
									// displays are returned.
									listTmp.add(" - " + neu.getType());
								}
							}
						}
					}
				}
				// A single distinct content replaces inhalt without a tooltip, even when it
				// differs from inhalt.
				if(map.size() == 1){
					StreckenProfilInhaltTyp inhaltTmp = map.keySet().toArray(new StreckenProfilInhaltTyp[map.keySet().size()])[0];
					return inhaltTmp;
				}else if(map.size() > 1){
					// Smallest by the natural ordering of StreckenProfilInhaltTyp; that order
					// decides which marked variant is shown.
					StreckenProfilInhaltTyp inhaltTmp = Collections.min(map.keySet());
					boolean unterschiedlicheInhalte = false;
					for (Map.Entry<StreckenProfilInhaltTyp, SystemObject> me : map.entrySet()){			    	
				    	// Compared by type text, not by instance; one differing content is enough
				    	// to mark.
				    	if( !inhalt.getType().equals(me.getKey().getType())){
				    		unterschiedlicheInhalte = true;
				    		break;
				    	}
				    }
					if(unterschiedlicheInhalte){
						tooltips.addAll(listTmp);
						
						// Stays null when the smallest content has no marked variant below, so the
						// method then returns null rather than inhalt.
						StreckenProfilInhaltTyp re = null;
						if(inhaltTmp.equals(StreckenProfilInhaltTyp.BI_TLS_FAHRSTREIFEN_GESPERRT)){
							re = StreckenProfilInhaltTyp.BI_TLS_FAHRSTREIFEN_GESPERRT_MARKIERT.createNewInstance();
						}
						if(inhaltTmp.equals(StreckenProfilInhaltTyp.BI_TLS_ZULAESSIGE_HOECHST_100)){
							re = StreckenProfilInhaltTyp.BI_TLS_ZULAESSIGE_HOECHST_100_MARKIERT.createNewInstance();
						}else if(inhaltTmp.equals(StreckenProfilInhaltTyp.BI_TLS_ZULAESSIGE_HOECHST_120)){
							re = StreckenProfilInhaltTyp.BI_TLS_ZULAESSIGE_HOECHST_120_MARKIERT.createNewInstance();
						}else if(inhaltTmp.equals(StreckenProfilInhaltTyp.BI_TLS_ZULAESSIGE_HOECHST_130)){
							re = StreckenProfilInhaltTyp.BI_TLS_ZULAESSIGE_HOECHST_130_MARKIERT.createNewInstance();
						}else if(inhaltTmp.equals(StreckenProfilInhaltTyp.BI_TLS_ZULAESSIGE_HOECHST_40)){
							re = StreckenProfilInhaltTyp.BI_TLS_ZULAESSIGE_HOECHST_40_MARKIERT.createNewInstance();
						}else if(inhaltTmp.equals(StreckenProfilInhaltTyp.BI_TLS_ZULAESSIGE_HOECHST_50)){
							re = StreckenProfilInhaltTyp.BI_TLS_ZULAESSIGE_HOECHST_50_MARKIERT.createNewInstance();
						}else if(inhaltTmp.equals(StreckenProfilInhaltTyp.BI_TLS_ZULAESSIGE_HOECHST_60)){
							re = StreckenProfilInhaltTyp.BI_TLS_ZULAESSIGE_HOECHST_60_MARKIERT.createNewInstance();
						}else if(inhaltTmp.equals(StreckenProfilInhaltTyp.BI_TLS_ZULAESSIGE_HOECHST_80)){
							re = StreckenProfilInhaltTyp.BI_TLS_ZULAESSIGE_HOECHST_80_MARKIERT.createNewInstance();
						}else if(inhaltTmp.equals(StreckenProfilInhaltTyp.BI_TLS_GEFAHRENSTELLE)){
							re = StreckenProfilInhaltTyp.BI_TLS_GEFAHRENSTELLE_MARKIERT.createNewInstance();
						}else if(inhaltTmp.equals(StreckenProfilInhaltTyp.BI_TLS_STAU)){
							re = StreckenProfilInhaltTyp.BI_TLS_STAU_MARKIERT.createNewInstance();
						}else if(inhaltTmp.equals(StreckenProfilInhaltTyp.BI_TLS_GLAETTEGEFAHR)){
							re = StreckenProfilInhaltTyp.BI_TLS_GLAETTEGEFAHR_MARKIERT.createNewInstance();
						}else if(inhaltTmp.equals(StreckenProfilInhaltTyp.BI_TLS_SCHLEUDERGEFAHR)){
							re = StreckenProfilInhaltTyp.BI_TLS_SCHLEUDERGEFAHR_MARKIERT.createNewInstance();
						}else if(inhaltTmp.equals(StreckenProfilInhaltTyp.BI_TLS_UEBERHOLVERBOT_ALLGEMEIN)){
							re = StreckenProfilInhaltTyp.BI_TLS_UEBERHOLVERBOT_ALLGEMEIN_MARKIERT.createNewInstance();
						}else if(inhaltTmp.equals(StreckenProfilInhaltTyp.BI_TLS_UEBERHOLVERBOT_LKW)){
							re = StreckenProfilInhaltTyp.BI_TLS_UEBERHOLVERBOT_LKW_MARKIERT.createNewInstance();
						}else if(inhaltTmp.equals(StreckenProfilInhaltTyp.BI_TLS_UEBERHOLVERBOT_NAESSE)){
							re = StreckenProfilInhaltTyp.BI_TLS_UEBERHOLVERBOT_NAESSE_MARKIERT.createNewInstance();
						}else if(inhaltTmp.equals(StreckenProfilInhaltTyp.BI_TLS_BAUSTELLE)){
							re = StreckenProfilInhaltTyp.BI_TLS_BAUSTELLE_MARKIERT.createNewInstance();
						}
						else if(inhaltTmp.equals(StreckenProfilInhaltTyp.BI_TLS_ENDE_ALLER_STRECKENVERBOTE)){
							re = StreckenProfilInhaltTyp.BI_TLS_ENDE_ALLER_STRECKENVERBOTE_MARKIERT.createNewInstance();
						}
						else if(inhaltTmp.equals(StreckenProfilInhaltTyp.BI_TLS_ENDE_UEBERHOLVERBOT_ALLGEMEIN)){
							re = StreckenProfilInhaltTyp.BI_TLS_ENDE_UEBERHOLVERBOT_ALLGEMEIN_MARKIERT.createNewInstance();
						}
						else if(inhaltTmp.equals(StreckenProfilInhaltTyp.BI_TLS_ENDE_UEBERHOLVERBOT_LKW)){
							re = StreckenProfilInhaltTyp.BI_TLS_ENDE_UEBERHOLVERBOT_LKW_MARKIERT.createNewInstance();
						}
						else if(inhaltTmp.equals(StreckenProfilInhaltTyp.BI_TLS_500M)){
							re = StreckenProfilInhaltTyp.BI_TLS_500M_MARKIERT.createNewInstance();
						}
						else if(inhaltTmp.equals(StreckenProfilInhaltTyp.BI_TLS_1000M)){
							re = StreckenProfilInhaltTyp.BI_TLS_1000M_MARKIERT.createNewInstance();
						}
						else if(inhaltTmp.equals(StreckenProfilInhaltTyp.BI_TLS_1500M)){
							re = StreckenProfilInhaltTyp.BI_TLS_1500M_MARKIERT.createNewInstance();
						}						
						else if(inhaltTmp.equals(StreckenProfilInhaltTyp.BI_TLS_2000M)){
							re = StreckenProfilInhaltTyp.BI_TLS_2000M_MARKIERT.createNewInstance();
						}
						else if(inhaltTmp.equals(StreckenProfilInhaltTyp.BI_TLS_2500M)){
							re = StreckenProfilInhaltTyp.BI_TLS_2500M_MARKIERT.createNewInstance();
						}else if(inhaltTmp.equals(StreckenProfilInhaltTyp.BI_TLS_AUF_500M)){
							re = StreckenProfilInhaltTyp.BI_TLS_AUF_500M_MARKIERT.createNewInstance();
						}
						else if(inhaltTmp.equals(StreckenProfilInhaltTyp.BI_TLS_AUF_1000M)){
							re = StreckenProfilInhaltTyp.BI_TLS_AUF_1000M_MARKIERT.createNewInstance();
						}
						else if(inhaltTmp.equals(StreckenProfilInhaltTyp.BI_TLS_AUF_1500M)){
							re = StreckenProfilInhaltTyp.BI_TLS_AUF_1500M_MARKIERT.createNewInstance();
						}						
						else if(inhaltTmp.equals(StreckenProfilInhaltTyp.BI_TLS_AUF_2000M)){
							re = StreckenProfilInhaltTyp.BI_TLS_AUF_2000M_MARKIERT.createNewInstance();
						}
						else if(inhaltTmp.equals(StreckenProfilInhaltTyp.BI_TLS_AUF_2500M)){
							re = StreckenProfilInhaltTyp.BI_TLS_AUF_2500M_MARKIERT.createNewInstance();
						}
						else if(inhaltTmp.equals(StreckenProfilInhaltTyp.BI_TLS_NEBEL)){
							re = StreckenProfilInhaltTyp.BI_TLS_NEBEL_MARKIERT.createNewInstance();
						}
						else if(inhaltTmp.equals(StreckenProfilInhaltTyp.BI_TLS_NAESSE)){
							re = StreckenProfilInhaltTyp.BI_TLS_NAESSE_MARKIERT.createNewInstance();
						}
						else if(inhaltTmp.equals(StreckenProfilInhaltTyp.BI_TLS_UNFALL)){
							re = StreckenProfilInhaltTyp.BI_TLS_UNFALL_MARKIERT.createNewInstance();
						}
						else if(inhaltTmp.equals(StreckenProfilInhaltTyp.BI_TLS_SMOG)){
							re = StreckenProfilInhaltTyp.BI_TLS_SMOG_MARKIERT.createNewInstance();
						}
						else if(inhaltTmp.equals(StreckenProfilInhaltTyp.BI_TLS_AS_GLAETTE)){
							re = StreckenProfilInhaltTyp.BI_TLS_AS_GLAETTE_MARKIERT.createNewInstance();
						}
						else if(inhaltTmp.equals(StreckenProfilInhaltTyp.BI_TLS_AS_GLAETTE)){
							re = StreckenProfilInhaltTyp.BI_TLS_AS_GLAETTE_MARKIERT.createNewInstance();
						}
						else if(inhaltTmp.equals(StreckenProfilInhaltTyp.BI_TLS_AS_OELSPUR)){
							re = StreckenProfilInhaltTyp.BI_TLS_AS_OELSPUR_MARKIERT.createNewInstance();
						}
						else if(inhaltTmp.equals(StreckenProfilInhaltTyp.BI_TLS_7KOMMA5TONNEN)){
							re = StreckenProfilInhaltTyp.BI_TLS_7KOMMA5TONNEN_MARKIERT.createNewInstance();
						}
						else if(inhaltTmp.equals(StreckenProfilInhaltTyp.BI_TLS_STAU_GEFAHR)){
							re = StreckenProfilInhaltTyp.BI_TLS_STAU_GEFAHR_MARKIERT.createNewInstance();
						}
						else if(inhaltTmp.equals(StreckenProfilInhaltTyp.BI_TLS_SICHT)){
							re = StreckenProfilInhaltTyp.BI_TLS_SICHT_MARKIERT.createNewInstance();
						}
						if(re != null){
							// Index 1 is always valid here because listTmp holds at least two
							// entries. With tooltips empty and listTmp [" - A", " - B"], the
							// result is [" - A", marked type, " - B"].
							tooltips.add(1, re.getType());
						}
											
						return re;
					}
					
				}
				
			}
			
			return inhalt;
		}

	


		

		/**
		 * Liefert alle Anzeigen von einer AbschnittQualifizierten
		 * @param aq
		 * @return
		 */
		public List<SystemObject> holeAlleAnzeigenVonAq2(SystemObject aq){
			List<SystemObject> re = null;
			// aq must be a ConfigurationObject or the cast throws.
			NonMutableSet set = ((ConfigurationObject)aq).getNonMutableSet("Anzeigen");
			if(set != null){
				List<SystemObject> elements2 = ((NonMutableSet) set).getElements();
				re = elements2;
			}
			// Null when aq has no set named "Anzeigen".
			return re;
		}
	
		/**
		 * Liefert die Lage für einen FahrStreifen
		 * @param object
		 * @return
		 */
		private String holeLageFs(SystemObject object){
			String re = null;
			AttributeGroup atg = object.getDataModel().getAttributeGroup("atg.fahrStreifen");
			// Null configuration data yields a null result instead of an exception.
			Data cd = object.getConfigurationData(atg);
			if(cd != null){
				re = cd.getItem("Lage").asTextValue().getValueText();
			}
			return re;
		}
		
		/**
		 * Liefert den Identifier anhand der Lage
		 * @param lage
		 * @return
		 */
		private String holeIdentifierAusLage(String lage){
			// lage must not be null; an unknown value yields an empty identifier.
			String identifier = "";
			if(lage.equals("HFS")){
				identifier = StreckenProfilKonfigurationData.BezeichnungGeschwindigkeitBeschraenkung.GSB_HFS.toString();
			}else if(lage.equals("1ÜFS")){
				identifier = StreckenProfilKonfigurationData.BezeichnungGeschwindigkeitBeschraenkung.GSB_UEFS1.toString();
			}else if(lage.equals("2ÜFS")){
				identifier = StreckenProfilKonfigurationData.BezeichnungGeschwindigkeitBeschraenkung.GSB_UEFS2.toString();
			}else if(lage.equals("3ÜFS")){
				identifier = StreckenProfilKonfigurationData.BezeichnungGeschwindigkeitBeschraenkung.GSB_UEFS3.toString();
			}else if(lage.equals("4ÜFS")){
				identifier = StreckenProfilKonfigurationData.BezeichnungGeschwindigkeitBeschraenkung.GSB_UEFS4.toString();
			}else if(lage.equals("5ÜFS")){
				identifier = StreckenProfilKonfigurationData.BezeichnungGeschwindigkeitBeschraenkung.GSB_UEFS5.toString();
			}else if(lage.equals("6ÜFS")){
				identifier = StreckenProfilKonfigurationData.BezeichnungGeschwindigkeitBeschraenkung.GSB_UEFS6.toString();
			}else if(lage.equals("STNDS")){
				identifier = StreckenProfilKonfigurationData.BezeichnungGeschwindigkeitBeschraenkung.GSB_STNDS.toString();
			}else{
				// Unknown values are only printed to standard output; the caller gets "".
				System.out.println("else Lagen: " + lage);
			}
			
			
			return identifier;
		}
				
		/**
		 * Liefert die Lage der Anzeige als Feldname HFS, 1ÜFS...
		 * @param object
		 * @return
		 */
		private String[] holeLageAnzeige(SystemObject object){
			// Searches the typ.sswSbaAnzeige configurations first, then the typ.sbaAnzeige
			// configurations. Each search is a linear scan over all objects of the type on every
			// call. Returns null when object is found in neither.
			String[] re = null;
			
			//1. Lage feststellen für Anzeigen <> Tempo d.H. SSWAnzeigen
			SystemObjectType type = object.getDataModel().getType("typ.sswSbaAnzeige");
			if(type != null){
				List<SystemObject> elements = type.getElements();
				AttributeGroup atg = object.getDataModel().getAttributeGroup("atg.sswSbaAnzeige");
				for(SystemObject so : elements){
					Data cd = so.getConfigurationData(atg);					
					SystemObject soAnzeige = cd.getItem("Anzeige").asReferenceValue().getSystemObject();
					// Matched by pid; each configuration must reference a display.
					if(object.getPid().equals(soAnzeige.getPid())){
						Data.Array array = cd.getItem("Lage").asArray();
						List<String> list = new ArrayList<String>();
						for(int i = 0; i < array.getLength(); i++){
							String s = array.getItem(i).asTextValue().getValueText();
							list.add(s);
						}
						// The first matching configuration wins and the second search is skipped;
						// an empty Lage array gives an empty result, not null.
						return list.toArray(new String[list.size()]);
					}
				}
			}
	
			//2. Lage feststellen für Anzeigen == Tempo d.H. sbaAnzeigen
			type = object.getDataModel().getType("typ.sbaAnzeige");
			if(type != null){
				List<SystemObject> elements = type.getElements();
				AttributeGroup atg = object.getDataModel().getAttributeGroup("atg.sbaAnzeige");
				for(SystemObject so : elements){
					Data cd = so.getConfigurationData(atg);					
					SystemObject soAnzeige = cd.getItem("Anzeige").asReferenceValue().getSystemObject();
					if(object.getPid().equals(soAnzeige.getPid())){
						// Maps the text form of Zuordnung to the lane names that
						// holeIdentifierAusLage accepts, e.g. "1. ÜFS" to "1ÜFS".
						String text = cd.getScaledValue("Zuordnung").getValueText();												
						if(text.equals("HFS")){
							return new String[]{"HFS"};
						}
						else if(text.equals("1. ÜFS")){
							return new String[]{"1ÜFS"};
						}
						else if(text.equals("2. ÜFS")){
							return new String[]{"2ÜFS"};
						}
						else if(text.equals("3. ÜFS")){
							return new String[]{"3ÜFS"};
						}
						else if(text.equals("4. ÜFS")){
							return new String[]{"4ÜFS"};
						}
						else if(text.equals("Stiel rechts")){
							// Right stem counts as the main lane, left stem as the first
							// overtaking lane.
							return new String[]{"HFS"};
						}
						else if(text.equals("Stiel links")){
							return new String[]{"1ÜFS"};
						}
						// An unrecognised Zuordnung returns null at once; the remaining
						// configurations are not examined.
						return re;
					}
				}
			}
	
			return re;
		}
	}

	


}
