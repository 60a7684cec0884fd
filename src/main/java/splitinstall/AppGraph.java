/*
 * Builds the dependency graph for the split-install code. Each field is a Provider, and the
 * constructor creates them in dependency order, so a factory only receives providers built before
 * it. Nearly every factory is wrapped in DoubleCheck before it is stored or passed on. Two
 * bindings, sessionState and manager, need each other through other factories, so each starts as
 * an empty DelegateFactory, is handed to its dependents, and gets its real factory only near the
 * end. The constructor calls get() on none of the providers; it only wires them together.
 */
package splitinstall;

import android.content.Context;

import java.util.concurrent.Executor;

import d3.SplitInfo;
import d3.SplitInfoModule;
import e3.DelegateFactory;
import e3.DoubleCheck;
import e3.Provider;

/**
 * Only module is final; every other field is a public Provider that code holding the graph reads
 * directly.
 */
public final class AppGraph {
    public Provider<Context> contextProvider;
    public Provider<MetadataCache> metadataProvider;
    public Provider<Storage> storage;
    public Provider<ModuleManager> moduleManager;
    public Provider<SplitInfo> splitInfoProvider;

    public Provider<String> packageName;
    public Provider<Executor> executor;
    public Provider<TaskExecutor> taskExecutor;
    public final AppModule module;

    public Provider<SessionState> sessionState;        // recursive (DelegateFactory)
    public Provider<SplitInstallCore> installCore;

    public Provider<ModuleRegistry> registry;
    public Provider<StateMachine> stateMachine;
    public Provider<ManifestParser> manifestParser;

    public Provider<ChunkCache> chunkCache;
    public Provider<ProgressTracker> progressTracker;
    public Provider<ServiceRegistry> serviceRegistry;

    public Provider<SplitRequest> splitRequest;
    public Provider<ModuleParams> manager;             // recursive (DelegateFactory)
    public Provider<SplitInstaller> installer;

    public AppGraph(final AppModule appModule) {
        module = appModule;

        // contextProvider stays a bare ContextProvider and is never wrapped, because
        // ModuleFileFactory.get() casts its context argument to ContextProvider and a DoubleCheck
        // there would make that cast fail.
        contextProvider = new ContextProvider(module);

        // each provider is wrapped in a DoubleCheck unless it already is one
        Provider metadataFactory = new SingletonFactory(contextProvider, 2);
        metadataProvider = metadataFactory instanceof DoubleCheck ? metadataFactory : new DoubleCheck<>(metadataFactory);

        Provider storageFactory = new DataFactory(contextProvider, metadataProvider, 1);
        storage = storageFactory instanceof DoubleCheck ? storageFactory : new DoubleCheck<>(storageFactory);

        Provider moduleManagerSource = ModuleManagerHolder.instance;
        moduleManager = moduleManagerSource instanceof DoubleCheck ? moduleManagerSource : new DoubleCheck<>(moduleManagerSource);

        Provider installCoreFactory = new DataFactory(contextProvider, moduleManager, 0);
        installCore = installCoreFactory instanceof DoubleCheck ? installCoreFactory : new DoubleCheck<>(installCoreFactory);

        Provider packageNameFactory = new SingletonFactory(contextProvider, 4);
        packageName = packageNameFactory instanceof DoubleCheck ? packageNameFactory : new DoubleCheck<>(packageNameFactory);

        // This placeholder for the session-state binding is captured by taskExecutor, registry,
        // chunkCache, progressTracker, the session singleton and both later factories before its
        // real factory exists.
        sessionState = new DelegateFactory<>();

        Provider executorSource = ExecutorProvider.instance;
        executor = executorSource instanceof DoubleCheck ? executorSource : new DoubleCheck<>(executorSource);

        Provider taskExecutorFactory = new ConfigFactory(storage, sessionState, moduleManager, executor, 1);
        taskExecutor = taskExecutorFactory instanceof DoubleCheck ? taskExecutorFactory : new DoubleCheck<>(taskExecutorFactory);

        // This placeholder for manager is captured by registry and ModuleFileFactory before
        // paramsFactory, which fills it, can be built.
        manager = new DelegateFactory<>();

        Provider registryFactory = new ConfigFactory(storage, sessionState, manager, moduleManager, 0);
        registry = registryFactory instanceof DoubleCheck ? registryFactory : new DoubleCheck<>(registryFactory);

        Provider stateMachineFactory = new SingletonFactory(storage, 3);
        stateMachine = stateMachineFactory instanceof DoubleCheck ? stateMachineFactory : new DoubleCheck<>(stateMachineFactory);

        Provider manifestParserFactory = new SingletonFactory(storage, 1);
        manifestParser = manifestParserFactory instanceof DoubleCheck ? manifestParserFactory : new DoubleCheck<>(manifestParserFactory);

        Provider chunkCacheFactory = new ChunkCacheFactory(storage, sessionState, taskExecutor, executor, moduleManager);
        chunkCache = chunkCacheFactory instanceof DoubleCheck ? chunkCacheFactory : new DoubleCheck<>(chunkCacheFactory);

        Provider splitInfoSource = SplitInfoModule.instance;
        splitInfoProvider = splitInfoSource instanceof DoubleCheck ? splitInfoSource : new DoubleCheck<>(splitInfoSource);

        Provider progressFactory = new ProgressFactory(storage, sessionState, splitInfoProvider, 1);
        progressTracker = progressFactory instanceof DoubleCheck ? progressFactory : new DoubleCheck<>(progressFactory);

        // sessionSingleton is a local provider over sessionState, used only to build the service
        // provider below.
        Provider sessionFactory = new SingletonFactory(sessionState, 0);
        Provider sessionSingleton = sessionFactory instanceof DoubleCheck ? sessionFactory : new DoubleCheck<>(sessionFactory);

        Provider serviceFactory = new ProgressFactory(taskExecutor, storage, sessionSingleton, 0);
        Provider serviceProvider = serviceFactory instanceof DoubleCheck ? serviceFactory : new DoubleCheck<>(serviceFactory);

        Provider registryInstallerFactory = new InstallerFactory(taskExecutor,
                sessionState,
                registry,
                stateMachine,
                manifestParser,
                chunkCache,
                progressTracker,
                serviceProvider,
                0);
        serviceRegistry = registryInstallerFactory instanceof DoubleCheck ? registryInstallerFactory : new DoubleCheck<>(registryInstallerFactory);

        Provider splitRequestSource = SplitInfoProvider.instance;
        splitRequest = splitRequestSource instanceof DoubleCheck ? splitRequestSource : new DoubleCheck<>(splitRequestSource);

        Provider loggerSource = SharedHolder.instance;
        Provider logger = loggerSource instanceof DoubleCheck ? loggerSource : new DoubleCheck<>(loggerSource);

        // paramsFactory needs serviceRegistry, which reaches manager through registry, while
        // manager is filled with paramsFactory itself. That cycle is why manager had to be a
        // DelegateFactory.
        Provider paramsFactory = new ModuleParamsFactory(
                contextProvider,
                taskExecutor,
                serviceRegistry,
                sessionState,
                moduleManager,
                splitRequest,
                splitInfoProvider,
                executor,
                logger
        );
        if (!(paramsFactory instanceof DoubleCheck)) {
            paramsFactory = new DoubleCheck<>(paramsFactory);
        }

        // the deferred provider may receive its delegate only once
        DelegateFactory managerDelegate = (DelegateFactory) manager;
        if (managerDelegate.delegate != null) {
            throw new IllegalStateException();
        }
        // Assigning the delegate closes the manager cycle; registry and ModuleFileFactory already
        // hold this same DelegateFactory object.
        managerDelegate.delegate = paramsFactory;

        Provider moduleFileFactory = new ModuleFileFactory(
                packageName,
                manager,
                moduleManager,
                contextProvider,
                metadataProvider,
                executor
        );
        Provider moduleFileProvider = moduleFileFactory instanceof DoubleCheck ? moduleFileFactory : new DoubleCheck<>(moduleFileFactory);

        // sessionState's real factory reaches manager through moduleFileProvider, and manager
        // reaches sessionState through paramsFactory. So both bindings began as DelegateFactory,
        // and manager is filled before sessionState.
        Provider sessionStateFactory = new ProgressFactory(contextProvider, installCore, moduleFileProvider, 2);
        if (!(sessionStateFactory instanceof DoubleCheck)) {
            sessionStateFactory = new DoubleCheck<>(sessionStateFactory);
        }

        DelegateFactory sessionDelegate = (DelegateFactory) sessionState;
        if (sessionDelegate.delegate != null) {
            throw new IllegalStateException();
        }
        sessionDelegate.delegate = sessionStateFactory;

        // contextProv is local and feeds only the installer factory.
        Provider contextFactory = new SingletonFactory(contextProvider, 5);
        Provider contextProv = contextFactory instanceof DoubleCheck ? contextFactory : new DoubleCheck<>(contextFactory);

        Provider installerFactory = new InstallerFactory(
                storage,
                sessionState,
                manager,
                contextProv,
                taskExecutor,
                moduleManager,
                splitRequest,
                executor,
                1
        );
        if (!(installerFactory instanceof DoubleCheck)) {
            installerFactory = new DoubleCheck<>(installerFactory);
        }
        installer = installerFactory;

        new DataFactory(installer, contextProvider, 2);
    }
}
