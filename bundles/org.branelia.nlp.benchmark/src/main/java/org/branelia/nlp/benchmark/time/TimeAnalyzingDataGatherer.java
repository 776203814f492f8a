/*
 * Collects benchmark data from two feeds: log entries pushed through newLogEntry and model change
 * notifications pushed through notifyChange. Log entries are sorted into per-tool lists, per-tool
 * memory-usage lists, a tool-less list and a list of annotation removals. Notifications give one
 * added-annotation entry per distinct annotation. An optional scope of change keeps only tool
 * entries whose targets, and notifications whose notifiers, are among its affected objects; a null
 * scope accepts everything. Getters hand out the live collections, so readers see entries that
 * arrive later.
 */
package org.branelia.nlp.benchmark.time;

import java.lang.management.MemoryUsage;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.branelia.model.RequirementSpecification;
import org.branelia.model.actor.Actor;
import org.branelia.model.annotation.Annotation;
import org.branelia.model.businessobject.BusinessObject;
import org.branelia.model.module.Module;
import org.branelia.model.text.AnnotatedText;
import org.branelia.model.usecase.UseCase;
import org.branelia.nlp.core.change.IScopeOfChange;
import org.branelia.nlp.core.tools.ILogHandler;
import org.branelia.nlp.core.tools.IProcessingTool;
import org.branelia.nlp.core.tools.LogEntry;
import org.branelia.notification.IUCProjectListener;

public class TimeAnalyzingDataGatherer implements ILogHandler, IUCProjectListener {

    private final Map<IProcessingTool, List<LogEntry>> toolEntries = new HashMap<IProcessingTool, List<LogEntry>>();
    private final Map<IProcessingTool, List<LogEntry>> toolMemoryUsages = new HashMap<IProcessingTool, List<LogEntry>>();
    private final List<LogEntry> nonToolEntries = new ArrayList<LogEntry>();
    private final List<LogEntry> annotationsAddedEntries = new ArrayList<LogEntry>();
    private final List<LogEntry> annotationsRemovedEntries = new ArrayList<LogEntry>();

    private final IScopeOfChange scopeOfChange;

    public TimeAnalyzingDataGatherer(IScopeOfChange scopeOfChange) {
        this.scopeOfChange = scopeOfChange;

        this.registerSupportedTypes();
    }

    /**
     * Field initializers run before the constructor body, so this set already exists when
     * registerSupportedTypes fills it, even though it is declared below the constructor.
     */
    protected Set<Class<?>> supportedTypes = new HashSet<Class<?>>();

    /**
     * Registers seven model types; isSupportedType also accepts their subtypes.
     */
    private void registerSupportedTypes() {
        supportedTypes.add(UseCase.class);
        supportedTypes.add(Actor.class);
        supportedTypes.add(BusinessObject.class);
        supportedTypes.add(AnnotatedText.class);
        supportedTypes.add(RequirementSpecification.class);
        supportedTypes.add(Module.class);
        supportedTypes.add(Annotation.class);

    }

    public void newLogEntry(LogEntry logEntry) {
        if (logEntry.getTool() != null) {

            // The key is created before any filtering, so a tool whose entries all fall outside
            // the scope still appears with an empty list.
            if (!toolEntries.containsKey(logEntry.getTool())) {
                toolEntries.put(logEntry.getTool(), new ArrayList<LogEntry>());
            }

            // Memory-usage entries are left out here and skip the scope check. Other entries are
            // kept only when there is no scope or their target is among its affected objects.
            if (!(logEntry.getTarget() instanceof MemoryUsage)
                    && (scopeOfChange == null || this.scopeOfChange.getAffectedObjects().contains(logEntry.getTarget()))) {
                toolEntries.get(logEntry.getTool()).add(logEntry);
            }

            if (logEntry.getTarget() instanceof MemoryUsage) {
                if (!toolMemoryUsages.containsKey(logEntry.getTool()))
                    toolMemoryUsages.put(logEntry.getTool(), new ArrayList<LogEntry>());

                toolMemoryUsages.get(logEntry.getTool()).add(logEntry);
            }

        } else {
            // Every tool-less entry is kept, whatever the scope.
            nonToolEntries.add(logEntry);

            // Removals are recognised only by this exact message with an Annotation target. They
            // are not deduplicated, so logging the same annotation twice counts it twice. The
            // message must be non-null here.
            if (logEntry.getMessage().equals("Removing annotation")
                    && logEntry.getTarget() instanceof org.branelia.model.annotation.Annotation)
                this.annotationsRemovedEntries.add(logEntry);
        }

    }

    public Map<IProcessingTool, List<LogEntry>> getToolEntries() {
        return toolEntries;
    }

    public List<LogEntry> getNonToolEntries() {
        return nonToolEntries;
    }

    public Set<Class<?>> getSupportedTypes() {
        // Returns a read-only view, not a copy, so types added to the set later still show
        // through.
        return Collections.unmodifiableSet(this.supportedTypes);
    }

    /**
     * Return all additions done to the scope of change represented as a LogEntry object
     * 
     * @return List of LogEntries
     */
    public List<LogEntry> getAdditionsEntries() {
        // Returns the same list object that getAnnotationsAddedEntries returns.
        return this.annotationsAddedEntries;
    }

    /**
     * Only Class objects pass the first check, and the loop tests the class itself.
     */
    public boolean isSupportedType(Object o) {
        if (o == null || !(o instanceof Class))
            return false;

        for (Class<?> c : this.supportedTypes) {
            // Example: a Class for a subtype of UseCase gives true, while Object.class gives false
            // because no registered type is a supertype of Object.
            if (c.isAssignableFrom((Class<?>) o))
                return true;
        }

        return false;
    }

    /**
     * Annotations already recorded as added. Both checks in notifyChange share it, so each
     * annotation object yields at most one entry.
     */
    private final Set<Object> added = new HashSet<Object>();

    public void notifyChange(Object msg) {
        if (msg instanceof ENotificationImpl) {
            ENotificationImpl notification = (ENotificationImpl) msg;
            Object target = notification.getNotifier();

            // First path: an ADD on an in-scope notifier whose new value is an unseen Annotation
            // records that new value.
            if ((this.scopeOfChange == null || this.scopeOfChange.getAffectedObjects().contains(target))) {

                if (notification.getEventType() == ENotificationImpl.ADD
                        && notification.getNewValue() instanceof org.branelia.model.annotation.Annotation
                        && !this.added.contains(notification.getNewValue())) {
                    this.annotationsAddedEntries.add(new LogEntry("Annotation Added", null, notification.getNewValue()));
                    this.added.add(notification.getNewValue());
                }
            }

            // The second path ignores the scope: an ADD whose notifier is itself an unseen
            // Annotation records the notifier, so one notification can add two entries.
            if (notification.getEventType() == ENotificationImpl.ADD && target instanceof org.branelia.model.annotation.Annotation
                    && !this.added.contains(target)) {
                this.annotationsAddedEntries.add(new LogEntry("Annotation Added", null, target));
                this.added.add(target);
            }
        }
    }

    /**
     * Returns the number of annotations added to the scope of change.
     * 
     * @return an integer representing the value
     */
    public int getNumberOfAnnotationsAdded() {
        // Counts distinct annotations, because notifyChange deduplicates through the added set.
        return this.annotationsAddedEntries.size();
    }

    /**
     * Return all additions done to the scope of change represented as a LogEntry object
     * 
     * @return List of LogEntries
     */
    public List<LogEntry> getAnnotationsAddedEntries() {
        return this.annotationsAddedEntries;
    }

    /**
     * Returns the number of annotations removed from the scope of change.
     * 
     * @return an integer representing the value
     */
    public int getNumberOfAnnotationsRemoved() {
        return this.annotationsRemovedEntries.size();
    }

    /**
     * Return all removals of annotations represented as a LogEntry object
     * 
     * @return List of LogEntries
     */
    public List<LogEntry> getAnnotationsRemovedEntries() {
        return this.annotationsRemovedEntries;
    }

    public Map<IProcessingTool, List<LogEntry>> getToolMemoryUsages() {
        return toolMemoryUsages;
    }

}
