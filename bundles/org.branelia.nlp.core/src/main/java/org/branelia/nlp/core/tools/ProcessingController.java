/*
 * Builds a scope of change for an input and runs the registered processing tools over the objects
 * it marks as affected. process first clears earlier annotations on those objects, then runs the
 * three tool layers in a fixed order, removes annotations of temporary types, and finally restores
 * references to the cleared annotations. Every model change goes through a non-undoable
 * RecordingCommand on the editing domain of the project that owns the requirement specification.
 * That domain is stored in a field at the start of each process call, so the private helpers only
 * work while process runs, and process is synchronized so two runs cannot share it. Progress goes
 * to an optional monitor, and timing and heap figures go to the logger and the tools manager.
 */
package org.branelia.nlp.core.tools;

import java.lang.management.ManagementFactory;
import java.lang.management.MemoryUsage;
import java.util.Arrays;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.branelia.model.annotation.AnnotatedElement;
import org.branelia.model.annotation.Annotation;
import org.branelia.model.project.UCProject;
import org.branelia.nlp.core.Activator;
import org.branelia.nlp.core.change.AnnotationsClearer;
import org.branelia.nlp.core.change.IScopeOfChange;
import org.branelia.nlp.core.change.ScopeOfChangeBuildingManager;
import org.branelia.nlp.core.languages.Language;
import org.branelia.nlp.core.languages.LanguagesManager;
import org.branelia.nlp.core.preferences.BaseListEditor;
import org.branelia.nlp.core.scope.ScopesManager;
import org.branelia.nlp.core.storage.TemporaryStorage;
import org.branelia.util.ResourceUtils;

/** 
 * Controller that applies the proper steps for the build of the {@link IScopeOfChange}
 * for a specific change and the processing applied. 
 * 
 * Automatically orchestrates the processing tools depending on the change and the types
 * of requirements objects affected and creates a new {@link IScopeOfChange} instance.     
 */
public class ProcessingController{


    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static ProcessingController uniqueInstance = null;

    
    private final LanguagesManager langManager;

    
    private final ProcessingToolsManager toolsManager;

    
    private final ScopeOfChangeBuildingManager scopeOfChangeManager;

    
    private final ScopesManager scopeManger; 
    
	/**
	 * Reassigned at the start of every process call from the project of the current scope of
	 * change; executeUndoless, removeTemporaryAnnotations and processLayer all read it, so they
	 * must not run before process has set it.
	 */
	private TransactionalEditingDomain domain;


	/**
	 * The same logger instance the tools manager exposes, so controller and manager entries land
	 * in one log.
	 */
	private final ProcessingLogger log;

    
    /**
     * Constructor.
     */
    private ProcessingController(){
        // Each collaborator is a singleton fetched once here and held for the controller's
        // lifetime.
        langManager = LanguagesManager.getInstance();
        toolsManager = ProcessingToolsManager.getInstance();
        scopeOfChangeManager = ScopeOfChangeBuildingManager.getInstance();
        scopeManger = ScopesManager.getInstance();
        log = ProcessingToolsManager.getInstance().getLogger();
    }

    
    /**
     * Returns instance of the ProcessingController.
     */
    public static ProcessingController getInstance(){
        if(uniqueInstance == null){
            uniqueInstance = new ProcessingController();
        }
        return uniqueInstance;
    }
        
    
    /**
     * Main method that builds the {@link IScopeOfChange} for the given input
     * and runs the processing layers over the affected objects.
     * 
     * @param monitor the {@link IProgressMonitor} to route the progress information
     *                to. Might be null.
     * @return {@link IScopeOfChange} instance. 
     */
    public synchronized IScopeOfChange process(Object input, final IProgressMonitor monitor){
       	
        // Built outside the try, so if building throws, the finally block below does not run and
        // the monitor is left untouched.
        final IScopeOfChange scopeOfChange = scopeOfChangeManager.buildScopeOfChange(input);
        
        try{
        	
        	// The editing domain is looked up anew per call, so one controller can serve scopes
        	// from different projects.
        	UCProject ucproject = ResourceUtils.getUCProjectForObject(scopeOfChange.getRequirementSpecification());
        	domain = ucproject.getEMFStorage().getEditingDomain();
        	
        	// Keyed by object identity, so two distinct annotations that compare equal remain
        	// separate entries; it is filled during clearing and read back by restoreReferences at
        	// the end.
        	final Map<Annotation, AnnotatedElement> clearedAnnotations = new IdentityHashMap<Annotation, AnnotatedElement>();
        	// A transactional editing domain only accepts model writes inside a command, so even
        	// the clearing step is wrapped in one.
        	executeUndoless(new Runnable(){
				
				public void run() {
		        	/*
		        	 * Clean all previous annotations of the Requirements of the requirement specification 
		        	 * that will be affected
		        	 */
					clearedAnnotations.putAll(AnnotationsClearer.clearAnnotations(scopeOfChange));
				}
			});
        	
        	//Clear temporary storage
        	TemporaryStorage.getInstance().clear();
        	 
        	
            if(monitor != null){
                monitor.beginTask("Fetching affected objects", IProgressMonitor.UNKNOWN);
            }

            // The per-language grouping feeds the language-specific tools, while the full set
            // below feeds the uniform-language tools and the removal of temporary annotations.
            Map<Language, Set<Object>> affectedByLanguages = scopeOfChange.getAffectedGroupedByLanguage();
            log.log(null, "START: fetching affected objects", null);
            Set<Object> allAffected = scopeOfChange.getAffectedObjects();
            log.log(null, "END: fetching affected objects", null);
            
            if(monitor != null){
                monitor.done();
            }
            
            
            //LTL layer
            if(monitor != null){
                // One monitor task spans all three layers; processInTool reports each tool and
                // object pair as a subtask under it.
                monitor.beginTask("Processing Requirements", IProgressMonitor.UNKNOWN);
            }
            log.log(null, "START: processing layer: Language Tools Layer (LTL)", null);
            // Layers run strictly in the order LTL, UTL, ATL, and the layer name selects which
            // tools toolsManager returns, so each later layer runs on the model as the earlier
            // layers left it.
            processLayer(scopeOfChange, affectedByLanguages, allAffected, "Language Tools Layer (LTL)", monitor);
            log.log(null, "END: processing layer: Language Tools Layer (LTL)", null);

            
            //UTL layer
            log.log(null, "START: processing layer: Uniforming Tools Layer (UTL)", null);
            processLayer(scopeOfChange, affectedByLanguages, allAffected, "Uniforming Tools Layer (UTL)", monitor);
            log.log(null, "END: processing layer: Uniforming Tools Layer (UTL)", null);

            //ATL layer
            log.log(null, "START: processing layer: Analysis Tools Layer (ATL)", null);
            processLayer(scopeOfChange, affectedByLanguages, allAffected, "Analysis Tools Layer (ATL)", monitor);
            log.log(null, "END: processing layer: Analysis Tools Layer (ATL)", null);
            
            if(monitor != null){
                monitor.beginTask("Removing Temporary Annotations", IProgressMonitor.UNKNOWN);
            }
            //Remove temporary annotations
            removeTemporaryAnnotations(monitor, allAffected);

            // Kept annotations (a user's transactions) get the rewritten annotations in place of
            // the cleared ones they referenced.
            executeUndoless(new Runnable(){
				
				public void run() {
					// Uses the map of cleared annotations collected in the first command of this
					// call.
					AnnotationsClearer.restoreReferences(scopeOfChange, clearedAnnotations);
				}
			});
            		
		} finally{
		       // Also runs when an OperationCanceledException escapes a tool, so the monitor is
		       // closed on cancellation too.
		       if(monitor != null){
		           monitor.done();
		       }
        }        
        
        return scopeOfChange;
    }
    
	/**
	 * Runs the change in a command on the domain's stack that can be neither undone nor redone.
	 */
	private void executeUndoless(final Runnable change) {
		// canUndo and canRedo return false so the change stays out of the undo and redo history;
		// execute runs doExecute before returning.
		domain.getCommandStack().execute(new RecordingCommand(domain){
			
			@Override
			protected void doExecute() {
				change.run();
			}
			
			@Override
			public boolean canUndo() {
				return false;
			}
			
			@Override
			public boolean canRedo() {
				return false;
			}
			
		});
	}

	/**
	 * Removes from the affected objects the annotations whose types are listed
	 * as temporary in the preferences.
	 * 
	 * @param monitor the progress monitor, might be null
	 * @param allAffected the affected objects
	 */
	private void removeTemporaryAnnotations(final IProgressMonitor monitor, final Set<Object> allAffected) {
		// Type names come from the plug-in preference "listTemporaryAnnotations"; the set gives
		// constant-time lookups for each annotation checked below.
		final String[] tempAnnotationsTypes = BaseListEditor.parseValueToArray(
				Activator.getDefault().getPreferenceStore().getString(
						"listTemporaryAnnotations"));
		final Set<String> tempAnnotationsTypesSet = new HashSet<String>();
		tempAnnotationsTypesSet.addAll(Arrays.asList(tempAnnotationsTypes));

		domain.getCommandStack().execute(new RecordingCommand(domain){
			
			@Override
			protected void doExecute() {
				for (Object object : allAffected) {
					if(object instanceof AnnotatedElement){
					    		AnnotatedElement annElem = (AnnotatedElement) object;
					    		// Matches are collected first and removed in one removeAll call,
					    		// so the annotation list is not modified while it is being
					    		// iterated.
					    		Set<Annotation> annsToBeRemoved = new HashSet<Annotation>();
					    		try {
									if(monitor != null){
									       if(monitor.isCanceled()){
									           // Cancellation is checked once per annotated
									           // element; objects that are not AnnotatedElement are
									           // skipped without a check.
									           throw new OperationCanceledException();
									       }
									       monitor.subTask("Removing Annotations for " + object);
									}
									log.log(null, "START: removing temp annotations", object);
									for (Annotation ann : annElem.getAnnotations()) {
										if(tempAnnotationsTypesSet.contains(ann.getType())){
											log.log(null, "Removing annotation", ann);
											annsToBeRemoved.add(ann);
										}
									}
									annElem.getAnnotations().removeAll(annsToBeRemoved);
									log.log(null, "END: removing temp annotations", object);
					    		} catch(OperationCanceledException e){
					    			// Rethrown here so the generic catch below cannot swallow
					    			// cancellation; the exception leaves the command and ends
					    			// process.
					    			throw new OperationCanceledException();
					    		}catch (Exception e){
					    			// Any other failure on one element is printed and logged at
					    			// SEVERE, and the loop continues with the remaining elements.
					    			e.printStackTrace();
					    			log.log(null, e.getLocalizedMessage(), object, Level.SEVERE);
					    		}
					}
				}
				
			}
			
			@Override
			public boolean canUndo() {
				return false;
			}
			
			@Override
			public boolean canRedo() {
				return false;
			}
			
		});
		
	}

    /**
     * Makes two passes over a layer. First, for each language other than the uniform one, that
     * layer's tools for the language run on that language's objects. Then the uniform-language
     * tools run on all affected objects, skipping any tool whose name already ran in the first
     * pass. Example: if tool "X" is listed for English and for the uniform language and English
     * objects exist, "X" runs only on the English objects, while a uniform-only tool "Y" runs on
     * every affected object.
     */
    private void processLayer(final IScopeOfChange scopeOfChange,
			Map<Language, Set<Object>> affectedByLanguages, final Set<Object> allAffected, String layerName,
				final IProgressMonitor monitor){
		
        //Keep track of the applied tools to avoid reapplication when dealing with Uniform Language
        final Set<String> usedToolsNames = new HashSet<String>();
        for (Language language : affectedByLanguages.keySet()){
            List<IProcessingTool> toolsChain = toolsManager.getTools(layerName, language);
            // A null chain means the layer has no tools for that language; the uniform language is
            // skipped here because the second pass below handles it.
            if(toolsChain != null && !language.equals(Language.UNIFORM_LANGUAGE)){
	            final Set<Object> objectsToProcess = affectedByLanguages.get(language);
	            for (final IProcessingTool processingTool : toolsChain) {
	            	if(processingTool.isEnabled()){
	    				log.log(processingTool, "Tool processing turn start", null);
	    				log.log(processingTool, "Memory Usage", ManagementFactory.getMemoryMXBean().getHeapMemoryUsage());
	    				try {
	    					MemoryUsage mem2;
	    					MemoryUsage mem1;
	    					// A disposed tool is initialized just before use, and the init time in
	    					// milliseconds and the change in used heap bytes are reported.
	    					// Example: 200 MB used before and 260 MB after reports 60 MB; a
	    					// garbage collection during init can make the figure smaller or
	    					// negative.
	    					if(processingTool.isDisposed()){
	    						mem1 = ManagementFactory.getMemoryMXBean().getHeapMemoryUsage();
	    						long time = System.currentTimeMillis();
	    						processingTool.init();
	    						time = System.currentTimeMillis() - time;
	    						mem2 = ManagementFactory.getMemoryMXBean().getHeapMemoryUsage();
	    						ProcessingToolsManager.getInstance().reportToolInitResourceConsumption(processingTool, time, ( mem2.getUsed() - mem1.getUsed()));
	    					}
		            		// Each tool gets its own command, so one tool's changes are committed
		            		// before the next tool starts.
		            		domain.getCommandStack().execute(new RecordingCommand(domain){
								
								@Override
								protected void doExecute() {
			    					processInTool(scopeOfChange, monitor, objectsToProcess, processingTool);
		            			}
		            			
		            			@Override
		            			public boolean canUndo() {
		            				return false;
		            			}
		            			
		            			@Override
		            			public boolean canRedo() {
		            				return false;
		            			}
		            			
		            		});
		            		
				    		// The name is recorded only when init and the command finish without a
				    		// ProcessingException; after such a failure the uniform pass may still
				    		// run a tool of the same name.
				    		usedToolsNames.add(processingTool.getName());
			            } catch (ProcessingException e) {
			               // The failure is logged as a warning to the plug-in log and at SEVERE
			               // to the processing log, and the loop moves on to the next tool.
			               Activator.log(new Status(IStatus.WARNING, "org.branelia.nlp.core", e.getLocalizedMessage(), e));
			               log.log(processingTool, e.getLocalizedMessage(), null, Level.SEVERE);
			               e.printStackTrace();
			             }
	    				
	    				log.log(processingTool, "Tool processing turn end", null);
	    				log.log(processingTool, "Memory Usage", ManagementFactory.getMemoryMXBean().getHeapMemoryUsage());
	            	}
	    		}
            }
        }
        

        // Second pass: uniform-language tools for this layer, applied after all language-specific
        // ones.
        List<IProcessingTool> toolsChain = toolsManager.getTools(layerName, Language.UNIFORM_LANGUAGE);
        if(toolsChain != null){
            for (final IProcessingTool processingTool : toolsChain) {
            	if(processingTool.isEnabled()){
	        		/*
	        		 * If a tool has already been applied for a specific language, do not reapply
	        		 */
	        		if(!usedToolsNames.contains(processingTool.getName())){
	    				log.log(processingTool, "Tool processing turn start", null);
	    				log.log(processingTool, "Memory Usage", ManagementFactory.getMemoryMXBean().getHeapMemoryUsage());
	    				try {
	    					MemoryUsage mem2;
	    					MemoryUsage mem1;
	    					if(processingTool.isDisposed()){
	    						mem1 = ManagementFactory.getMemoryMXBean().getHeapMemoryUsage();
	    						long time = System.currentTimeMillis();
	    						processingTool.init();
	    						time = System.currentTimeMillis() - time;
	    						mem2 = ManagementFactory.getMemoryMXBean().getHeapMemoryUsage();
	    						ProcessingToolsManager.getInstance().reportToolInitResourceConsumption(processingTool, time, (mem2.getUsed() - mem1.getUsed()));
	    					}
		            		domain.getCommandStack().execute(new RecordingCommand(domain){
								
								@Override
								protected void doExecute() {
							    	// Uniform tools receive the full affected set rather than one
							    	// language's group.
							    	processInTool(scopeOfChange, monitor, allAffected, processingTool);
	
		            			}
		            			
		            			@Override
		            			public boolean canUndo() {
		            				return false;
		            			}
		            			
		            			@Override
		            			public boolean canRedo() {
		            				return false;
		            			}
		            			
		            		});
		            		
				    		// Recording the name here also keeps a uniform chain that lists the
				    		// same name twice from running it a second time.
				    		usedToolsNames.add(processingTool.getName());
			            } catch (ProcessingException e) {
			               Activator.log(new Status(IStatus.WARNING, "org.branelia.nlp.core", e.getLocalizedMessage(), e));
			               log.log(processingTool, e.getLocalizedMessage(), null, Level.SEVERE);
			               e.printStackTrace();
			             }
	    				
	    				log.log(processingTool, "Tool processing turn end", null);
	    				log.log(processingTool, "Memory Usage", ManagementFactory.getMemoryMXBean().getHeapMemoryUsage());
	        		}
				}
            }
        }
	}



	/**
	 * @return the log
	 */
	public ProcessingLogger getLog() {
		return log;
	}


	/**
	 * Runs one tool over a set of objects, calling process only on objects the tool accepts
	 * through isInScope, and reports the used-heap change around each call to the tools manager.
	 */
	private void processInTool(final IScopeOfChange scopeOfChange, final IProgressMonitor monitor,
			Set<Object> objectsToProcess, IProcessingTool processingTool){
		for (Object object : objectsToProcess) {
		  try {
		     if(processingTool.isInScope(object)){
				if(monitor != null){
				       if(monitor.isCanceled()){
				           // Cancellation leaves the enclosing command and process, where the
				           // finally block closes the monitor.
				           throw new OperationCanceledException();
				       }
				       monitor.subTask(processingTool.getName() + "->" + object);
				}
				//Update memory consumption counter
				log.log(processingTool, "Memory Usage", ManagementFactory.getMemoryMXBean().getHeapMemoryUsage());
				MemoryUsage mem2;
				MemoryUsage mem1 = ManagementFactory.getMemoryMXBean().getHeapMemoryUsage();
				log.log(processingTool, "START: processing", object);
				processingTool.process(object, scopeOfChange);
				log.log(processingTool, "END: processing", object);
				mem2 = ManagementFactory.getMemoryMXBean().getHeapMemoryUsage();
				// The used-heap difference measured around this one process call, as in the init
				// measurement.
				ProcessingToolsManager.getInstance().reportProcessingConsumption(processingTool, (mem2.getUsed() - mem1.getUsed()));
				//Again update memory consumption counter
				log.log(processingTool, "Memory Usage", ManagementFactory.getMemoryMXBean().getHeapMemoryUsage());
		     }
		  } catch (OperationCanceledException e){
		    			// Rethrown so the generic Exception catch below does not swallow
		    			// cancellation.
		    			throw new OperationCanceledException();
		  } catch (ProcessingException e) {
              // A ProcessingException on one object is logged against that object, and the
              // remaining objects are still processed.
              Activator.log(new Status(IStatus.WARNING, "org.branelia.nlp.core", e.getLocalizedMessage(), e));
              log.log(processingTool, e.getLocalizedMessage(), object, Level.SEVERE);
          } catch (Exception e){
            // Any other exception is printed and logged at SEVERE; like a ProcessingException, it
            // does not stop the loop.
            e.printStackTrace();
    		log.log(processingTool, e.getLocalizedMessage(), object, Level.SEVERE);
          }
		}
	}
    



}
