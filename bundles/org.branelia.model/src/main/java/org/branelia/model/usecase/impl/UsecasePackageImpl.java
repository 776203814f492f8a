/*
 * Builds and exposes the runtime Ecore metamodel for use cases: five classes (use case, scenario,
 * step, extension, scenario item) and the references between them and classes of sibling packages.
 * The static init() gets one instance of this package and of each sibling, then runs two passes
 * over them: createPackageContents() makes bare classes and features, and
 * initializePackageContents() sets supertypes, types, bounds and opposites. After both passes it
 * freezes this package. The getters read features back by position in each class's local feature
 * list, so they depend on the order of the createEReference calls. The flags isInited, isCreated
 * and isInitialized each let their phase run once.
 */
package org.branelia.model.usecase.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.branelia.model.ModelPackage;
import org.branelia.model.actor.ActorPackage;
import org.branelia.model.actor.impl.ActorPackageImpl;
import org.branelia.model.annotation.AnnotationPackage;
import org.branelia.model.annotation.impl.AnnotationPackageImpl;
import org.branelia.model.businessobject.BusinessObjectPackage;
import org.branelia.model.businessobject.impl.BusinessObjectPackageImpl;
import org.branelia.model.glossary.GlossaryPackage;
import org.branelia.model.glossary.impl.GlossaryPackageImpl;
import org.branelia.model.impl.ModelPackageImpl;
import org.branelia.model.module.ModulePackage;
import org.branelia.model.module.impl.ModulePackageImpl;
import org.branelia.model.reference.ReferencePackage;
import org.branelia.model.reference.impl.ReferencePackageImpl;
import org.branelia.model.text.TextPackage;
import org.branelia.model.text.impl.TextPackageImpl;
import org.branelia.model.usecase.Extension;
import org.branelia.model.usecase.Scenario;
import org.branelia.model.usecase.ScenarioItem;
import org.branelia.model.usecase.Step;
import org.branelia.model.usecase.UseCase;
import org.branelia.model.usecase.UsecaseFactory;
import org.branelia.model.usecase.UsecasePackage;
import org.branelia.model.user.UserPackage;
import org.branelia.model.user.impl.UserPackageImpl;
import org.branelia.screens.ScreensPackage;

/**
 * The five EClass fields stay null until createPackageContents() runs, so the class getters return
 * null and the reference getters throw before that.
 */
public class UsecasePackageImpl extends EPackageImpl implements UsecasePackage {
    private EClass useCaseEClass = null;

    private EClass scenarioEClass = null;

    private EClass stepEClass = null;

    private EClass extensionEClass = null;

    private EClass scenarioItemEClass = null;

    /**
     * Passes the namespace URI and the shared factory to EPackageImpl; being private, instances
     * can only come from init().
     */
    private UsecasePackageImpl() {
        super("http://org.branelia.model.usecase", UsecaseFactory.eINSTANCE);
    }

    /**
     * Static, so it guards init() for the whole class, not per instance.
     */
    private static boolean isInited = false;

    /**
     * Must be the entry point, since the constructor is private and the getters need both passes
     * done.
     */
    public static UsecasePackage init() {
        // A second or re-entrant call returns whatever the registry holds for this URI and repeats
        // none of the setup.
        if (isInited)
            return (UsecasePackage) EPackage.Registry.INSTANCE
                    .getEPackage("http://org.branelia.model.usecase");

        // Reuses an instance already registered under this URI when it is of this class, otherwise
        // builds a new one.
        UsecasePackageImpl theUsecasePackage = (UsecasePackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage("http://org.branelia.model.usecase") instanceof UsecasePackageImpl ? EPackage.Registry.INSTANCE
                .getEPackage("http://org.branelia.model.usecase")
                : new UsecasePackageImpl());

        // Set before the sibling packages are touched, so any call back into init() from their
        // setup takes the early return instead of building again.
        isInited = true;

        // Reading eINSTANCE loads the screens package by its own route; it takes no part in the
        // two passes below, yet its Screen class is referenced later by the step's screen feature.
        ScreensPackage.eINSTANCE.eClass();

        // Each sibling follows one rule: take the registered object if it is the implementation
        // class, else fall back to that package's eINSTANCE and cast it.
        ModelPackageImpl theModelPackage = (ModelPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage("http://org.branelia.model") instanceof ModelPackageImpl ? EPackage.Registry.INSTANCE
                .getEPackage("http://org.branelia.model")
                : ModelPackage.eINSTANCE);
        AnnotationPackageImpl theAnnotationPackage = (AnnotationPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage("http://org.branelia.model.annotation") instanceof AnnotationPackageImpl ? EPackage.Registry.INSTANCE
                .getEPackage("http://org.branelia.model.annotation")
                : AnnotationPackage.eINSTANCE);
        TextPackageImpl theTextPackage = (TextPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage("http://org.branelia.model.text") instanceof TextPackageImpl ? EPackage.Registry.INSTANCE
                .getEPackage("http://org.branelia.model.text")
                : TextPackage.eINSTANCE);
        ReferencePackageImpl theReferencePackage = (ReferencePackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage("http://org.branelia.model.reference") instanceof ReferencePackageImpl ? EPackage.Registry.INSTANCE
                .getEPackage("http://org.branelia.model.reference")
                : ReferencePackage.eINSTANCE);
        ActorPackageImpl theActorPackage = (ActorPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage("http://org.branelia.model.actor") instanceof ActorPackageImpl ? EPackage.Registry.INSTANCE
                .getEPackage("http://org.branelia.model.actor")
                : ActorPackage.eINSTANCE);
        BusinessObjectPackageImpl theBusinessObjectPackage = (BusinessObjectPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage("http://org.branelia.model.businessobject") instanceof BusinessObjectPackageImpl ? EPackage.Registry.INSTANCE
                .getEPackage("http://org.branelia.model.businessobject")
                : BusinessObjectPackage.eINSTANCE);
        ModulePackageImpl theModulePackage = (ModulePackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage("http://org.branelia.model.module") instanceof ModulePackageImpl ? EPackage.Registry.INSTANCE
                .getEPackage("http://org.branelia.model.module")
                : ModulePackage.eINSTANCE);
        GlossaryPackageImpl theGlossaryPackage = (GlossaryPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage("http://org.branelia.model.glossary") instanceof GlossaryPackageImpl ? EPackage.Registry.INSTANCE
                .getEPackage("http://org.branelia.model.glossary")
                : GlossaryPackage.eINSTANCE);
        UserPackageImpl theUserPackage = (UserPackageImpl) (EPackage.Registry.INSTANCE
                .getEPackage("http://org.branelia.model.user") instanceof UserPackageImpl ? EPackage.Registry.INSTANCE
                .getEPackage("http://org.branelia.model.user")
                : UserPackage.eINSTANCE);

        // Every package creates its classes before any is initialized, because initialization
        // reads classifiers such as Actor or AnnotatedText from other packages and those must
        // already exist.
        theUsecasePackage.createPackageContents();

        theModelPackage.createPackageContents();
        theAnnotationPackage.createPackageContents();
        theTextPackage.createPackageContents();
        theReferencePackage.createPackageContents();
        theActorPackage.createPackageContents();
        theBusinessObjectPackage.createPackageContents();
        theModulePackage.createPackageContents();
        theGlossaryPackage.createPackageContents();
        theUserPackage.createPackageContents();

        // Each package's own flags make these calls no-ops if a package already ran the phase.
        theUsecasePackage.initializePackageContents();

        theModelPackage.initializePackageContents();
        theAnnotationPackage.initializePackageContents();
        theTextPackage.initializePackageContents();
        theReferencePackage.initializePackageContents();
        theActorPackage.initializePackageContents();
        theBusinessObjectPackage.initializePackageContents();
        theModulePackage.initializePackageContents();
        theGlossaryPackage.initializePackageContents();
        theUserPackage.initializePackageContents();

        // Freezing comes after both passes, since initialization still changes the package.
        theUsecasePackage.freeze();

        return theUsecasePackage;
    }

    @Override
    public EClass getUseCase() {
        return useCaseEClass;
    }

    @Override
    public EReference getUseCase_Actors() {
        // The index is the position among the features declared on UseCase itself, in the order
        // createPackageContents() adds them; Actors was added first, so it is 0.
        return (EReference) useCaseEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EReference getUseCase_Level() {
        return (EReference) useCaseEClass.getEStructuralFeatures().get(1);
    }

    @Override
    public EReference getUseCase_MainActor() {
        return (EReference) useCaseEClass.getEStructuralFeatures().get(2);
    }

    @Override
    public EReference getUseCase_Extensions() {
        return (EReference) useCaseEClass.getEStructuralFeatures().get(3);
    }

    @Override
    public EReference getUseCase_MainScenario() {
        return (EReference) useCaseEClass.getEStructuralFeatures().get(4);
    }

    @Override
    public EReference getUseCase_Notes() {
        // Notes is the sixth createEReference call on useCaseEClass, hence index 5; reordering
        // those calls would make every getter here return the wrong feature.
        return (EReference) useCaseEClass.getEStructuralFeatures().get(5);
    }

    @Override
    public EClass getScenario() {
        return scenarioEClass;
    }

    @Override
    public EReference getScenario_Steps() {
        return (EReference) scenarioEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EClass getStep() {
        return stepEClass;
    }

    @Override
    public EReference getStep_Extensions() {
        // getEStructuralFeatures() lists only features declared on Step, so its first own
        // reference is index 0 here even though its feature id counts past the inherited ones.
        return (EReference) stepEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EReference getStep_Screen() {
        return (EReference) stepEClass.getEStructuralFeatures().get(1);
    }

    @Override
    public EClass getExtension() {
        return extensionEClass;
    }

    @Override
    public EReference getExtension_ExtendedSteps() {
        return (EReference) extensionEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EClass getScenarioItem() {
        return scenarioItemEClass;
    }

    @Override
    public EReference getScenarioItem_Scenario() {
        // ScenarioItem has no supertype, so its list index and its feature id start at 0 together.
        return (EReference) scenarioItemEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EReference getScenarioItem_Description() {
        return (EReference) scenarioItemEClass.getEStructuralFeatures().get(1);
    }

    @Override
    public UsecaseFactory getUsecaseFactory() {
        // Returns the factory handed to the constructor, cast to the use case factory interface.
        return (UsecaseFactory) getEFactoryInstance();
    }

    /**
     * Per instance; keeps a second call from creating duplicate classes and features.
     */
    private boolean isCreated = false;

    public void createPackageContents() {
        if (isCreated)
            return;
        isCreated = true;

        // feature ids count on from the features inherited from the supertypes
        useCaseEClass = createEClass(USE_CASE);
        createEReference(useCaseEClass, USE_CASE__ACTORS);
        createEReference(useCaseEClass, USE_CASE__LEVEL);
        createEReference(useCaseEClass, USE_CASE__MAIN_ACTOR);
        createEReference(useCaseEClass, USE_CASE__EXTENSIONS);
        createEReference(useCaseEClass, USE_CASE__MAIN_SCENARIO);
        createEReference(useCaseEClass, USE_CASE__NOTES);

        scenarioEClass = createEClass(SCENARIO);
        createEReference(scenarioEClass, SCENARIO__STEPS);

        stepEClass = createEClass(STEP);
        // ScenarioItem supplies features 0 and 1 and ReferencedElement one more, so Step's own
        // references start at 3. This relies on the supertype order set in
        // initializePackageContents().
        createEReference(stepEClass, STEP__EXTENSIONS);
        createEReference(stepEClass, STEP__SCREEN);

        extensionEClass = createEClass(EXTENSION);
        createEReference(extensionEClass, EXTENSION__EXTENDED_STEPS);

        // Created last although Step and Extension inherit from it; that works because supertypes
        // are linked only in initializePackageContents().
        scenarioItemEClass = createEClass(SCENARIO_ITEM);
        createEReference(scenarioItemEClass, SCENARIO_ITEM__SCENARIO);
        createEReference(scenarioItemEClass, SCENARIO_ITEM__DESCRIPTION);
    }

    /**
     * Per instance; makes the second pass run once.
     */
    private boolean isInitialized = false;

    /**
     * Assumes createPackageContents() ran on this and every sibling package, since it reads their
     * classes and features.
     */
    public void initializePackageContents() {
        if (isInitialized)
            return;
        isInitialized = true;

        setName("usecase");
        setNsPrefix("usecase");
        setNsURI("http://org.branelia.model.usecase");

        // These lookups cast registry entries directly and expect each package to be registered by
        // now; a missing one gives null and the later getActor-style calls fail.
        ModelPackage theModelPackage = (ModelPackage) EPackage.Registry.INSTANCE
                .getEPackage("http://org.branelia.model");
        ActorPackage theActorPackage = (ActorPackage) EPackage.Registry.INSTANCE
                .getEPackage("http://org.branelia.model.actor");
        TextPackage theTextPackage = (TextPackage) EPackage.Registry.INSTANCE
                .getEPackage("http://org.branelia.model.text");
        AnnotationPackage theAnnotationPackage = (AnnotationPackage) EPackage.Registry.INSTANCE
                .getEPackage("http://org.branelia.model.annotation");
        ReferencePackage theReferencePackage = (ReferencePackage) EPackage.Registry.INSTANCE
                .getEPackage("http://org.branelia.model.reference");
        ScreensPackage theScreensPackage = (ScreensPackage) EPackage.Registry.INSTANCE
                .getEPackage("http://org/branelia/screens");

        // Supertypes must be linked before the initEReference calls below, which compute inherited
        // feature layout.
        useCaseEClass.getESuperTypes().add(theModelPackage.getArtifact());
        scenarioEClass.getESuperTypes().add(
                theAnnotationPackage.getAnnotatedElement());
        // ScenarioItem is added before ReferencedElement, so Step inherits its features first;
        // swapping the two lines would shift Step's inherited feature ids.
        stepEClass.getESuperTypes().add(this.getScenarioItem());
        stepEClass.getESuperTypes().add(
                theReferencePackage.getReferencedElement());
        // Extension gets only ScenarioItem, so it inherits the scenario and description references
        // as well.
        extensionEClass.getESuperTypes().add(this.getScenarioItem());

        // Binds the EClass to the UseCase Java interface and marks it concrete, so the factory may
        // instantiate it.
        initEClass(useCaseEClass, UseCase.class, "UseCase", !IS_ABSTRACT,
                !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // Upper bound -1 means unbounded; naming Actor's useCases as the opposite keeps both ends
        // in step when either side changes.
        initEReference(getUseCase_Actors(), theActorPackage.getActor(),
                theActorPackage.getActor_UseCases(), "actors", null, 0, -1,
                UseCase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
                !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
                IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // Single-valued and paired with Level's useCases list, so setting a level also adds this
        // use case to that level.
        initEReference(getUseCase_Level(), theModelPackage.getLevel(),
                theModelPackage.getLevel_UseCases(), "level", null, 0, 1,
                UseCase.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
                !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE,
                IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // No opposite and not containment; resolving proxies lets the actor live in another
        // resource and load on access.
        initEReference(getUseCase_MainActor(), theActorPackage.getActor(), null,
                "mainActor", null, 0, 1, UseCase.class, !IS_TRANSIENT,
                !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES,
                !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // Composite, so extensions are owned by the use case and removed with it.
        initEReference(getUseCase_Extensions(), this.getExtension(), null,
                "extensions", null, 0, -1, UseCase.class, !IS_TRANSIENT,
                !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
                !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getUseCase_MainScenario(), this.getScenario(), null,
                "mainScenario", null, 0, 1, UseCase.class, !IS_TRANSIENT,
                !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
                !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getUseCase_Notes(), theTextPackage.getAnnotatedText(),
                null, "notes", null, 0, 1, UseCase.class, !IS_TRANSIENT,
                !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
                !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(scenarioEClass, Scenario.class, "Scenario", !IS_ABSTRACT,
                !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // Lower bound 1 means a valid scenario must hold at least one step; the steps are
        // contained in it.
        initEReference(getScenario_Steps(), this.getStep(), null, "steps", null,
                1, -1, Scenario.class, !IS_TRANSIENT, !IS_VOLATILE,
                IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
                !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(stepEClass, Step.class, "Step", !IS_ABSTRACT, !IS_INTERFACE,
                IS_GENERATED_INSTANCE_CLASS);
        // Paired with Extension's extendedSteps below; each side names the other, so links stay
        // symmetric.
        initEReference(getStep_Extensions(), this.getExtension(),
                this.getExtension_ExtendedSteps(), "extensions", null, 0, -1,
                Step.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
                !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
                !IS_DERIVED, IS_ORDERED);
        // Points to a class of the screens package loaded at the start of init(), without
        // containment.
        initEReference(getStep_Screen(), theScreensPackage.getScreen(), null,
                "screen", null, 0, 1, Step.class, !IS_TRANSIENT, !IS_VOLATILE,
                IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES,
                !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(extensionEClass, Extension.class, "Extension", !IS_ABSTRACT,
                !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // At least one step is required, and since it is not composite, steps stay owned by their
        // scenario.
        initEReference(getExtension_ExtendedSteps(), this.getStep(),
                this.getStep_Extensions(), "extendedSteps", null, 1, -1,
                Extension.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
                !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE,
                !IS_DERIVED, IS_ORDERED);

        // Abstract, so only its subclasses Step and Extension can be instantiated.
        initEClass(scenarioItemEClass, ScenarioItem.class, "ScenarioItem",
                IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // Marked composite, so a scenario item owns the scenario it points to.
        initEReference(getScenarioItem_Scenario(), this.getScenario(), null,
                "scenario", null, 0, 1, ScenarioItem.class, !IS_TRANSIENT,
                !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
                !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // Holds the item's text as a contained AnnotatedText, the same type used for a use case's
        // notes.
        initEReference(getScenarioItem_Description(),
                theTextPackage.getAnnotatedText(), null, "description", null,
                0, 1, ScenarioItem.class, !IS_TRANSIENT, !IS_VOLATILE,
                IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES,
                !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    }
} // UsecasePackageImpl
