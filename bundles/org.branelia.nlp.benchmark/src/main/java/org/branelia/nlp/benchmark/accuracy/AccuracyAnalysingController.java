/*
 * Measures how well annotations on checked model elements reproduce those on pattern elements,
 * keeping separate counts for each chosen annotation type, and writes the results as a PDF, RTF or
 * HTML report with iText. The constructor parses the chosen "type" or "type.feature" strings into
 * annTypes and creates one tally object per type in results. analyse() pairs each pattern element
 * with a checked element and, for each chosen-type annotation, asks a finder picked by the
 * annotation's interface for a counterpart. generateReport() only reads the tallies in results, so
 * analyse() has to run first for the report to show any comparisons.
 */
package org.branelia.nlp.benchmark.accuracy;

import com.lowagie.text.Cell;
import com.lowagie.text.Chapter;
import com.lowagie.text.Chunk;
import com.lowagie.text.DocWriter;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.ListItem;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Section;
import com.lowagie.text.Table;
import com.lowagie.text.html.HtmlWriter;
import com.lowagie.text.pdf.PdfWriter;
import com.lowagie.text.rtf.RtfWriter2;

import java.awt.Color;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.branelia.model.Artifact;
import org.branelia.model.annotation.AnnotatedElement;
import org.branelia.model.annotation.Annotation;
import org.branelia.model.text.AnnotatedText;
import org.branelia.model.text.ReferenceTextAnnotation;
import org.branelia.model.text.TextAnnotation;
import org.branelia.model.transactions.TransactionAnnotation;
import org.branelia.model.usecase.ScenarioItem;
import org.branelia.nlp.core.model.ActionTextAnnotation;
import org.branelia.nlp.core.model.DependencyTextAnnotation;

public class AccuracyAnalysingController {
	/**
	 * Output format codes, chosen in generateReport from the output file's extension.
	 */
	private static final int PDF = 0;
	private static final int RTF = 1;
	private static final int HTML = 2;
	
	/**
	 * Fonts shared by the report builders; createTable copies HELVETICA8 and HELVETICA8B before
	 * recolouring them, so these shared instances keep their colour.
	 */
	Font HELVETICA28B = new Font(Font.HELVETICA,28, Font.BOLD);
	Font HELVETICA20B = new Font(Font.HELVETICA,20, Font.BOLD);
	Font HELVETICA18B = new Font(Font.HELVETICA,18, Font.BOLD);
	Font HELVETICA12I = new Font(Font.HELVETICA,12, Font.ITALIC);
	Font HELVETICA12B = new Font(Font.HELVETICA,12, Font.BOLD);
	Font HELVETICA10 = new Font(Font.HELVETICA,10, Font.NORMAL);
	Font HELVETICA10B = new Font(Font.HELVETICA,10, Font.BOLD);
	Font HELVETICA9 = new Font(Font.HELVETICA,9, Font.NORMAL);
	Font HELVETICA9I = new Font(Font.HELVETICA,9, Font.ITALIC);
	Font HELVETICA9B = new Font(Font.HELVETICA,9, Font.BOLD);
	Font HELVETICA8 = new Font(Font.HELVETICA,8, Font.NORMAL);
	Font HELVETICA8B = new Font(Font.HELVETICA,8, Font.BOLD);
	Font HELVETICA8I = new Font(Font.HELVETICA,8, Font.ITALIC);
			
	
	/**
	 * One chosen annotation type plus the feature names requested for it; a non-empty feature set
	 * enables the feature-problems table in the details chapter.
	 */
	class AnnotationTypeWithFeature{
		String annType;
		Set<String> features = new HashSet<String>();
	}
	
	/**
	 * Reference elements; any object that is not an AnnotatedElement is skipped by analyse().
	 */
	private final Object[] patternElements;
	
	/**
	 * Candidates searched for a counterpart of each pattern element.
	 */
	private final Object[] checkedElements;
	
	/**
	 * Keyed by annotation type, and also used as the filter: only annotations whose type is a key
	 * here are counted or compared.
	 */
	private final Map<String ,AnnotationTypeWithFeature> annTypes = new HashMap<String, AccuracyAnalysingController.AnnotationTypeWithFeature>();
	
	/**
	 * Has the same keys as annTypes, filled once after parsing, so getData returns null for any
	 * type that was not chosen.
	 */
	private final Map<String, AccuracyAnalysingProcessingData> results = new HashMap<String, AccuracyAnalysingProcessingData>();
	
	/**
	 * Keyed by interface rather than concrete class; compare looks up each interface that an
	 * annotation's runtime class declares directly. ReferenceTextAnnotation reuses the plain
	 * text-annotation finder.
	 */
	private static Map<Class<?>, ICorrespondendAnnotationFinder> correspondanceFinders = new HashMap<Class<?>, ICorrespondendAnnotationFinder>(); 
	static {
		correspondanceFinders.put(Annotation.class, new AnnotationCorrespondenceFinder());
		correspondanceFinders.put(TextAnnotation.class, new TextAnnotationCorrespondenceFinder());
		correspondanceFinders.put(ReferenceTextAnnotation.class, new TextAnnotationCorrespondenceFinder());
		correspondanceFinders.put(DependencyTextAnnotation.class, new DependenciesAnnotationCorrespondenceFinder());
		correspondanceFinders.put(ActionTextAnnotation.class, new ActionTextAnnotationCorrespondanceFinder());
		correspondanceFinders.put(TransactionAnnotation.class, new TransactionAnnotationCorrespondanceFinder());
	}
	
	
	/**
	 * Passed to every finder through createParams; it stays 0 unless the setter is called before
	 * analyse().
	 */
	private int offsetAndLengthTolerance = 0;
	
	/**
	 * US symbols keep the decimal separator a dot in any default locale, with at most two fraction
	 * digits, e.g. 0.6667 becomes "0.67" and 1.0 becomes "1".
	 */
	private final DecimalFormat formatter = new DecimalFormat("#.##",new DecimalFormatSymbols(Locale.US));
	
	private File outputFileDir;
	
	private int fileType;
	
	private File imagesDir;
	
	/**
	 * Keeps references to the given arrays, so any change the caller makes before analyse() is
	 * seen by this controller.
	 */
	public AccuracyAnalysingController(Object[] chosenPatternElements, Object[] chosenToBeCheckedElements, Set<String> chosenAnnotationsTypes) {
		patternElements = chosenPatternElements;
		checkedElements = chosenToBeCheckedElements;
		prepareChosenAnnotations(chosenAnnotationsTypes);
	}
	
	/**
	 * The string is split on literal dots, the last part becomes the feature and the earlier parts
	 * are joined with no separator, so "Token.pos" gives type "Token" and feature "pos", and
	 * "a.b.c" gives type "ab" and feature "c". A string with no dot is a bare type, and repeated
	 * types merge their features. "Token." splits into one part because trailing empty strings are
	 * dropped, so it is kept whole as the type.
	 */
	private void prepareChosenAnnotations(Set<String> initAnnsTypes) {
		for(String annTypeAndFeature : initAnnsTypes){
			String[] parts = annTypeAndFeature.split("[.]");
			String type = "";
			String feature = null;
			if(parts.length > 1){
				for(int i=0;i<parts.length-1;i++){
					type+=parts[i];
				}
				feature = parts[parts.length-1];
			}else{
				type = annTypeAndFeature;
			}
			if(!annTypes.containsKey(type)){
				AnnotationTypeWithFeature annTarget = new AnnotationTypeWithFeature();
				annTarget.annType = type;
				annTypes.put(type, annTarget);
			}
			if(feature != null){
				annTypes.get(type).features.add(feature);
			}
		}
		// Tallies are created only after every string is parsed, so each distinct type gets
		// exactly one data object.
		for(String annType : annTypes.keySet()){
			results.put(annType, new AccuracyAnalysingProcessingData());
		}

	}


	public int getOffsetAndLengthTolerance() {
		return offsetAndLengthTolerance;
	}



	public void setOffsetAndLengthTolerance(int offsetAndLengthTolerance) {
		this.offsetAndLengthTolerance = offsetAndLengthTolerance;
	}



	protected AccuracyAnalysingProcessingData getData(String annType){
		return results.get(annType);
	}
	
	protected AccuracyAnalysingProcessingData getData(AnnotationTypeWithFeature annTypeWithFeatures){
		return getData(annTypeWithFeatures.annType);
	}
	
	/**
	 * Relevant annotations are counted for every pattern element, even one with no counterpart, so
	 * unmatched elements lower recall. Retrieved annotations are counted only on checked elements
	 * that were paired. If two pattern elements resolve to the same checked element, its
	 * annotations are counted twice.
	 */
	public void analyse(){
		for(Object patternObject : patternElements){
			if(patternObject instanceof AnnotatedElement){
				AnnotatedElement patternElement = (AnnotatedElement) patternObject;
				AnnotatedElement checkedElement = findCorrespondingElement(patternElement);
				if(checkedElement!=null){
					compare(patternElement, checkedElement);
					for(Annotation ann : checkedElement.getAnnotations()){
						if(annTypes.containsKey(ann.getType())){
							getData(ann.getType()).incrementRetrivedAnnotationsNumber();
						}
					}
				}
				for(Annotation ann : patternElement.getAnnotations()){
					if(annTypes.containsKey(ann.getType())){
						getData(ann.getType()).incrementRelevantAnnotationsNumber();
					}
				}
			}
		}
		
		
	}
	
	/**
	 * Builds fresh parameters for each lookup, carrying the type's feature set, the same data
	 * object the report reads, and the current tolerance.
	 */
	protected CorrespondendFinderParams createParams(String annType){
		CorrespondendFinderParams result = new CorrespondendFinderParams();
		result.annTarget = annTypes.get(annType);
		result.resultData = getData(annType);
		result.offsetAndLengthTolerance = this.offsetAndLengthTolerance;
		return result;
	}
	
	@SuppressWarnings("unchecked")
	private void compare(AnnotatedElement patternElement, AnnotatedElement checkedElement) {
		for(Annotation ann : patternElement.getAnnotations()){
			if(annTypes.containsKey(ann.getType())){
				// getInterfaces returns only the interfaces this class declares itself, not those
				// of its superclasses or superinterfaces.
				Class<?>[] interfaces = ann.getClass().getInterfaces();
				for(Class<?> annInterface : interfaces){
					if(correspondanceFinders.containsKey(annInterface)){
						ICorrespondendAnnotationFinder finder = correspondanceFinders.get(annInterface);
						Annotation correspondingAnn  = finder.findCorrespondendAnnotation(ann,checkedElement,createParams(ann.getType()));
						if(correspondingAnn != null){
							getData(ann.getType()).positiveMatch();
						}else{
							getData(ann.getType()).negativeMatch();
						}
					}else{
						System.err.println("There is no handler for "+annInterface);
					}
				}
			}
		}
	}



	/**
	 * Returns the first checked object that is an instance of the pattern's runtime class (the
	 * same class or a subclass) and passes checkCorrespondence, or null if none does.
	 */
	private AnnotatedElement findCorrespondingElement(AnnotatedElement patternElement) {
		for(Object object : checkedElements){
			if(patternElement.getClass().isInstance(object)){
				if(checkCorrespondence(patternElement, object))
					return (AnnotatedElement) object;
			}
		}
		return null;
	}



	/**
	 * Identity depends on the kind of element: Artifact by id, ScenarioItem by description
	 * contents, AnnotatedText by contents, tested in that order. Any other kind never corresponds.
	 * The casts rely on the caller's isInstance check.
	 */
	private boolean checkCorrespondence(AnnotatedElement patternElement, Object object) {
		if(patternElement instanceof Artifact){
			Artifact pattern = (Artifact) patternElement;
			Artifact checked = (Artifact) object;
			return pattern.getId().equals(checked.getId());
		}else if(patternElement instanceof ScenarioItem){
			ScenarioItem pattern = (ScenarioItem) patternElement;
			ScenarioItem checked = (ScenarioItem) object;
			return pattern.getDescription().getContents().equals(checked.getDescription().getContents());
		}else if(patternElement instanceof AnnotatedText){
			AnnotatedText pattern = (AnnotatedText) patternElement;
			AnnotatedText checked = (AnnotatedText) object;
			return pattern.getContents().equals(checked.getContents());
		}
		return false;
	}



	/**
	 * Any suffix other than ".rtf" or ".html" produces a PDF, so ".htm" or a name with no
	 * extension also gets PDF output.
	 */
	public void generateReport(File outputFile) {
		
		fileType = PDF;
		if(outputFile.getName().endsWith(".pdf")){
			fileType = PDF;
		}
		if(outputFile.getName().endsWith(".rtf")){
			fileType = RTF;
		}
		if(outputFile.getName().endsWith(".html")){
			fileType = HTML;
			// The absolute path is used so a bare file name resolves to the working directory.
			// Images go into a sibling directory named "img_" plus the file name.
			outputFileDir = outputFile.getAbsoluteFile().getParentFile();
			if(!outputFileDir.exists()){
				outputFileDir.mkdirs();
			}
			imagesDir = new File(outputFileDir.getAbsolutePath()+File.separatorChar + "img_"+outputFile.getName());
			imagesDir.mkdir();
		}
		
		// The margins of 57.6pt equal 0.8 inch at 72pt per inch.
		Document document = new Document(PageSize.A4);
		document.setMargins(57.6f, 57.6f, 57.6f, 57.6f);
		document.addTitle("Open NLP VelneZa - Processing Accuracy Report");
		document.addCreator("Open NLP VelneZa");
		document.addAuthor("Open NLP VelneZa");
		
		DocWriter writer = null;
		
		try {
			if(fileType == PDF){
				writer = PdfWriter.getInstance(document, new FileOutputStream(outputFile));
				((PdfWriter)writer).setPdfVersion(PdfWriter.PDF_VERSION_1_6);
			}
			if(fileType == RTF){
				writer = RtfWriter2.getInstance(document, new FileOutputStream(outputFile));
			}
			if(fileType == HTML){
				writer = HtmlWriter.getInstance(document, new FileOutputStream(outputFile));
			}
			
			if(writer == null){
				document.close();
				return;
			}
			
			// The document is opened only after the writer is attached, so that writer receives
			// all the content that follows.
			document.open();
		
			document.add(new Chunk(""));
			
			createTitlePage(document);
			
			createOverallChapter(document);
			
			createDetailsChapter(document);
			
			
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (DocumentException e) {
			e.printStackTrace();
		}
		
		document.close();
		// If opening the stream failed, writer is still null, and the exception from close() is
		// swallowed by the catch below.
		try{
			writer.close();
		}catch(Exception e){
			//nothing
		}
	}

	/**
	 * Chapter 2 holds one section per chosen type, in alphabetical order, each with a two-row
	 * metrics table and, when feature problems were recorded, a table of them.
	 */
	private void createDetailsChapter(Document document) throws DocumentException {
		Paragraph paragraph = new Paragraph("Annotations Details", HELVETICA18B);
		paragraph.setSpacingAfter(10);
		Chapter chapter = new Chapter(paragraph, 2);
		chapter.setNumberDepth(2);
		
		List<String> annTypesSorted = new ArrayList<String>();
		annTypesSorted.addAll(results.keySet());
		Collections.sort(annTypesSorted);
		for(String annType : annTypesSorted){
			AccuracyAnalysingProcessingData annData = getData(annType);
			AnnotationTypeWithFeature annTypeWithFeature = annTypes.get(annType);
			paragraph = new Paragraph("Annotation Type: "+annType,HELVETICA12B);
			paragraph.setSpacingBefore(10);
			paragraph.setSpacingAfter(5);
			Section section = chapter.addSection(paragraph);
			
			// Row 0 holds the headers and row 1 the values, one column each, nine columns in all.
			final String[][] annAccuracyData = new String[2][9];
			annAccuracyData[0][0] =  "Total Relevant";
			annAccuracyData[0][1] =  "Total Retrived";
			annAccuracyData[0][2] =  "Total\nCompared Pairs";
			annAccuracyData[0][3] = "Precision";
			annAccuracyData[0][4] = "Recall";
			annAccuracyData[0][5] = "F\n(alfa=1.0)";
			annAccuracyData[0][6] = "F\n(alfa=0.5)";
			annAccuracyData[0][7] = "Matching Pairs";
			annAccuracyData[0][8] = "Not-Matching Pairs";
			annAccuracyData[1][0] =  ""+annData.getRelevantAnnotationsNumber();
			annAccuracyData[1][1] =  ""+annData.getRetrivedAnnotationsNumber();
			annAccuracyData[1][2] =  ""+annData.getAllCompared();
			annAccuracyData[1][3] =  ""+ formatter.format(annData.computePrecision());	
			annAccuracyData[1][4] =  ""+ formatter.format(annData.computeRecall());
			annAccuracyData[1][5] =  ""+ formatter.format(annData.computeF(1));
			annAccuracyData[1][6] =  ""+ formatter.format(annData.computeF(0.5));
			annAccuracyData[1][7] =  ""+ annData.getPositiveMatches();
			annAccuracyData[1][8] =  ""+ annData.getNegativeMatches();
			

			section.add(createTable(annAccuracyData, null));
			
			// Problems are counted first to size the array: one header row plus one row per
			// expected -> found entry of each feature. For example, two entries for "pos" and one
			// for "lemma" give 4 rows.
			if(!annTypeWithFeature.features.isEmpty()){
				int numberOfProblems = 0;
				for(String feature : annTypeWithFeature.features){
					numberOfProblems+=annData.getFeatureProblems(feature).size();
				}
				if(numberOfProblems>0){
					final String[][] featuresProblemsData = new String[numberOfProblems+1][3];
					featuresProblemsData[0][0] = "Feature";
					featuresProblemsData[0][1] = "Expected -> Found";
					featuresProblemsData[0][2] = "Number of Times";
					int index = 1;
					for(String feature : annTypeWithFeature.features){
						Map<String, Integer> featureProblems = annData.getFeatureProblems(feature);
						for(Entry<String, Integer> entry : featureProblems.entrySet()){
							featuresProblemsData[index][0] = feature;
							featuresProblemsData[index][1] = entry.getKey();
							featuresProblemsData[index][2] = ""+entry.getValue();
							index++;
						}
					}
					paragraph = new Paragraph("Problems in matching features: ",HELVETICA10);
					section.add(paragraph);
					section.add(createTable(featuresProblemsData, null));
				}
				
			}
		}
		
		
		
		document.add(chapter);
	}

	/**
	 * Chapter 1 explains the terms, lists the totals pooled across all types and shows one table
	 * row per type.
	 */
	private void createOverallChapter(Document document) throws DocumentException {
		Paragraph paragraph = new Paragraph("Overall Information",HELVETICA18B);
		paragraph.setSpacingAfter(10);
		Chapter chapter = new Chapter(paragraph, 1);
		chapter.setNumberDepth(2);
		paragraph = new Paragraph("This report uses terms for measuring accuracy coming from Information Retrival.",HELVETICA9);
		chapter.add(paragraph);
		paragraph = new Paragraph("Relevant annotations term is used to describe annotations comming from pattern model-elements.",HELVETICA9);
		chapter.add(paragraph);
		paragraph = new Paragraph("Retrived annotations term is used to describe annotations comming from target model-elements.",HELVETICA9);
		chapter.add(paragraph);
		paragraph = new Paragraph("Precision is the probability that a (randomly selected) retrieved annotation (coming from target element) is relevant (is also present in pattern element).",HELVETICA9);
		chapter.add(paragraph);
		paragraph = new Paragraph("Recall is the probability that a (randomly selected) relevant annotation (coming from pattern) is also present in retrived annotations (comming from target).",HELVETICA9);
		chapter.add(paragraph);
		paragraph = new Paragraph("Overall processed annotatins and accuracy");
		Section section = chapter.addSection(paragraph);
		com.lowagie.text.List list = new com.lowagie.text.List(false,10.0f);
		list.setIndentationLeft(10);
		ListItem listItem = new ListItem("Total Relevant Annotations: "+computeTotalRelevant(),HELVETICA10);
		list.add(listItem);
		listItem = new ListItem("Total Retrived Annotations: "+computeTotalRetrived(),HELVETICA10);
		list.add(listItem);
		listItem = new ListItem("Total Compared Annotations Pairs: "+computeTotalAnnotationsPairs(),HELVETICA10);
		list.add(listItem);
		listItem = new ListItem("Overall Recall: "+formatter.format(computeOverallRecall()),HELVETICA10);
		list.add(listItem);
		listItem = new ListItem("Overall Precision: "+formatter.format(computeOverallPrecision()),HELVETICA10);
		list.add(listItem);
		listItem = new ListItem("Overall F(alfa=1) Measure: "+formatter.format(computeOverallF(1)),HELVETICA10);
		list.add(listItem);
		listItem = new ListItem("Overall F(alfa=0.5) Measure: "+formatter.format(computeOverallF(0.5)),HELVETICA10);
		list.add(listItem);
		listItem = new ListItem("Matching Annotations Pairs: "+computeMatchingAnnotationsPairs(),HELVETICA10);
		list.add(listItem);
		listItem = new ListItem("Not-Matching Annotations Pairs: "+computeNotMatchingAnnotationsPairs(),HELVETICA10);
		list.add(listItem);

		listItem = new ListItem("Offset Tolerance: "+getOffsetAndLengthTolerance(),HELVETICA10);
		list.add(listItem);
		section.add(list);
		

		final String[][] processedAnnotationsData = prepareProcessedAnnotationsData();
		// Sorts the rows after the header by the Total Relevant column, descending. The cast to
		// int truncates differences below 1.
		Arrays.sort(processedAnnotationsData, 1, processedAnnotationsData.length, new Comparator(){

			// Parsing is needed because the column holds the counts as strings; the header row is
			// outside the sorted range, so it is never parsed.
			@Override
			public int compare(Object o1, Object o2) {
				String[] data1 = (String[]) o1;
				String[] data2 = (String[]) o2;
				try {
					return (int)(Double.parseDouble(data2[1]) - Double.parseDouble(data1[1]));
				} catch (NumberFormatException e) {
					return -1;
				}
			}
			
		});
		
		// The first column, the type name, gets twice the width of each of the other seven; the
		// eight weights match the eight columns from prepareProcessedAnnotationsData.
		section.add(createTable(processedAnnotationsData, new int[]{2,1,1,1,1,1,1,1}));
		
		document.add(chapter);
	}

	/**
	 * Computes F = (1+d)PR/(dP+R); d=1 gives the harmonic mean. With P=0.5 and R=1, d=1 gives
	 * 1/1.5 = 0.67 and d=0.5 gives 0.75/1.25 = 0.6. When both are 0 it returns 0 instead of
	 * dividing 0 by 0.
	 */
	private double computeOverallF(double d) {
		double recall = computeOverallRecall();
		double precision = computeOverallPrecision();
		if(precision + recall == 0)
			return 0;
		return (1+d)*(precision*recall)/((d*precision)+recall);
	}

	private int computeTotalRetrived() {
		int result = 0;
		for(AccuracyAnalysingProcessingData data : results.values()){
			result+=data.getRetrivedAnnotationsNumber();
		}
		return result;
	}

	private int computeTotalRelevant() {
		int result = 0;
		for(AccuracyAnalysingProcessingData data : results.values()){
			result+=data.getRelevantAnnotationsNumber();
		}
		return result;
	}

	/**
	 * Pooled over all types rather than averaged per type: if type A has 3 of 4 retrieved matched
	 * and type B has 1 of 6, the result is 4/10 = 0.4, not the mean of 0.75 and 0.17. It returns 0
	 * when nothing was retrieved.
	 */
	private double computeOverallPrecision() {
		double positiveMatches = 0;
		double divisor = 0;
		for(AccuracyAnalysingProcessingData data : results.values()){
			positiveMatches+=data.getPositiveMatches();
			divisor+=data.getRetrivedAnnotationsNumber();
		}
		if(divisor>0)
			return positiveMatches/divisor;
		return 0;
	}

	/**
	 * Pooled the same way but divided by relevant counts, so pattern annotations whose element had
	 * no counterpart still enter the divisor.
	 */
	private double computeOverallRecall() {
		double positiveMatches = 0;
		double divisor = 0;
		for(AccuracyAnalysingProcessingData data : results.values()){
			positiveMatches+=data.getPositiveMatches();
			divisor+=data.getRelevantAnnotationsNumber();
		}
		if(divisor>0)
			return positiveMatches/divisor;
		return 0;
	}

	private int computeNotMatchingAnnotationsPairs() {
		int result = 0;
		for(AccuracyAnalysingProcessingData data : results.values()){
			result+=data.getNegativeMatches();
		}
		return result;
	}

	private int computeMatchingAnnotationsPairs() {
		int result = 0;
		for(AccuracyAnalysingProcessingData data : results.values()){
			result+=data.getPositiveMatches();
		}
		return result;
	}

	/**
	 * This and the two sums above simply add each type's counter over all entries in results.
	 */
	private int computeTotalAnnotationsPairs() {
		int result = 0;
		for(AccuracyAnalysingProcessingData data : results.values()){
			result+=data.getAllCompared();
		}
		return result;
	}

	/**
	 * Rows follow HashMap iteration order, so the caller sorts them afterwards. Unlike the details
	 * table, this one has no F columns.
	 */
	private String[][] prepareProcessedAnnotationsData() {
		String[][] result = new String[results.entrySet().size()+1][8];
		result[0][0] = "Annotation Type";
		result[0][1] = "Total Relevant";
		result[0][2] = "Total Retrived";
		result[0][3] = "Total Compared Pairs";
		result[0][4] = "Precision";
		result[0][5] = "Recall";
		result[0][6] = "Matching Pairs";
		result[0][7] = "Not-Matching Pairs";
		int index = 1;
		for(Entry<String, AccuracyAnalysingProcessingData> entry : results.entrySet()){
			result[index][0] = entry.getKey();
			result[index][1] =  ""+entry.getValue().getRelevantAnnotationsNumber();
			result[index][2] =  ""+entry.getValue().getRetrivedAnnotationsNumber();
			result[index][3] =  ""+entry.getValue().getAllCompared();
			result[index][4] = ""+ formatter.format(entry.getValue().computePrecision());
			result[index][5] = ""+ formatter.format(entry.getValue().computeRecall());
			result[index][6] = ""+ entry.getValue().getPositiveMatches();
			result[index][7] = ""+ entry.getValue().getNegativeMatches();
			index++;
		}
		return result;
	}



	private Table createTable(String[][] cells, int[] columnsWidth) throws DocumentException {
		return createTable(cells,columnsWidth,Color.BLACK);
	}
	
	/**
	 * The column count comes from the header row, so every row must have the same length. The
	 * shared fonts are copied before recolouring, the header row uses the bold copy, and the width
	 * is a percentage of the available page width.
	 */
	private Table createTable(String[][] cells, int[] columnsWidth, Color color) throws DocumentException {
		Table table = new Table(cells[0].length);
		table.setBorderColor(color);
		table.setAlignment(Element.ALIGN_CENTER);
		if(columnsWidth != null)
			table.setWidths(columnsWidth);
		table.setWidth(99f);
		table.setPadding(2f);
		table.setOffset(12f);
		Font helvatica8B = new Font(HELVETICA8B);
		helvatica8B.setColor(color);
		Font helvatica8 = new Font(HELVETICA8);
		helvatica8.setColor(color);
		for(int i=0;i<cells.length;i++){
			for(int j=0;j<cells[i].length;j++){
				Cell cell = new Cell(new Paragraph(cells[i][j],(i==0?helvatica8B:helvatica8)));
				cell.setBorderColor(color);
				cell.setHorizontalAlignment(Element.ALIGN_CENTER);
				table.addCell(cell);
			}
		}
		table.setConvert2pdfptable(true);
		return table;
	}



	/**
	 * The 250pt spacing before the title pushes it down the first page, and newPage() makes the
	 * chapters start on the next page. The generation time uses the default locale's date format.
	 */
	private void createTitlePage(Document document) throws DocumentException {
		Paragraph title = new Paragraph("Open NLP VelneZa",HELVETICA28B);
		title.setAlignment(Element.ALIGN_CENTER);
		title.setSpacingBefore(250.0f);
		document.add(title);
		Paragraph subtitle = new Paragraph("Processing Accuracy Report",HELVETICA20B);
		subtitle.setAlignment(Element.ALIGN_CENTER);
		subtitle.setSpacingAfter(5f);
		document.add(subtitle);
		subtitle = new Paragraph("Generated: "+new Date().toLocaleString(),HELVETICA12I);
		subtitle.setAlignment(Element.ALIGN_CENTER);
		
		document.add(subtitle);
		
		document.newPage();
	}
	
}
