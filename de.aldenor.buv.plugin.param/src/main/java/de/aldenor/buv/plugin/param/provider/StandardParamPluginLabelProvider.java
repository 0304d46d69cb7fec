package de.aldenor.buv.plugin.param.provider;

/**
 * LabelProvider fuer Ansichten ohne eigene Darstellung: Objekte und Parameter mit ihren Namen.
 */
public class StandardParamPluginLabelProvider extends AbstractParamPluginLabelProvider {
}
