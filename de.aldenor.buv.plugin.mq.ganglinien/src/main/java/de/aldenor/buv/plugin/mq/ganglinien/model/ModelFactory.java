/*
 * Factory with one create method for each of the eight model classes, in the same order as their
 * class IDs 0 to 7 in ModelPackage.
 */
package de.aldenor.buv.plugin.mq.ganglinien.model;

import de.aldenor.buv.plugin.mq.ganglinien.model.impl.ModelFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

public interface ModelFactory
   extends EFactory
{
   /**
    * Set once by ModelFactoryImpl.init() when the interface is first initialised.
    */
   ModelFactory eINSTANCE = ModelFactoryImpl.init();

   MQGanglinienCharts createMQGanglinienCharts();

   PersistedChartProperties createPersistedChartProperties();

   ChartProperties createChartProperties();

   LineProperties createLineProperties();

   AxisProperties createAxisProperties();

   Ereignis createEreignis();

   Ganglinie createGanglinie();

   MyJavaNumberFormatSpecifier createMyJavaNumberFormatSpecifier();

   ModelPackage getModelPackage();
}
