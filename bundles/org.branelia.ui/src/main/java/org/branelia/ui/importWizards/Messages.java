/*
 * Holds localized strings, named after import wizard pages, ImportUtilsProvider and
 * AutoMarkersProvider, as public static fields. When the class initializes, Eclipse NLS fills each
 * field by name from the properties bundle named below. The fields are therefore non-final and
 * need no getters. The first read of any field triggers this load before the value is returned.
 */
package org.branelia.ui.importWizards;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * Base name of the properties file in this package. Locale-specific variants are looked up
	 * alongside it.
	 */
	private static final String BUNDLE_NAME = "org.branelia.ui.importWizards.messages"; //$NON-NLS-1$

	/**
	 * Private so the class is used only through its static fields.
	 */
	private Messages() {
	}
	
	/**
	 * Each field name must match a key in the bundle. A field with no key gets placeholder text
	 * from NLS instead of staying null, and renaming a field requires renaming its key.
	 */
	public static String ImportReqsWizard_selectModule;
	public static String ImportReqsWizard_importRegFromFilePageTitle;
	public static String ImportReqsWizard_importReqFromFileWizardTitle;
	public static String ImportReqsModuleWizardPage_artifactExists;
	public static String ImportReqsModuleWizardPage_description;
	public static String ImportReqsModuleWizardPage_module;
	public static String ImportReqsWizard_importReqs;
	public static String ImportReqsMarkingWizardPage_basic;
	public static String ImportReqsMarkingWizardPage_chooseFormat;
	public static String ImportReqsMarkingWizardPage_description;
	public static String ImportReqsMarkingWizardPage_format;
	public static String ImportReqsMarkingWizardPage_formatTooltip;
	public static String ImportReqsMarkingWizardPage_markAs;
	public static String ImportReqsMarkingWizardPage_readOnlyView;
	public static String ImportReqsMarkingWizardPage_removeMarking;
	public static String ImportReqsSummaryWizardPage_chooseLevel;
	public static String ImportReqsSummaryWizardPage_content;
	public static String ImportReqsSummaryWizardPage_description;
	public static String ImportReqsSummaryWizardPage_extensions;
	public static String ImportReqsSummaryWizardPage_mainScenario;
	public static String ImportReqsSummaryWizardPage_business;
	public static String ImportReqsSummaryWizardPage_subfunction;
	public static String ImportReqsSummaryWizardPage_user;
	public static String ImportReqsSummaryWizardPage_subfunctional;
	public static String ImportReqsMarkingWizardPage_reset;
	public static String ImportReqsMarkingWizardPage_clickToReset;
	public static String ImportReqsMarkingWizardPage_confirmReset;
	public static String ImportReqsMarkingWizardPage_doYouWantToReset;
	public static String ImportReqsMarkingWizardPage_type;
	public static String ImportReqsMarkingWizardPage_chooseType;
	public static String ImportReqsWizard_importSummary;
	/**
	 * These twelve values become the artifact type and property labels in ImportUtilsProvider,
	 * which uses them as map and registry keys, so two of them translating to the same text would
	 * collide there.
	 */
	public static String ImportUtilsProvider_actor;
	public static String ImportUtilsProvider_businessObject;
	public static String ImportUtilsProvider_DESCRIPTION;
	public static String ImportUtilsProvider_EXT_COND;
	public static String ImportUtilsProvider_ID;
	public static String ImportUtilsProvider_LEVEL;
	public static String ImportUtilsProvider_NAME;
	public static String ImportUtilsProvider_NOTES;
	public static String ImportUtilsProvider_PREFIX_EXT;
	public static String ImportUtilsProvider_PREFIX_STEP;
	public static String ImportUtilsProvider_STEP;
	public static String ImportUtilsProvider_useCase;
	public static String ImportReqsFileWizardPage_importReqFileDescription;
	public static String ImportReqsFileWizardPage_selectFile;
	public static String ImportReqsFileWizardPage_selectFileToolTip;
	public static String ImportReqsFileWizardPage_chooseFile;
	public static String ImportReqsFileWizardPage_encoding;
	public static String ImportReqsFileWizardPage_errorMessageFileDoesntExist;
	public static String ImportReqsFileWizardPage_newFileName;
	public static String ImportReqsMarkingWizardPage_automark;
	public static String ImportReqsMarkingWizardPage_automarTooltip;
	public static String ImportReqsMarkingWizardPage_confirmAutomark;
	public static String ImportReqsMarkingWizardPage_doYouWantToAutomark;
	public static String AutoMarkersProvider_basic;

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
}
