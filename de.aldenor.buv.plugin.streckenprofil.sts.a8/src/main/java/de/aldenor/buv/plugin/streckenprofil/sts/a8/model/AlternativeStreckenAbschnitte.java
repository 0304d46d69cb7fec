/*
 * A route section that holds alternative outer sections and marks one of them as active. It adds a
 * name to the container contract.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.model;

public interface AlternativeStreckenAbschnitte extends AlternativeStreckenAbschnitteContainer<AeussererStreckenAbschnitt>, StreckenAbschnitt
{
  String getName();
  
  /**
   * Retrieves the active section.
   * @return the active section
   */
  public AeussererStreckenAbschnitt getAktiverStreckenAbschnitt();
  
  public void setAktiverStreckenAbschnitt(AeussererStreckenAbschnitt aktiverStreckenAbschnitt);

}
