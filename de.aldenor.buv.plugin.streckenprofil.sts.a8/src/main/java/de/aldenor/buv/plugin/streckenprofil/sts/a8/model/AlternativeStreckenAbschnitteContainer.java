/*
 * Generic contract for a route entry that contains real route sections of one segment type. It has
 * one active section and computes its length.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.model;

import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.StrassenSegment;

public interface AlternativeStreckenAbschnitteContainer<T extends RealerStreckenAbschnitt<? extends StrassenSegment>> extends StreckenEintraegeContainer<T>, StreckenEintrag 
{
  /**
   * This pair is kept separate from getAktiverStreckenAbschnitt and setAktiverStreckenAbschnitt.
   */
  public T getInternalAktiverStreckenAbschnitt();
  
  public void setInternalAktiverStreckenAbschnitt(T internalAktiverStreckenAbschnitt);
  
  public T getAktiverStreckenAbschnitt();
  
  public void setAktiverStreckenAbschnitt(T aktiverStreckenAbschnitt);

  public Double computeLaenge();
}
