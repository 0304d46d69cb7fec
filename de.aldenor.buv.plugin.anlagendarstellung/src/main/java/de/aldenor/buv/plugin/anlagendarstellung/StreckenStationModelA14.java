package de.aldenor.buv.plugin.anlagendarstellung;

/**
 * @model
 * @extends StreckenStationModel
 *
 */
public interface StreckenStationModelA14 extends StreckenStationModel
{

}
