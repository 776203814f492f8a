/*
 * Turns timing log entries collected by TimeAnalyzingDataGatherer instances into a processing-time
 * report, written as PDF, RTF or HTML through iText, with charts drawn by JFreeChart.
 * computeProcessingData merges all gatherers into four shared structures: overall totals, per-tool
 * totals, per-tool sets of distinct processed elements, and a map from each element to its time in
 * each tool. generateReport runs that aggregation first when it has not happened yet, picks the
 * writer from the file extension, and then adds a title page and chapters 1 to 3 for overall
 * figures, tools grouped by layer and model elements grouped by type. The chart helpers read
 * fileType and imagesDir, which generateReport sets, so they only work when called during a report
 * run.
 */
package org.branelia.nlp.benchmark.time;

import com.lowagie.text.BadElementException;
import com.lowagie.text.Cell;
import com.lowagie.text.Chapter;
import com.lowagie.text.Chunk;
import com.lowagie.text.DocWriter;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Font;
import com.lowagie.text.Image;
import com.lowagie.text.ListItem;
import com.lowagie.text.PageSize;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Section;
import com.lowagie.text.Table;
import com.lowagie.text.html.HtmlWriter;
import com.lowagie.text.pdf.PdfWriter;
import com.lowagie.text.rtf.RtfWriter2;

import java.awt.Color;
import java.awt.Paint;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.management.MemoryUsage;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;
import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartUtilities;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.block.BlockBorder;
import org.jfree.chart.labels.PieSectionLabelGenerator;
import org.jfree.chart.labels.StandardPieSectionLabelGenerator;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PiePlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.category.BarRenderer;
import org.jfree.chart.renderer.xy.XYItemRenderer;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.chart.title.LegendTitle;
import org.jfree.data.category.DefaultCategoryDataset;
import org.jfree.data.general.DefaultPieDataset;
import org.jfree.data.general.PieDataset;
import org.jfree.data.time.Millisecond;
import org.jfree.data.time.TimeSeries;
import org.jfree.data.time.TimeSeriesCollection;
import org.jfree.data.xy.XYDataset;
import org.branelia.model.Artifact;
import org.branelia.model.actor.Actor;
import org.branelia.model.annotation.Annotation;
import org.branelia.model.businessobject.BusinessObject;
import org.branelia.model.text.AnnotatedText;
import org.branelia.model.usecase.ScenarioItem;
import org.branelia.model.usecase.UseCase;
import org.branelia.nlp.benchmark.util.ElementsCounter;
import org.branelia.nlp.core.change.IScopeOfChange;
import org.branelia.nlp.core.languages.Language;
import org.branelia.nlp.core.tools.IProcessingTool;
import org.branelia.nlp.core.tools.LogEntry;
import org.branelia.nlp.core.tools.ProcessingToolsManager;

/**
 * Keeps aggregated results between computeProcessingData and generateReport. Calling
 * computeProcessingData again rebuilds every aggregate map from the current gatherers, but it does
 * not clear the gatherer list.
 */
public class TimeAnalyzingReportingController {
	/**
	 * Singular labels serve as table headers and as the section titles mapped in classesToNames.
	 */
	private static final String ANNOTATED_TEXT = "Annotated Text";

	private static final String SCENARIO_ITEM = "Scenario Item";

	private static final String USE_CASE = "Use Case";

	private static final String BUSINESS_OBJECT = "Business Object";

	private static final String ACTOR = "Actor";

	/**
	 * Output format codes kept in fileType, which the document writer choice and every chart
	 * helper test.
	 */
	private static final int PDF = 0;

	private static final int RTF = 1;

	private static final int HTML = 2;

	/**
	 * Plural names are the keys under which ElementsCounter counts elements. They are distinct
	 * from the singular header labels above.
	 */
	private static final String ANNOTATED_TEXTS = "Annotated Texts";

	private static final String SCENARIO_ITEMS = "Scenario Items";

	private static final String USE_CASES = "Use Cases";

	private static final String BUSINESS_OBJECTS = "Business Objects";

	private static final String ACTORS = "Actors";

	/**
	 * Light grey background shared by the bar, time-series and pie charts.
	 */
	private static final Paint CHART_BACKGROUND = new Color(240, 240, 240);

	/**
	 * The font fields are per-instance templates. Code that needs another colour builds a copy
	 * with new Font(...) first, so these instances stay black for every later use.
	 */
	Font HELVETICA28B = new Font(Font.HELVETICA, 28, Font.BOLD);

	Font HELVETICA20B = new Font(Font.HELVETICA, 20, Font.BOLD);

	Font HELVETICA18B = new Font(Font.HELVETICA, 18, Font.BOLD);

	Font HELVETICA12I = new Font(Font.HELVETICA, 12, Font.ITALIC);

	Font HELVETICA12B = new Font(Font.HELVETICA, 12, Font.BOLD);

	Font HELVETICA10 = new Font(Font.HELVETICA, 10, Font.NORMAL);

	Font HELVETICA10B = new Font(Font.HELVETICA, 10, Font.BOLD);

	Font HELVETICA9 = new Font(Font.HELVETICA, 9, Font.NORMAL);

	Font HELVETICA9I = new Font(Font.HELVETICA, 9, Font.ITALIC);

	Font HELVETICA9B = new Font(Font.HELVETICA, 9, Font.BOLD);
	
	Font HELVETICA8 = new Font(Font.HELVETICA, 8, Font.NORMAL);

	Font HELVETICA8B = new Font(Font.HELVETICA, 8, Font.BOLD);
	
	Font HELVETICA8I = new Font(Font.HELVETICA, 8, Font.ITALIC);

	/**
	 * Maps each of the five model types the elements chapter reports on to the heading of its
	 * section.
	 */
	private static Map<Class<?>, String> classesToNames = new HashMap<Class<?>, String>();
	static {
		classesToNames.put(Actor.class, ACTOR);
		classesToNames.put(BusinessObject.class, BUSINESS_OBJECT);
		classesToNames.put(UseCase.class, USE_CASE);
		classesToNames.put(ScenarioItem.class, SCENARIO_ITEM);
		classesToNames.put(AnnotatedText.class, ANNOTATED_TEXT);
	}

	/**
	 * Stays null until computeProcessingData runs. generateReport treats null here as "not yet
	 * aggregated".
	 */
	private TimeAnalysingProcessingData overallData = null;

	/**
	 * Has one entry for every tool key found in any gatherer's tool entries, including tools whose
	 * entry list is empty. Those tools keep zero time and zero elements and are shown greyed in
	 * the tools chapter.
	 */
	private Map<IProcessingTool, TimeAnalysingProcessingData> toolsData = null;

	/**
	 * Filled only for tools with at least one log entry. Each set holds the distinct targets of
	 * that tool across all gatherers, and computeTimesForElements walks these sets to build the
	 * per-element map.
	 */
	private Map<IProcessingTool, Set<Object>> toolsProcessedElemnts = null;

	/**
	 * Element to tool to summed START/END milliseconds. Most per-element statistics, the mean,
	 * standard deviation, min and max, and the elements chapter read this map.
	 */
	private Map<Object, Map<IProcessingTool, Long>> elementsToProcessinTimesInTools = new HashMap<Object, Map<IProcessingTool, Long>>();

	private List<IScopeOfChange> scopesOfChange = new ArrayList<IScopeOfChange>();

	/**
	 * Every aggregation step loops over all gatherers, so data from several gatherers is merged
	 * into one report.
	 */
	private final List<TimeAnalyzingDataGatherer> gatherers = new ArrayList<TimeAnalyzingDataGatherer>();

	/**
	 * Keeps at most two fraction digits and always uses a dot as separator, for example 1/3.0
	 * becomes "0.33" and 4.0 becomes "4". The dot matters because the sort comparators and chart
	 * builders parse these strings back with Double.parseDouble.
	 */
	private final DecimalFormat formatter = new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US));

	/**
	 * Set only for HTML output, to the parent directory of the report file.
	 */
	private File outputFileDir;

	/**
	 * Reassigned at the start of each generateReport call and read by all three chart helpers.
	 */
	private int fileType;

	/**
	 * HTML only. Chart PNGs are saved into this directory and then linked into the page.
	 */
	private File imagesDir;
	
	/**
	 * Read by createTimeChart to decide whether points on the memory chart are joined by lines.
	 */
	private boolean linesVisibleOnTimeChart = true;

	public void setScopes(final List<IScopeOfChange> scopes) {
		this.scopesOfChange = scopes;
	}

	/**
	 * generateReport aggregates only when overallData or toolsData is still null. A gatherer added
	 * after a report has been generated therefore shows up in later reports only after an explicit
	 * computeProcessingData call.
	 */
	public void addTimeGatherer(final TimeAnalyzingDataGatherer gatherer) {
		this.gatherers.add(gatherer);
	}

	/**
	 * The order of steps is required. overallData must exist before the counting steps write into
	 * its counters. computeDataForTools must run before computeTimesForElements, because the
	 * latter iterates toolsProcessedElemnts, which the former builds.
	 */
	public void computeProcessingData() {
		this.overallData = new TimeAnalysingProcessingData();

		this.computeOverallProcessingTime();
		this.computeOverallElementsProcessed();
		this.computeOverallAnnotationsAdded();
		this.computeOverallTempAnnotationsRemoved();
		this.computeDataForTools();
		this.computeTimesForElements();
	}

	/**
	 * Counts every removed-annotation entry by annotation type, with no deduplication, unlike the
	 * element counters.
	 */
	private void computeOverallTempAnnotationsRemoved() {
		for (final TimeAnalyzingDataGatherer gatherer : this.gatherers) {
			this.countAnnotationsProcessedFromLogEntries(gatherer.getAnnotationsRemovedEntries(), this.overallData.overallTempAnnotationsRemoved);
		}

	}

	/**
	 * Rebuilds the map from scratch. An element handled by two tools gets two entries in its inner
	 * map. Each (tool, element) pair rescans all entries for that tool in every gatherer, so the
	 * cost grows with elements times entries.
	 */
	private void computeTimesForElements() {
		this.elementsToProcessinTimesInTools = new HashMap<Object, Map<IProcessingTool, Long>>();
		for (final IProcessingTool toolKey : this.toolsProcessedElemnts.keySet()) {
			final Set<Object> elements = this.toolsProcessedElemnts.get(toolKey);

			for (final Object element : elements) {
				if (!this.elementsToProcessinTimesInTools.containsKey(element)) {
					this.elementsToProcessinTimesInTools.put(element, new HashMap<IProcessingTool, Long>());
				}

				final Map<IProcessingTool, Long> timesInTools = this.elementsToProcessinTimesInTools.get(element);
				// The time for the element in this tool is stored here, and it is zero when the
				// tool's entries for the element hold no END.
				timesInTools.put(toolKey, this.computeElementTimeInProcessor(element, toolKey));
			}
		}

	}

	/**
	 * Sums END time minus the latest START time over the entries whose target is this exact
	 * object, compared by identity. For example START 100, END 130, START 200, END 260 gives 30 +
	 * 60 = 90. There is no nesting count: a second START before an END simply replaces the start
	 * time.
	 */
	private long computeElementTimeInProcessor(final Object element, final IProcessingTool tool) {
		long result = 0;
		for (final TimeAnalyzingDataGatherer gatherer : this.gatherers) {
			// A gatherer lacking this tool (another scope) has no entry list for it.
			final List<LogEntry> logEntries = gatherer.getToolEntries().get(tool);
			if (logEntries == null) {
				continue;
			}

			// start is reset for each gatherer, so a START logged in one gatherer is never paired
			// with an END from another.
			long start = 0;
			for (final LogEntry logEntry : logEntries) {
				if (logEntry.getTarget() == element) {
					if (logEntry.getMessage().startsWith("START")) {
						start = logEntry.getDate().getTime();
					}
					if (logEntry.getMessage().startsWith("END")) {
						result += logEntry.getDate().getTime() - start;
					}
				}
			}
		}
		return result;
	}

	/**
	 * Merges per-tool data across gatherers into toolsData, with the times added up and the
	 * processed elements kept as one deduplicated set per tool.
	 */
	private void computeDataForTools() {
		this.toolsData = new HashMap<IProcessingTool, TimeAnalysingProcessingData>();
		this.toolsProcessedElemnts = new HashMap<IProcessingTool, Set<Object>>();

		for (final TimeAnalyzingDataGatherer gatherer : this.gatherers) {
			for (final IProcessingTool tool : gatherer.getToolEntries().keySet()) {
				List<LogEntry> logEntries = gatherer.getToolEntries().get(tool);

				TimeAnalysingProcessingData toolData;
				// The same tool seen in a later gatherer reuses its existing entry, so times and
				// counters add up across gatherers.
				if (!this.toolsData.containsKey(tool)) {
					toolData = new TimeAnalysingProcessingData();
					this.toolsData.put(tool, toolData);
				} else {
					toolData = this.toolsData.get(tool);
				}

				if (!logEntries.isEmpty()) {
					// The times of all gatherers are summed. The processed-element set is shared
					// across gatherers, so elements are counted once per tool.
					toolData.overalProcessingTime += this.computeProcessingTime(logEntries);

					if (!this.toolsProcessedElemnts.containsKey(tool)) {
						this.toolsProcessedElemnts.put(tool, new HashSet<Object>());
					}

					// Only targets not yet in this tool's set are counted, so overallElements
					// holds distinct elements per type for the tool.
					this.countElementsProcessedFromLogEntries(this.toolsProcessedElemnts.get(tool), logEntries, toolData.overallElements);
				}

			}
		}

	}

	private void computeOverallAnnotationsAdded() {
		for (final TimeAnalyzingDataGatherer gatherer : this.gatherers) {
			this.countAnnotationsProcessedFromLogEntries(gatherer.getAnnotationsAddedEntries(), this.overallData.overallAnnotationsAdded);
		}

	}

	/**
	 * Only entries whose target is an Annotation are counted, keyed by getType(). Null and other
	 * targets are skipped, and repeated entries for the same annotation are each counted.
	 */
	private void countAnnotationsProcessedFromLogEntries(final List<LogEntry> logEntries, final ElementsCounter elementsCounter) {
		for (final LogEntry logEntry : logEntries) {
			final Object target = logEntry.getTarget();

			if ((target != null) && (target instanceof Annotation)) {
				final Annotation ann = (Annotation) target;

				elementsCounter.increase(ann.getType());
			}
		}
	}

	/**
	 * One set is shared by all gatherers and tools, so an element processed by several tools is
	 * counted once in the overall totals. Only tool entries are scanned here, not non-tool or
	 * additions entries.
	 */
	private void computeOverallElementsProcessed() {
		final Set<Object> processed = new HashSet<Object>();
		for (final TimeAnalyzingDataGatherer gatherer : this.gatherers) {
			for (final List<LogEntry> entries : gatherer.getToolEntries().values()) {
				this.countElementsProcessedFromLogEntries(processed, entries, this.overallData.overallElements);
			}
		}

	}

	/**
	 * Adds each new non-null target to processed and increments the counter for every model type
	 * it matches. The checks are separate ifs, so an object implementing two of these interfaces
	 * is counted under both keys, but only the first time it appears.
	 */
	private void countElementsProcessedFromLogEntries(final Set<Object> processed, final List<LogEntry> entries, final ElementsCounter elementsCounter) {
		for (final LogEntry logEntry : entries) {
			final Object target = logEntry.getTarget();
			if ((target != null) && !processed.contains(target)) {
				processed.add(target);

				if (target instanceof Actor) {
					elementsCounter.increase(TimeAnalyzingReportingController.ACTORS);
				}
				if (target instanceof BusinessObject) {
					elementsCounter.increase(TimeAnalyzingReportingController.BUSINESS_OBJECTS);
				}
				if (target instanceof UseCase) {
					elementsCounter.increase(TimeAnalyzingReportingController.USE_CASES);
				}
				if (target instanceof ScenarioItem) {
					elementsCounter.increase(TimeAnalyzingReportingController.SCENARIO_ITEMS);
				}
				if (target instanceof AnnotatedText) {
					elementsCounter.increase(TimeAnalyzingReportingController.ANNOTATED_TEXTS);
				}
			}
		}
	}

	/**
	 * Overall time comes from the non-tool and additions entries of all gatherers merged into one
	 * list. The list is sorted by date first because computeProcessingTime pairs START and END by
	 * their order.
	 */
	private void computeOverallProcessingTime() {
		final List<LogEntry> list = new ArrayList<LogEntry>();
		for (final TimeAnalyzingDataGatherer gatherer : this.gatherers) {
			list.addAll(gatherer.getNonToolEntries());
			list.addAll(gatherer.getAdditionsEntries());
		}

		Collections.sort(list, new Comparator() {

			public int compare(final Object o1, final Object o2) {
				final LogEntry e1 = (LogEntry) o1;
				final LogEntry e2 = (LogEntry) o2;

				return e1.getDate().compareTo(e2.getDate());
			}
		});

		this.overallData.overalProcessingTime = this.computeProcessingTime(list);
	}

	/**
	 * Entries whose message starts with neither START nor END are ignored. Example: START 0, START
	 * 10, END 40, END 50, START 100, END 120 moves the counter 1, 2, 1, 0, giving 50, then adds
	 * 20, for a total of 70. An empty list returns 0.
	 */
	private long computeProcessingTime(final List<LogEntry> entries) {
		long result = 0;

		// nested START/END pairs are timed from the outermost START to its matching END
		int counter = 0;
		long startTime = 0;
		for (final LogEntry logEntry : entries) {
			if (logEntry.getMessage().startsWith("START")) {
				if (counter == 0) {
					startTime = logEntry.getDate().getTime();
				}

				counter++;
			} else if (logEntry.getMessage().startsWith("END")) {
				counter--;
				if (counter == 0) {
					result += logEntry.getDate().getTime() - startTime;
				}
			}
		}
		// When STARTs remain open at the end, the time from the outermost open START to the last
		// entry is added. For example START 0, START 10, END 40 leaves the counter at 1 and adds
		// 40 - 0 = 40.
		if (counter != 0) {
			result += entries.get(entries.size() - 1).getDate().getTime() - startTime;
		}

		return result;
	}

	/**
	 * Synchronized because it rewrites the shared fileType, outputFileDir and imagesDir fields
	 * that the chart helpers read while building the document.
	 */
	public synchronized void generateReport(final File outputFile) {
		if ((this.overallData == null) || (this.toolsData == null)) {
			this.computeProcessingData();
		}

		// PDF is the default. The suffix checks are case-sensitive, so any other name, including
		// ".RTF" or ".HTML", produces a PDF.
		this.fileType = TimeAnalyzingReportingController.PDF;
		if (outputFile.getName().endsWith(".pdf")) {
			this.fileType = TimeAnalyzingReportingController.PDF;
		}
		if (outputFile.getName().endsWith(".rtf")) {
			this.fileType = TimeAnalyzingReportingController.RTF;
		}
		// For HTML the parent directory is created if needed, together with a sibling "img_" +
		// file-name directory that receives the chart images.
		if (outputFile.getName().endsWith(".html")) {
			this.fileType = TimeAnalyzingReportingController.HTML;
			this.outputFileDir = outputFile.getAbsoluteFile().getParentFile();

			if (!this.outputFileDir.exists()) {
				this.outputFileDir.mkdirs();
			}

			this.imagesDir = new File(this.outputFileDir.getAbsolutePath() + File.separatorChar + "img_" + outputFile.getName());
			this.imagesDir.mkdir();
		}

		// A4 pages with 57.6 pt margins on every side, which is 0.8 inch at 72 pt per inch.
		final Document document = new Document(PageSize.A4);
		document.setMargins(57.6f, 57.6f, 57.6f, 57.6f);

		document.addTitle("Open NLP VelneZa - Processing Time Report");
		document.addCreator("Open NLP VelneZa");
		document.addAuthor("Open NLP VelneZa");

		// The writer is held as Object so the three writer types can share the single DocWriter
		// close at the end.
		Object o = null;
		try {
			if (this.fileType == TimeAnalyzingReportingController.PDF) {
				o = PdfWriter.getInstance(document, new FileOutputStream(outputFile));
				((PdfWriter) o).setPdfVersion(PdfWriter.VERSION_1_6);
			}
			if (this.fileType == TimeAnalyzingReportingController.RTF) {
				o = RtfWriter2.getInstance(document, new FileOutputStream(outputFile));
			}
			if (this.fileType == TimeAnalyzingReportingController.HTML) {
				o = HtmlWriter.getInstance(document, new FileOutputStream(outputFile));
			}
			if (o == null) {
				document.close();
				return;
			}

			document.open();
			document.add(new Chunk(""));

			// The chapters are added in the same order as the numbers 1, 2 and 3 that each one
			// passes to its Chapter constructor.
			this.createTitlePage(document);

			this.createOverallChapter(document);
			this.createToolsChapter(document);
			this.createElementsChapter(document);

		} catch (final FileNotFoundException e) {
			// An I/O or document failure is printed, and the method then continues to close the
			// document and the writer.
			e.printStackTrace();
		} catch (final DocumentException e) {
			e.printStackTrace();
		}
		// Any exception from closing the writer is ignored, including the case where o is still
		// null because the output stream could not be opened.
		document.close();
		try {
			((DocWriter) o).close();
		} catch (final Exception e) {
		}

	}

	/**
	 * Chapter 3 has one section per model type, in a fixed order. Within each section, elements
	 * follow the key order of the per-element map.
	 */
	private void createElementsChapter(final Document document) throws DocumentException {
		Paragraph paragraph = new Paragraph("Elements Details", this.HELVETICA18B);
		paragraph.setSpacingAfter(10);

		final Chapter chapter = new Chapter(paragraph, 3);
		chapter.setNumberDepth(2);

		this.addElementsTypesInformation(chapter, Actor.class);
		this.addElementsTypesInformation(chapter, BusinessObject.class);
		this.addElementsTypesInformation(chapter, UseCase.class);
		this.addElementsTypesInformation(chapter, ScenarioItem.class);
		this.addElementsTypesInformation(chapter, AnnotatedText.class);

		document.add(chapter);
	}

	/**
	 * For every processed element of the given type, this finds all other processed elements
	 * contained in it at any depth and writes its own totals and totals including sub-elements,
	 * plus a per-tool table. Finding sub-elements scans the whole map for each element, so the
	 * cost is quadratic in the number of elements.
	 */
	private void addElementsTypesInformation(final Chapter chapter, final Class<?> elementClass) throws DocumentException {
		Paragraph paragraph = new Paragraph(TimeAnalyzingReportingController.classesToNames.get(elementClass), this.HELVETICA12B);
		paragraph.setSpacingBefore(10);
		paragraph.setSpacingAfter(5);
		final Section mainSection = chapter.addSection(paragraph);

		for (final Object element : this.elementsToProcessinTimesInTools.keySet()) {
			// isAssignableFrom also matches subtypes, so an element implementing two of the five
			// interfaces gets a subsection under each.
			if (elementClass.isAssignableFrom(element.getClass())) {
				final Map<IProcessingTool, Long> elementTimes = this.elementsToProcessinTimesInTools.get(element);

				final Set<Object> subElements = new HashSet<Object>();
				for (final Object object : this.elementsToProcessinTimesInTools.keySet()) {
					// The element itself is excluded so its time is not counted twice in the
					// with-sub-elements figures.
					if ((object != element) && this.isASubelementOf(object, element)) {
						subElements.add(object);
					}
				}

				Font helvatica10B = this.HELVETICA10B;
				Font helvatica10 = this.HELVETICA10;
				Font helvatica8 = this.HELVETICA8;
				// Unlike the tools chapter, element tables are always drawn in black.
				Color color = Color.BLACK;

				paragraph = new Paragraph(this.getElementLabel(element), helvatica10B);
				paragraph.setSpacingBefore(8);
				final Section section = mainSection.addSection(paragraph);

				// Adds the element's own time over every tool that processed it.
				final long totalTime = this.computeTotalProcessingTime(elementTimes);
				section.add(new Paragraph("Total Processing Time: " + totalTime + " [ms]", helvatica10));
				// Adds the own totals of every sub-element. For example, an element with 30 ms and
				// two children with 10 ms and 5 ms gives 45.
				final long totalTimeWithSubElems = this.computeTotalProcessingTimeWithSubElements(totalTime, subElements);
				section.add(new Paragraph("Total Processing Time with sub-elements: " + totalTimeWithSubElems + " [ms]", helvatica10));

				// Tools that touched only sub-elements are included as well, so their rows show
				// "0" for the element's own time.
				final Set<IProcessingTool> allTools = this.getAllTools(element, subElements);
				// One header row plus one row per tool, each with three columns.
				final String[][] toolTimes = new String[allTools.size() + 1][3];
				toolTimes[0][0] = "Tool Name";
				toolTimes[0][1] = "Processing Time [ms]";
				toolTimes[0][2] = "Processing Time with sub-elements [ms]";

				int index = 1;
				for (final IProcessingTool tool : allTools) {
					toolTimes[index][0] = tool.getName();

					long totalTimeWithSubElements = 0;
					if (this.elementsToProcessinTimesInTools.get(element).containsKey(tool)) {
						toolTimes[index][1] = "" + this.elementsToProcessinTimesInTools.get(element).get(tool);
						totalTimeWithSubElements = this.elementsToProcessinTimesInTools.get(element).get(tool).longValue();
					} else {
						toolTimes[index][1] = "0";
					}

					// Adds this tool's time for each sub-element. For example, 20 ms on the
					// element and 7 ms on a child gives "20" in the middle column and "27" in the
					// last.
					for (final Object subElement : subElements) {
						if (this.elementsToProcessinTimesInTools.get(subElement).containsKey(tool)) {
							totalTimeWithSubElements += this.elementsToProcessinTimesInTools.get(subElement).get(tool).longValue();
						}
					}

					toolTimes[index][2] = "" + totalTimeWithSubElements;

					index++;
				}

				// Sorts the rows after the header descending by the third column. Differences are
				// truncated to int, so values less than 1 apart compare equal.
				java.util.Arrays.sort(toolTimes, 1, toolTimes.length, new Comparator() {

					public int compare(final Object o1, final Object o2) {
						final String[] a1 = (String[]) o1;
						final String[] a2 = (String[]) o2;

						try {
							return (int) (Double.parseDouble(a2[2]) - Double.parseDouble(a1[2]));
						} catch (final NumberFormatException e) {
							return -1;
						}
					}
				});

				// Passing null for the column widths leaves the columns equally wide.
				section.add(this.createTable(toolTimes, null, color));

			}
		}

	}

	/**
	 * Union of the tool keys of the element and its sub-elements. HashSet iteration decides the
	 * row order before the table is sorted.
	 */
	private Set<IProcessingTool> getAllTools(final Object element, final Set<Object> subElements) {
		final Set<IProcessingTool> result = new HashSet<IProcessingTool>();

		result.addAll(this.elementsToProcessinTimesInTools.get(element).keySet());
		for (final Object subElement : subElements) {
			result.addAll(this.elementsToProcessinTimesInTools.get(subElement).keySet());
		}

		return result;
	}

	/**
	 * Starts from the element's own total and adds each sub-element's total over all of its tools.
	 */
	private long computeTotalProcessingTimeWithSubElements(final long totalTime, final Set<Object> subElements) {
		long result = totalTime;
		for (final Object object : subElements) {
			result += this.computeTotalProcessingTime(this.elementsToProcessinTimesInTools.get(object));
		}

		return result;
	}

	/**
	 * Walks up the EMF container chain, comparing each ancestor to the element with equals(), and
	 * returns true at the first match. Objects that are not EObjects, and roots without a
	 * container, give false.
	 */
	private boolean isASubelementOf(final Object subElement, final Object element) {
		if (subElement instanceof EObject) {
			final EObject eobject = (EObject) subElement;

			if (eobject.eContainer() != null) {
				if (eobject.eContainer().equals(element)) {
					return true;
				} else {
					return this.isASubelementOf(eobject.eContainer(), element);
				}
			}
		}
		return false;
	}

	/**
	 * Sums all per-tool times. An empty map gives 0.
	 */
	private long computeTotalProcessingTime(final Map<IProcessingTool, Long> elementTimes) {
		long result = 0;

		for (final Long time : elementTimes.values()) {
			result += time.longValue();
		}

		return result;
	}

	/**
	 * The Artifact check comes first, so any Artifact gets the "id: name" label even if it also
	 * matches a later type. Other objects are labelled "Unknown".
	 */
	private String getElementLabel(final Object element) {
		if (element instanceof Artifact) {
			final Artifact artifact = (Artifact) element;

			return artifact.getId() + ": " + artifact.getName().getContents();
		}
		if (element instanceof ScenarioItem) {
			final ScenarioItem item = (ScenarioItem) element;

			return "Scenario: " + this.prepareShortNameStartEnd(item.getDescription().getContents());
		}
		if (element instanceof AnnotatedText) {
			final AnnotatedText text = (AnnotatedText) element;

			return "AnnotatedText: " + this.prepareShortNameStartEnd(text.getContents());
		}

		return "Unknown";
	}

	/**
	 * Text under 45 characters is padded with spaces to 49. Longer text keeps the first 20 and the
	 * last 25 characters around "...", which is 48 characters. For example, a 30-character
	 * description gets 19 spaces appended.
	 */
	private String prepareShortNameStartEnd(final String name) {
		if (name.length() < 45) {
			final StringBuffer tmp = new StringBuffer();

			for (int i = name.length(); i < 49; i++) {
				tmp.append(" ");
			}

			return name + tmp.toString();
		}

		return name.substring(0, 20) + "..." + name.substring(name.length() - 25);
	}

	/**
	 * Chapter 2 covers the three layers, in a fixed order. A tool whose getLayerName() equals none
	 * of these three strings appears in no section.
	 */
	private void createToolsChapter(final Document document) throws DocumentException {
		Paragraph paragraph = new Paragraph("Tools Details", this.HELVETICA18B);
		paragraph.setSpacingAfter(10);

		final Chapter chapter = new Chapter(paragraph, 2);
		chapter.setNumberDepth(2);

		this.addToolsLayerInformation(chapter, "Language Tools Layer (LTL)");
		this.addToolsLayerInformation(chapter, "Uniforming Tools Layer (UTL)");
		this.addToolsLayerInformation(chapter, "Analysis Tools Layer (ATL)");

		document.add(chapter);
	}

	/**
	 * Writes one subsection per tool in toolsData whose layer name equals layer. Each subsection
	 * holds the tool's description, a timing and memory table, its input and output annotation
	 * types, and its processed-element counts.
	 */
	private void addToolsLayerInformation(final Chapter chapter, final String layer) throws DocumentException {
		Paragraph paragraph = new Paragraph(layer, this.HELVETICA12B);
		paragraph.setSpacingBefore(10);
		paragraph.setSpacingAfter(8);
		final Section mainSection = chapter.addSection(paragraph);

		for (final IProcessingTool tool : this.toolsData.keySet()) {
			if (tool.getLayerName().equals(layer)) {
				final TimeAnalysingProcessingData toolData = this.toolsData.get(tool);

				Font helvatica10B = this.HELVETICA10B;
				Font helvatica10 = this.HELVETICA10;
				Font helvatica8 = this.HELVETICA8;
				Color color = Color.BLACK;

				// A tool that processed no elements or used no time is drawn in grey. The font
				// fields are copied before recolouring so the shared instances stay black.
				if ((toolData.overallElements.getOverallCounter() == 0) || (toolData.overalProcessingTime == 0)) {
					color = Color.GRAY;
					helvatica10B = new Font(this.HELVETICA10B);
					helvatica10B.setColor(color);
					helvatica10 = new Font(this.HELVETICA10);
					helvatica10.setColor(color);
					helvatica8 = new Font(this.HELVETICA8);
					helvatica8.setColor(color);
				}

				paragraph = new Paragraph(tool.getName(), helvatica10B);
				paragraph.setSpacingBefore(8);
				final Section section = mainSection.addSection(paragraph);

				section.add(new Paragraph(tool.getDescription(), helvatica10));
				section.add(new Paragraph("Layer: " + tool.getLayerName(), helvatica10));

				// Mean per element is total tool time divided by the number of distinct elements
				// the tool processed, for example 300 ms over 4 elements gives 75. It stays 0 when
				// no elements were counted.
				double toolMeanTime = 0;
				if (toolData.overallElements.getOverallCounter() > 0) {
					toolMeanTime = toolData.overalProcessingTime / (double) toolData.overallElements.getOverallCounter();
				}

				// Two rows, a header and values, with eight columns. The init and memory columns
				// come from ProcessingToolsManager and show "N/A" when it has no value for the
				// tool.
				final String[][] toolTimes = new String[2][8];
				toolTimes[0][0] = "Total Processing Time [ms]";
				toolTimes[0][1] = "Init Time [ms]";
				toolTimes[0][2] = "Mean Time / element [ms]";
				toolTimes[0][3] = "Stddev (estimator) [ms]";
				toolTimes[0][4] = "Max Time / element [ms]";
				toolTimes[0][5] = "Min Time / element [ms]";
				toolTimes[0][6] = "Heap Init Memory Usage [KB]:";
				toolTimes[0][7] = "Mean Heap Memory Usage while processing element [KB]:";
				final Long initTime = ProcessingToolsManager.getInstance().getToolInitTime(tool);
				final Long initMemory = ProcessingToolsManager.getInstance().getToolInitHeapMemoryUsage(tool);
				final Double meanMemory = ProcessingToolsManager.getInstance().getMeanMemoryUsagePerElement(tool);

				toolTimes[1][0] = "" + toolData.overalProcessingTime;
				if (initTime == null) {
					toolTimes[1][1] = "N/A";
				} else {
					toolTimes[1][1] = initTime.toString();
				}
				toolTimes[1][2] = "" + this.formatter.format(toolMeanTime);
				// Uses the n - 1 sample estimator over the per-element times of this tool, for
				// example times 10, 20 and 30 with mean 20 give sqrt(200 / 2) = 10.
				toolTimes[1][3] = this.formatter.format(this.computeStdDevProcessingTime(tool, toolMeanTime));
				toolTimes[1][4] = "" + this.computeMaxProcessingTime(tool);
				toolTimes[1][5] = "" + this.computeMinProcessingTime(tool);
				if (initMemory == null) {
					toolTimes[1][6] = "N/A";
				} else {
					// Converts bytes to KB with a divide by 1024, for example 2048000 becomes
					// "2000".
					toolTimes[1][6] = this.formatter.format(initMemory.longValue() / 1024.0);
				}
				if (meanMemory == null) {
					toolTimes[1][7] = "N/A";
				} else {
					toolTimes[1][7] = this.formatter.format(meanMemory.doubleValue() / 1024.0);
				}

				section.add(this.createTable(toolTimes, null, color));

				section.add(new Paragraph("Input Annotations: ", helvatica10));
				// The iText list class is written out in full because java.util.List is imported.
				// These lists are unordered with a symbol indent of 10.
				com.lowagie.text.List list = new com.lowagie.text.List(false, 10);
				list.setIndentationLeft(10);
				for (final String ann : tool.getInputAnnotationsTypes()) {
					final ListItem listItem = new ListItem(ann, helvatica8);
					list.add(listItem);
				}
				section.add(list);

				section.add(new Paragraph("Output Annotations: ", helvatica10));
				list = new com.lowagie.text.List(false, 10);
				list.setIndentationLeft(10);
				for (final String ann : tool.getOutputAnnotationsTypes()) {
					final ListItem listItem = new ListItem(ann, helvatica8);
					list.add(listItem);
				}
				section.add(list);

				section.add(new Paragraph("Elements processed: ", helvatica10));
				// Distinct elements of each type this tool processed, counted across all
				// gatherers.
				final String[][] processedElementsData = this.prepareProcessedElementsInToolData(toolData);
				section.add(this.createTable(processedElementsData, null, color));
			}
		}

	}

	/**
	 * Squares the difference between each element's time in this tool and the given mean, divides
	 * the sum by n - 1 and takes the root. Elements the tool never processed are skipped.
	 */
	private double computeStdDevProcessingTime(final IProcessingTool tool, final double toolMeanTime) {
		double std = 0;
		double n = 0;
		for (final Map<IProcessingTool, Long> timeMap : this.elementsToProcessinTimesInTools.values()) {
			if (timeMap.containsKey(tool)) {
				std += Math.pow(timeMap.get(tool).longValue() - toolMeanTime, 2);
				n++;
			}
		}
		std = std / (n - 1);
		return Math.sqrt(std);
	}

	/**
	 * Largest per-element time for the tool. It starts at 0, so 0 is returned when the tool
	 * processed nothing.
	 */
	private long computeMaxProcessingTime(final IProcessingTool tool) {
		long max = 0;

		for (final Map<IProcessingTool, Long> timeMap : this.elementsToProcessinTimesInTools.values()) {
			if (timeMap.containsKey(tool)) {
				max = Math.max(max, timeMap.get(tool).longValue());
			}
		}

		return max;
	}

	/**
	 * Long.MAX_VALUE serves as a "no element seen" marker and is reported as 0.
	 */
	private long computeMinProcessingTime(final IProcessingTool tool) {
		long min = Long.MAX_VALUE;

		for (final Map<IProcessingTool, Long> timeMap : this.elementsToProcessinTimesInTools.values()) {
			if (timeMap.containsKey(tool)) {
				min = Math.min(min, timeMap.get(tool).longValue());
			}
		}

		return (min == Long.MAX_VALUE) ? 0 : min;
	}

	/**
	 * Singular type labels form the header row, and the values are looked up under the plural
	 * counter keys.
	 */
	private String[][] prepareProcessedElementsInToolData(final TimeAnalysingProcessingData toolData) {
		final String[][] result = new String[2][5];

		result[0][0] = TimeAnalyzingReportingController.ACTOR;
		result[1][0] = "" + toolData.overallElements.getCounter(TimeAnalyzingReportingController.ACTORS);
		result[0][1] = TimeAnalyzingReportingController.BUSINESS_OBJECT;
		result[1][1] = "" + toolData.overallElements.getCounter(TimeAnalyzingReportingController.BUSINESS_OBJECTS);
		result[0][2] = TimeAnalyzingReportingController.USE_CASE;
		result[1][2] = "" + toolData.overallElements.getCounter(TimeAnalyzingReportingController.USE_CASES);
		result[0][3] = TimeAnalyzingReportingController.SCENARIO_ITEM;
		result[1][3] = "" + toolData.overallElements.getCounter(TimeAnalyzingReportingController.SCENARIO_ITEMS);
		result[0][4] = TimeAnalyzingReportingController.ANNOTATED_TEXT;
		result[1][4] = "" + toolData.overallElements.getCounter(TimeAnalyzingReportingController.ANNOTATED_TEXTS);
		return result;
	}

	/**
	 * Chapter 1 covers processed-element counts, the overall and per-tool times, per-type,
	 * per-layer and per-language breakdowns, annotation counts and JVM memory usage. The data
	 * arrays are built and sorted before the charts, because each chart and its table read the
	 * same array.
	 */
	private void createOverallChapter(final Document document) throws DocumentException {
		Paragraph paragraph = new Paragraph("Overall Information", this.HELVETICA18B);
		paragraph.setSpacingAfter(10);

		final Chapter chapter = new Chapter(paragraph, 1);
		chapter.setNumberDepth(2);

		paragraph = new Paragraph("Processed elements");
		Section section = chapter.addSection(paragraph);

		final String[][] processedElementsData = this.prepareProcessedElementsData();
		// Overall element counts, deduplicated across all tools and gatherers.
		section.add(this.createTable(processedElementsData, null));

		paragraph = new Paragraph("Processing Time");
		final Section mainSection = chapter.addSection(paragraph);

		com.lowagie.text.List list = new com.lowagie.text.List(false, 10);
		list.setIndentationLeft(10);

		// Overall Time comes from the sorted non-tool and additions entries with nested START/END
		// handling. The tools figure on the next item is instead the plain sum of per-tool times.
		ListItem listItem = new ListItem("Overall Time: " + this.overallData.overalProcessingTime + " [ms]", this.HELVETICA10);
		list.add(listItem);
		listItem = new ListItem("Overall Tools Processing Time: " + this.computeToolsProcessingTime() + " [ms]", this.HELVETICA10);
		list.add(listItem);
		// Total tool time divided by the number of tools in toolsData, including tools that
		// recorded no time.
		listItem = new ListItem("Mean Time per Tool: " + this.formatter.format(this.computeMeanTimePerTool()) + " [ms] (" + this.toolsData.values().size()
				+ " tools)", this.HELVETICA10);
		list.add(listItem);
		// Sum of every element's time across all tools, divided by the number of distinct
		// processed elements.
		listItem = new ListItem("Mean Time per Element: " + this.formatter.format(this.computeMeanTimePerElement()) + " [ms] ( "
				+ this.elementsToProcessinTimesInTools.size() + " elements processed)", this.HELVETICA10);
		list.add(listItem);

		mainSection.add(list);

		paragraph = new Paragraph("Tools Processing-Time");
		section = mainSection.addSection(paragraph);

		final String[][] processedToolsOverallTimesData = this.prepareToolsOveralTimeData();
		// Same descending sort by the numeric second column, the header row left first.
		java.util.Arrays.sort(processedToolsOverallTimesData, 1, processedToolsOverallTimesData.length, new Comparator() {

			public int compare(final Object o1, final Object o2) {
				final String[] a1 = (String[]) o1;
				final String[] a2 = (String[]) o2;

				try {
					return (int) (Double.parseDouble(a2[1]) - Double.parseDouble(a1[1]));
				} catch (final NumberFormatException e) {
					return -1;
				}
			}
		});

		final String[][] processedElementsOverallTimesData = this.prepareToolsElementsTimeData();
		final String[][] processingInLayersTimesData = this.prepareProcessingInLayersTimeData();
		final String[][] processingInLanguageTimesData = this.prepareProcessingInLanguagesTimeData();
		final String[][] processingAnnotationsNumberData = this.prepareProcessingAnnotationsNumberData();
		// The same descending sort on the count column, so the most frequently added annotation
		// type comes first.
		java.util.Arrays.sort(processingAnnotationsNumberData, 1, processingAnnotationsNumberData.length, new Comparator() {

			public int compare(final Object o1, final Object o2) {
				final String[] a1 = (String[]) o1;
				final String[] a2 = (String[]) o2;

				try {
					return (int) (Double.parseDouble(a2[1]) - Double.parseDouble(a1[1]));
				} catch (final NumberFormatException e) {
					return -1;
				}
			}
		});
		final String[][] processingTempAnnotationsRemovedNumberData = this.prepareProcessingTempAnnotationsRemovedNumberData();
		// The same descending sort for removed temporary annotations.
		java.util.Arrays.sort(processingTempAnnotationsRemovedNumberData, 1, processingTempAnnotationsRemovedNumberData.length, new Comparator() {

			public int compare(final Object o1, final Object o2) {
				final String[] a1 = (String[]) o1;
				final String[] a2 = (String[]) o2;

				try {
					return (int) (Double.parseDouble(a2[1]) - Double.parseDouble(a1[1]));
				} catch (final NumberFormatException e) {
					return -1;
				}
			}
		});

		// Both tool charts are built from the sorted array, and the bars follow its row order
		// because the category dataset keeps insertion order.
		Image img = this.createToolsTotalProcessingTimeChart(processedToolsOverallTimesData);
		section.add(img);
		img = this.createToolsMeanProcessingTimeChart(processedToolsOverallTimesData);
		section.add(img);
		// A 4:1:1 width ratio gives the tool name two thirds of the table width.
		section.add(this.createTable(processedToolsOverallTimesData, new int[] { 4, 1, 1 }));

		paragraph = new Paragraph("Model Elements Processing-Time");
		section = mainSection.addSection(paragraph);
		paragraph = new Paragraph(
				"Time (processing time of this element only), Time with sub-elements (processing time of this element and sub-elements in the model), "
						+ "Mean (mean processing time of this element only), Mean with sub-elements (mean "
						+ "processing time of this element and sub-elements in the model)", this.HELVETICA10);
		paragraph.setAlignment(Paragraph.ALIGN_JUSTIFIED);
		section.add(paragraph);

		// Fixed five-row element-type data, so both element charts plot five categories in two
		// series.
		img = this.createElementsTotalProcessingTimeChart(processedElementsOverallTimesData);
		section.add(img);
		img = this.createElementsMeanProcessingTimeChart(processedElementsOverallTimesData);
		section.add(img);
		section.add(this.createTable(processedElementsOverallTimesData, new int[] { 2, 1, 1, 1, 1 }));

		// Layer totals, each with the mean per tool in the layer.
		img = this.createProcessingInLayersChart(processingInLayersTimesData);
		section.add(img);
		section.add(this.createTable(processingInLayersTimesData, new int[] { 2, 1, 1 }));

		// Per-language totals, each with the mean per tool for that language.
		img = this.createProcessingInLangaugesChart(processingInLanguageTimesData);
		section.add(img);
		section.add(this.createTable(processingInLanguageTimesData, new int[] { 2, 1, 1 }));

		paragraph = new Paragraph("Processing results");
		final Section mainSection2 = chapter.addSection(paragraph);

		list = new com.lowagie.text.List(false, 10);
		list.setIndentationLeft(10);

		// Totals over all annotation types and all gatherers.
		listItem = new ListItem("Annotations Added: " + this.overallData.overallAnnotationsAdded.getOverallCounter(), this.HELVETICA10);
		list.add(listItem);
		listItem = new ListItem("Temporary Annotations Removed: " + this.overallData.overallTempAnnotationsRemoved.getOverallCounter(), this.HELVETICA10);
		list.add(listItem);

		mainSection2.add(list);

		img = this.createProcessingAnnotationsNumbersChart(processingAnnotationsNumberData);
		mainSection2.add(img);
		mainSection2.add(this.createTable(processingAnnotationsNumberData, new int[] { 2, 1 }));
		img = this.createRemovedAnnotationsNumbersChart(processingTempAnnotationsRemovedNumberData);
		mainSection2.add(img);
		mainSection2.add(this.createTable(processingTempAnnotationsRemovedNumberData, new int[] { 2, 1 }));

		// The memory chart sits as a subsection under Processing results.
		paragraph = new Paragraph("Memory Usage");
		final Section mainSection3 = mainSection2.addSection(paragraph);

		img = this.createMemoryUsageChart();
		mainSection3.add(img);

		document.add(chapter);
	}

	/**
	 * Builds one time series per tool from every gatherer's memory entries. Each entry's target is
	 * cast to MemoryUsage and its used bytes are plotted in KB. addOrUpdate keeps only the later
	 * value when two samples fall in the same millisecond. The chart grows 10 px in height for
	 * each tool in toolsData.
	 */
	private Image createMemoryUsageChart() {
		final Map<IProcessingTool, TimeSeries> toolsSeries = new HashMap<IProcessingTool, TimeSeries>();
		final TimeSeriesCollection dataset = new TimeSeriesCollection();

		for (final TimeAnalyzingDataGatherer gatherer : this.gatherers) {
			for (final Map.Entry<IProcessingTool, List<LogEntry>> entry : gatherer.getToolMemoryUsages().entrySet()) {
				if (!toolsSeries.containsKey(entry.getKey())) {
					toolsSeries.put(entry.getKey(), new TimeSeries(entry.getKey().getName(), Millisecond.class));
				}

				final TimeSeries serie = toolsSeries.get(entry.getKey());
				for (final LogEntry logEntry : entry.getValue()) {
					final Millisecond time = new Millisecond(logEntry.getDate());
					serie.addOrUpdate(time, ((MemoryUsage) logEntry.getTarget()).getUsed() / 1024.0);
				}
			}
		}

		for (final TimeSeries timeSerie : toolsSeries.values()) {
			dataset.addSeries(timeSerie);
		}

		final int width = 480;
		final int height = 180 + (this.toolsData.size() * 10);

		final Image chart = this.createTimeChart("JVM Memory Usage", "Time", "Memory Usage [KB]", dataset, width, height, true);

		return chart;
	}

	/**
	 * One row per annotation type known to the removed-annotations counter, after a header row.
	 * The rows follow the counter's key order until the caller sorts them.
	 */
	private String[][] prepareProcessingTempAnnotationsRemovedNumberData() {
		final String[][] result = new String[this.overallData.overallTempAnnotationsRemoved.getKeys().size() + 1][2];

		result[0][0] = "Temporary Annotation Type";
		result[0][1] = "Removed";
		int index = 1;
		for (final String annType : this.overallData.overallTempAnnotationsRemoved.getKeys()) {
			result[index][0] = annType;
			result[index][1] = "" + this.overallData.overallTempAnnotationsRemoved.getCounter(annType);

			index++;
		}

		return result;
	}

	/**
	 * Height grows 10 px per category above a 90 px base, for example 5 annotation types give 140.
	 */
	private Image createProcessingAnnotationsNumbersChart(final String[][] data) {
		final DefaultCategoryDataset dataset = new DefaultCategoryDataset();

		for (int i = 1; i < data.length; i++) {
			dataset.setValue(Double.parseDouble(data[i][1]), "total", data[i][0]);
		}

		final int width = 480;
		final int height = 90 + (dataset.getColumnCount() * 10);

		final Image chart = this.createVerticalBarChart("Annotations Added", "annotation type", "number added", dataset, width, height, false);

		return chart;
	}

	private Image createRemovedAnnotationsNumbersChart(final String[][] data) {
		final DefaultCategoryDataset dataset = new DefaultCategoryDataset();

		for (int i = 1; i < data.length; i++) {
			dataset.setValue(Double.parseDouble(data[i][1]), "total", data[i][0]);
		}

		final int width = 480;
		final int height = 90 + (dataset.getColumnCount() * 10);

		final Image chart = this.createVerticalBarChart("Temporary Annotations Removed", "annotation type", "number removed", dataset, width, height, false);

		return chart;
	}

	private String[][] prepareProcessingAnnotationsNumberData() {
		final String[][] result = new String[this.overallData.overallAnnotationsAdded.getKeys().size() + 1][2];

		result[0][0] = "Annotation Type";
		result[0][1] = "Added";
		int index = 1;
		for (final String annType : this.overallData.overallAnnotationsAdded.getKeys()) {
			result[index][0] = annType;
			result[index][1] = "" + this.overallData.overallAnnotationsAdded.getCounter(annType);

			index++;
		}

		return result;
	}

	private Image createProcessingInLangaugesChart(final String[][] data) {
		final DefaultCategoryDataset dataset = new DefaultCategoryDataset();

		for (int i = 1; i < data.length; i++) {
			// Both series use the padded short name as the category key, so the total and mean
			// bars of a language sit together.
			dataset.setValue(Double.parseDouble(data[i][1]), "total", this.prepareShortName(data[i][0]));
			dataset.setValue(Double.parseDouble(data[i][2]), "mean / tool", this.prepareShortName(data[i][0]));
		}

		final int width = 480;
		final int height = 90 + (dataset.getColumnCount() * 10);

		final Image chart = this.createVerticalBarChart("Processing Time per Language", "language", "time [ms]", dataset, width, height, true);

		return chart;
	}

	/**
	 * Groups tools by getLanguage(), summing each language's total tool time and counting its
	 * tools. Tools with a null language are grouped under a null key.
	 */
	private String[][] prepareProcessingInLanguagesTimeData() {
		final Map<Language, Long> timePerLanguage = new HashMap<Language, Long>();
		final Map<Language, Long> toolsPerLanguage = new HashMap<Language, Long>();

		for (final Map.Entry<IProcessingTool, TimeAnalysingProcessingData> entry : this.toolsData.entrySet()) {
			final IProcessingTool tool = entry.getKey();
			final TimeAnalysingProcessingData toolData = entry.getValue();

			if (!timePerLanguage.containsKey(tool.getLanguage())) {
				timePerLanguage.put(tool.getLanguage(), new Long(0));
				toolsPerLanguage.put(tool.getLanguage(), new Long(0));
			}

			// Each tool adds its whole processing time and a count of one to its language, for
			// example three tools with 900 ms in total give a mean of "300".
			timePerLanguage.put(tool.getLanguage(), timePerLanguage.get(tool.getLanguage()).longValue() + toolData.overalProcessingTime);
			toolsPerLanguage.put(tool.getLanguage(), toolsPerLanguage.get(tool.getLanguage()).longValue() + 1);
		}

		final String[][] result = new String[timePerLanguage.entrySet().size() + 1][3];
		result[0][0] = "Language";
		result[0][1] = "Total Time";
		result[0][2] = "Mean Time / Tool";

		int index = 1;
		for (final Language lang : timePerLanguage.keySet()) {
			result[index][0] = lang.getName();
			result[index][1] = "" + timePerLanguage.get(lang);
			double mean = 0;
			if (toolsPerLanguage.get(lang).longValue() != 0) {
				mean = timePerLanguage.get(lang).longValue() / toolsPerLanguage.get(lang).doubleValue();
			}
			result[index][2] = "" + this.formatter.format(mean);

			index++;
		}

		return result;
	}

	private Image createProcessingInLayersChart(final String[][] data) {
		final DefaultCategoryDataset dataset = new DefaultCategoryDataset();

		for (int i = 1; i < data.length; i++) {
			dataset.setValue(Double.parseDouble(data[i][1]), "total", this.prepareShortName(data[i][0]));
			dataset.setValue(Double.parseDouble(data[i][2]), "mean / tool", this.prepareShortName(data[i][0]));
		}

		final int width = 480;
		final int height = 90 + (dataset.getColumnCount() * 10);

		final Image chart = this.createVerticalBarChart("Processing Time per Layer", "layer name", "time [ms]", dataset, width, height, true);

		return chart;
	}

	/**
	 * One header row plus the three fixed layer rows, whose names must match
	 * IProcessingTool.getLayerName() exactly to collect any tools.
	 */
	private String[][] prepareProcessingInLayersTimeData() {
		final String[][] result = new String[4][3];

		result[0][0] = "Layer Name";
		result[0][1] = "Total Time";
		result[0][2] = "Mean Time / Tool";

		result[1][0] = "Language Tools Layer (LTL)";
		result[1][1] = "" + this.computerOveralProcessingTimeForLayer("Language Tools Layer (LTL)");
		result[1][2] = "" + this.formatter.format(this.computerMeanProcessingTimeForLayer("Language Tools Layer (LTL)"));

		result[2][0] = "Uniforming Tools Layer (UTL)";
		result[2][1] = "" + this.computerOveralProcessingTimeForLayer("Uniforming Tools Layer (UTL)");
		result[2][2] = "" + this.formatter.format(this.computerMeanProcessingTimeForLayer("Uniforming Tools Layer (UTL)"));

		result[3][0] = "Analysis Tools Layer (ATL)";
		result[3][1] = "" + this.computerOveralProcessingTimeForLayer("Analysis Tools Layer (ATL)");
		result[3][2] = "" + this.formatter.format(this.computerMeanProcessingTimeForLayer("Analysis Tools Layer (ATL)"));

		return result;
	}

	/**
	 * Averages total time over the tools in the layer, for example 100 ms and 300 ms give 200. A
	 * layer with no tools gives 0.
	 */
	private double computerMeanProcessingTimeForLayer(final String layerName) {
		double result = 0.0;

		int no = 0;
		for (final Map.Entry<IProcessingTool, TimeAnalysingProcessingData> entry : this.toolsData.entrySet()) {
			if (entry.getKey().getLayerName().equals(layerName)) {
				result += entry.getValue().overalProcessingTime;
				no++;
			}
		}

		if (no == 0) {
			return 0;
		}

		return result / no;
	}

	/**
	 * Sums the total processing times of the tools whose layer name matches.
	 */
	private long computerOveralProcessingTimeForLayer(final String layerName) {
		long result = 0;

		for (final Map.Entry<IProcessingTool, TimeAnalysingProcessingData> entry : this.toolsData.entrySet()) {
			if (entry.getKey().getLayerName().equals(layerName)) {
				result += entry.getValue().overalProcessingTime;
			}
		}

		return result;
	}

	/**
	 * Uses a fixed 140 px height because the data always has the same five element types.
	 */
	private Image createElementsTotalProcessingTimeChart(final String[][] data) {
		final DefaultCategoryDataset dataset = new DefaultCategoryDataset();

		for (int i = 1; i < data.length; i++) {
			dataset.setValue(Double.parseDouble(data[i][1]), "time", data[i][0]);
			dataset.setValue(Double.parseDouble(data[i][2]), "time with sub-elements", data[i][0]);
		}

		final int width = 480;
		final int height = 140;

		final Image chart = this.createVerticalBarChart("Elements Total Processing Time", "element", "time [ms]", dataset, width, height, true);

		return chart;
	}

	/**
	 * Plots the two mean columns, 3 and 4, for the same five types.
	 */
	private Image createElementsMeanProcessingTimeChart(final String[][] data) {
		final DefaultCategoryDataset dataset = new DefaultCategoryDataset();

		for (int i = 1; i < data.length; i++) {
			dataset.setValue(Double.parseDouble(data[i][3]), "time", data[i][0]);
			dataset.setValue(Double.parseDouble(data[i][4]), "time with sub-elements", data[i][0]);
		}

		final int width = 480;
		final int height = 140;

		final Image chart = this.createVerticalBarChart("Elements Mean Processing Time", "element", "time [ms]", dataset, width, height, true);

		return chart;
	}

	/**
	 * Header plus one row per model type. The plain time columns hold double sums, so they are
	 * printed with a trailing ".0".
	 */
	private String[][] prepareToolsElementsTimeData() {
		final String[][] result = new String[6][5];

		result[0][0] = "Element";
		result[0][1] = "Time";
		result[0][2] = "Time with sub-elements";
		result[0][3] = "Mean Time";
		result[0][4] = "Mean Time with sub-elements";

		result[1][0] = "Actor";
		result[1][1] = "" + this.computeOverallTime(Actor.class);
		result[1][2] = "" + this.computeOverallTimeWithSubelement(Actor.class);
		result[1][3] = "" + this.formatter.format(this.computeMeanTime(Actor.class));
		result[1][4] = "" + this.formatter.format(this.computeMeanTimeWithSubelements(Actor.class));

		result[2][0] = "Business Object";
		result[2][1] = "" + this.computeOverallTime(BusinessObject.class);
		result[2][2] = "" + this.computeOverallTimeWithSubelement(BusinessObject.class);
		result[2][3] = "" + this.formatter.format(this.computeMeanTime(BusinessObject.class));
		result[2][4] = "" + this.formatter.format(this.computeMeanTimeWithSubelements(BusinessObject.class));

		result[3][0] = "Use Case";
		result[3][1] = "" + this.computeOverallTime(UseCase.class);
		result[3][2] = "" + this.computeOverallTimeWithSubelement(UseCase.class);
		result[3][3] = "" + this.formatter.format(this.computeMeanTime(UseCase.class));
		result[3][4] = "" + this.formatter.format(this.computeMeanTimeWithSubelements(UseCase.class));

		result[4][0] = "Scenario Item";
		result[4][1] = "" + this.computeOverallTime(ScenarioItem.class);
		result[4][2] = "" + this.computeOverallTimeWithSubelement(ScenarioItem.class);
		result[4][3] = "" + this.formatter.format(this.computeMeanTime(ScenarioItem.class));
		result[4][4] = "" + this.formatter.format(this.computeMeanTimeWithSubelements(ScenarioItem.class));

		result[5][0] = "Annotated Text";
		result[5][1] = "" + this.computeOverallTime(AnnotatedText.class);
		result[5][2] = "" + this.computeOverallTimeWithSubelement(AnnotatedText.class);
		result[5][3] = "" + this.formatter.format(this.computeMeanTime(AnnotatedText.class));
		result[5][4] = "" + this.formatter.format(this.computeMeanTimeWithSubelements(AnnotatedText.class));

		return result;
	}

	/**
	 * Counts every element that is of the type or contained in such an element, then divides the
	 * summed time by that count. For example, one use case with 40 ms containing two scenario
	 * items of 10 ms each gives 60 / 3 = 20.
	 */
	private double computeMeanTimeWithSubelements(final Class<?> elementClass) {
		int no = 0;

		for (final Map.Entry<Object, Map<IProcessingTool, Long>> elemEntry : this.elementsToProcessinTimesInTools.entrySet()) {
			final Object element = elemEntry.getKey();

			if (elementClass.isAssignableFrom(element.getClass()) || this.isAPartOf(element, elementClass)) {
				no++;
			}
		}

		if (no == 0) {
			return 0;
		}

		return this.computeOverallTimeWithSubelement(elementClass) / no;
	}

	/**
	 * Adds all tool times of each element that is of the type or has an ancestor of that type.
	 * Each element is added once, however many of its ancestors match.
	 */
	private double computeOverallTimeWithSubelement(final Class<?> elementClass) {
		double result = 0.0;

		for (final Map.Entry<Object, Map<IProcessingTool, Long>> elemEntry : this.elementsToProcessinTimesInTools.entrySet()) {
			if (elementClass.isAssignableFrom(elemEntry.getKey().getClass()) || this.isAPartOf(elemEntry.getKey(), elementClass)) {
				for (final Long time : elemEntry.getValue().values()) {
					result += time;
				}
			}
		}
		return result;
	}

	/**
	 * Walks up the EMF container chain and returns true at the first ancestor whose class is
	 * assignable to elementClass. Objects that are not EObjects, and roots, give false.
	 */
	private boolean isAPartOf(final Object object, final Class<?> elementClass) {
		if (object instanceof EObject) {
			final EObject eobject = (EObject) object;

			if (eobject.eContainer() != null) {
				if (elementClass.isAssignableFrom(eobject.eContainer().getClass())) {
					return true;
				} else {
					return this.isAPartOf(eobject.eContainer(), elementClass);
				}
			}
		}

		return false;
	}

	/**
	 * Mean over direct instances of the type only, each contributing its time across all tools.
	 * With no instances the result is 0.
	 */
	private double computeMeanTime(final Class<?> elementClass) {
		double result = 0.0;
		int no = 0;
		for (final Map.Entry<Object, Map<IProcessingTool, Long>> elemEntry : this.elementsToProcessinTimesInTools.entrySet()) {
			if (elementClass.isAssignableFrom(elemEntry.getKey().getClass())) {
				for (final Long time : elemEntry.getValue().values()) {
					result += time;
				}
				no++;
			}
		}
		if (no == 0) {
			return 0;
		}
		return result / no;
	}

	/**
	 * Total over direct instances only, with contained sub-elements left out.
	 */
	private double computeOverallTime(final Class<?> elementClass) {
		double result = 0.0;

		for (final Map.Entry<Object, Map<IProcessingTool, Long>> elemEntry : this.elementsToProcessinTimesInTools.entrySet()) {
			if (elementClass.isAssignableFrom(elemEntry.getKey().getClass())) {
				for (final Long time : elemEntry.getValue().values()) {
					result += time;
				}
			}
		}
		return result;
	}

	/**
	 * One row per tool holding its name, its total time and its time per distinct element, with
	 * "0" when it processed no elements.
	 */
	private String[][] prepareToolsOveralTimeData() {
		final String[][] result = new String[this.toolsData.entrySet().size() + 1][3];

		result[0][0] = "Tool Name";
		result[0][1] = "Total Processing Time";
		result[0][2] = "Mean Processing Time / element";

		int index = 1;
		for (final Map.Entry<IProcessingTool, TimeAnalysingProcessingData> entry : this.toolsData.entrySet()) {
			result[index][0] = entry.getKey().getName();
			result[index][1] = "" + entry.getValue().overalProcessingTime;

			if (entry.getValue().overallElements.getOverallCounter() != 0) {
				result[index][2] = "" + this.formatter.format(entry.getValue().overalProcessingTime / (double) entry.getValue().overallElements.getOverallCounter());
			} else {
				result[index][2] = "0";
			}
			index++;
		}
		return result;
	}

	private Image createToolsMeanProcessingTimeChart(final String[][] processedToolsOverallTimesData) {
		final DefaultCategoryDataset dataset = new DefaultCategoryDataset();

		for (int i = 1; i < processedToolsOverallTimesData.length; i++) {
			// Means are stored as formatted strings, so they are parsed back as doubles. The US
			// separator set in the formatter keeps them parseable.
			dataset.setValue(Double.parseDouble(processedToolsOverallTimesData[i][2]), "mean / element", this.prepareShortName(processedToolsOverallTimesData[i][0]));
		}

		final int width = 480;
		final int height = 90 + (dataset.getColumnCount() * 10);

		final Image chart = this.createVerticalBarChart("Tools Mean Processing Time", "tool name", "time [ms]", dataset, width, height, false);

		return chart;
	}

	private Image createToolsTotalProcessingTimeChart(final String[][] processedToolsOverallTimesData) {
		final DefaultCategoryDataset dataset = new DefaultCategoryDataset();

		for (int i = 1; i < processedToolsOverallTimesData.length; i++) {
			// Total times are written as raw long values, so Long.parseLong reads them.
			dataset.setValue(Long.parseLong(processedToolsOverallTimesData[i][1]), "total", this.prepareShortName(processedToolsOverallTimesData[i][0]));
		}

		final int width = 480;
		final int height = 90 + (dataset.getColumnCount() * 10);

		final Image chart = this.createVerticalBarChart("Tools Total Processing Time", "tool name", "time [ms]", dataset, width, height, false);

		return chart;
	}

	/**
	 * One slice per tool sized by its total time. Height adds 10 px for every two slices, using
	 * integer division, for example 5 tools give 350 + 20 = 370.
	 */
	private Image createToolsProcessingTimeShareChart() {
		final DefaultPieDataset dataset = new DefaultPieDataset();

		for (final Map.Entry<IProcessingTool, TimeAnalysingProcessingData> entry : this.toolsData.entrySet()) {
			dataset.setValue(this.prepareShortName(entry.getKey().getName()), entry.getValue().overalProcessingTime);
		}

		final int width = 400;
		final int height = 350 + ((dataset.getItemCount() / 2) * 10);

		return this.createPieChart("Processing Tools Times Share", dataset, width, height, true);
	}

	/**
	 * Short names are padded with spaces to 49 characters. Names of 45 or more characters keep
	 * only their last 45 behind "...", for example a 60-character name keeps characters 15 to 59.
	 */
	private String prepareShortName(final String name) {
		if (name.length() < 45) {
			final StringBuffer tmp = new StringBuffer();

			for (int i = name.length(); i < 49; i++) {
				tmp.append(" ");
			}

			return name + tmp.toString();
		} else {
			return "..." + name.substring(name.length() - 45);
		}
	}

	/**
	 * Draws the bars with PlotOrientation.HORIZONTAL, so categories run down the vertical axis and
	 * values run along the horizontal axis. Tooltips are enabled and URLs are not.
	 */
	private Image createVerticalBarChart(final String title, final String categoryLabel, final String rangeLabel, final DefaultCategoryDataset dataset,
			final int width, final int height, final boolean legend) {
		final JFreeChart chart = ChartFactory
				.createBarChart(title, categoryLabel, rangeLabel, dataset, PlotOrientation.HORIZONTAL, legend, true, false);
		chart.setBackgroundPaint(TimeAnalyzingReportingController.CHART_BACKGROUND);

		chart.getTitle().setFont(new java.awt.Font("Helvatica", java.awt.Font.BOLD, 10));

		if (legend) {
			chart.getLegend().setBorder(BlockBorder.NONE);
			// With a legend enabled, the legend is subtitle 0, which is why that index is cast to
			// LegendTitle.
			final LegendTitle sub = (LegendTitle) chart.getSubtitle(0);
			sub.setItemFont(new java.awt.Font("Helvatica", java.awt.Font.PLAIN, 9));
		}

		final CategoryPlot plot = (CategoryPlot) chart.getPlot();

		final BarRenderer renderer = (BarRenderer) plot.getRenderer();
		renderer.setDrawBarOutline(false);
		renderer.setItemMargin(0);

		final CategoryAxis domainAxis = plot.getDomainAxis();
		domainAxis.setLabelFont(new java.awt.Font("Helvatica", java.awt.Font.PLAIN, 10));
		domainAxis.setTickLabelFont(new java.awt.Font("Helvatica", java.awt.Font.BOLD, 8));
		// A ratio of 6 lets long, padded category labels take wide space before being truncated.
		domainAxis.setMaximumCategoryLabelWidthRatio(6.0f);

		final ValueAxis rangeAxis = plot.getRangeAxis();
		rangeAxis.setLabelFont(new java.awt.Font("Helvatica", java.awt.Font.PLAIN, 10));
		rangeAxis.setTickLabelFont(new java.awt.Font("Helvatica", java.awt.Font.PLAIN, 9));

		Image img = null;
		// HTML and PDF produce an image; RTF gets the chart as PNG bytes.
		try {
			if (this.fileType == TimeAnalyzingReportingController.HTML) {
				// Spaces in the title become underscores in the PNG file name, so each chart title
				// maps to its own file inside imagesDir.
				final String filePath = this.imagesDir.getAbsolutePath() + File.separatorChar + title.replaceAll(" ", "_") + ".png";
				ChartUtilities.saveChartAsPNG(new File(filePath), chart, width, height);

				img = Image.getInstance(filePath);
				img.setAlignment(Image.ALIGN_CENTER);
			}
			if (this.fileType == TimeAnalyzingReportingController.PDF || this.fileType == TimeAnalyzingReportingController.RTF) {
				final BufferedImage buffImg = chart.createBufferedImage(width, height);
				img = this.fileType == TimeAnalyzingReportingController.RTF ? Image.getInstance(ChartUtilities.encodeAsPNG(buffImg)) : Image.getInstance(buffImg, null);
				img.setAlignment(Image.ALIGN_CENTER);
			}

		} catch (final IOException e) {
			e.printStackTrace();
		} catch (final BadElementException e) {
			e.printStackTrace();
		}

		// Stays null if image creation threw one of the caught exceptions.
		return img;
	}

	/**
	 * Same output handling as the bar chart, but with a time axis. Lines between points can be
	 * turned off through linesVisibleOnTimeChart.
	 */
	private Image createTimeChart(final String title, final String categoryLabel, final String rangeLabel, final XYDataset dataset, final int width,
			final int height, final boolean legend) {
		final JFreeChart chart = ChartFactory.createTimeSeriesChart(title, categoryLabel, rangeLabel, dataset, legend, true, false);
		chart.setBackgroundPaint(TimeAnalyzingReportingController.CHART_BACKGROUND);

		chart.getTitle().setFont(new java.awt.Font("Helvatica", java.awt.Font.BOLD, 10));

		if (legend) {
			chart.getLegend().setBorder(BlockBorder.NONE);
			final LegendTitle sub = (LegendTitle) chart.getSubtitle(0);
			sub.setItemFont(new java.awt.Font("Helvatica", java.awt.Font.PLAIN, 8));
		}

		final XYPlot plot = (XYPlot) chart.getPlot();

		final XYItemRenderer r = plot.getRenderer();
		// Marker styling is applied only when the plot's renderer is an XYLineAndShapeRenderer.
		if (r instanceof XYLineAndShapeRenderer) {
			final XYLineAndShapeRenderer renderer = (XYLineAndShapeRenderer) r;
			renderer.setBaseShapesVisible(true);
			renderer.setBaseShapesFilled(true);
			renderer.setBaseItemLabelFont(new java.awt.Font("Helvatica", java.awt.Font.BOLD, 8));
			renderer.setBaseLinesVisible(this.isLinesVisibleOnTimeChart());
		}

		Image img = null;
		try {
			if (this.fileType == TimeAnalyzingReportingController.HTML) {
				final String filePath = this.imagesDir.getAbsolutePath() + File.separatorChar + title.replaceAll(" ", "_") + ".png";
				ChartUtilities.saveChartAsPNG(new File(filePath), chart, width, height);

				img = Image.getInstance(filePath);
				img.setAlignment(Image.ALIGN_CENTER);
			}
			if (this.fileType == TimeAnalyzingReportingController.PDF || this.fileType == TimeAnalyzingReportingController.RTF) {
				final BufferedImage buffImg = chart.createBufferedImage(width, height);
				img = this.fileType == TimeAnalyzingReportingController.RTF ? Image.getInstance(ChartUtilities.encodeAsPNG(buffImg)) : Image.getInstance(buffImg, null);
				img.setAlignment(Image.ALIGN_CENTER);
			}

		} catch (final IOException e) {
			e.printStackTrace();
		} catch (final BadElementException e) {
			e.printStackTrace();
		}
		return img;
	}

	private Image createPieChart(final String title, final PieDataset dataset, final int width, final int height, final boolean legend) {
		final JFreeChart chart = ChartFactory.createPieChart(title, dataset, legend, false, false);
		chart.setBackgroundPaint(TimeAnalyzingReportingController.CHART_BACKGROUND);

		chart.getTitle().setFont(new java.awt.Font("Helvatica", java.awt.Font.BOLD, 10));
		chart.setTextAntiAlias(true);
		chart.setAntiAlias(true);

		final PiePlot plot = (PiePlot) chart.getPlot();
		// In StandardPieSectionLabelGenerator, {1} is the slice value and {2} its percentage, so
		// each label reads like "120 (15%)".
		final PieSectionLabelGenerator generator = new StandardPieSectionLabelGenerator("{1} ({2})");
		plot.setLabelGenerator(generator);
		plot.setLabelFont(new java.awt.Font("Helvatica", java.awt.Font.ITALIC, 8));

		if (legend) {
			chart.getLegend().setBorder(BlockBorder.NONE);
			final LegendTitle sub = (LegendTitle) chart.getSubtitle(0);
			sub.setItemFont(new java.awt.Font("Helvatica", java.awt.Font.PLAIN, 8));
		}

		Image img = null;
		try {
			if (this.fileType == TimeAnalyzingReportingController.HTML) {
				final String filePath = this.imagesDir.getAbsolutePath() + File.separatorChar + title.replaceAll(" ", "_") + ".png";
				ChartUtilities.saveChartAsPNG(new File(filePath), chart, width, height);

				img = Image.getInstance(filePath);
				img.setAlignment(Image.ALIGN_CENTER);
			}
			if (this.fileType == TimeAnalyzingReportingController.PDF || this.fileType == TimeAnalyzingReportingController.RTF) {
				final BufferedImage buffImg = chart.createBufferedImage(width, height);
				img = this.fileType == TimeAnalyzingReportingController.RTF ? Image.getInstance(ChartUtilities.encodeAsPNG(buffImg)) : Image.getInstance(buffImg, null);
				img.setAlignment(Image.ALIGN_CENTER);
			}

		} catch (final IOException e) {
			e.printStackTrace();
		} catch (final BadElementException e) {
			e.printStackTrace();
		}

		return img;
	}

	/**
	 * Plain sum of per-tool totals, which can differ from the overall time computed from non-tool
	 * entries.
	 */
	private long computeToolsProcessingTime() {
		long result = 0;

		for (final TimeAnalysingProcessingData toolData : this.toolsData.values()) {
			result += toolData.overalProcessingTime;
		}
		return result;
	}

	/**
	 * Sum of per-tool totals divided by the number of tools in toolsData.
	 */
	private double computeMeanTimePerTool() {
		double result = 0;

		for (final TimeAnalysingProcessingData toolData : this.toolsData.values()) {
			result += toolData.overalProcessingTime;
		}

		return result / this.toolsData.values().size();
	}

	/**
	 * Total of every element's time across all tools, divided by the number of distinct processed
	 * elements.
	 */
	private double computeMeanTimePerElement() {
		double result = 0;
		for (final Object element : this.elementsToProcessinTimesInTools.keySet()) {
			double elementTime = 0;
			for (final Long inToolTime : this.elementsToProcessinTimesInTools.get(element).values()) {
				elementTime += inToolTime;
			}
			result += elementTime;
		}

		return result / this.elementsToProcessinTimesInTools.size();
	}

	/**
	 * The same layout as the per-tool element table, filled from the overall counters.
	 */
	private String[][] prepareProcessedElementsData() {
		final String[][] result = new String[2][5];

		result[0][0] = TimeAnalyzingReportingController.ACTOR;
		result[1][0] = "" + this.overallData.overallElements.getCounter(TimeAnalyzingReportingController.ACTORS);
		result[0][1] = TimeAnalyzingReportingController.BUSINESS_OBJECT;
		result[1][1] = "" + this.overallData.overallElements.getCounter(TimeAnalyzingReportingController.BUSINESS_OBJECTS);
		result[0][2] = TimeAnalyzingReportingController.USE_CASE;
		result[1][2] = "" + this.overallData.overallElements.getCounter(TimeAnalyzingReportingController.USE_CASES);
		result[0][3] = TimeAnalyzingReportingController.SCENARIO_ITEM;
		result[1][3] = "" + this.overallData.overallElements.getCounter(TimeAnalyzingReportingController.SCENARIO_ITEMS);
		result[0][4] = TimeAnalyzingReportingController.ANNOTATED_TEXT;
		result[1][4] = "" + this.overallData.overallElements.getCounter(TimeAnalyzingReportingController.ANNOTATED_TEXTS);

		return result;
	}

	/**
	 * Convenience overload that draws the table in black.
	 */
	private Table createTable(final String[][] cells, final int[] columnsWidth) throws DocumentException {
		return this.createTable(cells, columnsWidth, Color.BLACK);
	}

	/**
	 * The column count comes from the header row, and cells are added row by row, so every row
	 * must have that many entries for the grid to line up. Row 0 uses the bold font, and both
	 * fonts are copies recoloured to the given colour. setConvert2pdfptable lets the PDF writer
	 * render the table as a PdfPTable.
	 */
	private Table createTable(final String[][] cells, final int[] columnsWidth, final Color color) throws DocumentException {
		final Table table = new Table(cells[0].length);
		table.setBorderColor(color);
		table.setAlignment(Table.ALIGN_CENTER);

		if (columnsWidth != null) {
			table.setWidths(columnsWidth);
		}
		table.setPadding(2);
		table.setOffset(12);

		Font helvatica8B = new Font(this.HELVETICA8B);
		helvatica8B.setColor(color);
		Font helvatica8 = new Font(this.HELVETICA8);
		helvatica8.setColor(color);
		for (int i = 0; i < cells.length; i++) {
			for (int j = 0; j < cells[i].length; j++) {
				final Cell cell = new Cell(new Paragraph(cells[i][j], (i == 0) ? helvatica8B : helvatica8));
				cell.setBorderColor(color);
				cell.setHorizontalAlignment(Table.ALIGN_CENTER);
				table.addCell(cell);
			}
		}
		table.setConvert2pdfptable(true);

		return table;
	}

	/**
	 * The 250 pt spacing pushes the title down the page. The generation time uses the default
	 * locale's format, and newPage keeps the chapters off the title page.
	 */
	private void createTitlePage(final Document document) throws DocumentException {
		Paragraph title = new Paragraph("Open NLP VelneZa", this.HELVETICA28B);
		title.setAlignment(Paragraph.ALIGN_CENTER);
		title.setSpacingBefore(250);
		document.add(title);

		Paragraph subtitle = new Paragraph("Processing Time Report", this.HELVETICA20B);
		subtitle.setAlignment(Paragraph.ALIGN_CENTER);
		subtitle.setSpacingAfter(5);
		document.add(subtitle);

		Paragraph generated = new Paragraph("Generated: " + new Date().toLocaleString(), this.HELVETICA12I);
		generated.setAlignment(Paragraph.ALIGN_CENTER);
		document.add(generated);

		document.newPage();
	}

	/**
	 * Must be set before generateReport, because the memory chart reads it while the report is
	 * being built.
	 */
	public void setLinesVisibleOnTimeChart(final boolean linesVisibleOnTimeChart) {
		this.linesVisibleOnTimeChart = linesVisibleOnTimeChart;
	}

	public boolean isLinesVisibleOnTimeChart() {
		return this.linesVisibleOnTimeChart;
	}

}
