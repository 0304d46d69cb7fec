/*
 * Holds the Ecore metadata for the chart model. It gives a numeric ID to each class and data type
 * and a per-class index to each feature, and its accessors return the matching EClass, EAttribute,
 * EReference, EEnum or EDataType objects. Literals holds these objects as constants read from
 * eINSTANCE, so touching either one first runs ModelPackageImpl.init().
 */
package de.aldenor.buv.plugin.mq.ganglinien.model;

import de.aldenor.buv.plugin.mq.ganglinien.model.impl.ModelPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface ModelPackage
   extends EPackage
{
   String eNAME = "model";

   String eNS_URI = "http://www.bitctrl.de/aldenor/buv/mq/ganglinien";

   String eNS_PREFIX = "de.aldenor.buv.plugin.mq.ganglinien.model";

   /**
    * Literals reads from this singleton; Java's interface initialisation order sets it before any
    * literal is read.
    */
   ModelPackage eINSTANCE = ModelPackageImpl.init();

   /**
    * Class IDs run from 0 to 7 for the eight EClasses, and data-type IDs continue from 8. These
    * are compile-time constants, so callers inline them and must be recompiled if a number
    * changes.
    */
   int MQ_GANGLINIEN_CHARTS = 0;

   /**
    * Feature IDs count from 0 within each class, not across the package, so this ID and
    * PERSISTED_CHART_PROPERTIES__CHART_PROPERTIES are both 0. Always read a feature ID together
    * with its class.
    */
   int MQ_GANGLINIEN_CHARTS__MESSQUERSCHNITT = 0;

   int MQ_GANGLINIEN_CHARTS__PROGNOSE_TAG = 1;

   int MQ_GANGLINIEN_CHARTS__EREIGNISSE = 2;

   int MQ_GANGLINIEN_CHARTS__CHART_PROPERTIES = 3;

   int MQ_GANGLINIEN_CHARTS__UPDATE_CHART_ON_SERVER_CHANGE = 4;

   int MQ_GANGLINIEN_CHARTS__SHOW_DATA_TABLE = 5;

   /**
    * The count is one past the highest feature ID: IDs 0 to 5 give 6. A new feature needs both its
    * own ID and a raised count.
    */
   int MQ_GANGLINIEN_CHARTS_FEATURE_COUNT = 6;

   int PERSISTED_CHART_PROPERTIES = 1;

   int PERSISTED_CHART_PROPERTIES__CHART_PROPERTIES = 0;

   int PERSISTED_CHART_PROPERTIES_FEATURE_COUNT = 1;

   /**
    * ChartProperties has the most features: the two container back-links come first at 0 and 1,
    * then name, the axis lists and types, axis map, lines and line map, so the IDs run from 0 to 8
    * and the count is 9.
    */
   int CHART_PROPERTIES = 2;

   int CHART_PROPERTIES__MQ_CONTAINER = 0;

   int CHART_PROPERTIES__PERSISTED_CONTAINER = 1;

   int CHART_PROPERTIES__NAME = 2;

   int CHART_PROPERTIES__AUTO_AXES = 3;

   int CHART_PROPERTIES__MANUAL_AXES = 4;

   int CHART_PROPERTIES__AUTO_AXES_TYPES = 5;

   int CHART_PROPERTIES__AXIS_MAP = 6;

   int CHART_PROPERTIES__LINES = 7;

   int CHART_PROPERTIES__LINE_MAP = 8;

   int CHART_PROPERTIES_FEATURE_COUNT = 9;

   int LINE_PROPERTIES = 3;

   /**
    * As in AxisProperties, the back-link to the chart takes ID 0, so the line's own attributes
    * start at 1. Min and Max, at 8 and 9, are the values that updateMinMax merges.
    */
   int LINE_PROPERTIES__CHART_PROPERTIES = 0;

   int LINE_PROPERTIES__AXIS_TYPE = 1;

   int LINE_PROPERTIES__SERIES_TYPE = 2;

   int LINE_PROPERTIES__VISIBLE = 3;

   int LINE_PROPERTIES__RGB = 4;

   int LINE_PROPERTIES__MARKER_TYPE = 5;

   int LINE_PROPERTIES__LINE_STYLE = 6;

   int LINE_PROPERTIES__THICKNESS = 7;

   int LINE_PROPERTIES__MIN = 8;

   int LINE_PROPERTIES__MAX = 9;

   int LINE_PROPERTIES_FEATURE_COUNT = 10;

   int AXIS_PROPERTIES = 4;

   int AXIS_PROPERTIES__CHART_PROPERTIES = 0;

   int AXIS_PROPERTIES__AXIS_TYPE = 1;

   int AXIS_PROPERTIES__MIN = 2;

   int AXIS_PROPERTIES__MAX = 3;

   int AXIS_PROPERTIES__SHOW_STEPS = 4;

   int AXIS_PROPERTIES__STEP = 5;

   int AXIS_PROPERTIES__LEFT_SIDE = 6;

   int AXIS_PROPERTIES_FEATURE_COUNT = 7;

   /**
    * For Ereignis, the back-link to MQGanglinienCharts is 0, the Ganglinie list is 1, and the
    * Ganglinie currently shown is 2.
    */
   int EREIGNIS = 5;

   int EREIGNIS__CHART_PROPERTIES = 0;

   int EREIGNIS__GANGLINIEN = 1;

   int EREIGNIS__AKTUELLE_GANGLINIE = 2;

   int EREIGNIS__EREIGNIS_TYP = 3;

   int EREIGNIS__GANGLINIEN_PAGE = 4;

   int EREIGNIS_FEATURE_COUNT = 5;

   int GANGLINIE = 6;

   int GANGLINIE__EREIGNIS = 0;

   int GANGLINIE__GANGLINIE = 1;

   int GANGLINIE__CHART = 2;

   int GANGLINIE_FEATURE_COUNT = 3;

   /**
    * MyJavaNumberFormatSpecifier declares no methods of its own. Its two features match the
    * pattern and multiplier it inherits from JavaNumberFormatSpecifier.
    */
   int MY_JAVA_NUMBER_FORMAT_SPECIFIER = 7;

   int MY_JAVA_NUMBER_FORMAT_SPECIFIER__PATTERN = 0;

   int MY_JAVA_NUMBER_FORMAT_SPECIFIER__MULTIPLIER = 1;

   int MY_JAVA_NUMBER_FORMAT_SPECIFIER_FEATURE_COUNT = 2;

   /**
    * IDs 8 to 13 cover the non-class types: two EEnums, then four EDataTypes.
    */
   int AXIS_TYPE = 8;

   int SERIES_TYPE = 9;

   /**
    * These data types let the SWT RGB, MqGanglinie, EreignisTyp and GanglinienPage be stored as
    * attribute values rather than as model objects.
    */
   int RGB = 10;

   int GANGLINIE_MQ = 11;

   int EREIGNIS_TYP = 12;

   int GANGLINIEN_PAGE = 13;

   EClass getMQGanglinienCharts();

   EAttribute getMQGanglinienCharts_Messquerschnitt();

   EAttribute getMQGanglinienCharts_PrognoseTag();

   EReference getMQGanglinienCharts_Ereignisse();

   EReference getMQGanglinienCharts_ChartProperties();

   EAttribute getMQGanglinienCharts_UpdateChartOnServerChange();

   EAttribute getMQGanglinienCharts_ShowDataTable();

   EClass getPersistedChartProperties();

   EReference getPersistedChartProperties_ChartProperties();

   EClass getChartProperties();

   EReference getChartProperties_MQContainer();

   EReference getChartProperties_PersistedContainer();

   EAttribute getChartProperties_Name();

   EReference getChartProperties_Lines();

   /**
    * The axis map, the auto-axis types and the line map are EAttributes, each holding a single
    * value. AutoAxes, ManualAxes and Lines are EReferences to model objects.
    */
   EAttribute getChartProperties_AxisMap();

   EReference getChartProperties_AutoAxes();

   EReference getChartProperties_ManualAxes();

   EAttribute getChartProperties_AutoAxesTypes();

   EAttribute getChartProperties_LineMap();

   EClass getLineProperties();

   EAttribute getLineProperties_AxisType();

   EAttribute getLineProperties_SeriesType();

   EAttribute getLineProperties_Visible();

   EAttribute getLineProperties_Rgb();

   EAttribute getLineProperties_MarkerType();

   EAttribute getLineProperties_LineStyle();

   EAttribute getLineProperties_Thickness();

   EAttribute getLineProperties_Min();

   EAttribute getLineProperties_Max();

   EReference getLineProperties_ChartProperties();

   EClass getAxisProperties();

   EAttribute getAxisProperties_AxisType();

   EAttribute getAxisProperties_Min();

   EAttribute getAxisProperties_Max();

   EAttribute getAxisProperties_ShowSteps();

   EAttribute getAxisProperties_Step();

   EAttribute getAxisProperties_LeftSide();

   EReference getAxisProperties_ChartProperties();

   EClass getEreignis();

   EReference getEreignis_AktuelleGanglinie();

   EReference getEreignis_Ganglinien();

   EReference getEreignis_ChartProperties();

   EAttribute getEreignis_EreignisTyp();

   EAttribute getEreignis_GanglinienPage();

   EClass getGanglinie();

   EReference getGanglinie_Ereignis();

   /**
    * The MqGanglinie is an attribute typed by GANGLINIE_MQ, while the BIRT Chart is a reference.
    * EMF therefore treats the chart as a model object and the MqGanglinie as a plain value.
    */
   EAttribute getGanglinie_Ganglinie();

   EReference getGanglinie_Chart();

   EClass getMyJavaNumberFormatSpecifier();

   EEnum getAxisType();

   EEnum getSeriesType();

   EDataType getRGB();

   EDataType getGanglinieMQ();

   EDataType getEreignisTyp();

   EDataType getGanglinienPage();

   ModelFactory getModelFactory();

   /**
    * Unlike the int IDs, these constants are object references. Each is fetched from eINSTANCE
    * when Literals is first initialised, and none is inlined into callers.
    */
   interface Literals
   {
      EClass MQ_GANGLINIEN_CHARTS = eINSTANCE.getMQGanglinienCharts();

      EAttribute MQ_GANGLINIEN_CHARTS__MESSQUERSCHNITT = eINSTANCE.getMQGanglinienCharts_Messquerschnitt();

      EAttribute MQ_GANGLINIEN_CHARTS__PROGNOSE_TAG = eINSTANCE.getMQGanglinienCharts_PrognoseTag();

      EReference MQ_GANGLINIEN_CHARTS__EREIGNISSE = eINSTANCE.getMQGanglinienCharts_Ereignisse();

      EReference MQ_GANGLINIEN_CHARTS__CHART_PROPERTIES = eINSTANCE.getMQGanglinienCharts_ChartProperties();

      EAttribute MQ_GANGLINIEN_CHARTS__UPDATE_CHART_ON_SERVER_CHANGE = eINSTANCE.getMQGanglinienCharts_UpdateChartOnServerChange();

      EAttribute MQ_GANGLINIEN_CHARTS__SHOW_DATA_TABLE = eINSTANCE.getMQGanglinienCharts_ShowDataTable();

      EClass PERSISTED_CHART_PROPERTIES = eINSTANCE.getPersistedChartProperties();

      EReference PERSISTED_CHART_PROPERTIES__CHART_PROPERTIES = eINSTANCE.getPersistedChartProperties_ChartProperties();

      EClass CHART_PROPERTIES = eINSTANCE.getChartProperties();

      EReference CHART_PROPERTIES__MQ_CONTAINER = eINSTANCE.getChartProperties_MQContainer();

      EReference CHART_PROPERTIES__PERSISTED_CONTAINER = eINSTANCE.getChartProperties_PersistedContainer();

      EAttribute CHART_PROPERTIES__NAME = eINSTANCE.getChartProperties_Name();

      EReference CHART_PROPERTIES__LINES = eINSTANCE.getChartProperties_Lines();

      EAttribute CHART_PROPERTIES__AXIS_MAP = eINSTANCE.getChartProperties_AxisMap();

      EReference CHART_PROPERTIES__AUTO_AXES = eINSTANCE.getChartProperties_AutoAxes();

      EReference CHART_PROPERTIES__MANUAL_AXES = eINSTANCE.getChartProperties_ManualAxes();

      EAttribute CHART_PROPERTIES__AUTO_AXES_TYPES = eINSTANCE.getChartProperties_AutoAxesTypes();

      EAttribute CHART_PROPERTIES__LINE_MAP = eINSTANCE.getChartProperties_LineMap();

      EClass LINE_PROPERTIES = eINSTANCE.getLineProperties();

      EAttribute LINE_PROPERTIES__AXIS_TYPE = eINSTANCE.getLineProperties_AxisType();

      EAttribute LINE_PROPERTIES__SERIES_TYPE = eINSTANCE.getLineProperties_SeriesType();

      EAttribute LINE_PROPERTIES__VISIBLE = eINSTANCE.getLineProperties_Visible();

      EAttribute LINE_PROPERTIES__RGB = eINSTANCE.getLineProperties_Rgb();

      EAttribute LINE_PROPERTIES__MARKER_TYPE = eINSTANCE.getLineProperties_MarkerType();

      EAttribute LINE_PROPERTIES__LINE_STYLE = eINSTANCE.getLineProperties_LineStyle();

      EAttribute LINE_PROPERTIES__THICKNESS = eINSTANCE.getLineProperties_Thickness();

      EAttribute LINE_PROPERTIES__MIN = eINSTANCE.getLineProperties_Min();

      EAttribute LINE_PROPERTIES__MAX = eINSTANCE.getLineProperties_Max();

      EReference LINE_PROPERTIES__CHART_PROPERTIES = eINSTANCE.getLineProperties_ChartProperties();

      EClass AXIS_PROPERTIES = eINSTANCE.getAxisProperties();

      EAttribute AXIS_PROPERTIES__AXIS_TYPE = eINSTANCE.getAxisProperties_AxisType();

      EAttribute AXIS_PROPERTIES__MIN = eINSTANCE.getAxisProperties_Min();

      EAttribute AXIS_PROPERTIES__MAX = eINSTANCE.getAxisProperties_Max();

      EAttribute AXIS_PROPERTIES__SHOW_STEPS = eINSTANCE.getAxisProperties_ShowSteps();

      EAttribute AXIS_PROPERTIES__STEP = eINSTANCE.getAxisProperties_Step();

      EAttribute AXIS_PROPERTIES__LEFT_SIDE = eINSTANCE.getAxisProperties_LeftSide();

      EReference AXIS_PROPERTIES__CHART_PROPERTIES = eINSTANCE.getAxisProperties_ChartProperties();

      EClass EREIGNIS = eINSTANCE.getEreignis();

      EReference EREIGNIS__AKTUELLE_GANGLINIE = eINSTANCE.getEreignis_AktuelleGanglinie();

      EReference EREIGNIS__GANGLINIEN = eINSTANCE.getEreignis_Ganglinien();

      EReference EREIGNIS__CHART_PROPERTIES = eINSTANCE.getEreignis_ChartProperties();

      EAttribute EREIGNIS__EREIGNIS_TYP = eINSTANCE.getEreignis_EreignisTyp();

      EAttribute EREIGNIS__GANGLINIEN_PAGE = eINSTANCE.getEreignis_GanglinienPage();

      EClass GANGLINIE = eINSTANCE.getGanglinie();

      EReference GANGLINIE__EREIGNIS = eINSTANCE.getGanglinie_Ereignis();

      EAttribute GANGLINIE__GANGLINIE = eINSTANCE.getGanglinie_Ganglinie();

      EReference GANGLINIE__CHART = eINSTANCE.getGanglinie_Chart();

      EClass MY_JAVA_NUMBER_FORMAT_SPECIFIER = eINSTANCE.getMyJavaNumberFormatSpecifier();

      EEnum AXIS_TYPE = eINSTANCE.getAxisType();

      EEnum SERIES_TYPE = eINSTANCE.getSeriesType();

      EDataType RGB = eINSTANCE.getRGB();

      EDataType GANGLINIE_MQ = eINSTANCE.getGanglinieMQ();

      EDataType EREIGNIS_TYP = eINSTANCE.getEreignisTyp();

      EDataType GANGLINIEN_PAGE = eINSTANCE.getGanglinienPage();
   }
}
