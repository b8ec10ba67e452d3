// Module's creation-at-start members are internal to Koin
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di2

import app.cache.CacheC
import app.controller.ControllerJ
import app.controller.ControllerN
import app.controller.ControllerO
import app.controller.ControllerV
import app.di.DefinitionBuilder
import app.di.DefinitionProvider
import app.history.DrawViewModel
import app.history.HistoryA
import app.history.HistoryG
import app.history.HistoryJ
import app.history.HistoryL
import app.history.HistoryLl
import app.history.HistoryN
import app.history.HistoryR
import app.history.HistoryT
import app.history.HistoryV
import app.history.HistoryZ
import app.model.CurrencyViewModel
import app.model.ModelA
import app.model.ModelH
import app.model.ModelP
import app.model.ModelS
import app.model.ModelT
import app.model.ModelX
import app.registration.FactoryRegistration
import app.report.PaymentViewModel
import app.report.ReportD
import app.report.ReportM
import app.report.ReportU
import app.repository.LoginViewModel
import app.repository.RepositoryB
import app.repository.RepositoryF
import app.repository.RepositoryJ
import app.repository.RepositoryK
import app.repository.RepositoryN
import app.repository.RepositoryNn
import app.repository.RepositoryR
import app.repository.RepositoryT
import app.repository.RepositoryV
import app.repository.RepositoryZ
import app.service.AccountViewModel
import app.service.BetViewModel
import app.service.ServiceA
import app.service.ServiceB
import app.service.ServiceD
import app.service.ServiceF
import app.service.ServiceH
import app.service.ServiceJ
import app.service.ServiceO
import app.service.ServiceR
import app.service.ServiceS
import app.singletons.SingleRegistration
import app.sync.SyncI
import app.ui.main.HomeViewModel
import app.ui.main.LotteryResultViewModel
import app.ui.main.WorkerA
import app.ui.main.WorkerC
import app.ui.main.WorkerD
import app.ui.main.WorkerN
import kotlin.reflect.KClass
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

/**
 * Fills a Koin module with definitions, choosing the set by the integer the instance was built
 * with. As a Function1<Module, Unit>, an instance fits wherever Koin takes a module declaration of
 * type Module.() -> Unit, and when used that way Koin calls invoke on the module under
 * construction. Index 0 adds 55 factory definitions, each for a distinct class, all in the root
 * scope, unnamed and with no secondary types. Every other index adds only the CacheC singleton
 * and, if the module was declared createdAtStart, queues it for eager creation. The
 * instance-building lambda of each definition comes from a DefinitionBuilder, DefinitionProvider
 * or DefinitionFactory object chosen by number.
 */
class ModuleInitializer(@JvmField val index: Int) : Function1<Module, Unit> {
    // Index 0 registers the factory definitions; any other index registers the cache singleton.
    override fun invoke(module: Module) {
        // index is fixed at construction, so one instance always registers the same set. Getting
        // both the factories and the cache singleton takes two instances, one with 0 and one with
        // any other value, each applied to a module. For example, index 0 yields the 55 factories
        // and no CacheC, while 1, 7 or -1 each yield only CacheC.
        when (index) {
            0 -> {
                // Kind.Factory tells Koin to run the definition lambda on every lookup, so each
                // get of these classes returns a new instance rather than a shared one; all 55
                // definitions below reuse this local.
                val kind = Kind.Factory
                // With no secondary types, each class can be looked up only by its own primary
                // type, not by an interface or supertype it implements; every definition in this
                // branch gets this one empty list.
                val secondaryTypes = emptyList<KClass<*>>()
                // BeanDefinition arguments, in order, are scope qualifier, primary type,
                // qualifier, definition lambda, kind and secondary types. The root-scope qualifier
                // puts the definition in Koin's root scope, and the null qualifier leaves it
                // unnamed, so a plain get<ModelX>() with no qualifier resolves it.
                // FactoryRegistration.register receives both the definition and the module. Its
                // result is wrapped with the module in a KoinDefinition, the value Koin's
                // definition options such as bind work on.
                KoinDefinition(module, FactoryRegistration.register(BeanDefinition(ScopeRegistry.rootScopeQualifier,
                    ModelX::class, null, DefinitionBuilder(2), kind, secondaryTypes), module))
                // Every following line repeats this shape, changing only the primary class and the
                // builder object, so all definitions in the branch share root scope, null
                // qualifier, Kind.Factory and the empty secondary-type list.
                KoinDefinition(module, FactoryRegistration.register(BeanDefinition(ScopeRegistry.rootScopeQualifier,
                    ModelA::class, null, DefinitionProvider(5), kind, secondaryTypes), module))
                KoinDefinition(module, FactoryRegistration.register(BeanDefinition(ScopeRegistry.rootScopeQualifier,
                    ModelS::class, null, DefinitionProvider(8), kind, secondaryTypes), module))
                KoinDefinition(module, FactoryRegistration.register(BeanDefinition(ScopeRegistry.rootScopeQualifier,
                    ModelT::class, null, DefinitionProvider(12), kind, secondaryTypes), module))
                KoinDefinition(module, FactoryRegistration.register(BeanDefinition(ScopeRegistry.rootScopeQualifier,
                    BetViewModel::class, null, DefinitionProvider(16), kind, secondaryTypes), module))
                KoinDefinition(module, FactoryRegistration.register(BeanDefinition(ScopeRegistry.rootScopeQualifier,
                    ModelH::class, null, DefinitionBuilder(19), kind, secondaryTypes), module))
                // ModelP is the first definition built from a DefinitionFactory. The number alone
                // does not identify the lambda object: DefinitionFactory(18) here and
                // DefinitionProvider(18) for HomeViewModel use the same number with different
                // classes.
                KoinDefinition(module, FactoryRegistration.register(BeanDefinition(ScopeRegistry.rootScopeQualifier,
                    ModelP::class, null, DefinitionFactory(18), kind, secondaryTypes), module))
                KoinDefinition(module, FactoryRegistration.register(BeanDefinition(ScopeRegistry.rootScopeQualifier,
                    HomeViewModel::class, null, DefinitionProvider(18), kind, secondaryTypes), module))
                KoinDefinition(module, FactoryRegistration.register(BeanDefinition(ScopeRegistry.rootScopeQualifier,
                    ControllerJ::class, null, DefinitionBuilder(20), kind, secondaryTypes), module))
                KoinDefinition(module, FactoryRegistration.register(BeanDefinition(ScopeRegistry.rootScopeQualifier,
                    ServiceO::class, null, DefinitionFactory(19), kind, secondaryTypes), module))
                // Numbers by builder class: DefinitionFactory uses 1 through 19, DefinitionBuilder
                // uses 2 through 20, and DefinitionProvider uses 2 through 18 here plus 25 in the
                // singleton branch. No number repeats within its class, so each class-and-number
                // pairing appears once.
                KoinDefinition(module, FactoryRegistration.register(BeanDefinition(ScopeRegistry.rootScopeQualifier,
                    ControllerV::class, null, DefinitionFactory(1), kind, secondaryTypes), module))
                KoinDefinition(module, FactoryRegistration.register(BeanDefinition(ScopeRegistry.rootScopeQualifier,
                    ControllerN::class, null, DefinitionProvider(2), kind, secondaryTypes), module))
                KoinDefinition(module, FactoryRegistration.register(BeanDefinition(ScopeRegistry.rootScopeQualifier,
                    RepositoryV::class, null, DefinitionBuilder(3), kind, secondaryTypes), module))
                KoinDefinition(module, FactoryRegistration.register(BeanDefinition(ScopeRegistry.rootScopeQualifier,
                    RepositoryN::class, null, DefinitionFactory(2), kind, secondaryTypes), module))
                KoinDefinition(module, FactoryRegistration.register(BeanDefinition(ScopeRegistry.rootScopeQualifier,
                    ServiceA::class, null, DefinitionProvider(3), kind, secondaryTypes), module))
                KoinDefinition(module, FactoryRegistration.register(BeanDefinition(ScopeRegistry.rootScopeQualifier,
                    ControllerO::class, null, DefinitionBuilder(4), kind, secondaryTypes), module))
                KoinDefinition(module, FactoryRegistration.register(BeanDefinition(ScopeRegistry.rootScopeQualifier,
                    RepositoryK::class, null, DefinitionFactory(3), kind, secondaryTypes), module))
                KoinDefinition(module, FactoryRegistration.register(BeanDefinition(ScopeRegistry.rootScopeQualifier,
                    RepositoryB::class, null, DefinitionProvider(4), kind, secondaryTypes), module))
                KoinDefinition(module, FactoryRegistration.register(BeanDefinition(ScopeRegistry.rootScopeQualifier,
                    RepositoryF::class, null, DefinitionBuilder(5), kind, secondaryTypes), module))
                KoinDefinition(module, FactoryRegistration.register(BeanDefinition(ScopeRegistry.rootScopeQualifier,
                    WorkerN::class, null, DefinitionFactory(4), kind, secondaryTypes), module))
                KoinDefinition(module, FactoryRegistration.register(BeanDefinition(ScopeRegistry.rootScopeQualifier,
                    RepositoryT::class, null, DefinitionBuilder(6), kind, secondaryTypes), module))
                KoinDefinition(module, FactoryRegistration.register(BeanDefinition(ScopeRegistry.rootScopeQualifier,
                    RepositoryR::class, null, DefinitionFactory(5), kind, secondaryTypes), module))
                KoinDefinition(module, FactoryRegistration.register(BeanDefinition(ScopeRegistry.rootScopeQualifier,
                    LoginViewModel::class, null, DefinitionProvider(6), kind, secondaryTypes), module))
                KoinDefinition(module, FactoryRegistration.register(BeanDefinition(ScopeRegistry.rootScopeQualifier,
                    CurrencyViewModel::class, null, DefinitionBuilder(7), kind, secondaryTypes), module))
                KoinDefinition(module, FactoryRegistration.register(BeanDefinition(ScopeRegistry.rootScopeQualifier,
                    ServiceR::class, null, DefinitionFactory(6), kind, secondaryTypes), module))
                KoinDefinition(module, FactoryRegistration.register(BeanDefinition(ScopeRegistry.rootScopeQualifier,
                    RepositoryZ::class, null, DefinitionBuilder(8), kind, secondaryTypes), module))
                KoinDefinition(module, FactoryRegistration.register(BeanDefinition(ScopeRegistry.rootScopeQualifier,
                    ReportM::class, null, DefinitionFactory(7), kind, secondaryTypes), module))
                // The calls run strictly top to bottom; if any register call throws, the
                // definitions below it in this list are never reached and so never registered.
                KoinDefinition(module, FactoryRegistration.register(BeanDefinition(ScopeRegistry.rootScopeQualifier,
                    PaymentViewModel::class, null, DefinitionProvider(7), kind, secondaryTypes), module))
                KoinDefinition(module, FactoryRegistration.register(BeanDefinition(ScopeRegistry.rootScopeQualifier,
                    ReportU::class, null, DefinitionBuilder(9), kind, secondaryTypes), module))
                KoinDefinition(module, FactoryRegistration.register(BeanDefinition(ScopeRegistry.rootScopeQualifier,
                    ReportD::class, null, DefinitionFactory(8), kind, secondaryTypes), module))
                KoinDefinition(module, FactoryRegistration.register(BeanDefinition(ScopeRegistry.rootScopeQualifier,
                    ServiceB::class, null, DefinitionBuilder(10), kind, secondaryTypes), module))
                KoinDefinition(module, FactoryRegistration.register(BeanDefinition(ScopeRegistry.rootScopeQualifier,
                    RepositoryNn::class, null, DefinitionFactory(9), kind, secondaryTypes), module))
                KoinDefinition(module, FactoryRegistration.register(BeanDefinition(ScopeRegistry.rootScopeQualifier,
                    ServiceH::class, null, DefinitionProvider(9), kind, secondaryTypes), module))
                KoinDefinition(module, FactoryRegistration.register(BeanDefinition(ScopeRegistry.rootScopeQualifier,
                    RepositoryJ::class, null, DefinitionBuilder(11), kind, secondaryTypes), module))
                KoinDefinition(module, FactoryRegistration.register(BeanDefinition(ScopeRegistry.rootScopeQualifier,
                    HistoryJ::class, null, DefinitionProvider(10), kind, secondaryTypes), module))
                KoinDefinition(module, FactoryRegistration.register(BeanDefinition(ScopeRegistry.rootScopeQualifier,
                    ServiceF::class, null, DefinitionBuilder(12), kind, secondaryTypes), module))
                KoinDefinition(module, FactoryRegistration.register(BeanDefinition(ScopeRegistry.rootScopeQualifier,
                    ServiceJ::class, null, DefinitionFactory(10), kind, secondaryTypes), module))
                KoinDefinition(module, FactoryRegistration.register(BeanDefinition(ScopeRegistry.rootScopeQualifier,
                    DrawViewModel::class, null, DefinitionProvider(11), kind, secondaryTypes), module))
                KoinDefinition(module, FactoryRegistration.register(BeanDefinition(ScopeRegistry.rootScopeQualifier,
                    HistoryR::class, null, DefinitionBuilder(13), kind, secondaryTypes), module))
                KoinDefinition(module, FactoryRegistration.register(BeanDefinition(ScopeRegistry.rootScopeQualifier,
                    SyncI::class, null, DefinitionFactory(11), kind, secondaryTypes), module))
                KoinDefinition(module, FactoryRegistration.register(BeanDefinition(ScopeRegistry.rootScopeQualifier,
                    WorkerA::class, null, DefinitionBuilder(14), kind, secondaryTypes), module))
                KoinDefinition(module, FactoryRegistration.register(BeanDefinition(ScopeRegistry.rootScopeQualifier,
                    HistoryL::class, null, DefinitionFactory(12), kind, secondaryTypes), module))
                KoinDefinition(module, FactoryRegistration.register(BeanDefinition(ScopeRegistry.rootScopeQualifier,
                    HistoryN::class, null, DefinitionProvider(13), kind, secondaryTypes), module))
                KoinDefinition(module, FactoryRegistration.register(BeanDefinition(ScopeRegistry.rootScopeQualifier,
                    ServiceD::class, null, DefinitionFactory(13), kind, secondaryTypes), module))
                KoinDefinition(module, FactoryRegistration.register(BeanDefinition(ScopeRegistry.rootScopeQualifier,
                    LotteryResultViewModel::class, null, DefinitionProvider(14), kind, secondaryTypes), module))
                KoinDefinition(module, FactoryRegistration.register(BeanDefinition(ScopeRegistry.rootScopeQualifier,
                    HistoryG::class, null, DefinitionBuilder(15), kind, secondaryTypes), module))
                KoinDefinition(module, FactoryRegistration.register(BeanDefinition(ScopeRegistry.rootScopeQualifier,
                    HistoryZ::class, null, DefinitionFactory(14), kind, secondaryTypes), module))
                KoinDefinition(module, FactoryRegistration.register(BeanDefinition(ScopeRegistry.rootScopeQualifier,
                    HistoryLl::class, null, DefinitionProvider(15), kind, secondaryTypes), module))
                KoinDefinition(module, FactoryRegistration.register(BeanDefinition(ScopeRegistry.rootScopeQualifier,
                    HistoryV::class, null, DefinitionBuilder(16), kind, secondaryTypes), module))
                KoinDefinition(module, FactoryRegistration.register(BeanDefinition(ScopeRegistry.rootScopeQualifier,
                    HistoryT::class, null, DefinitionFactory(15), kind, secondaryTypes), module))
                KoinDefinition(module, FactoryRegistration.register(BeanDefinition(ScopeRegistry.rootScopeQualifier,
                    HistoryA::class, null, DefinitionBuilder(17), kind, secondaryTypes), module))
                KoinDefinition(module, FactoryRegistration.register(BeanDefinition(ScopeRegistry.rootScopeQualifier,
                    WorkerC::class, null, DefinitionFactory(16), kind, secondaryTypes), module))
                KoinDefinition(module, FactoryRegistration.register(BeanDefinition(ScopeRegistry.rootScopeQualifier,
                    ServiceS::class, null, DefinitionBuilder(18), kind, secondaryTypes), module))
                KoinDefinition(module, FactoryRegistration.register(BeanDefinition(ScopeRegistry.rootScopeQualifier,
                    WorkerD::class, null, DefinitionFactory(17), kind, secondaryTypes), module))
                // AccountViewModel closes the list at 55 definitions: 19 from DefinitionBuilder,
                // 19 from DefinitionFactory and 17 from DefinitionProvider. This branch has no
                // createdAtStart check because Koin creates only singletons eagerly, and factories
                // are always built on demand.
                KoinDefinition(module, FactoryRegistration.register(BeanDefinition(ScopeRegistry.rootScopeQualifier,
                    AccountViewModel::class, null, DefinitionProvider(17), kind, secondaryTypes), module))
            }
            else -> {
                // Kind.Singleton makes Koin build CacheC once and hand that same instance to every
                // later lookup. The result of SingleRegistration.register is kept in factory
                // because it is needed twice: for the eager-start step and for the KoinDefinition
                // wrapper. DefinitionProvider(25) is the only use of 25 in the file.
                val factory = SingleRegistration.register(BeanDefinition(ScopeRegistry.rootScopeQualifier,
                    CacheC::class, null, DefinitionProvider(25), Kind.Singleton, emptyList<KClass<*>>()), module)
                // _createdAtStart holds the createdAtStart flag the module was declared with. When
                // it is false, CacheC is built lazily on its first lookup instead of at startup.
                if (module._createdAtStart) {
                    // prepareForCreationAtStart adds the factory to the module's set of eager
                    // instances, which Koin instantiates when the application starts. This call
                    // must come after register because it needs the factory that call returns.
                    module.prepareForCreationAtStart(factory)
                }
                // Wrapping comes last, so the pair refers to the same factory that may just have
                // been queued for eager creation.
                KoinDefinition(module, factory)
            }
        }
    }
}
